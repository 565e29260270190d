package com.obbetro.fangyikan.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

/**
 * The launcher: opens the guide until it was read, then the lock screen or the main screen for a
 * logged-in user (the lock screen when a gesture is set), else the login.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SpUtils spUtils = new SpUtils(this);
        Class<?> next;
        if (spUtils.getMessBoolean("is_first", true)) {
            next = LeadActivity.class;
        } else if (spUtils.getMessBoolean("is_login", false)) {
            next = LockUtil.getPwdStatus(this) ? LoginLockActivity.class : MainActivity.class;
        } else {
            next = LoginActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
