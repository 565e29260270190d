/*
 * Renders floor numbers as grid cells labelled 第N层. Only the cell whose position equals
 * selectedPosition is highlighted, with a main-colour background and white text. setData replaces
 * the list and the selection together and redraws, so the highlight moves by calling it with a new
 * position.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbetro.fangyikan.R;

import java.util.List;

/**
 * The floors of the apartment-type grid, one cell a floor ("第N层"); the selected floor is marked.
 */
public class ShowApartmentStoreyAdapter extends BaseAdapter {
    private List<Integer> list;
    private Context context;
    private int selectedPosition;

    public ShowApartmentStoreyAdapter(List<Integer> list, Context context, int selectedPosition) {
        this.list = list;
        this.context = context;
        this.selectedPosition = selectedPosition;
    }

    public void setData(List<Integer> list, int selectedPosition) {
        this.list = list;
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_show_apartment_storey, parent, false);
        }
        TextView tv = (TextView) view.findViewById(R.id.item_show_apartment_storey_tv);
        // A floor value of 3 reads 第3层.
        tv.setText("第" + list.get(position) + "层");
        // Selection, background and text colour are set on every call, because a recycled cell may
        // still carry an earlier highlight. A selectedPosition outside the list, such as -1,
        // leaves every cell plain.
        boolean selected = position == selectedPosition;
        tv.setSelected(selected);
        tv.setBackgroundColor(selected ? context.getResources().getColor(R.color.main_color) : Color.WHITE);
        tv.setTextColor(selected ? Color.WHITE : context.getResources().getColor(R.color.text_color));
        return view;
    }
}
