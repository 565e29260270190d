/*
 * Lists the reminders whose is_remind flag is false, read once from the TaskRemindData table when
 * the adapter is built. Each row shows the area, the property name and the time without seconds. A
 * reminder whose time has already passed gets the out icon and a grey time. One still ahead gets
 * the in icon and the main colour.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.db.TaskRemindData;
import com.obbetro.fangyikan.db.TaskRemindData_Table;
import com.obbetro.fangyikan.utils.DateUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

/**
 * The itinerary's rows: it loads the reminders that have not fired yet from TaskRemindData itself,
 * as ReminderActivity does, and shows them with item_remind_matter.
 */
public class RemindMatterAdapter extends RecyclerView.Adapter<RemindMatterAdapter.ViewHolder> {
    private Context context;
    private List<TaskRemindData> list;

    public RemindMatterAdapter(Context context) {
        this.context = context;
        // The query runs only here, so reminders added or fired later appear only in a newly built
        // adapter.
        list = SQLite.select().from(TaskRemindData.class).where(TaskRemindData_Table.is_remind.eq(false)).queryList();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_remind_matter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskRemindData data = list.get(position);
        holder.area.setText(data.remindMatterArea);
        holder.place.setText(data.remindMatterTenenmentName);
        holder.time.setText(DateUtils.getTimeExceptSecond(data.remindTime));
        // Both values are epoch milliseconds. With now at 1,000,000, a remindTime of 999,000
        // counts as past and 1,001,000 as ahead.
        boolean past = data.remindTime < System.currentTimeMillis();
        holder.img.setImageResource(past ? R.mipmap.my_reminder_out : R.mipmap.my_reminder_in);
        holder.time.setTextColor(context.getResources().getColor(past ? R.color.home_gray : R.color.main_color));
    }

    @Override
    public int getItemCount() {
        // A null query result gives an empty list instead of a crash.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView area;
        TextView place;
        TextView time;

        ViewHolder(View view) {
            super(view);
            img = (ImageView) view.findViewById(R.id.item_remind_matter_img);
            area = (TextView) view.findViewById(R.id.item_remind_matter_area_tv);
            place = (TextView) view.findViewById(R.id.item_remind_matter_place_tv);
            time = (TextView) view.findViewById(R.id.item_remind_tv_time);
        }
    }
}
