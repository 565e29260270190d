/*
 * Lists a task's details as label/value rows in a ListView-style adapter. The label for row i
 * comes from nameMap and the value from contentMap, both keyed by row index. Row views are reused
 * through a ViewHolder kept in the view's tag. setData replaces only the values and redraws, while
 * the labels and the row count stay those given to the constructor.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.Map;

public class NewTaskDeatailsAdapter extends BaseAdapter {
    private Context context;
    private Map<Integer, String> nameMap;
    private Map<Integer, String> contentMap;

    public NewTaskDeatailsAdapter(Context context, Map<Integer, String> nameMap, Map<Integer, String> contentMap) {
        this.context = context;
        this.nameMap = nameMap;
        this.contentMap = contentMap;
    }

    @Override
    public int getCount() {
        // The row count comes from nameMap, so keys 0 to size-1 are expected. A key missing from
        // either map makes get return null for that row.
        return nameMap.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row index doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh;
        // A null view means no recycled row is available, so a new one is inflated and its holder
        // is stored as the tag. Otherwise the tag set here earlier is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_new_task_details, viewGroup, false);
            vh = new ViewHolder(view);
            view.setTag(vh);
        } else {
            vh = (ViewHolder) view.getTag();
        }
        vh.newTaskDetailsOptionTv.setText(nameMap.get(i));
        vh.newTaskDetailsContentTv.setText(contentMap.get(i));
        // Rows 1 and 6 swap the thin divider for a spacing block. Both branches set both views,
        // because a recycled row keeps the visibility of the row it last showed.
        if (i == 1 || i == 6) {
            vh.mineOptionLine.setVisibility(View.GONE);
            vh.mineOptionInterval.setVisibility(View.VISIBLE);
        } else {
            vh.mineOptionLine.setVisibility(View.VISIBLE);
            vh.mineOptionInterval.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Only contentMap changes. If the new map lacks some keys, those rows keep their nameMap label
     * and get a null value.
     */
    public void setData(Map<Integer,String> contentMap){
        this.contentMap = contentMap;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.new_task_details_option_tv)
        TextView newTaskDetailsOptionTv;
        @Bind(R.id.new_task_details_content_tv)
        TextView newTaskDetailsContentTv;
        @Bind(R.id.mine_option_line)
        View mineOptionLine;
        @Bind(R.id.mine_option_interval)
        View mineOptionInterval;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
