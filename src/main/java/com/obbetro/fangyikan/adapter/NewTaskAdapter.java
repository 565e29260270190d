/*
 * Shows a list of task type strings in a RecyclerView, each row a card with the type as a
 * colour-coded badge and a stamp image chosen once for the whole list. The constructor fixes the
 * stamp mode, and setDataRefresh swaps the list and redraws every row. Every holder comes from
 * onCreateViewHolder, so onBindViewHolder can cast each one to ItemViewHolder. A tap on a card
 * goes by position to the listener set through setOnNewItemClickListener.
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

import com.obbetro.fangyikan.R;

import java.util.List;

public class NewTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<String> list;
    private Context context;
    /**
     * Set only in the constructor; only 0 and 1 pick a stamp image in onBindViewHolder.
     */
    private int timeStampType;

    //0新任务1待分配
    public NewTaskAdapter(Context context,List<String> list,int timeStampType){
        this.context= context;
        this.list = list;
        this.timeStampType=timeStampType;
    }

    /**
     * Keeps the caller's list by reference and rebinds all rows.
     */
    public void setDataRefresh(List<String> list){
        this.list= list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_task,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder.
        ItemViewHolder itemViewHolder= (ItemViewHolder)holder;

        String newTasktype= list.get(position);

        itemViewHolder.newTaskTypeTv.setText(newTasktype);
        // Example: a string equal to R.string.task_industry gets the yellow background; blue,
        // green and red each cover two types. The list strings must match these resources exactly,
        // or the badge keeps its earlier background.
        if (newTasktype.equals(context.getString(R.string.task_house)) || newTasktype.equals(context.getString(R.string.task_land))) {
            itemViewHolder.newTaskTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_work)) || newTasktype.equals(context.getString(R.string.task_property))) {
            itemViewHolder.newTaskTypeTv.setBackgroundResource(R.drawable.background_green_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_business)) || newTasktype.equals(context.getString(R.string.task_else))) {
            itemViewHolder.newTaskTypeTv.setBackgroundResource(R.drawable.background_red_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_industry))) {
            itemViewHolder.newTaskTypeTv.setBackgroundResource(R.drawable.background_yellow_rectangle);
        }

        // Set again on each bind, so the click reports the position passed to this bind.
        itemViewHolder.newTaskCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNewItemClickListener.onItemClick(position);
            }
        });


        // A value other than 0 or 1 sets no image, leaving whatever the layout or an earlier bind
        // put there.
        if (timeStampType==0){
            itemViewHolder.taskTimestampIv.setImageResource(R.mipmap.timestamp_new_task);
        }else if (timeStampType==1){
            itemViewHolder.taskTimestampIv.setImageResource(R.mipmap.timestamp_will_distribution);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds one listener, and a later call replaces it; onClick calls it directly, so it must be
     * set before any card is tapped.
     */
    private OnNewTaskItemClickListener onNewItemClickListener;
    public void setOnNewItemClickListener(OnNewTaskItemClickListener listener){
        this.onNewItemClickListener= listener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder{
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
        /**
         * Binds every field as the holder is created, so unlike HaveSurveyAdapter's holder there
         * is no unbound case.
         */
        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    public interface OnNewTaskItemClickListener {
        void onItemClick(int position);
    }
}
