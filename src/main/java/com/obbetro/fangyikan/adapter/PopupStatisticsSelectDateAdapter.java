/*
 * Shows each string of the period list as one drop-down row, which ArrayAdapter writes into
 * item_popup_statistics_select_date_tv of the row layout.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.obbetro.fangyikan.R;

import java.util.List;

/**
 * The text rows of the statistics period drop-down.
 */
public class PopupStatisticsSelectDateAdapter extends ArrayAdapter<String> {

    public PopupStatisticsSelectDateAdapter(Context context, List<String> list) {
        super(context, R.layout.item_popup_statistics_select_date, R.id.item_popup_statistics_select_date_tv, list);
    }
}
