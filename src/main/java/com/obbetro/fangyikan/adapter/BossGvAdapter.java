/*
 * Fills grid cells from a list of string maps. Each cell shows three label/value pairs, read under
 * the keys zhou_text/zhou, yue_text/yue and nian_text/nian. getView inflates a new cell on every
 * call, looks up its views by id, fills the six texts and hides the divider view for the final two
 * positions.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.obbetro.fangyikan.R;

import java.util.List;
import java.util.Map;

public class BossGvAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, String>> list;

    /**
     * The list is held by reference, so later changes the caller makes to it change what getCount
     * and getView read.
     */
    public BossGvAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Always inflate a fresh view so a hidden divider is never carried over to another item
        if (true) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics_gv_boss, null);
            holder = new ViewHolder();
            holder.zhou_text = (TextView) convertView.findViewById(R.id.zhou_text);
            holder.zhou = (TextView) convertView.findViewById(R.id.zhou);
            holder.yue_text = (TextView) convertView.findViewById(R.id.yue_text);
            holder.yue = (TextView) convertView.findViewById(R.id.yue);
            holder.nian_text = (TextView) convertView.findViewById(R.id.nian_text);
            holder.nian = (TextView) convertView.findViewById(R.id.nian);
            holder.line = (Spinner) convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Map.get returns null for an absent key, and that null is passed to setText unchanged.
        holder.zhou_text.setText(list.get(position).get("zhou_text"));
        holder.zhou.setText(list.get(position).get("zhou"));
        holder.yue_text.setText(list.get(position).get("yue_text"));
        holder.yue.setText(list.get(position).get("yue"));
        holder.nian_text.setText(list.get(position).get("nian_text"));
        holder.nian.setText(list.get(position).get("nian"));
        // With 6 maps, positions 4 and 5 get the divider hidden. With a single map only position 0
        // matches, since list.size() - 2 is -1.
        if(position == list.size() -1|| position == list.size() - 2){
            holder.line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * line is cast to Spinner, so the layout element with id line must be a Spinner or the cast
     * fails.
     */
    static class ViewHolder {
        TextView zhou_text;
        TextView zhou;
        TextView yue_text;
        TextView yue;
        TextView nian_text;
        TextView nian;
        Spinner line;
    }
}
