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
 * The text rows of the statistics period drop-down.
 */
public class PopupStatisticsSelectDateAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public PopupStatisticsSelectDateAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_popup_statistics_select_date, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.item_popup_statistics_select_date_tv)).setText(list.get(i));
        return view;
    }
}
