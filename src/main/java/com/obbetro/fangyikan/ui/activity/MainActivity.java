/*
 * Hosts the app's four-tab main screen and a self-update download. initView binds views, fills the
 * tab button array and shows the home fragment. Tab clicks set clickIndex, and changeFragment
 * hides the visible fragment and shows the chosen one, adding it on first use; currentTabIndex
 * records which one is visible. checkForUpdate compares the server's version code with the
 * installed one and, if the server's is newer, shows a dialog whose confirm button queues a
 * DownloadManager download. A content observer moves a progress dialog, and a completion receiver
 * finds the APK, checks its signatures against this app's and starts the installer; lastDownloadId
 * and materialDialog are the state these steps share.
 */
package com.obbetro.fangyikan.ui.activity;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.UpdateInfo;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.callback.OnStatisticsSelectDateListener;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.ui.fragment.HomeFragment;
import com.obbetro.fangyikan.ui.fragment.MineFragment;
import com.obbetro.fangyikan.ui.fragment.SFragment;
import com.obbetro.fangyikan.ui.fragment.TaskFragment;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.FileUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ThreadUtil;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.utils.UpdateUtils;
import com.obbetro.fangyikan.widget.gesturePassword.PreferencesUtils;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements OnStatisticsSelectDateListener {

    /**
     * These fields are null until ButterKnife.bind runs in initView, which fills them through
     * MainActivity$$ViewBinder.
     */
    @Bind(R.id.main_home_btn)
    Button mainHomeBtn;
    @Bind(R.id.main_home_container)
    RelativeLayout mainHomeContainer;
    @Bind(R.id.main_task_btn)
    Button mainTaskBtn;
    @Bind(R.id.main_task_container)
    RelativeLayout mainTaskContainer;
    @Bind(R.id.main_statistics_btn)
    Button mainStatisticsBtn;
    @Bind(R.id.main_statistics_container)
    RelativeLayout mainStatisticsContainer;
    @Bind(R.id.main_mine_btn)
    Button mainMineBtn;
    @Bind(R.id.main_mine_container)
    RelativeLayout mainMineContainer;
    @Bind(R.id.main_bottom)
    LinearLayout mainBottom;
    @Bind(R.id.container)
    LinearLayout container;

    /**
     * Preference key under which the queued download's ID is saved right after a successful
     * enqueue.
     */
    public final static String DOWNLOAD_ID = "download_id";
    /**
     * A relative folder used in two places: as the public-directory subfolder given to
     * DownloadManager, and appended to path in the receiver to rebuild the file's location.
     * Changing it changes both.
     */
    private final static String savePath = "/fangyikan/download/";//保存路径的文件夹
    /**
     * The folder from which FileUtils.deleteFile removes the names in fileName before each new
     * download is queued.
     */
    private final static File fileDownLoad = new File(Environment.getExternalStorageDirectory(), savePath);
    private static String fileName[] = {"fangyikan.apk"};
    /**
     * MIME type set on the download request.
     */
    public static String MINETYPE_APPLCATION = "application/vnd.android.package-archive";
    /**
     * Fixed file name for the download; the receiver finds the APK by this name, not by the
     * download ID.
     */
    private static String apkName = "fangyikan.apk";
    private static String path = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Registered with descendants enabled, so changes to individual download rows under this URI
     * also reach DownloadChangeObserver.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");
    /**
     * Tab index from 0 to 3 requested last; the click listener or onNewIntent sets it before
     * calling changeFragment.
     */
    private int clickIndex;
    /**
     * Kept so onDestroy can unregister it; it stays null until a download has been queued.
     */
    private DownloadChangeObserver downloadObserver;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The order of mTabs must match the order of fragments, because changeFragment indexes
        // both arrays with the same index.
        mTabs = new Button[4];
        mTabs[0] = mainHomeBtn;
        mTabs[1] = mainTaskBtn;
        mTabs[2] = mainStatisticsBtn;
        mTabs[3] = mainMineBtn;
        // 把第一个tab设为选中状态
        mTabs[0].setSelected(true);
        //添加显示第一个fragment
        getSupportFragmentManager().beginTransaction().add(R.id.content_framelayout, homeFragment).show(homeFragment).commit();
        // The startup update check goes through UpdateUtils, not through this class's
        // checkForUpdate.
        UpdateUtils.checkForUpdate(MainActivity.this,false);

    }

    /**
     * All four tabs share one listener, which chooses the tab by view ID.
     */
    @Override
    protected void setListener() {
        mainHomeBtn.setOnClickListener(mOnClickListener);
        mainTaskBtn.setOnClickListener(mOnClickListener);
        mainStatisticsBtn.setOnClickListener(mOnClickListener);
        mainMineBtn.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }


    /**
     * Maps the clicked button's ID to a tab index. An ID outside the four cases leaves clickIndex
     * at its old value, so changeFragment then does nothing if that value is the current tab.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.main_home_btn:
                    clickIndex = 0;
                    break;
                case R.id.main_task_btn:
                    clickIndex = 1;
                    break;
                case R.id.main_statistics_btn:
                    clickIndex = 2;
                    break;
                case R.id.main_mine_btn:
                    clickIndex = 3;
                    break;
            }
            changeFragment();

        }
    };

    /**
     * Switches tabs with hide and show instead of replace, so each fragment keeps its view and
     * state once added. Example: on home (0), tapping mine sets clickIndex to 3; the transaction
     * hides fragments[0], adds fragments[3] if it is not yet added, and shows it; then selection
     * moves from mTabs[0] to mTabs[3] and currentTabIndex becomes 3. Tapping the current tab again
     * does nothing.
     */
    public void changeFragment() {
        if (currentTabIndex != clickIndex) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[clickIndex].isAdded()) {
                trx.add(R.id.content_framelayout, fragments[clickIndex]);
            }
            trx.show(fragments[clickIndex]).commit();
            mTabs[currentTabIndex].setSelected(false);
            mTabs[clickIndex].setSelected(true);
            currentTabIndex = clickIndex;
        }
    }

    /**
     * Tab buttons in index order: 0 home, 1 task, 2 statistics, 3 mine.
     */
    private Button[] mTabs;
    /**
     * The fragments are created with the activity. homeFragment is added in initView;
     * changeFragment adds each of the others the first time it is chosen.
     */
    private HomeFragment homeFragment = new HomeFragment();
    private TaskFragment taskFragment = new TaskFragment();
    private SFragment sFragment = new SFragment();
    private MineFragment mineFragment = new MineFragment();
    /**
     * Read through currentTabIndex and clickIndex; the order must stay aligned with mTabs.
     */
    private Fragment fragments[] = {
            homeFragment,
            taskFragment,
            sFragment,
            mineFragment
    };

    // 当前fragment的index
    private int currentTabIndex;

    @Override
    public void onStatisticsSelectDate(String selectDate) {

    }

    /**
     * Runs when this activity instance is reused. setIntent makes later getIntent calls return the
     * new intent. A true to_survey extra switches to the home tab first and then asks the home
     * fragment to show its survey view.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.getBooleanExtra("to_survey", false)) {
            clickIndex = 0;
            changeFragment();
            homeFragment.setOnSurveyFragment();

        }
    }

    /**
     * When the screen started with Constants.TOSETTINGFOREXIT returns RESULT_OK, this opens login
     * and finishes itself, so this screen is no longer on the back stack.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.TOSETTINGFOREXIT && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();

        }
    }

    /**
     * Time of the back press that last showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    /**
     * Exit needs two back presses within 2000 ms. Example: a press at t=10000 shows the hint and
     * stores 10000; a press at 11500 (1500 ms later) finishes; a press at 12500 instead (2500 ms
     * later) shows the hint again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        // 重写此方法, 屏蔽掉系统的
        long currentTime = System.currentTimeMillis();
        if ((currentTime - exitTime) >= 2000) {
            ToastUtil.show("再按一次退出程序~");
            exitTime = currentTime;
        } else {
            finish();
        }
    }

    /**
     * ID returned by DownloadManager.enqueue; the observer queries progress by it. It is 0 until a
     * download is queued.
     */
    private long lastDownloadId = 0;

    /**
     * Only calls checkForUpdate.
     */
    private void getfangyikanVersion() {

        checkForUpdate();
    }


    /****************************下载***********************************/
    /**
     * 从服务器检查升级
     */
    public void checkForUpdate() {
        // Posts the app name with signed headers; BasicCallBack parses the reply into UpdateInfo
        // through the TypeToken. A failed request is only logged.
        OkHttpUtils.post()
                .url("https://api.vendor.example/checkforUpdate")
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
                        Log.e(TAG, "onResponse: " + response);
                        // Only code 100 counts as a valid answer. The version code arrives as a
                        // string and is parsed so it can be compared with the installed
                        // versionCode.
                        if (response.getCode() == 100) {
                            final int serverVersionCode = Integer.parseInt(response.getData().getVersion_code());
                            final String serverVersionName = response.getData().getVersion_name();
                            final String downloadUrl = response.getData().getInstall_url();
                            final String updateLog = response.getData().getUpdate_verion_explain();

                            // 2 is used only if the package lookup fails; then an update is
                            // offered only when the server's code is above 2.
                            int currentVersionCode = 2;
                            try {
                                currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.d(TAG, "onResponse: " + e.getMessage());
                            }
                            // Example: installed 5 and server "6" shows the dialog; server "5" or
                            // lower does nothing.
                            if (serverVersionCode > currentVersionCode) {
                                try {
                                    // Posts the dialog to the UI thread after a 500 ms delay,
                                    // because dialogs must be built on the main thread.
                                    ThreadUtil.runInUIThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showUpdatePoup(MainActivity.this, serverVersionName, updateLog, downloadUrl);
                                        }
                                    }, 500);
                                } catch (Exception e) {
                                }

                            }
                        }
                    }
                });

    }

    /**
     * 显示更新升级提醒的对话框
     */
    private void showUpdatePoup(final android.app.Activity context, String serverVersionName, final String updateLog, final String downloadUrl) {
        // The dialog cannot be cancelled, so it closes only through "下次再说", which does nothing
        // else, or "立即更新", which starts the download.
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("发现最新版本" + serverVersionName);
        dialog.setNegativeButton("下次再说", null);
        dialog.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Before queuing, any earlier apkName file is removed from the download folder,
                // because the receiver looks the file up by that fixed name.
                if (downloadUrl != null) {
                    FileUtils.deleteFile(fileDownLoad, fileName);
                    // The progress dialog is built once and reused on later updates; it is
                    // determinate with a maximum of 100 so the observer can set a percentage, and
                    // it cannot be cancelled.
                    if (materialDialog == null) {
                        materialDialog = new MaterialDialog.Builder(MainActivity.this)
                                .title("版本升级")
                                .content("正在下载安装包，请稍候")
                                .progress(false, 100, false)
                                .cancelable(false)
                                .show();
                    }
                    //获取下载服务
                    DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                    //创建下载任务
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
                    // setDestinationInExternalPublicDir throws if the public folder cannot be
                    // used. The fallback saves into the app's external files folder, which is the
                    // second place the receiver looks.
                    try {
                        request.setDestinationInExternalPublicDir(savePath, apkName);
                    } catch (Exception e) {
                        request.setDestinationInExternalFilesDir(context, null, apkName);
                    }
                    request.setTitle("Updating" + context.getPackageName());
                    //设置通知样式
                    request.setDescription(updateLog);
                    request.setMimeType(MINETYPE_APPLCATION);
                    //设置通知显示、不显示
                    //android版本需要大于3.0
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    request.setVisibleInDownloadsUi(true);
                    //开始下载,返回downlongId,唯一标识
                    try {
                        // On SecurityException the progress dialog is dismissed and the method
                        // returns before the ID is saved or the observer is registered. On success
                        // the completion receiver is registered, and it unregisters itself once it
                        // has handled a completion broadcast.
                        lastDownloadId = downloadManager.enqueue(request);
                        context.registerReceiver(new UpdataBroadcastReceiver(), new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
                        Toast.makeText(context, "正在下载...", Toast.LENGTH_SHORT).show();
                    } catch (SecurityException e) {
                        Log.e("DownloadComplete", "下载失败");
                        Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        materialDialog.dismiss();
                        return;
                    }
                    //将downlongId存入xml
                    PreferencesUtils.putLong(context, DOWNLOAD_ID, lastDownloadId);//即时保存downlongId用于知道类型
                    //注册监听
                    downloadObserver = new DownloadChangeObserver(null);
                    // Each new download replaces downloadObserver; onDestroy unregisters whichever
                    // one is stored last.
                    getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
                }
            }
        });
        dialog.setMessage(updateLog);
        dialog.setCancelable(false);
        dialog.show();
    }

    private MaterialDialog materialDialog;


    /**
     * Drives the progress dialog: each change under CONTENT_URI queries the row for lastDownloadId
     * and turns its byte counts into a percentage.
     */
    class DownloadChangeObserver extends ContentObserver {
        /**
         * Creates a content observer.
         *
         * @param handler The handler to run {@link #onChange} on, or null if none.
         */
        public DownloadChangeObserver(Handler handler) {
            super(handler);
        }

        /**
         * 当所监听的Uri发生改变时，就会回调此方法
         *
         * @param selfChange 此值意义不大, 一般情况下该回调值false
         */
        @Override
        public void onChange(boolean selfChange) {
            Log.d(TAG, "onChange: " + lastDownloadId);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(lastDownloadId);
            // 初始化下载管理器。
            DownloadManager dManager = (DownloadManager) MainActivity.this.getSystemService(Context.DOWNLOAD_SERVICE);

            Cursor cursor = dManager.query(query);
            // The filter is a single ID, so only the first row is read; the cursor is closed on
            // both branches.
            if (null != cursor && cursor.moveToFirst()) {
                int totalColumn = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                int currentColumn = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

                int totalSize = cursor.getInt(totalColumn);
                int currentSize = cursor.getInt(currentColumn);
                cursor.close();

                // Example: 3,000,000 of 6,000,000 bytes gives 0.5, which rounds to 50.
                float percent = (float) currentSize / (float) totalSize;
                int progress = Math.round(percent * 100);

                materialDialog.setProgress(progress);
                // The dialog stays open until the rounded progress reaches exactly 100.
                if (progress == 100) {
                    materialDialog.dismiss();
                }
            } else if (null != cursor) {
                cursor.close();
            }
        }
    }

    /**
     * Handles the download-complete broadcast: finds the APK, checks its signatures, then starts
     * the installer. After the action check, it unregisters itself on every exit path.
     */
    public class UpdataBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Tries the public-folder location first and then the app's external files folder,
                // matching the two destinations that can be chosen at enqueue.
                File apkfile = new File(path + savePath, apkName);
                Log.d(TAG, "checkUpdate:savepath:" + apkfile.getAbsolutePath());
                if (!apkfile.exists()) {
                    Log.d(TAG, "checkUpdate:文件不存在");
                    apkfile = new File(context.getExternalFilesDir(null), apkName);
                    Log.d(TAG, "下载到内部路径" + apkfile.getAbsolutePath());
                }
                if (apkfile.exists()) {
                    Log.d(TAG, "下载到内部存储成功");
                }
                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                // Installs only an archive that can be parsed, has this app's package name and
                // carries the same set of signatures as the installed app.
                if (!isSignedLikeThisApp(context, apkfile)) {
                    Log.e(TAG, "安装失败");
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                    context.unregisterReceiver(this);
                    return;
                }
                // Runs chmod on the file before handing it to the installer.
                setPermission(apkfile.getAbsolutePath());
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //7.0以上
                    new File(apkfile.getAbsolutePath());
                    Uri contentUri = FileProvider.getUriForFile(context, "cn.obbetro.fangyikan.fileprovider", apkfile);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } else {
                    install.setDataAndType(Uri.fromFile(new File(apkfile.getAbsolutePath())), "application/vnd.android.package-archive");
                }
                // ActivityNotFoundException means no app handles the install intent; finally makes
                // sure the receiver is unregistered whether or not the start succeeds.
                try {
                    context.startActivity(install);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "安装失败");
                    Toast.makeText(context, "安装失败", Toast.LENGTH_SHORT).show();
                } finally {
                    context.unregisterReceiver(this);
                }
            }
        }
    }

    /**
     * Returns false for an archive that cannot be parsed, has no signatures or has a different
     * package name. Otherwise it compares signatures as sets, so order does not matter: {A,B} and
     * {B,A} match, while {A} and {A,B} do not.
     */
    private boolean isSignedLikeThisApp(Context context, File apkfile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null
                    && new HashSet<Signature>(Arrays.asList(installedInfo.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archiveInfo.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Stops the download observer from calling back into this activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downloadObserver != null) {
            getContentResolver().unregisterContentObserver(downloadObserver);

        }
    }

    /**
     * Function:获取文件权限
     */
    public void setPermission(String filePath) {
        String command = "chmod 777 " + filePath;
        Runtime runtime = Runtime.getRuntime();
        try {
            runtime.exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
