/*
 * Lists stored reminder records whose is_remind flag is false. Tapping a row opens the matching
 * survey or task screen, and a confirmed long press deletes the record along with its pending
 * alarm. initView loads the records into remindDataList, and initData turns each one into a string
 * map for ReminderAdapter, so ListView positions match indexes in remindDataList.
 * showBottoPopupWindow lets a time be picked for one record: it stores that time, schedules an
 * AlarmManager broadcast keyed by the record id, refreshes the visible row, and dims the window
 * until the popup closes.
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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.ReminderAdapter;
import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.db.TaskRemindData_Table;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DateUtils;
import com.obbetro.fangyikan.widget.selecttime.JudgeDate;
import com.obbetro.fangyikan.widget.selecttime.ScreenInfo;
import com.obbetro.fangyikan.widget.selecttime.WheelMain;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ReminderActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    private ImageView img_black;
    private TextView tv_title;
    private ImageView img_gone;

    private ListView reminder_lv;
    private ReminderAdapter adapter;
    /**
     * Row data for the adapter, one map per entry of remindDataList and in the same order;
     * initData clears and refills this same instance.
     */
    private List<Map<String, String>> list;
    /**
     * Records backing the rows. Its indexes are used directly as list positions by the click,
     * long-click and alarm code, so it must stay in step with list.
     */
    private List<TaskRemindData> remindDataList;

    //时间选择控件
    private PopupWindow mPopupWindow;
    /**
     * Time-picker popup state; beginTime holds the last confirmed time string from the wheels.
     */
    private WheelMain wheelMainDate;
    private View menuView;
    private String beginTime;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reminder);
        img_black = (ImageView) findViewById(R.id.img_main_search);
        img_black.setImageResource(R.mipmap.title_black);
        tv_title = (TextView) findViewById(R.id.tv_main_title);
        tv_title.setText(getString(R.string.route_bill));
        img_gone = (ImageView) findViewById(R.id.img_main_add);
        img_gone.setVisibility(View.GONE);
        reminder_lv = (ListView) findViewById(R.id.reminder_lv);
        list = new ArrayList<>();

        // Only records with is_remind false are shown. The null fallback keeps the later size()
        // and get() calls from failing.
        remindDataList = SQLite.select().from(TaskRemindData.class).where(TaskRemindData_Table.is_remind.eq(false)).queryList();
        if (remindDataList == null) {
            remindDataList = new ArrayList<>();
        }
    }

    @Override
    protected void setListener() {
        img_black.setOnClickListener(this);
        reminder_lv.setOnItemClickListener(this);
        reminder_lv.setOnItemLongClickListener(this);

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Depends on remindDataList having been filled by initView. initData returns the same list
        // object that is handed to the adapter here.
        list = initData();
        adapter = new ReminderAdapter(this, list);
        reminder_lv.setAdapter(adapter);
    }

    //在数据库中获取绑定给提醒界面的数据
    private List<Map<String, String>> initData() {
        // Clearing first means a rebuild after a delete leaves no stale rows behind.
        list.clear();
        for (int i = 0; i < remindDataList.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            TaskRemindData taskRemindData = remindDataList.get(i);
            map.put("item_remind_matter_area_tv", taskRemindData.remindMatterArea);
            map.put("et_content", taskRemindData.remindMatterTenenmentName);
            Log.d(TAG, "initData: " + taskRemindData.remindTime);
            Log.d(TAG, "initData: " + DateUtils.getTimeExceptSecond(taskRemindData.remindTime));
            // The keys match those the adapter binds, and remindTime is shown formatted without
            // seconds.
            map.put("tv_time", DateUtils.getTimeExceptSecond(taskRemindData.remindTime));
            // A missing saveRemindTime becomes an empty string. Otherwise it is parsed as a long
            // and formatted by DateUtils.getTodayOrYesterday, so a non-numeric value throws
            // NumberFormatException.
            if (taskRemindData.saveRemindTime == null) {
                map.put("save_remind_time", "");
            } else {
                map.put("save_remind_time", DateUtils.getTodayOrYesterday(Long.parseLong(taskRemindData.saveRemindTime)));
            }
            list.add(map);
        }

        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_main_search:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Log.d(TAG, "onItemClick: " + i);
        // Position i indexes remindDataList directly, which works because initData builds rows in
        // the same order.
        TaskRemindData taskRemindData = remindDataList.get(i);
        // Both branches pass the same Task.DatasBean fields. Records with isStartSurvey go to the
        // survey chart; the rest go to the task details screen with type "1".
        if (taskRemindData.isStartSurvey) {
            Task.DatasBean task = new Task.DatasBean();
            task.setHouses_name(taskRemindData.remindMatterTenenmentName);
            task.setHouse_name(taskRemindData.remindMatterHouseName);
            task.setTask_id(taskRemindData.taskID);
            task.setCurrent_name(taskRemindData.remindMatterCurrentName);
            task.setAdministrative_region(taskRemindData.remindMatterArea);
            Intent intent = new Intent(this, SurveyChartActivity.class);
            intent.putExtra("task", task);
            startActivity(intent);
        } else {
            Task.DatasBean task = new Task.DatasBean();
            task.setHouses_name(taskRemindData.remindMatterTenenmentName);
            task.setHouse_name(taskRemindData.remindMatterHouseName);
            task.setTask_id(taskRemindData.taskID);
            task.setCurrent_name(taskRemindData.remindMatterCurrentName);
            task.setAdministrative_region(taskRemindData.remindMatterArea);
            Intent intent = new Intent(this, NewTaskDetailsActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("task", task);
            startActivity(intent);
        }
    }

    /**
     * Converts an adapter position into a child index, because the ListView only holds views for
     * rows on screen. For example, with first visible position 3, item 5 is child 2. A target
     * above the visible range is skipped.
     */
    private void updateView(int itemIndex, String remind_time) {
        //得到第一个可显示控件的位置，
        int visiblePosition = reminder_lv.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置时才更新
        if (itemIndex - visiblePosition >= 0) {
            //得到要更新的item的view
            View view = reminder_lv.getChildAt(itemIndex - visiblePosition);
            //调用adapter更新界面
            adapter.updateView(view, remind_time);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
        Log.d(TAG, "onItemLongClick: " + i);
        new AlertDialog.Builder(this).setTitle("操作").setMessage("确定删除此行程单").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // cancelAlarm reads remindDataList.get(i), so it must run before deleteRemindData
                // removes that entry. Both use the i captured when the dialog opened.
                cancelAlarm(i);
                deleteRemindData(remindDataList.get(i));
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    private void deleteRemindData(TaskRemindData taskRemindData) {
        // Removes every in-memory entry whose id equals this record's, deletes the row from the
        // database, then rebuilds the row maps so positions line up again.
        Iterator<TaskRemindData> iterator = remindDataList.iterator();
        while (iterator.hasNext()) {
            TaskRemindData taskRemindData1 = iterator.next();
            if (taskRemindData1.id == taskRemindData.id) {
                iterator.remove();
            }
        }
        taskRemindData.delete();
        adapter.setData(initData());
    }

    //取消闹钟主要靠广播的action属性
    private void cancelAlarm(int i) {
        // The PendingIntent must match the one built in sendMessage: same action and the record id
        // cast to int as request code. AlarmManager.cancel matches intents by action, data, type,
        // component and categories, ignoring extras.
        int alarm_id = (int) remindDataList.get(i).id;
        Intent intent = new Intent("alarm_remind_time");
        PendingIntent pi = PendingIntent.getBroadcast(context, alarm_id, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(ALARM_SERVICE);
        am.cancel(pi);
    }

    /**
     * 时间选择器布局弹窗
     */
    public void showBottoPopupWindow(final TaskRemindData taskRemindData, final int position) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        menuView = getLayoutInflater().inflate(R.layout.popup_select_time, null);
        TextView tv_ensure = (TextView) menuView.findViewById(R.id.tv_ensure);
        // The popup is 90% of the screen width, e.g. 972 pixels on a 1080-pixel-wide display, and
        // wraps its content height.
        mPopupWindow = new PopupWindow(menuView, (int) (width * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        ScreenInfo screenInfoDate = new ScreenInfo(this);
        wheelMainDate = new WheelMain(menuView, true);
        wheelMainDate.screenheight = screenInfoDate.getHeight();

        // The wheels start at the current time; if the string does not match or fails to parse,
        // the Calendar keeps the current instant because the exception is only printed.
        String time = DateUtils.currentTime();
        Calendar calendar = Calendar.getInstance();
        if (JudgeDate.isDate(time, "yyyy-MM-DD")) {
            try {
                calendar.setTime(new Date(time));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is passed on as 0.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);


        wheelMainDate.initDateTimePicker(year, month, day, hours, minute);


        mPopupWindow.setAnimationStyle(R.style.AnimationPreview);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        // 在底部弹出
        mPopupWindow.showAtLocation(tv_title, Gravity.BOTTOM, 0, 20);


        // Dismissal by any route restores full opacity through poponDismissListener, undoing the
        // 0.6 alpha set next.
        mPopupWindow.setOnDismissListener(new poponDismissListener());
        backgroundAlpha((float) 0.6);

        tv_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The new time is written to the record first, then the alarm is scheduled from
                // the same value, then the visible row is refreshed with the picked string.
                // Dismissing last triggers the alpha reset.
                beginTime = wheelMainDate.getTime().toString();
                Log.d(TAG, "onClick: " + beginTime);
                long messageTime = DateUtils.getSecond(beginTime);
                Log.d(TAG, "onClick: " + messageTime);
                intosql(messageTime, taskRemindData);
                sendMessage(messageTime, taskRemindData);
                updateView(position, beginTime);
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Schedules a one-shot RTC_WAKEUP broadcast with action alarm_remind_time at messageTime,
     * carrying a message and the task id. The record id as request code keeps each record's alarm
     * distinct, and cancelAlarm relies on the same code.
     */
    private void sendMessage(long messageTime, TaskRemindData taskRemindData) {
        AlarmManager alam = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent();

        intent.setAction("alarm_remind_time");
        intent.putExtra("msg", "您有新的任务");
        intent.putExtra("task_id", taskRemindData.taskID);
        PendingIntent pendIntent = PendingIntent.getBroadcast(this, (int) taskRemindData.id,
                intent, 0);
        alam.set(AlarmManager.RTC_WAKEUP, messageTime, pendIntent);
    }

    private void intosql(long messageTime, TaskRemindData taskRemindData) {
        // Persists the chosen trigger time in remindTime, the same value handed to AlarmManager.
        taskRemindData.remindTime = messageTime;
        taskRemindData.update();
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Alpha scales the whole window from 0.0, transparent, to 1.0, opaque; 0.6 dims it while
        // the popup is shown.
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * 添加弹窗时，背景颜色会变暗，当我们点击其他地方是，需要将背景颜色恢复
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1f);
        }

    }
}
