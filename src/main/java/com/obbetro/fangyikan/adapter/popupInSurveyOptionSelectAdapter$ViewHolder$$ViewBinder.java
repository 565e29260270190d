/*
 * Copies the four views of one option row into a ViewHolder's fields, and later clears those
 * fields. ButterKnife finds this class by its name when the holder calls ButterKnife.bind, so a
 * row's views are looked up once each time the row is inflated.
 */
package com.obbetro.fangyikan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

public class popupInSurveyOptionSelectAdapter$ViewHolder$$ViewBinder <T extends popupInSurveyOptionSelectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is looked up by id in source and must exist, or the lookup fails and reports the
     * quoted field name; castView then gives the view the field's type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_popup_in_survey_option_select_tv, "field 'itemPopupInSurveyOptionSelectTv'");
        target.itemPopupInSurveyOptionSelectTv = finder.castView(view, R.id.item_popup_in_survey_option_select_tv, "field 'itemPopupInSurveyOptionSelectTv'");
        view = finder.findRequiredView(source, R.id.item_popup_in_survey_option_select_iv, "field 'itemPopupInSurveyOptionSelectIv'");
        target.itemPopupInSurveyOptionSelectIv = finder.castView(view, R.id.item_popup_in_survey_option_select_iv, "field 'itemPopupInSurveyOptionSelectIv'");
        view = finder.findRequiredView(source, R.id.item_popup_in_survey_option_more_select_iv, "field 'itemPopupInSurveyOptionMoreSelectIv'");
        target.itemPopupInSurveyOptionMoreSelectIv = finder.castView(view, R.id.item_popup_in_survey_option_more_select_iv, "field 'itemPopupInSurveyOptionMoreSelectIv'");
        view = finder.findRequiredView(source, R.id.item_popup_in_survey_option_select_ll, "field 'itemPopupInSurveyOptionSelectLl'");
        target.itemPopupInSurveyOptionSelectLl = finder.castView(view, R.id.item_popup_in_survey_option_select_ll, "field 'itemPopupInSurveyOptionSelectLl'");
    }
    @Override
    public void unbind(T target) {
        target.itemPopupInSurveyOptionSelectTv = null;
        target.itemPopupInSurveyOptionSelectIv = null;
        target.itemPopupInSurveyOptionMoreSelectIv = null;
        target.itemPopupInSurveyOptionSelectLl = null;
    }}
