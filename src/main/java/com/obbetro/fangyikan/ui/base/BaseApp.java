/*
 * Sets up the process and tracks when the app is in the foreground. onCreate stores the singleton
 * and initialises DBFlow, the preferences helper, an OkHttp client with 10-second connect and read
 * timeouts plus request logging, and the push SDK. It then registers activity lifecycle callbacks
 * that count started activities. When that count rises from zero and the user is marked logged in,
 * the stored uid is posted for token validation, and a failed validation clears login data and the
 * gesture lock and restarts at LoginActivity. getSign builds a hashed signature from the stored
 * token and device details.
 */
package com.obbetro.fangyikan.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.utils.MD5Utils;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseApp extends Application {
    private static final String TAG = "BaseApp";
    private static BaseApp sInstance;
    /**
     * Static so getSign can read it; it is null until onCreate runs, so getSign must not be called
     * before that.
     */
    private static SpUtils spUtils;
    /**
     * Number of activities currently between onStart and onStop; zero means nothing of this app is
     * on screen.
     */
    public int count = 0;
    private static String sign;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        FlowManager.init(this);
        spUtils = new SpUtils(getApplicationContext());

        //set log and network framework
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                .readTimeout(10000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new LoggerInterceptor("OkhttpUtils:"))
                .build();
        OkHttpUtils.initClient(okHttpClient);
        //init push sdk
        JPushInterface.init(this);

        //the app life time
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(final Activity activity) {
                Log.d(TAG, activity + "onActivityStarted");
                // Only the 0 to 1 transition checks the token. Example: launching into A finds
                // count 0, so verification runs and count becomes 1. When A opens B, B's onStart
                // runs before A's onStop, so the count goes 2 then 1 and never returns to 0, and
                // no second check happens.
                if (count == 0) {
                    // Activities are matched by their toString text, so the splash screen never
                    // triggers validation, and users not marked logged in are never validated.
                    if (!activity.toString().contains("SplashActivity") && spUtils.getMessBoolean("is_login", false)) {
                        TokenVerify(activity);
                    }
                    Log.d(TAG, ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");

                }
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d(TAG, "onActivityResumed: ");
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d(TAG, "onActivityPaused: ");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d(TAG, "onActivityStopped: " + activity + "onActivityStopped");
                // Reaching zero here means the app has just gone to the background.
                count--;
                if (count == 0) {
                    Log.v(TAG, ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                    // If the last visible activity was the splash screen, the whole process is
                    // terminated instead of staying in the background.
                    if (activity.toString().contains("SplashActivity")) {
                        Log.d(TAG, "onActivityStopped: " + activity);
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d(TAG, "onActivitySaveInstanceState: ");
            }


            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d(TAG, "onActivityDestroyed: ");
            }
        });
    }

    public static BaseApp getInstance() {
        return sInstance;
    }

    /**
     * The token is the stored one only when logged in, otherwise the literal guest, and deviceid
     * is always the fixed word empty. The nanosecond counter and wall-clock millis are appended,
     * so two calls almost always give different hashes.
     */
    public static String getSign() {

        String token = "guest";
        String deviceid = "empty";
        if (spUtils.getMessBoolean("is_login", false)) {
            token = spUtils.getMessString("token");
        }

        long rand = System.nanoTime();//随机数
        long time = System.currentTimeMillis();//当前时间
        return MD5Utils.md5(token + deviceid + rand + time + StringUtils.getSystemModel() + StringUtils.getSystemVersion());
    }

    /**
     * Sends the stored login uid, with headers from StringUtils.getSign rather than this class's
     * getSign. A transport error, a body that is not JSON or has no integer code, or a code of 102
     * all log the user out. A code of 100, and any other code, leave the session as it is.
     */
    private void TokenVerify(final Activity activity) {
        OkHttpUtils
                .post()
                .url("https://api.app.example/valid")
                .addParams("uid", spUtils.getMessString("login_user_uid"))
                .headers(StringUtils.getSign(getApplicationContext()))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtil.show("登录状态过期，请重新登录");
                        clearLoginData();
                        // NEW_TASK is required because startActivity is called on the Application;
                        // CLEAR_TASK removes the existing screens so back cannot return to them.
                        Intent intent = new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "onResponse: " + response);
                        try {
                            JSONObject object = new JSONObject(response);
                            int c = object.getInt("code");
                            Log.d(TAG, "onResponse: " + c);
                            if (c != 100) {
                                if (c == 102) {
                                    ToastUtil.show("登录状态过期，请重新登录");
                                    clearLoginData();
                                    Intent intent = new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show("登录状态过期，请重新登录");
                            clearLoginData();
                            Intent intent = new Intent(activity, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Calls the preferences helper's exitApp, then, only if a gesture password is on, clears the
     * password and turns its status off.
     */
    private void clearLoginData() {
        spUtils.exitApp();
        if (LockUtil.getPwdStatus(getApplicationContext())) {
            LockUtil.clearPwd(getApplicationContext());
            LockUtil.setPwdStatus(getApplicationContext(), false);
        }
    }

}
