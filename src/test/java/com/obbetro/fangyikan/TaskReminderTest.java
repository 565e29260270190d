/*
 * Robolectric tests of a new task's details screen and of the itinerary. Adding a task stores a
 * reminder row and schedules a wakeup alarm. Firing that alarm shows a toast, and the
 * ReminderService it starts posts a notification. Deleting the itinerary entry removes the row and
 * cancels the alarm. The static helpers addToItinerary, reminders and alarms set the picker's
 * wheels, read the reminder rows still flagged is_remind false from the DBFlow table and reach the
 * shadow AlarmManager. The screen size is fixed by the qualifiers in @Config.
 */
package com.obbetro.fangyikan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.obbetro.fangyikan.bean.Task;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.db.TaskRemindData_Table;
import com.obbetro.fangyikan.service.ReminderService;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.ui.activity.NewTaskDetailsActivity;
import com.obbetro.fangyikan.ui.activity.ReminderActivity;
import com.obbetro.fangyikan.widget.selecttime.WheelView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.List;

import static com.obbetro.fangyikan.TestSupport_screens.openFirstNewTask;
import static com.obbetro.fangyikan.TestSupport_screens.press;
import static com.obbetro.fangyikan.TestSupport_screens.texts;
import static com.obbetro.fangyikan.TestSupport_start.loginAs;
import static com.obbetro.fangyikan.TestSupport_start.settle;
import static com.obbetro.fangyikan.TestSupport_start.settleOn;
import static com.obbetro.fangyikan.TestSupport_start.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new task's details (J19), the itinerary and its alarm (J20, J3, J26, J27); starting a survey (J21) is in SurveyFormTest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class TaskReminderTest {

    /**
     * The time the wheels are set to; the stored remind time, the alarm's trigger time and the
     * itinerary row are compared with it, parsed in the default time zone.
     */
    private static final String PICKED = "2030-03-15 09:05";

    /** Adds the shown task to the itinerary at PICKED, spinning the picker's wheels to it. */
    static void addToItinerary(NewTaskDetailsActivity details) {
        // The add row opens the time picker as a popup window, which must be showing.
        details.findViewById(R.id.add_route_bill_ll).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View picker = popup.getContentView();
        int[] wheels = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min};
        // Wheel indices, not values: 2030 - 1990 gives index 40 on the year wheel, and 2, 14, 9
        // and 5 match the 03-15 09:05 of PICKED.
        int[] items = {2030 - 1990, 2, 14, 9, 5};
        for (int i = 0; i < wheels.length; i++) {
            ((WheelView) picker.findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        // Confirming the picker closes the details screen, which the final assertion checks.
        picker.findViewById(R.id.tv_ensure).performClick();
        settle();
        assertTrue(details.isFinishing());
    }

    static List<TaskRemindData> reminders() {
        // Only rows still flagged is_remind false are returned.
        return SQLite.select().from(TaskRemindData.class).where(TaskRemindData_Table.is_remind.eq(false)).queryList();
    }

    static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void detailsShowTheThirteenFields() {
        NewTaskDetailsActivity details = openFirstNewTask(loginAs("home3"));
        ListView fields = details.findViewById(R.id.new_task_details_listview);
        // The fields load asynchronously, so the test waits for a known value to appear before
        // counting the 13 rows.
        waitUntil(() -> texts(fields).contains("1栋601房"));
        assertEquals(13, fields.getAdapter().getCount());
        List<String> shown = texts(fields);
        String[][] pairs = {{"业务来源：", "个人委托"}, {"联系人：", "曹明 13800000251"}, {"物业名称：", "1栋601房"},
                {"物业地址：", "云景路1号"}, {"业主：", "曹明"}, {"物业类型：", "住宅"}, {"面积/区域：", "76.00"},
                {"分配人：", "陈总"}, {"查勘员：", "钱伟"}, {"评估目的：", "房产鉴证->住房保障"}};
        for (String[] pair : pairs) {
            // In layout order each label is followed by its value, so the value is the next text
            // after the label; the label also serves as the failure message.
            assertEquals(pair[0], pair[1], shown.get(shown.indexOf(pair[0]) + 1));
        }
        // Only the deadline's date shape, 20yy-MM-dd, is checked.
        assertTrue(shown.get(shown.indexOf("查勘截止时间：") + 1).matches("20\\d\\d-\\d\\d-\\d\\d"));
        assertTrue(texts(details.findViewById(R.id.new_task_bottom_layout)).containsAll(List.of("加入行程单", "开始查勘")));
    }

    @Test
    public void addingToTheItineraryStoresAReminderAndSchedulesItsAlarm() throws Exception {
        addToItinerary(openFirstNewTask(loginAs("home3")));
        List<TaskRemindData> stored = reminders();
        assertEquals(1, stored.size());
        TaskRemindData row = stored.get(0);
        // Epoch milliseconds of PICKED in the default time zone.
        long picked = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(PICKED).getTime();
        assertEquals("251", row.taskID);
        assertEquals("云景花园", row.remindMatterTenenmentName);
        assertEquals("广州市_白云区_景泰街道", row.remindMatterArea);
        assertEquals(picked, row.remindTime);
        assertFalse(row.is_remind);
        // The next alarm is an RTC_WAKEUP at the picked time whose PendingIntent carries the
        // action, message and task id; the row's id is both the _id extra and the request code, so
        // each reminder has its own PendingIntent.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(picked, alarm.triggerAtTime);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("alarm_remind_time", fired.getAction());
        assertEquals("您有新的任务", fired.getStringExtra("msg"));
        assertEquals("251", fired.getStringExtra("task_id"));
        assertEquals((int) row.id, fired.getIntExtra("_id", -1));
        assertEquals((int) row.id, shadowOf(alarm.operation).getRequestCode());
    }

    @Test
    public void theAlarmPostsTheReminderNotification() {
        addToItinerary(openFirstNewTask(loginAs("home3")));
        int id = (int) reminders().get(0).id;
        // Firing the alarm sends its broadcast, and the toast is read after the looper settles.
        alarms().fireAlarm(alarms().peekNextScheduledAlarm());
        settle();
        assertEquals("您有新的任务", ShadowToast.getTextOfLatestToast());
        // the host runs the service that the manifest's receiver started
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ReminderService.class.getName(), start.getComponent().getClassName());
        Robolectric.buildService(ReminderService.class, start).create().startCommand(0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under the reminder row's id, with the tenement name as title
        // and MainActivity as its content target.
        Notification n = shadowOf(nm).getNotification(id);
        assertNotNull(n);
        assertEquals("云景花园", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("需要查勘", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // restarted by the system after its process ended: no intent, nothing to post
        ReminderService restarted = Robolectric.buildService(ReminderService.class).create().get();
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void itineraryListsTheReminderAndDeletesItWithItsAlarm() {
        MainActivity main = loginAs("home3");
        addToItinerary(openFirstNewTask(main));
        PendingIntent operation = alarms().peekNextScheduledAlarm().operation;
        // The title's right image opens the itinerary, and the test waits for its single row.
        main.findViewById(R.id.home_title_right_img).performClick();
        Activity itinerary = settleOn(ReminderActivity.class);
        ListView list = itinerary.findViewById(R.id.reminder_lv);
        waitUntil(() -> list.getChildCount() == 1);
        List<String> row = texts(list.getChildAt(0));
        assertEquals("广州市_白云区_景泰街道", row.get(0));
        assertEquals("云景花园", row.get(1));
        assertEquals(PICKED, row.get(2));
        assertTrue(row.get(3), row.get(3).startsWith("今天"));
        View first = list.getChildAt(0);
        // A tap runs the item listener, which starts the details with the task passed as the
        // serializable extra "task".
        list.performItemClick(first, 0, 0); // a tap: the task's details
        Intent details = shadowOf(itinerary).getNextStartedActivity();
        assertEquals(NewTaskDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("251", ((Task.DatasBean) details.getSerializableExtra("task")).getTask_id());
        // A long press made by hand: down at the row's centre, the main looper advanced past the
        // long-press timeout plus 500 ms, then up, after which the delete dialog is confirmed.
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)); // a long press
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 500));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        press(DialogInterface.BUTTON_POSITIVE);
        settle();
        // No reminder row is left and the adapter is empty. Each alarm still scheduled passes only
        // if it is a different PendingIntent that is cancelled, or if the original operation is
        // cancelled.
        assertTrue(reminders().isEmpty());
        assertEquals(0, list.getAdapter().getCount());
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertTrue("alarm still live", alarm.operation != operation && shadowOf(alarm.operation).isCanceled()
                    || shadowOf(operation).isCanceled());
        }
    }
}
