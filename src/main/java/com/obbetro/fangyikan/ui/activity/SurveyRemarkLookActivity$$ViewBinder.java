/*
 * ButterKnife binder that finds the back icon, the title and the remark text view by id and
 * assigns them to the activity's fields. unbind nulls all three. findRequiredView throws if any of
 * these ids is missing from the layout.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class SurveyRemarkLookActivity$$ViewBinder<T extends SurveyRemarkLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.survey_remark_tv, "field 'surveyRemarkTv'");
    target.surveyRemarkTv = finder.castView(view, R.id.survey_remark_tv, "field 'surveyRemarkTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the three fields so the unbound activity holds no view references.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.surveyRemarkTv = null;
  }
}
