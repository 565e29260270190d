package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbetro.fangyikan.R;

import java.util.List;

/**
 * The section titles of a finished survey, one row each; a click on a row opens that section.
 */
public class HaveSurveyDetailsAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;

    public HaveSurveyDetailsAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_have_survey_details, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.item_have_survey_details_tv)).setText(list.get(i));
        return view;
    }
}
