/*
 * Downloads an update APK through the system DownloadManager while a non-cancelable MaterialDialog
 * shows percent progress, then opens the package installer for it. DownloadApkWithProgress
 * enqueues the request and registers a DownloadCompleteReceiver for the completion broadcast. It
 * also saves the download id in preferences and registers a DownloadChangeObserver on the
 * downloads content URI. The observer reads the id, context and dialog fields of its enclosing
 * instance to update progress. The receiver finds the file, checks its package name and signature
 * against the installed app and starts the install intent, unregistering itself at the end.
 */
package com.obbetro.fangyikan.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbetro.fangyikan.ui.activity.MainActivity;
import com.obbetro.fangyikan.widget.gesturePassword.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class DownloadUtils {
    /**
     * APK MIME type, used both for the download request.
     */
    public static String MINETYPE_APPLCATION = "application/vnd.android.package-archive";
    /**
     * 存储路径
     */
    private static String savePath = "/fangyikan/download/";
    /**
     * 安装包名字
     */
    private static String apkName = "fangyikan.apk";
    /**
     * Computed once when the class loads; the receiver joins it with savePath to find a download
     * saved to the public directory.
     */
    private static String path = Environment.getExternalStorageDirectory().getAbsolutePath();

    private static final String TAG = "DownloadUtils";
    private MainActivity context;
    /**
     * 下载的id，获取下载位置等需要此id
     */
    private long downloadId = 0;
    /**
     * Preference key under which the current download id is saved.
     */
    public final String DOWNLOAD_ID = "download_id";
    //下载的进度显示的对话框
    private MaterialDialog materialDialog;

    public void DownloadApkWithProgress(MainActivity context, String url) {
        this.context=context;
        // The dialog is built only on the first call for this instance and reused after that; its
        // maximum of 100 matches the percent computed by the observer.
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(context)
                    .title("版本升级")
                    .content("正在下载安装包，请稍候")
                    .progress(false, 100, false)
                    //设置不可取消，等下载完成的时候再取消
                    .cancelable(false)
                    .show();
        }
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //设置下载链接
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        //设置下载路径，公共目录不可用时改存到应用的外部文件目录
        try {
            // Tries the public directory first; if that throws, e.g. when external storage cannot
            // be used, it falls back to the app's external files directory, which the receiver
            // also checks.
            request.setDestinationInExternalPublicDir(savePath, apkName);
        }catch (Exception e){
            request.setDestinationInExternalFilesDir(context,null,apkName);
        }

        //设置通知栏标题
        request.setTitle("Updating"+context.getPackageName());
        request.setMimeType(MINETYPE_APPLCATION);
        //允许在WiFi和移动网络下下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //下载过程中显示通知栏
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置为可见和可管理
        request.setVisibleInDownloadsUi(true);
        // If enqueue throws SecurityException, the dialog closes and nothing is saved or observed.
        try {
            //把当前下载加入到下载队列里，获得返回值
            downloadId = downloadManager.enqueue(request);
            //注册监听下载完成事件，等下载完成后，自动安装
            context.registerReceiver(new DownloadCompleteReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } catch (SecurityException e) {
            Log.e("DownloadComplete", "下载失败");
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            materialDialog.dismiss();
            return;
        }
        //保存下载的id信息到配置文件中去，方便以后进度的查询
        PreferencesUtils.putLong(context, DOWNLOAD_ID, downloadId);
        //注册一个用于监听下载状态的监听器
        downloadObserver = new DownloadChangeObserver(null);
        //注册内容观察者，观察下载内容的变化
        context.getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
    }

    /**
     * Non-static inner class: it reads downloadId, context and materialDialog from the
     * DownloadUtils instance that created it, so these are set before it is registered.
     */
    class DownloadChangeObserver extends ContentObserver {
        public DownloadChangeObserver(Handler h) {
            super(h);
        }


        /**
         * 当所观察的Uri发生变化时，回调此方法
         *
         * @param pcSelfChange 表示是否是自身触发的变化
         */
        @Override
        public void onChange(boolean pcSelfChange) {
            DownloadManager.Query query = new DownloadManager.Query();
            //根据下载任务的id准备获取下载状态和下载的文件大小等
            query.setFilterById(downloadId);
            DownloadManager lDownloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            //获取下载任务的所有记录，存放在游标中
            Cursor lCursor = lDownloadManager.query(query);
            // No row for the id means there is nothing to report; the cursor is still closed
            // before returning.
            if (lCursor == null || !lCursor.moveToFirst()) {
                if (lCursor != null) {
                    lCursor.close();
                }
                return;
            }
            //获取下载文件总大小的列索引,单位为字节byte
            int tTotalColumn = lCursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            //获取当前已下载文件大小的列索引，单位为字节
            int tCurrentColumn = lCursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
            //获取文件总大小
            int tTotalSize = lCursor.getInt(tTotalColumn);
            //获取已经下载的文件大小
            int tCurrentSize = lCursor.getInt(tCurrentColumn);
            lCursor.close();
            //计算已下载的百分比
            float tProgress = (float) tCurrentSize / (float) tTotalSize;
            //得到文件下载的进度百分比
            int progress = Math.round(tProgress * 100);
            //通知Dialog更新下载进度
            materialDialog.setProgress(progress);
            // Only an exact 100 closes the dialog and unregisters this observer; installing is
            // left to the completion receiver.
            if (progress == 100) {
                //下载完成后取消dialog页面
                materialDialog.dismiss();
                //下载成功后注销观察者
                context.getContentResolver().unregisterContentObserver(downloadObserver);
            }
        }
    }

    /**
     * 观察下载内容的变化
     */
    private DownloadChangeObserver downloadObserver;

    /**
     * 下载完成后打开安装界面
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {

        public static String TAG = "DownloadCompleteReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            //判断这个广播的行为是不是下载完成的广播
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                // Looks first where setDestinationInExternalPublicDir would have saved the file:
                // the external storage root plus savePath.
                File saveFile = new File(path + savePath, apkName);
                Log.d(TAG, "checkUpdate:savepath:" + saveFile.getAbsolutePath());
                if (!saveFile.exists()) {
                    //在SD卡上没有找到
                    Log.d(TAG, "checkUpdate:文件不存在");
                    //尝试在app外部目录下去找
                    saveFile = new File(context.getExternalFilesDir(null), apkName);
                    Log.d(TAG, "下载到内部路径" + saveFile.getAbsolutePath());
                }
                if (saveFile.exists()) {
                    Log.d(TAG, "下载到内部存储成功");
                }
                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                //修改文件权限
                setPermission(saveFile.getAbsolutePath());
                //安装包必须与当前应用包名一致且签名相同
                if (!isSignedLikeInstalledApp(context, saveFile)) {
                    Log.e(TAG, "安装失败");
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                    //注销广播监听
                    context.unregisterReceiver(this);
                    return;
                }
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                //安卓7.0及以上需通过FileProvider提供文件Uri
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match a FileProvider declared in the manifest, otherwise
                    // getUriForFile throws IllegalArgumentException.
                    Uri apkUri =
                            FileProvider.getUriForFile(context, "cn.obbetro.fangyikan.fileprovider", saveFile);
                    //添加临时权限执行
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                } else {
                    installIntent.setDataAndType(
                            Uri.fromFile(new File(saveFile.getAbsolutePath())),
                            "application/vnd.android.package-archive");
                }
                //尝试启动安装
                try {
                    // Unregistering in finally removes the receiver whether or not an Activity was
                    // found to handle the install.
                    context.startActivity(installIntent);
                } catch (ActivityNotFoundException anf) {
                    Log.e(TAG, "安装失败");
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                } finally {
                    //注销广播监听
                    context.unregisterReceiver(this);
                }
            }
        }

        /**
         * Returns true only when the archive parses, has at least one signature and declares this
         * app's package name, and its signature array equals the installed app's element by
         * element in order. Any failed lookup gives false.
         */
        private static boolean isSignedLikeInstalledApp(Context context, File apk) {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            try {
                PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                return Arrays.equals(archive.signatures, installed.signatures);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }


    /**
     * 提升权限
     *
     * @param filePath 文件路径
     */
    public static void setPermission(String filePath) {
        //授权命令
        String[] command = {"chmod", "644", filePath};
        // Runs chmod 644 as a separate process, giving the owner read/write and everyone else
        // read; exec does not wait for the process, and an IOException is only printed.
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads provider URI, registered with notifyForDescendants true, so a change to any row
     * under it triggers onChange.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");


}
