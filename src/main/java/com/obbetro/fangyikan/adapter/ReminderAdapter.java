/*
 * Feeds a ListView of reminder rows from a list of string maps, one map per row. getView inflates
 * a fresh row and copies four map entries into its text views. It then picks an icon and a time
 * color by comparing the "tv_time" entry with the current clock. setData swaps the whole list and
 * asks the list to redraw. updateView rewrites only the time text of a row already on screen,
 * reading the holder that getView stored as the view's tag, so it works only on views this adapter
 * produced.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.utils.DateUtils;

import java.util.List;
import java.util.Map;

//提醒我消息的适配器
public class ReminderAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each map is read by the keys "item_remind_matter_area_tv", "et_content", "tv_time" and
     * "save_remind_time"; a key that is absent makes get return null for that text view.
     */
    private List<Map<String, String>> list;

    public ReminderAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 替换数据并刷新列表
     */
    public void setData(List<Map<String, String>> data) {
        // Only the reference is replaced, so later changes the caller makes to the same list show
        // up on the next redraw.
        list= data;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The position itself serves as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder vh=null;
        // 每次都重新创建条目视图，不复用
        if (true){

            view= LayoutInflater.from(context).inflate(R.layout.item_remind_matter,viewGroup,false);
            vh=new ViewHolder();
            vh.item_remind_matter_area_tv=(TextView)view.findViewById(R.id.item_remind_matter_area_tv);
            vh.item_remind_matter_place_tv=(TextView)view.findViewById(R.id.item_remind_matter_place_tv);
            vh.item_remind_matter_time_tv=(TextView)view.findViewById(R.id.item_remind_matter_time_tv);
            vh.item_remind_matter_img=(ImageView)view.findViewById(R.id.item_remind_matter_img);
            vh.tv_time=(TextView)view.findViewById(R.id.item_remind_tv_time);
            vh.item_remind_matter_card_view=(CardView)view.findViewById(R.id.item_remind_matter_card_view);
            view.setTag(vh);
        }else{
            vh=(ViewHolder) view.getTag();
        }
        vh.item_remind_matter_area_tv.setText(list.get(i).get("item_remind_matter_area_tv"));
        vh.item_remind_matter_place_tv.setText(list.get(i).get("et_content"));
        // This writes the raw "tv_time" string; updateView may later overwrite the same view with
        // a remaining-time text without touching the map.
        vh.tv_time.setText(list.get(i).get("tv_time"));
        vh.item_remind_matter_time_tv.setText(list.get(i).get("save_remind_time"));
        Log.d("ReminderAdapter", "getView: "+ DateUtils.getSecond(list.get(i).get("tv_time"))+",现在的时间："+System.currentTimeMillis());
        // DateUtils.getSecond's result for "tv_time" is compared directly with
        // System.currentTimeMillis. Only a strictly smaller value counts as past, giving the "out"
        // icon and gray time. An equal or larger value gives the "in" icon and the main color.
        if (DateUtils.getSecond(list.get(i).get("tv_time"))<System.currentTimeMillis()){//说明已过提醒时间
            vh.item_remind_matter_img.setImageResource(R.mipmap.my_reminder_out);
            vh.tv_time.setTextColor(context.getColor(R.color.home_gray));
        }else{
            vh.item_remind_matter_img.setImageResource(R.mipmap.my_reminder_in);
            vh.tv_time.setTextColor(context.getColor(R.color.main_color));

        }
        return view;
    }

    /**
     * 刷新条目上显示的时间
     * @param view
     * @param remind_time 要显示的剩余时间
     */
    public void updateView(View view,String remind_time) {
        ViewHolder viewHolder = null;
        // A null view, such as a row that is no longer on screen, is skipped; a non-null view must
        // carry a ViewHolder tag set by getView.
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
            viewHolder.tv_time.setText(remind_time);
        }
    }
    /**
     * Keeps one row's looked-up views together so that getView and updateView reach them through
     * the row's tag instead of searching again.
     */
    static class ViewHolder{
        ImageView item_remind_matter_img;
        TextView item_remind_matter_area_tv;
        TextView item_remind_matter_place_tv;
        TextView item_remind_matter_time_tv;
        CardView item_remind_matter_card_view;
        TextView tv_time;
    }
}
