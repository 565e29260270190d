/*
 * Looks up the six views of a surveyed-task row by id, casts each to the type of the field it
 * fills and stores it in HaveSurveyAdapter.ViewHolder, then nulls the same fields on unbind. bind
 * runs when that holder's constructor calls ButterKnife.bind with isItem true, so every such row
 * layout must contain all six ids.
 */
package com.obbetro.fangyikan.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class HaveSurveyAdapter$ViewHolder$$ViewBinder<T extends HaveSurveyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error raised when the id is missing from the row
    // or its view cannot be cast to the field's type.
    view = finder.findRequiredView(source, R.id.item_have_survey_type_tv, "field 'itemHaveSurveyTypeTv'");
    target.itemHaveSurveyTypeTv = finder.castView(view, R.id.item_have_survey_type_tv, "field 'itemHaveSurveyTypeTv'");
    view = finder.findRequiredView(source, R.id.item_have_survey_area_tv, "field 'itemHaveSurveyAreaTv'");
    target.itemHaveSurveyAreaTv = finder.castView(view, R.id.item_have_survey_area_tv, "field 'itemHaveSurveyAreaTv'");
    view = finder.findRequiredView(source, R.id.item_have_survey_place_tv, "field 'itemHaveSurveyPlaceTv'");
    target.itemHaveSurveyPlaceTv = finder.castView(view, R.id.item_have_survey_place_tv, "field 'itemHaveSurveyPlaceTv'");
    view = finder.findRequiredView(source, R.id.item_have_survey_finish_time, "field 'itemHaveSurveyFinishTime'");
    target.itemHaveSurveyFinishTime = finder.castView(view, R.id.item_have_survey_finish_time, "field 'itemHaveSurveyFinishTime'");
    view = finder.findRequiredView(source, R.id.item_have_survey_location, "field 'itemHaveSurveyLocation'");
    target.itemHaveSurveyLocation = finder.castView(view, R.id.item_have_survey_location, "field 'itemHaveSurveyLocation'");
    view = finder.findRequiredView(source, R.id.item_have_survey_card_view, "field 'itemHaveSurveyCardView'");
    target.itemHaveSurveyCardView = finder.castView(view, R.id.item_have_survey_card_view, "field 'itemHaveSurveyCardView'");
  }

  @Override public void unbind(T target) {
    // Nulling each field drops the holder's references to the row's views; they stay null until
    // bind runs again.
    target.itemHaveSurveyTypeTv = null;
    target.itemHaveSurveyAreaTv = null;
    target.itemHaveSurveyPlaceTv = null;
    target.itemHaveSurveyFinishTime = null;
    target.itemHaveSurveyLocation = null;
    target.itemHaveSurveyCardView = null;
  }
}
