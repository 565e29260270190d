/*
 * Shows a web page in a titled screen with pull-to-refresh. processLogic reads the title, url and
 * optional file extras, configures the WebView, and loads the file address if one was given,
 * otherwise the url appended to the API host. Pulling to refresh loads the same choice again. The
 * WebViewClient ends the refresh spinner whenever a page finishes loading.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.common_title_back_iv)
    ImageView mBackIv;

    @Bind(R.id.common_title_tv)
    TextView mTitleTv;

    @Bind(R.id.app_webview)
    WebView mWebView;



    //下拉刷新控件
    @Bind(R.id.web_refresh)
    SwipeRefreshLayout mRefresh;




    /**
     * Stays null unless the intent carries a file extra; when set, it takes precedence over url in
     * the first load and in every refresh.
     */
    private String file = null;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        mBackIv.setOnClickListener(this);

        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reads file and url at the moment of the gesture, so it uses whatever
                // processLogic stored.
                if (file != null) {
                    mWebView.loadUrl(file);
                } else {
                    mWebView.loadUrl("http://api.survey-app.example/" + url);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, the first load included, so the spinner is also
                // cleared after loads that no pull started.
                super.onPageFinished(view, url);
                //网页加载完关闭刷新加载中
                mRefresh.setRefreshing(false);
            }
        });
    }

    private String url;

    @Override
    protected void processLogic(Bundle savedInstanceState) {

        String title = getIntent().getStringExtra("title");
        mRefresh.setColorSchemeResources(R.color.main_color);
        url = getIntent().getStringExtra("url");
        if (getIntent().getStringExtra("file") != null) {
            file = getIntent().getStringExtra("file");
        }

        mTitleTv.setText(title);
        mBackIv.setVisibility(View.VISIBLE);

        //设置appwebview
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);

        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDefaultFontSize(18);


        if (file != null) {
            mWebView.loadUrl(file);
        } else {
            mWebView.loadUrl("http://api.survey-app.example/" + url);
        }
    }

    @Override
    protected void onPause() {
        // Each pause reloads the current page before the base class handles the pause.
        mWebView.reload();
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is released after the base class's onDestroy, so nothing may use mWebView
        // after this point.
        mWebView.destroy();
    }
}
