/*
 * Shows search results as task cards in a RecyclerView through the refresh-view library's
 * BaseRecyclerAdapter. onCreateViewHolder inflates item_new_task and binds its views, while
 * getViewHolder wraps views handed in by the base class without binding. onBindViewHolder reads
 * one SearchBean.DatasBean per position. It shortens the tenement type, colors its label, chooses
 * a status stamp and time label, and wires a card click. The click reports position and status to
 * the listener given to setOnItemClickListener. setDataRefresh swaps the list and redraws.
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
import com.obbetro.fangyikan.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseRecyclerAdapter<SearchAdapter.ItemViewHolder> {
    private Context context;
    private List<SearchBean.DatasBean> list;
    private String ttype;
    /**
     * Must be set through setOnItemClickListener before any card is tapped, because onClick calls
     * it without a check.
     */
    private OnTaskHousesItemClickListener mOnItemClickListener = null;

    public SearchAdapter(Context context, List<SearchBean.DatasBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setDataRefresh(List<SearchBean.DatasBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder getViewHolder(View view) {
        // Passing false skips ButterKnife binding, so the view fields of a holder made here stay
        // null.
        return new ItemViewHolder(view, false);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_new_task, parent, false);
        return new ItemViewHolder(view, true);
    }


    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position, boolean isItem) {
        // getTenement_type must not be null, since equals is called on it directly.
        String newTasktype = list.get(position).getTenement_type();
        //如果等于'住宅楼盘'就使用'住宅'
        if (newTasktype.equals("住宅楼盘"))
            newTasktype = "住宅";

        // Both the label and the color lookup use the shortened type, so "住宅楼盘" is shown as "住宅"
        // and matched against the string resources as "住宅".
        holder.newTaskTypeTv.setText(newTasktype);

        // Holders are reused, so a type that matches none of these strings gets the layout's own
        // blue background.
        if (newTasktype.equals(context.getString(R.string.task_house)) || newTasktype.equals
                (context.getString(R.string.task_land)))
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        else if (newTasktype.equals(context.getString(R.string.task_work)) || newTasktype
                .equals(context.getString(R.string.task_property)))
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_green_rectangle);
        else if (newTasktype.equals(context.getString(R.string.task_business)) || newTasktype
                .equals(context.getString(R.string.task_else)))
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_red_rectangle);
        else if (newTasktype.equals(context.getString(R.string.task_industry))) {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_yellow_rectangle);
        } else {
            holder.newTaskTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        }

        // Kept final so the click listener below captures the status this row had when it was
        // bound; a null status would fail on equals.
        final String status = list.get(position).getStatus();
        if (status.equals("new")) {
            holder.taskTimestampIv.setVisibility(View.VISIBLE);
            holder.taskTimestampIv.setImageResource(R.mipmap.timestamp_new_task);
            // "new" and "going" label getHouses_survey_finished_time as assignment time, while
            // "complete" labels the same field as survey completion time.
            holder.newTaskAddressTv.setText("分配时间："+list.get(position)
                    .getHouses_survey_finished_time());
        } else if (status.equals("going")) {
            holder.taskTimestampIv.setVisibility(View.VISIBLE);
            holder.taskTimestampIv.setImageResource(R.mipmap.timestamp_on_survey);
            holder.newTaskAddressTv.setText("分配时间："+list.get(position)
                    .getHouses_survey_finished_time());
        } else if (status.equals("complete")) {
            holder.taskTimestampIv.setVisibility(View.VISIBLE);
            holder.taskTimestampIv.setImageResource(R.mipmap.timestamp_have_survey);
            holder.newTaskAddressTv.setText("查勘完成时间："+list.get(position)
                    .getHouses_survey_finished_time());
        } else {
            // A cancelled task, or one of another status, hides the stamp and shows no time.
            holder.taskTimestampIv.setVisibility(View.INVISIBLE);
            holder.newTaskAddressTv.setText("");
        }

        holder.newTaskPlaceTv.setText(list.get(position).getHouses_name());
        // A new listener replaces the one from the holder's previous position on every bind, so a
        // recycled card reports the position and status it now shows.
        holder.newTaskCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.onItemClick(position, status);
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // The list must not be null, since its size is the item count.
        return list.size();
    }

    /**
     * Fields are package-private so the binder class in the same package can assign them.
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

        ItemViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem)
                ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnTaskHousesItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Receives the tapped row's position in the list and its status string, which may be "new",
     * "going", "complete" or any other value.
     */
    public interface OnTaskHousesItemClickListener {
        void onItemClick(int position, String status);
    }


}
