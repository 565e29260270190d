/*
 * Lists follow-up records in the order given, filling each item_survey_follow_up_record row with
 * the record's time and content. setDataRefresh swaps the backing list and redraws, so a new
 * history replaces the old rows rather than adding to them.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.FollowUpBean;

import java.util.List;

/**
 * A task's follow-up history, one row per record: its time and its text.
 */
public class SurveyFollowUpRecordAdapter extends BaseAdapter {

    private List<FollowUpBean.DatasBean> list;
    private Context context;

    public SurveyFollowUpRecordAdapter(List<FollowUpBean.DatasBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setDataRefresh(List<FollowUpBean.DatasBean> data) {
        this.list = data;
        notifyDataSetChanged();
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
        // A recycled row is reused as it is. Both texts are rewritten on every call, so no earlier
        // record's text remains.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_survey_follow_up_record, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.item_follow_up_time_tv)).setText(list.get(i).getTime());
        ((TextView) view.findViewById(R.id.item_follow_up_content_tv)).setText(list.get(i).getContent());
        return view;
    }
}
