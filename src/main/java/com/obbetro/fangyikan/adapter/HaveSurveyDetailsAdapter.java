package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.obbetro.fangyikan.R;

import java.util.List;

/**
 * The section titles of a finished survey, one row each; a click on a row opens that section.
 */
public class HaveSurveyDetailsAdapter extends ArrayAdapter<String> {

    public HaveSurveyDetailsAdapter(List<String> list, Context context) {
        super(context, R.layout.item_have_survey_details, R.id.item_have_survey_details_tv, list);
    }
}
