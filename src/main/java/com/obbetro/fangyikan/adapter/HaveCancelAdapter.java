/*
 * Backs a RecyclerView of task type strings. Each row shows its string in a type label, and the
 * label's background colour is picked by matching the string against string resources. A click on
 * the card reports the row position to a listener. setDataRefresh swaps the whole list and redraws
 * every row. The listener must be set through setOnNewItemClickListener before any card is
 * clicked, because onClick calls it directly.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.List;

public class HaveCancelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> list;
    private OnhaveCancelItemClickListener onNewItemClickListener;

    public HaveCancelAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Replaces the list reference rather than merging, and notifyDataSetChanged makes every
     * visible row rebind.
     */
    public void setDataRefresh(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it, and RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.item_have_cancel, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder itemViewHolder = (ViewHolder) holder;
        String haveCanceltype = list.get(position);
        itemViewHolder.haveCancelTypeTv.setText(haveCanceltype);
        // Each comparison reads the string resource again on every bind. A type matching none of
        // the seven resources keeps whatever background the reused row had.
        if (haveCanceltype.equals(context.getString(R.string.task_house)) || haveCanceltype.equals(context.getString(R.string.task_land))) {
            //蓝色
            itemViewHolder.haveCancelTypeTv.setBackgroundResource(R.drawable.background_blue_rectangle);
        } else if (haveCanceltype.equals(context.getString(R.string.task_work)) || haveCanceltype.equals(context.getString(R.string.task_property))) {
            //绿色
            itemViewHolder.haveCancelTypeTv.setBackgroundResource(R.drawable.background_green_rectangle);
        } else if (haveCanceltype.equals(context.getString(R.string.task_business)) || haveCanceltype.equals(context.getString(R.string.task_else))) {
            //红色
            itemViewHolder.haveCancelTypeTv.setBackgroundResource(R.drawable.background_red_rectangle);
        } else if (haveCanceltype.equals(context.getString(R.string.task_industry))) {
            //黄色
            itemViewHolder.haveCancelTypeTv.setBackgroundResource(R.drawable.background_yellow_rectangle);
        }
        // A new click listener is set on every bind, and it reports the position captured when
        // this bind ran.
        itemViewHolder.haveCancelCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNewItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces any earlier listener, so only one is held at a time.
     */
    public void setOnNewItemClickListener(OnhaveCancelItemClickListener onNewItemClickListener) {

        this.onNewItemClickListener = onNewItemClickListener;
    }

    public interface OnhaveCancelItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The adapter writes only the type label and the card. The area, place and time views are
     * bound but left as the layout sets them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.have_cancel_type_tv)
        TextView haveCancelTypeTv;
        @Bind(R.id.have_cancel_area_tv)
        TextView haveCancelAreaTv;
        @Bind(R.id.have_cancel_place_tv)
        TextView haveCancelPlaceTv;
        @Bind(R.id.have_cancel_time_tv)
        TextView haveCancelTimeTv;
        @Bind(R.id.have_cancel_card_view)
        CardView haveCancelCardView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
