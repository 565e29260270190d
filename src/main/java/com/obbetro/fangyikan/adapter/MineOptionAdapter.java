/*
 * Supplies rows for a menu list where each entry pairs an icon resource with a name, taken by
 * position from two parallel lists. The count comes from the icon list, so the name list needs at
 * least as many entries. A message count, given at construction and replaced through setData,
 * appears as a badge on the row at index 1 only when it is above zero. Position also picks the
 * separator: the first two rows show a spacing view, later rows a divider line, and the row at
 * index 5 shows neither.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.List;

public class MineOptionAdapter extends BaseAdapter {

    private Context context;
    private List<Integer> mineImgList;
    private List<String> mineNameList;
    /**
     * The badge value for the row at index 1; zero or a negative value hides the badge.
     */
    private int messageCount;

    public MineOptionAdapter(Context context, List<Integer> mineImgList, List<String> mineNameList, int messageCount) {
        this.context = context;
        this.mineImgList = mineImgList;
        this.mineNameList = mineNameList;
        this.messageCount= messageCount;
    }

    @Override
    public int getCount() {
        return mineImgList.size();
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
        ViewHolder viewHolder;
        if (convertView == null) {
            // With no parent passed, the layout params declared on the root of item_option_mine
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_option_mine, null);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.mineOptionImg.setImageResource(mineImgList.get(position));
        viewHolder.mineOptionTv.setText(mineNameList.get(position));

        // Example: messageCount 3 shows "3" on the row at index 1, while 0 hides it. INVISIBLE
        // keeps the badge's space in the layout, and because every bind sets the visibility, a
        // recycled view never carries the badge to another position.
        if ((position == 1) && (messageCount > 0)){
            viewHolder.mineOptionMessageCount.setVisibility(View.VISIBLE);
            viewHolder.mineOptionMessageCount.setText(""+ messageCount);
        }else {
            viewHolder.mineOptionMessageCount.setVisibility(View.INVISIBLE);
        }

        // Example: position 0 hides the line and shows the interval; position 3 shows the line and
        // hides the interval.
        if ((position == 0) || (position == 1)) {
            viewHolder.mineOptionLine.setVisibility(View.GONE);
            viewHolder.mineOptionInterval.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mineOptionLine.setVisibility(View.VISIBLE);
            viewHolder.mineOptionInterval.setVisibility(View.GONE);
        }

        // This runs after the block above and overrides the line it just made visible, so the row
        // at index 5 ends with neither line nor interval.
        if (position == 5) viewHolder.mineOptionLine.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Changing the count redraws every row through notifyDataSetChanged, although only the row at
     * index 1 uses it.
     */
    public void setData(int message_count) {
        this.messageCount= message_count;
        this.notifyDataSetChanged();
    }

    static class ViewHolder {

        @Bind(R.id.mine_option_img)
        ImageView mineOptionImg;
        @Bind(R.id.mine_option_tv)
        TextView mineOptionTv;
        @Bind(R.id.mine_option_message_count)
        TextView mineOptionMessageCount;
        @Bind(R.id.mine_option_interval)
        View mineOptionInterval;
        @Bind(R.id.mine_option_line)
        View mineOptionLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
