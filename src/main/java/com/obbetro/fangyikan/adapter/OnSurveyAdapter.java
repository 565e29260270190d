/*
 * Shows survey-in-progress cards in a RecyclerView from a plain list of type strings, one card per
 * string. Each card's label is set to its string and coloured by comparing it with the task-type
 * string resources. Tapping a card passes its position to the listener set through
 * setOnSurveyItemClickListener. ButterKnife binds each holder's fields when the holder is created.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.List;

public class OnSurveyAdapter extends RecyclerView.Adapter<OnSurveyAdapter.ItemViewHolder> {
    /**
     * Only the type text comes from this data. The area, place, time, address and progress widgets
     * are never written by this adapter.
     */
    private List<String> list;
    private Context context;

    public OnSurveyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so parent still supplies layout params while RecyclerView adds
        // the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_on_survey, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        String onSurveyType = list.get(position);
        holder.onSurveyTypeTv.setText(onSurveyType);
        // The types pair up by colour: house and land are blue, work and property green, business
        // and else red, and industry yellow. A string matching none of these sets no background,
        // so the row keeps the layout's or a recycled row's background.
        if (onSurveyType.equals(context.getString(R.string.task_house)) || onSurveyType.equals(context.getString(R.string.task_land))) {
            holder.onSurveyTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        } else if (onSurveyType.equals(context.getString(R.string.task_work)) || onSurveyType.equals(context.getString(R.string.task_property))) {
            holder.onSurveyTypeTv.setBackgroundResource(R.drawable.background_green_rectangle);
        } else if (onSurveyType.equals(context.getString(R.string.task_business)) || onSurveyType.equals(context.getString(R.string.task_else))) {
            holder.onSurveyTypeTv.setBackgroundResource(R.drawable.background_red_rectangle);
        } else if (onSurveyType.equals(context.getString(R.string.task_industry))) {
            holder.onSurveyTypeTv.setBackgroundResource(R.drawable.background_yellow_rectangle);
        }
        // The field onSurveyClickListener is read at click time, so it can be set after binding
        // but must be set before the first tap.
        holder.onSurveyCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSurveyClickListener.onItemClick(position);
            }
        });
    }

    public void setOnSurveyItemClickListener(OnSurveyItemClickListener onSurveyItemClickListener) {
        this.onSurveyClickListener = onSurveyItemClickListener;
    }

    public interface OnSurveyItemClickListener {
        void onItemClick(int position);
    }

    private OnSurveyItemClickListener onSurveyClickListener;

    @Override
    public int getItemCount() {
        // One row per string. The list reference is held, not copied.
        return list.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.on_survey_type_tv)
        TextView onSurveyTypeTv;
        @Bind(R.id.on_survey_area_tv)
        TextView onSurveyAreaTv;
        @Bind(R.id.on_survey_place_tv)
        TextView onSurveyPlaceTv;
        @Bind(R.id.on_survey_time_tv)
        TextView onSurveyTimeTv;
        @Bind(R.id.on_survey_address)
        TextView onSurveyAddress;
        @Bind(R.id.on_survey_progress_bar)
        ProgressBar onSurveyProgressBar;
        @Bind(R.id.on_survey_card_view)
        CardView onSurveyCardView;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
