/*
 * Checks a remote endpoint for a newer app build and, if one exists, offers to download it.
 * checkForUpdate posts a signed request and, on a success code, compares the server's version code
 * with the installed one. When the server's code is higher, it schedules showUpdatePoup on the UI
 * thread, and that dialog hands the download URL to DownloadUtils. The static download directory
 * and file name are shared between the deletion of the old APK and the new download. When an
 * update is found, the context passed in must be a MainActivity, because it is cast to one before
 * the dialog is built.
 */
package com.obbetro.fangyikan.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.UpdateInfo;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;

import okhttp3.Call;

public class UpdateUtils {

    private static final String TAG = "UpdateUtils";
    private static String savePath = "/fangyikan/download/";
    /**
     * Resolved once when the class loads, from the public external storage directory plus
     * savePath.
     */
    private static File fileDownLoad = Environment.getExternalStoragePublicDirectory(savePath);
    /**
     * Passed to FileUtils.deleteFile so a previously downloaded APK is removed before a new
     * download starts.
     */
    private static String[] fileName = new String[]{"fangyikan.apk"};


    /**
     * isShowToast only controls the up-to-date message; request errors are logged and never shown
     * to the user.
     */
    public static final void checkForUpdate(final Context context, final boolean isShowToast) {
        OkHttpUtils
                .post()
                .url("https://api.updates.example/checkforUpdate")
                .headers(StringUtils.getSign(context))
                .addParams("name", "easy_survey")
                .build()
                .execute(new BasicCallBack<UpdateInfo>(new TypeToken<UpdateInfo>() {
                }) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.d(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(UpdateInfo response, int id) {
                        // Any response code other than 100 is ignored silently.
                        if (response.getCode() == 100) {

                            // A non-numeric version_code makes parseInt throw here.
                            final int serverVersionCode = Integer.parseInt(response.getData().getVersion_code());
                            final String serverVersionName = response.getData().getVersion_name();
                            final String downloadUrl = response.getData().getInstall_url();
                            final String updateLog = response.getData().getUpdate_verion_explain();
                            // Fallback used if the package lookup fails; the server code must then
                            // exceed 2 to trigger a prompt (for example, 3 shows the dialog).
                            int currentVCode = 2;
                            try {
                                currentVCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.d(TAG, "onResponse: " + e.getMessage());
                            }

                            // Equal codes count as current: with server 5 and installed 5, no
                            // dialog appears.
                            if (serverVersionCode <= currentVCode) {
                                if (isShowToast)
                                    Toast.makeText(context, "你已经是最新版本", Toast.LENGTH_SHORT).show();
                            } else {
                                try {
                                    // The dialog is posted to the UI thread with a 500 ms delay;
                                    // anything thrown while scheduling is swallowed by the empty
                                    // catch.
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showUpdatePoup((MainActivity) context,serverVersionName,updateLog,downloadUrl);
                                        }
                                    },500);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });

    }

    /**
     * Builds a non-cancelable prompt that shows the version name and update log; "下次再说" just
     * dismisses it.
     */
    private static void showUpdatePoup(final MainActivity context, String serverVersionName,String updateLog,final String downloadUrl) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("发现最新版本" + serverVersionName);
        dialog.setNegativeButton("下次再说", null);
        dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Off Wi-Fi, a second confirmation is required before downloading; on Wi-Fi, the
                // download starts at once.
                if (!NetworkUtils.isWifi(context)) {
                    new AlertDialog.Builder(context)
                            .setTitle("提示")
                            .setMessage(context.getString(R.string.not_wifi))
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    if (downloadUrl != null) {
                                        // The stale APK is deleted first, so the fresh download
                                        // can use the same name.
                                        FileUtils.deleteFile(fileDownLoad, fileName);
                                        DownloadUtils downloadUtils = new DownloadUtils();
                                        downloadUtils.DownloadApkWithProgress(context, downloadUrl);
                                    }
                                }
                            })
                            .setNegativeButton("否", null)
                            .setCancelable(false)
                            .show();
                } else {
                    if (downloadUrl != null) {
                        FileUtils.deleteFile(fileDownLoad, fileName);
                        DownloadUtils downloadUtils = new DownloadUtils();
                        downloadUtils.DownloadApkWithProgress(context, downloadUrl);
                    }
                }
            }
        });
        dialog.setMessage(updateLog);
        // Not cancelable, so only the two buttons can close the prompt.
        dialog.setCancelable(false);
        dialog.show();
    }
}
