/*
 * Pairs two parallel lists by index. names gives the row count and each row's label, and values
 * gives the text beside it. Recycled rows get both texts rewritten.
 */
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
 * The rows of a survey section shown read-only: each row a field's name and its value.
 */
public class TenementInfoAdapter extends BaseAdapter {
    private Context context;
    private List<String> names;
    private List<String> values;

    public TenementInfoAdapter(Context context, List<String> names, List<String> values) {
        this.context = context;
        this.names = names;
        this.values = values;
    }

    @Override
    public int getCount() {
        // Only names is counted, so entries of values past its end are never shown. A null or
        // shorter values list leaves the gaps blank: with three names and two values, the third
        // row has a name and an empty value.
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_tenement_info, parent, false);
        }
        ((TextView) view.findViewById(R.id.item_tenement_info_name_tv)).setText(names.get(position));
        ((TextView) view.findViewById(R.id.item_tenement_info_value_tv))
                .setText(values != null && position < values.size() ? values.get(position) : "");
        return view;
    }
}
