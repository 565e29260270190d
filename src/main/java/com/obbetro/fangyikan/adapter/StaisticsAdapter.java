/*
 * Shows per-date survey counts in a ListView, one StatisticsBean.DataBean.SurveyArrayBean per row.
 * getView inflates a new item_statistics_list row on each call. It writes the date and three
 * counts into the row's text views: not surveyed, in survey and surveyed. setDataRefresh swaps the
 * list reference and asks the list to redraw.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.StatisticsBean;

import java.util.List;

public class StaisticsAdapter extends BaseAdapter {

    /**
     * The list must not be null, since getCount and getView read it directly.
     */
    private List<StatisticsBean.DataBean.SurveyArrayBean> list;
    private Context context;

    public StaisticsAdapter(Context con, List<StatisticsBean.DataBean.SurveyArrayBean> list) {
        this.context = con;
        this.list = list;
    }

    public void setDataRefresh(List<StatisticsBean.DataBean.SurveyArrayBean> data) {
        this.list = data;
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
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        viewHolder vh = null;
        // 每次都重新创建条目视图，不复用
        if (true) {
            // With a null root, the row's top-level layout attributes are not turned into layout
            // params at inflation; the ListView applies its own when adding the row.
            view = LayoutInflater.from(context).inflate(R.layout.item_statistics_list,null);
            vh = new viewHolder();
            vh.statistics_time = (TextView) view.findViewById(R.id.statistics_time);//时间
            vh.statistics_to = (TextView) view.findViewById(R.id.statistics_to);//待查勘
            vh.statistics_in = (TextView) view.findViewById(R.id.statistics_in);//查勘中
            vh.statistics_have = (TextView) view.findViewById(R.id.statistics_have);//已查勘
            view.setTag(vh);
        } else {
            vh = (viewHolder) view.getTag();
        }
        vh.statistics_time.setText(list.get(i).getDate());
        // Concatenation turns each count into text before it is passed to setText.
        vh.statistics_to.setText(list.get(i).getNotSurvey() + "");
        vh.statistics_in.setText(list.get(i).getInSurvey() + "");
        vh.statistics_have.setText(list.get(i).getHaveSurvey() + "");
        return view;
    }

    /**
     * Non-static, so each holder also keeps a reference to the adapter that created it.
     */
    class viewHolder {
        TextView statistics_time;
        TextView statistics_to;
        TextView statistics_in;
        TextView statistics_have;
    }
}
