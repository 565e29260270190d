/*
 * Lets the user type a reminder, pick a date and time, and schedule it with AlarmManager. initView
 * binds the views and sets up the title bar with a visible back icon and a right-hand save label.
 * setListener routes the back icon, the save label and the time row to onClick. The time row opens
 * a WheelMain picker in a popup whose tv_ensure button writes remindTime, and the save branch
 * reads that field, so a time has to be picked before saving.
 */
package com.obbetro.fangyikan.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DateUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.selecttime.ScreenInfo;
import com.obbetro.fangyikan.widget.selecttime.WheelMain;

import java.util.Calendar;

/**
 * Screen for a new reminder. The time row picks remindTime; saving schedules a broadcast with
 * action "alarm_remind_time" and the typed text to fire at remindTime.
 */
public class NewRemindMatterActivity extends BaseActivity {

    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.new_remind_matter_edit_text)
    EditText newRemindMatterEditText;
    @Bind(R.id.setting_remind_time_ll)
    LinearLayout settingRemindTimeLl;

    //定时任务的时间
    private long remindTime;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_remind_matter);
        ButterKnife.bind(this);
        commonTitleTv.setText("新建提醒事项");
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleBackIv.setOnClickListener(this);
        commonTitleRightTv.setVisibility(View.VISIBLE);
        commonTitleRightTv.setText("保存");

    }

    @Override
    protected void setListener() {
        commonTitleRightTv.setOnClickListener(this);
        commonTitleBackIv.setOnClickListener(this);
        settingRemindTimeLl.setOnClickListener(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.setting_remind_time_ll:
                // The picker starts at the current date and time; 确定 keeps the picked moment.
                View menuView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
                final WheelMain wheelMain = new WheelMain(menuView, true);
                // The picker is given the screen height from ScreenInfo before its date and time
                // are initialised.
                wheelMain.screenheight = new ScreenInfo(this).getHeight();
                Calendar calendar = Calendar.getInstance();
                wheelMain.initDateTimePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DATE), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
                // The third argument makes the popup focusable, so it takes touch and key input
                // while it is shown.
                final PopupWindow popupWindow = new PopupWindow(menuView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                menuView.findViewById(R.id.tv_ensure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only this button assigns remindTime; closing the popup any other way
                        // leaves the previous value in place.
                        remindTime = DateUtils.getSecond(wheelMain.getTime());
                        popupWindow.dismiss();
                    }
                });
                // Shown at the bottom of the window that holds the title text, raised by 20 px.
                popupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, 20);
                break;
            case R.id.common_title_right_tv:
                // Saving without a picked time shows a toast and schedules nothing.
                if (remindTime == 0) {
                    ToastUtil.show("请设置提醒时间");
                    break;
                }
                AlarmManager alam=(AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent();
                intent.setAction("alarm_remind_time");
                intent.putExtra("msg", newRemindMatterEditText.getText().toString());
                // The broadcast carries the typed text under the key msg, with a fixed action name
                // and request code 0.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                // Above API 19 the alarm uses a 5000 ms window, so it may fire anywhere from
                // remindTime to remindTime plus 5 seconds. API 19 and below call set with
                // remindTime as the trigger.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                    alam.setWindow(AlarmManager.RTC_WAKEUP, remindTime, (5 * 1000), pendingIntent);
                } else {
                    alam.set(AlarmManager.RTC_WAKEUP, remindTime, pendingIntent);
                }
                break;

        }
    }
}
