/*
 * Feeds a RecyclerView one row per string. onCreateViewHolder inflates item_my_message and caches
 * its TextView in a ViewHolder, onBindViewHolder writes the string at that position, and
 * getItemCount takes its size from the same list.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obbetro.fangyikan.R;

import java.util.List;

/**
 * RecyclerView adapter of the message list: one text row per message.
 */
public class MyMessageAdapter extends RecyclerView.Adapter<MyMessageAdapter.ViewHolder> {
    private Context context;
    private List<String> list;

    public MyMessageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the new list by reference and redraws every row, so changes made to it later show only
     * after another notify.
     */
    public void setData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.myMessageTv.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView myMessageTv;

        /**
         * The TextView is looked up once per inflated row, so binding never searches the view
         * tree.
         */
        ViewHolder(View view) {
            super(view);
            myMessageTv = (TextView) view.findViewById(R.id.my_message_tv);
        }
    }
}
