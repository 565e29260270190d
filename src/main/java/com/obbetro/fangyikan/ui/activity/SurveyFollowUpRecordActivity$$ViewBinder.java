/*
 * ButterKnife binder that looks up four views by id in the source and assigns them to the
 * activity's package-visible fields. unbind sets the same four fields back to null.
 * findRequiredView throws if an id is missing from the layout, so the layout must contain all four
 * views.
 */
package com.obbetro.fangyikan.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class SurveyFollowUpRecordActivity$$ViewBinder<T extends SurveyFollowUpRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view and then casts it to the field's declared type; the
    // description string is used in the error message if either step fails.
    view = finder.findRequiredView(source, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    target.commonTitleBackIv = finder.castView(view, R.id.common_title_back_iv, "field 'commonTitleBackIv'");
    view = finder.findRequiredView(source, R.id.common_title_tv, "field 'commonTitleTv'");
    target.commonTitleTv = finder.castView(view, R.id.common_title_tv, "field 'commonTitleTv'");
    view = finder.findRequiredView(source, R.id.survey_house_name, "field 'surveyHouseName'");
    target.surveyHouseName = finder.castView(view, R.id.survey_house_name, "field 'surveyHouseName'");
    view = finder.findRequiredView(source, R.id.survey_follow_up_list_view, "field 'surveyFollowUpListView'");
    target.surveyFollowUpListView = finder.castView(view, R.id.survey_follow_up_list_view, "field 'surveyFollowUpListView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.commonTitleBackIv = null;
    target.commonTitleTv = null;
    target.surveyHouseName = null;
    target.surveyFollowUpListView = null;
  }
}
