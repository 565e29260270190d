/*
 * Connects WebViewActivity's title bar views, web view and pull-to-refresh container to the layout
 * by id, casting each to its field type. unbind clears those four fields.
 */
package com.obbetro.fangyikan.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Field names differ from the ids here: common_title_back_iv goes into mBackIv and
    // common_title_tv into mTitleTv, so a rename on either side must keep the ids, the description
    // strings and the field names in step.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'mBackIv'");
    target.mBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'mBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.common_title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.app_webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.app_webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.web_refresh, "field 'mRefresh'");
    target.mRefresh = finder.castView(view, R.id.web_refresh, "field 'mRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mWebView = null;
    target.mRefresh = null;
  }
}
