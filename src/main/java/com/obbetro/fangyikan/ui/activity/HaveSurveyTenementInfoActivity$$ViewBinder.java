/*
 * Looks up the title text, list view and back arrow of HaveSurveyTenementInfoActivity in the given
 * source and stores them in the activity's fields; unbind clears those same three fields again.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HaveSurveyTenementInfoActivity$$ViewBinder<T extends HaveSurveyTenementInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // source, so all three ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.have_survey_tenement_info_list_view, "field 'haveSurveyTenementInfoListView'");
    target.haveSurveyTenementInfoListView = finder.castView(view, R.id.have_survey_tenement_info_list_view, "field 'haveSurveyTenementInfoListView'");
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
  }

  @Override public void unbind(T target) {
    target.commonTitleTv = null;
    target.haveSurveyTenementInfoListView = null;
    target.commonTitleBackIv = null;
  }
}
