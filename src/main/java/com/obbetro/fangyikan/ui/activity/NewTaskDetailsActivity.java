/*
 * Shows the details of one survey task as label/value rows and offers task actions. initView reads
 * the intent extras and picks the bottom bar by type. processLogic fills the labels, posts the
 * details request and attaches the adapter; the response later fills contentMap under the same row
 * indices as nameMap. In type "1", one button opens a date-time popup that saves a reminder record
 * and schedules an alarm broadcast. The other asks for confirmation, calls startSurvey and, on
 * code 100, moves to the survey screen.
 */
package com.obbetro.fangyikan.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.NewTaskDeatailsAdapter;
import com.obbetro.fangyikan.bean.NewTaskDetails;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.utils.DateUtils;
import com.obbetro.fangyikan.widget.selecttime.JudgeDate;
import com.obbetro.fangyikan.widget.selecttime.ScreenInfo;
import com.obbetro.fangyikan.widget.selecttime.WheelMain;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class NewTaskDetailsActivity extends BaseActivity {

    private View menuView;
    private List<String> newTashDetailsName = new ArrayList<>();
    /**
     * Row index to label text, filled once by initData with indices 0 to 12 and handed to the
     * adapter.
     */
    private Map<Integer, String> nameMap = new HashMap<>();
    /**
     * Row index to value text for the same indices as nameMap; it stays empty until a details
     * response with code 100 arrives.
     */
    private Map<Integer, String> contentMap = new HashMap<>();
    private String task_id;
    private String type;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.layout_common_title_rl)
    RelativeLayout layoutCommonTitleRl;
    @Bind(R.id.new_task_details_listview)
    ListView newTaskDetailsListview;
    @Bind(R.id.add_route_bill_ll)
    LinearLayout addRouteBillLLayout;
    @Bind(R.id.start_explore_ll)
    LinearLayout startExploreLLayout;
    @Bind(R.id.new_task_bottom_layout)
    LinearLayout newTaskBottomLayout;
    private WheelMain wheelMainDate;
    private String beginTime;
    private TextView textView1, textView2;
    /**
     * Read from the "skipType" extra with default 0; only the value 1 makes a successful survey
     * start also set RESULT_OK for the caller.
     */
    private int skipType;
    /**
     * Starts as an empty bean and is replaced by the "task" extra when present; it is the object
     * later passed to SurveyChartActivity.
     */
    private Task.DatasBean task = new Task.DatasBean();
    private String et_content = task.getHouses_name();
    /**
     * Created at most once per activity instance by intosql; sendMessage reads its id and taskID,
     * so it must be set before an alarm is scheduled.
     */
    private TaskRemindData taskRemindData;
    private PopupWindow mPopupWindow;
    private NewTaskDetails newTaskDetails;
    private String house_name;
    private String house_area;
    private NewTaskDeatailsAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind below, because the binder looks up every
        // bound view in it.
        setContentView(R.layout.activity_new_task_details);
        type = getIntent().getStringExtra("type");
        skipType = getIntent().getIntExtra("skipType", 0);
        // A serialized "task" extra takes precedence; otherwise id, name and area come from
        // separate string extras and are copied into the default bean.
        if (getIntent().getSerializableExtra("task") != null) {
            task = (Task.DatasBean) getIntent().getSerializableExtra("task");
            task_id = task.getTask_id();
            house_name = task.getHouses_name();
            house_area = task.getAdministrative_region();
        } else {
            task_id = getIntent().getStringExtra("task_id");
            house_name = getIntent().getStringExtra("house_name");
            house_area = getIntent().getStringExtra("house_area");
            task.setTask_id(task_id);
            task.setHouses_name(house_name);
            task.setAdministrative_region(house_area);
        }
        Log.d(TAG, "initView: task_id:" + task_id + ",type:" + type);
        ButterKnife.bind(this);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        commonTitleTv.setText(R.string.new_task_details);
        // type selects the screen mode. "1" shows the bottom bar with join-itinerary and
        // start-survey labels, "2" hides it, and "3" hides it and retitles the screen as revoked
        // details. Any other value leaves the bar as the layout defines it.
        if (type.equals("2")) {
            newTaskBottomLayout.setVisibility(View.GONE);
        } else if (type.equals("1")) {
            newTaskBottomLayout.setVisibility(View.VISIBLE);
            textView1.setText("加入行程单");
            textView2.setText("开始查勘");
        } else if (type.equals("3")) {
            newTaskBottomLayout.setVisibility(View.GONE);
            commonTitleTv.setText("已撤销详情");
        }
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        addRouteBillLLayout.setOnClickListener(this);
        startExploreLLayout.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initData();
        getNewTaskDetails();
        adapter = new NewTaskDeatailsAdapter(context, nameMap, contentMap);
        newTaskDetailsListview.setAdapter(adapter);
    }

    /**
     * Posts task_id with the signing headers and parses the reply into NewTaskDetails. The loading
     * dialog is dismissed on both error and response, but only code 100 copies the data into
     * contentMap and refreshes the list.
     */
    private void getNewTaskDetails() {

        showLoadingDialog(null);
        OkHttpUtils.post()
                .url("https://api.survey-app.example/survey/newTaskListDetails")
                .headers(StringUtils.getSign(context))
                .addParams("task_id", task_id)
                .build().execute(new BasicCallBack<NewTaskDetails>(new TypeToken<NewTaskDetails>() {
        }) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(NewTaskDetails response, int id) {
                dismissLoadingDialog();
                if (response.getCode() == 100) {
                    newTaskDetails = response;
                    getContentDetails();
                    adapter.setData(contentMap);
                }
            }
        });
    }


    /**
     * Builds the 13 row labels in display order and mirrors them into nameMap by position. Index
     * 10, the survey deadline label, is a literal rather than a string resource. Calling this
     * twice would append 13 more labels to the list, but nameMap keys 0 to 12 would simply be
     * overwritten.
     */
    private void initData() {
        newTashDetailsName.add(getString(R.string.new_task_details_business_from));
        newTashDetailsName.add(getString(R.string.new_task_details_contacts));
        newTashDetailsName.add(getString(R.string.new_task_details_tenement_name));
        newTashDetailsName.add(getString(R.string.new_task_details_tenement_address));
        newTashDetailsName.add(getString(R.string.new_task_details_owner));
        newTashDetailsName.add(getString(R.string.new_task_details_tenement_type));
        newTashDetailsName.add(getString(R.string.new_task_details_area));
        newTashDetailsName.add(getString(R.string.new_task_details_assigner));
        newTashDetailsName.add(getString(R.string.new_task_details_business_name));
        newTashDetailsName.add(getString(R.string.new_task_details_explorer_name));
        newTashDetailsName.add("查勘截止时间：");
        newTashDetailsName.add(getString(R.string.new_task_details_evaluate_purpose));
        newTashDetailsName.add(getString(R.string.new_task_details_remark));
        for (int i = 0; i < newTashDetailsName.size(); i++) {
            nameMap.put(i, newTashDetailsName.get(i));
        }

    }

    /**
     * Writes each response field under the index of its label in initData. For example, key 8
     * pairs the business-name label with getAgent_name and key 10 pairs the deadline label with
     * getSurvey_finish_time. Changing the order here without changing initData misaligns rows.
     */
    private void getContentDetails() {
        contentMap.put(0, newTaskDetails.getData().getBusiness_from());
        contentMap.put(1, newTaskDetails.getData().getContacts());
        contentMap.put(2, newTaskDetails.getData().getTenement_name());
        contentMap.put(3, newTaskDetails.getData().getTenement_addresss());
        contentMap.put(4, newTaskDetails.getData().getOwner_name());
        contentMap.put(5, newTaskDetails.getData().getTenement_type());
        contentMap.put(6, newTaskDetails.getData().getArea());
        contentMap.put(7, newTaskDetails.getData().getAssigner_name());
        contentMap.put(8, newTaskDetails.getData().getAgent_name());
        contentMap.put(9, newTaskDetails.getData().getExplorer_name());
        contentMap.put(10, newTaskDetails.getData().getSurvey_finish_time());
        contentMap.put(11, newTaskDetails.getData().getEvaluate_purpose());
        contentMap.put(12, newTaskDetails.getData().getRemark());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The two bottom buttons act by type. Under "1" the left one opens the reminder time
        // picker and the right one asks for confirmation before startSurveyRequest. Under "2" they
        // show toasts, and the right one also posts the revocation. Under "3" neither does
        // anything.
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
            case R.id.add_route_bill_ll:
                if (type.equals("1")) {
                    showBottoPopupWindow();
                } else if (type.equals("2")) {
                    ToastUtil.show("重新分配");
                }
                break;
            case R.id.start_explore_ll:
                if (type.equals("1")) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确定开始查勘？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startSurveyRequest();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();

                } else if (type.equals("2")) {
                    ToastUtil.show("撤销");
                    cancelTaskRequest();
                }
                break;
        }
    }

    /**
     * Posts task_id to revocationEvent and only logs the outcome; the screen and the list are left
     * unchanged either way.
     */
    private void cancelTaskRequest() {
        OkHttpUtils.post()
                .url("https://api.survey-app.example/survey/revocationEvent")
                .headers(StringUtils.getSign(context))
                .addParams("task_id", task_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onResponse: " + response);
                    }
                });
    }

    /**
     * Shows the loading dialog and posts task_id to startSurvey, then reads the integer "code"
     * from the JSON reply. Any other code, or a reply that is not parseable JSON, leaves the user
     * on this screen.
     */
    private void startSurveyRequest() {
        showLoadingDialog(null);
        OkHttpUtils.post()
                .url("https://api.survey-app.example/survey/startSurvey")
                .headers(StringUtils.getSign(context))
                .addParams("task_id", task_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onResponse: " + response);
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response);
                            int code = json.getInt("code");
                            // On code 100 the survey screen opens with task, which holds only
                            // id, name and area when the activity was started without a "task" extra.
                            if (code == 100) {
                                Intent intent = new Intent(context, SurveyChartActivity.class);
                                intent.putExtra("task", task);
                                startActivity(intent);
                                // Both branches finish after starting SurveyChartActivity. With
                                // skipType 1 the caller also receives RESULT_OK before this screen
                                // closes.
                                if (skipType == 1) {
                                    setResult(RESULT_OK);
                                    finish();
                                } else {
                                    finish();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Opens a date-time picker popup at the bottom of the screen, dims the window while it is open
     * and restores full brightness on dismiss. Confirming stores a reminder and schedules its
     * alarm.
     */
    public void showBottoPopupWindow() {
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display defaultDisplay = manager.getDefaultDisplay();
        //得到像素密度
        DisplayMetrics outMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;

        menuView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);


        // The popup width is 90% of the screen width in pixels, truncated; for example 1080 gives
        // 972.
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.90), RelativeLayout.LayoutParams.WRAP_CONTENT);

        //获取屏幕尺寸
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, true);
        wheelMainDate.screenheight = screenInfoDate.getHeight();
        String time = DateUtils.currentTime().toString();
        // The calendar starts at the current time. It is reset from the time string only when
        // JudgeDate accepts that string, and a parse exception is caught so the current time is
        // kept.
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0) and is passed to the picker unchanged.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelMainDate.initDateTimePicker(year, month, day, hours, minute);
        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup is anchored to the bottom of the window holding the title view, raised 20
        // pixels. The dismiss listener must be attached here so that every close undoes the 0.6
        // dimming set next.
        mPopupWindow.showAtLocation(commonTitleTv, Gravity.BOTTOM, 0, 20);
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha(0.6f);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked time string is converted once by DateUtils.getSecond. That single
                // value becomes both the stored remindTime and the AlarmManager trigger.
                beginTime = wheelMainDate.getTime().toString();
                Log.d(TAG, "onClick: " + beginTime);
                long messageTime = DateUtils.getSecond(beginTime);
                mPopupWindow.dismiss();
                // intosql must come first because it creates taskRemindData, which sendMessage
                // reads. Its finish() call only schedules closing, so sendMessage still runs
                // afterwards.
                intosql(messageTime);
                sendMessage(messageTime);

            }
        });

    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast with action "alarm_remind_time", carrying a
     * message, the task id and the record id. messageTime is read as wall-clock milliseconds since
     * the epoch.
     */
    private void sendMessage(long messageTime) {

        AlarmManager alam = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();
        intent.setAction("alarm_remind_time");
        intent.putExtra("msg", "您有新的任务");  //这里的数据，可以在广播接收器中可以得到

        intent.putExtra("task_id", taskRemindData.taskID);
        intent.putExtra("_id", (int) taskRemindData.id);
        // The record id is used as the request code, so reminders for different records get
        // distinct PendingIntents and do not replace each other's alarms.
        PendingIntent pendIntent = PendingIntent.getBroadcast(this, (int) taskRemindData.id, intent, 0);
        alam.set(AlarmManager.RTC_WAKEUP, messageTime, pendIntent);

    }

    /**
     * Saves one reminder record marked not yet reminded, holding the chosen time and the current
     * time as a string. A second confirmation in the same activity instance does not save again,
     * and the screen always finishes afterwards.
     */
    private void intosql(long messageTime) {
        if (taskRemindData == null) {
            taskRemindData = new TaskRemindData();
            taskRemindData.taskID = task_id;
            taskRemindData.remindMatterTenenmentName = house_name;
            taskRemindData.remindMatterArea = house_area;
            taskRemindData.is_remind = false;
            taskRemindData.remindTime = messageTime;
            taskRemindData.remindMatterHouseName = task.getHouses_name();
            taskRemindData.remindMatterCurrentName = task.getCurrent_name();
            taskRemindData.saveRemindTime = "" + System.currentTimeMillis();
            taskRemindData.save();
        }
        finish();
    }


    ///设置窗口背景透明度，popupwindow显示时变暗
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    ///popupwindow关闭时，恢复屏幕亮度
    class poponDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }
    }


}
