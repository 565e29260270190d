/*
 * Base page fragment that builds its view once and then reuses it. onCreateView runs initView,
 * processLogic and setListener only while no content view is cached. On later calls it detaches
 * the cached view from its old parent before returning it. Subclasses must call setContentView or
 * getmContentView inside initView. Pager visibility hints set isVisible and trigger onUserVisible,
 * and loading-dialog calls are forwarded to the host activity's shared dialog.
 */
package com.obbetro.fangyikan.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = "BaseFragment";
    protected BaseApp mApp;
    protected BaseActivity mActivity;
    protected View mContentView;
    public boolean isPrepared = false;
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mApp = BaseApp.getInstance();
        // The host must be a BaseActivity; any other activity makes this cast throw
        // ClassCastException.
        mActivity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mContentView == null) {
            initView(savedInstanceState);
            processLogic(savedInstanceState);
            setListener();
        } else {
            // A view can have only one parent, so the cached view is removed from the container it
            // was last added to before it is returned again.
            ViewGroup parent = (ViewGroup) mContentView.getParent();
            if (parent != null) {
                parent.removeView(mContentView);
            }
        }

        return mContentView;
    }

    /* 初始化布局 */
    protected abstract void initView(Bundle savedInstanceState);

    /* 初始化控件事件 */
    protected abstract void setListener();

    /* 业务处理 */
    protected abstract void processLogic(Bundle savedInstanceState);

    /*可见了*/
    protected abstract void onUserVisible();

    /**
     * 设置内容
     */
    protected void setContentView(@LayoutRes int layoutResID) {
        // Inflated with a null parent, so nothing is attached here; onCreateView hands the view to
        // the framework.
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
    }

    /**
     * 获取设置的布局
     */
    protected View getmContentView(@LayoutRes int layoutResID) {
        if (mContentView == null) {
            setContentView(layoutResID);
        }

        return mContentView;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "setUserVisibleHint: " + getUserVisibleHint());
        // Each time the hint becomes true, onUserVisible runs again; false only clears the flag.
        if (getUserVisibleHint()) {
            isVisible = true;
            onvisiable();
        } else {
            isVisible = false;
        }

    }

    private void onvisiable() {
        onUserVisible();
    }

    @Override
    public void onClick(View view) {

    }

    protected void showLoadingDialog(String text) {
        mActivity.showLoadingDialog(text);
    }

    protected void dismissLoadingDialog() {
        // Only a fragment currently marked visible closes the activity's shared dialog, so a
        // hidden page in the same pager cannot dismiss a dialog that a visible page showed.
        if(isVisible) {
            mActivity.dismissLoadingDialog();
        }
    }

}
