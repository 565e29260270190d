/*
 * Feeds a list of task records to a pull-to-refresh RecyclerView, one card per task. Each card
 * shows the task type on a colour-coded background, the housing name and, for some list kinds, an
 * assignment time. The constructor's timeStampType picks the stamp image and time text for every
 * row, and setDataRefresh swaps the whole list and redraws. Rows from onCreateViewHolder get
 * ButterKnife binding, while holders from getViewHolder stay unbound. A card tap passes its
 * position to the listener set through setOnNewItemClickListener.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.Task;

import java.util.List;

public class NewTaskAdapter1 extends BaseRecyclerAdapter<NewTaskAdapter1.ItemViewHolder> {
    private List<Task.DatasBean> list;
    private Context context;
    /**
     * Fixed for the adapter's lifetime. The values 0, 1, 2 and 4 each select a stamp; any other
     * value leaves the stamp as the layout or a recycled row last set it.
     */
    private int timeStampType;

    public NewTaskAdapter1(Context context, List<Task.DatasBean> list, int timeStampType) {
        this.context = context;
        this.list = list;
        this.timeStampType = timeStampType;
    }

    /**
     * Keeps the caller's list reference rather than a copy, and notifyDataSetChanged rebinds every
     * visible row against it.
     */
    public void setDataRefresh(List<Task.DatasBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder getViewHolder(View view) {
        // isItem false skips ButterKnife.bind, so these holders' view fields stay null and
        // onBindViewHolder cannot fill them.
        return new ItemViewHolder(view, false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false, so parent supplies layout params while the RecyclerView adds the
        // view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_task, parent, false);

        return new ItemViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position, boolean isItem) {
        Task.DatasBean task = list.get(position);
        String newTasktype = task.getTenement_type();
        // The long residential label is shortened before it is shown, and the colour checks below
        // then compare the short form.
        if (newTasktype.equals("住宅楼盘")) {
            newTasktype = "住宅";
        }
        holder.newTaskTypeTv.setText(newTasktype);
        // Colours come from matching string resources. A type that matches none of them gets the
        // layout's own blue background.
        if (newTasktype.equals(context.getString(R.string.task_house)) || newTasktype.equals(context.getString(R.string.task_land))) {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_work)) || newTasktype.equals(context.getString(R.string.task_property))) {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_green_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_business)) || newTasktype.equals(context.getString(R.string.task_else))) {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_red_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_industry))) {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_yellow_rectangle);
        } else {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        }

        // A fresh listener is set on every bind. The position it reports is the one captured at
        // this bind, not one read at click time.
        holder.newTaskCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNewItemClickListener.onItemClick(position);
            }
        });

        // Types 0 and 2 overwrite the address line with a label and the survey finished time.
        // Types 1 and 4 leave that text as the layout or an earlier bind left it.
        if (timeStampType == 0){
            holder.taskTimestampIv.setVisibility(View.VISIBLE);
            holder.taskTimestampIv.setImageResource(R.mipmap.timestamp_new_task);
            holder.newTaskAddressTv.setText("分配时间："+task.getHouses_survey_finished_time());
        }else if (timeStampType == 1){
            holder.taskTimestampIv.setVisibility(View.VISIBLE);
            holder.taskTimestampIv.setImageResource(R.mipmap.timestamp_will_distribution);
        }else if (timeStampType == 2){
            holder.taskTimestampIv.setVisibility(View.VISIBLE);
            holder.taskTimestampIv.setImageResource(R.mipmap.timestamp_on_survey);
            holder.newTaskAddressTv.setText("分配时间："+task.getHouses_survey_finished_time());
        } else if (timeStampType == 4){
            // INVISIBLE rather than GONE keeps the stamp's space in the row.
            holder.taskTimestampIv.setVisibility(View.INVISIBLE);
        }
        holder.newTaskPlaceTv.setText(task.getHouses_name());
    }

    @Override
    public int getAdapterItemCount() {
        // Reads list at call time, so after setDataRefresh the count follows the new list.
        return list.size();
    }

    private OnNewTaskItemClickListener onNewItemClickListener;

    public void setOnNewItemClickListener(OnNewTaskItemClickListener onNewItemClickListener) {
        this.onNewItemClickListener = onNewItemClickListener;
    }
    public interface OnNewTaskItemClickListener{
        void onItemClick(int position);
    }


    /**
     * Fields are filled only when the holder is built with isItem true, and all six ids must exist
     * in item_new_task.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.new_task_type_tv)
        TextView newTaskTypeTv;
        @Bind(R.id.new_task_area_tv)
        TextView newTaskAreaTv;
        @Bind(R.id.new_task_place_tv)
        TextView newTaskPlaceTv;
        @Bind(R.id.new_task_card_view)
        CardView newTaskCardView;
        @Bind(R.id.task_time_stamp_iv)
        ImageView taskTimestampIv;
        @Bind(R.id.new_task_address_tv)
        TextView newTaskAddressTv;

        ItemViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
