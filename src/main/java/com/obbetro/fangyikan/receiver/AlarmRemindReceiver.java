/*
 * On a reminder broadcast, shows the msg extra as a long toast and passes the task id and the
 * numeric _id to ReminderService, which posts the notification.
 */
package com.obbetro.fangyikan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obbetro.fangyikan.service.ReminderService;

/**
 * 提醒广播
 */

public class AlarmRemindReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        String msg = intent.getStringExtra("msg");
        String task_id = intent.getStringExtra("task_id");
        // _id falls back to 0 when the extra is absent, and the service uses it as the
        // notification id.
        int _id = intent.getIntExtra("_id",0);
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

        Intent serviceIntent = new Intent(context, ReminderService.class);
        serviceIntent.putExtra("task_id", task_id);
        serviceIntent.putExtra("_id", _id);
        context.startService(serviceIntent);
    }
}
