/*
 * Posts a status-bar notification for one task reminder and then stops itself. Each start reads
 * task_id and _id from the intent and looks the task up in the TaskRemindData table. It titles the
 * notification with the task's tenement name and opens MainActivity on tap. _id serves both as the
 * notification id and as the PendingIntent request code.
 */
package com.obbetro.fangyikan.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.db.TaskRemindData_Table;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * 任务提醒通知栏
 */

public class ReminderService extends Service {

    /**
     * These are static, so the last notification and the manager are shared by every instance of
     * the service in the process.
     */
    private static Notification notification;
    private static NotificationManager nm = null;
    private static int messageNotificationID = 1;

    private TaskRemindData taskRemindData;
    private List<TaskRemindData> remindDataList;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart after the process was killed brings no intent, and so no reminder to post.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String task_id = intent.getStringExtra("task_id");
        int _id = intent.getIntExtra("_id",0);

        //查询任务信息
        remindDataList = SQLite.select().from(TaskRemindData.class)
                .where(TaskRemindData_Table.taskID.eq(task_id)).queryList();
        // Only the first matching row is used, and with no match a new TaskRemindData is used
        // instead, so the title check below always has an object to read.
        if (remindDataList != null && remindDataList.size() > 0) {
            taskRemindData = remindDataList.get(0);
        } else {
            taskRemindData = new TaskRemindData();
        }

        nm = (NotificationManager) this
                .getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);

        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setTicker("新消息");
        if (taskRemindData.remindMatterTenenmentName == null) {
            builder.setContentTitle("有楼盘");
        } else {
            builder.setContentTitle(taskRemindData.remindMatterTenenmentName);//设置标题
        }
        builder.setContentText("需要查勘");//设置内容
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
        Intent mainIntent = new Intent();
        mainIntent.setClass(getApplicationContext(), MainActivity.class);
        // Using _id as the request code gives each reminder its own PendingIntent, and
        // FLAG_UPDATE_CURRENT makes a repeated _id update the existing one instead of creating
        // another.
        PendingIntent pendingIntent=PendingIntent.getActivity(getApplicationContext(), _id,mainIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Notifying again with the same _id replaces that reminder's earlier notification, while
        // different ids appear side by side.
        nm.notify(_id, notification);
        stopSelf(startId);

        return super.onStartCommand(intent, flags, startId);
    }
}
