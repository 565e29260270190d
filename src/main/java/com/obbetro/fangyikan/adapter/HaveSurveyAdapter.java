/*
 * Feeds completed survey tasks into a RecyclerView through BaseRecyclerAdapter, showing each
 * task's building name, survey finish time and a colour-coded property type badge. The task list
 * comes from the constructor and can be swapped with setDataRefresh, which redraws every row.
 * BaseRecyclerAdapter passes an isItem flag that tells real data rows, inflated here from
 * item_have_survey, apart from holders built around views handed in through getViewHolder; only
 * real rows get their view fields bound. A tap on a row's card is forwarded by position to the
 * listener set with setOnItemClickListener.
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

import java.util.ArrayList;
import java.util.List;

public class HaveSurveyAdapter extends BaseRecyclerAdapter<HaveSurveyAdapter.ViewHolder> {

    /**
     * The list is held by reference, not copied, so the rows follow whichever list the constructor
     * or setDataRefresh last passed in.
     */
    private List<Task.DatasBean> list= new ArrayList<>();
    private Context context;

    public HaveSurveyAdapter(Context context, List<Task.DatasBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setDataRefresh(List<Task.DatasBean> list){
        this.list= list;
        notifyDataSetChanged();
    }

    /**
     * Holders made here pass isItem false, so their annotated view fields are never bound and stay
     * null.
     */
    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing the parent with attachToRoot false lets the row's layout params be resolved
        // against the RecyclerView while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_have_survey, parent, false);
        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(HaveSurveyAdapter.ViewHolder holder, int position, boolean isItem) {
        // The click listener is set again on every bind, so the card reports the position of the
        // item bound here rather than one it showed before recycling.
        holder.itemHaveSurveyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHaveSurveyItemClickListener.onItemClick(position);
            }
        });

        Task.DatasBean task= list.get(position);

        // Example: a task whose type is "住宅楼盘" is shown and coloured as "住宅"; any other type
        // string is used unchanged.
        String newTasktype= task.getTenement_type();
        if (newTasktype.equals("住宅楼盘")){
            newTasktype= "住宅";
        }

        holder.itemHaveSurveyPlaceTv.setText(task.getHouses_name());
        holder.itemHaveSurveyFinishTime.setText("查勘完成时间："+ task.getHouses_survey_finished_time());
        holder.itemHaveSurveyTypeTv.setText(newTasktype);

        // The badge colour comes from comparing the shown type with string resources: two types
        // map to blue, two to green, two to red and one to yellow. A type matching none of them
        // leaves the background as the layout or an earlier bind set it.
        if (newTasktype.equals(context.getString(R.string.task_house)) || newTasktype.equals(context.getString(R.string.task_land))) {
            holder.itemHaveSurveyTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_work)) || newTasktype.equals(context.getString(R.string.task_property))) {
            holder.itemHaveSurveyTypeTv.setBackgroundResource(R.drawable.background_green_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_business)) || newTasktype.equals(context.getString(R.string.task_else))) {
            holder.itemHaveSurveyTypeTv.setBackgroundResource(R.drawable.background_red_rectangle);
        } else if (newTasktype.equals(context.getString(R.string.task_industry))) {
            holder.itemHaveSurveyTypeTv.setBackgroundResource(R.drawable.background_yellow_rectangle);
        }
    }

    /**
     * Holds one row-click callback; a later call to setOnItemClickListener replaces it.
     */
    private OnHaveSurveyItemClickListener onHaveSurveyItemClickListener;

    public void setOnItemClickListener(HaveSurveyAdapter.OnHaveSurveyItemClickListener haveSurveyItemClickListener){
        this.onHaveSurveyItemClickListener= haveSurveyItemClickListener;
    }

    /**
     * The data-row count BaseRecyclerAdapter asks for is the size of the current list.
     */
    @Override
    public int getAdapterItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.item_have_survey_type_tv)
        TextView itemHaveSurveyTypeTv;
        @Bind(R.id.item_have_survey_area_tv)
        TextView itemHaveSurveyAreaTv;
        @Bind(R.id.item_have_survey_place_tv)
        TextView itemHaveSurveyPlaceTv;
        @Bind(R.id.item_have_survey_finish_time)
        TextView itemHaveSurveyFinishTime;
        @Bind(R.id.item_have_survey_location)
        ImageView itemHaveSurveyLocation;
        @Bind(R.id.item_have_survey_card_view)
        CardView itemHaveSurveyCardView;

        /**
         * isItem alone decides whether ButterKnife fills the annotated fields; when false every
         * field stays null.
         */
        ViewHolder(View view,boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Receives the adapter position captured when the tapped row was bound.
     */
    public interface OnHaveSurveyItemClickListener{
        void onItemClick(int position);
    }
}
