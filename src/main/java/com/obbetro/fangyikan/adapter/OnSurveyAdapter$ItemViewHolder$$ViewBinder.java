/*
 * Attaches OnSurveyAdapter.ItemViewHolder's seven fields to the item layout's views with the same
 * ids, casting each view to its field's type. unbind clears the same fields in the same order.
 */
package com.obbetro.fangyikan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class OnSurveyAdapter$ItemViewHolder$$ViewBinder<T extends OnSurveyAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, which names the field when the id is missing under
   * source. A layout that drops one of these views therefore fails here instead of at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.on_survey_type_tv, "field 'onSurveyTypeTv'");
    target.onSurveyTypeTv = finder.castView(view, R.id.on_survey_type_tv, "field 'onSurveyTypeTv'");
    view = finder.findRequiredView(source, R.id.on_survey_area_tv, "field 'onSurveyAreaTv'");
    target.onSurveyAreaTv = finder.castView(view, R.id.on_survey_area_tv, "field 'onSurveyAreaTv'");
    view = finder.findRequiredView(source, R.id.on_survey_place_tv, "field 'onSurveyPlaceTv'");
    target.onSurveyPlaceTv = finder.castView(view, R.id.on_survey_place_tv, "field 'onSurveyPlaceTv'");
    view = finder.findRequiredView(source, R.id.on_survey_time_tv, "field 'onSurveyTimeTv'");
    target.onSurveyTimeTv = finder.castView(view, R.id.on_survey_time_tv, "field 'onSurveyTimeTv'");
    view = finder.findRequiredView(source, R.id.on_survey_address, "field 'onSurveyAddress'");
    target.onSurveyAddress = finder.castView(view, R.id.on_survey_address, "field 'onSurveyAddress'");
    view = finder.findRequiredView(source, R.id.on_survey_progress_bar, "field 'onSurveyProgressBar'");
    target.onSurveyProgressBar = finder.castView(view, R.id.on_survey_progress_bar, "field 'onSurveyProgressBar'");
    view = finder.findRequiredView(source, R.id.on_survey_card_view, "field 'onSurveyCardView'");
    target.onSurveyCardView = finder.castView(view, R.id.on_survey_card_view, "field 'onSurveyCardView'");
  }

  /**
   * Setting all seven fields to null releases the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.onSurveyTypeTv = null;
    target.onSurveyAreaTv = null;
    target.onSurveyPlaceTv = null;
    target.onSurveyTimeTv = null;
    target.onSurveyAddress = null;
    target.onSurveyProgressBar = null;
    target.onSurveyCardView = null;
  }
}
