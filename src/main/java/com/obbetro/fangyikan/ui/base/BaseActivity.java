/*
 * Base screen class that fixes the setup order for every subclass. onCreate stores the class name
 * as a log tag and keeps the application context, then calls initView, processLogic and
 * setListener in that order, so views exist before logic runs and listeners attach last. It also
 * owns one loading dialog, created only when first needed and shared with fragments through
 * BaseFragment. The dialog can be shown as blocking or cancelable, and the reference is dropped
 * after it is dismissed.
 */
package com.obbetro.fangyikan.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    protected String TAG;
    public Context context;
    public int count=0;
    private LoadingDialog mLoadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        // The application context outlives this activity; the loading dialog below is built on the
        // activity itself instead.
        context = getApplicationContext();
        initView(savedInstanceState);
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    public void onClick(View v) {

    }


    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    public void showLoadingDialog(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.MyDialog);
        }
        // Null or empty text falls back to the default loading message.
        if (text == null || text.length() == 0) {
            mLoadingDialog.setLoadingText("努力加载中...");
        } else {
            mLoadingDialog.setLoadingText(text);
        }
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            // Dropping the reference means the next show call builds a fresh dialog. A dialog that
            // exists but is not showing is left in place and reused.
            mLoadingDialog = null;
        }
    }

    public void showLoadingDialogCancel(String text) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, R.style.MyDialog);
            // Text is only set when the dialog is newly created here; an existing dialog keeps
            // whatever text it already had.
            if (text == null || text.length() == 0) {
                mLoadingDialog.setLoadingText("努力加载中...");
            } else {
                mLoadingDialog.setLoadingText(text);
            }
        }
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
    }

}
