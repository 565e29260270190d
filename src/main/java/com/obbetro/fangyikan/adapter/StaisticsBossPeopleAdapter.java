/*
 * Fills a list of per-person survey statistics rows, each showing a name, the counts of surveys
 * not started, in progress and finished, each count's share of the total as a percentage, and the
 * total to survey. getView reads one SurveyArrayBean by position and sums its three counts. From
 * that sum it either sets texts, percentages and LinearLayout weights, or, when the sum is zero,
 * hides the first two columns and shows zeros. setDataRefresh swaps the backing list and asks the
 * attached list view to redraw.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.StatisticsForBossBean;
import com.obbetro.fangyikan.utils.StringUtils;

import java.util.List;

public class StaisticsBossPeopleAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing rows that getCount and getView read directly, so it must not be null; setDataRefresh
     * replaces it wholesale.
     */
    private List<StatisticsForBossBean.DataBean.SurveyArrayBean> list;


    public StaisticsBossPeopleAdapter(Context context, List<StatisticsForBossBean.DataBean.SurveyArrayBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Rows are not exposed here; getView reads the list by position instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Stores the given list reference itself and notifies observers, so the list view asks getView
     * again for the rows it shows.
     */
    public  void setDataRefresh(List<StatisticsForBossBean.DataBean.SurveyArrayBean> list){
        this.list= list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        // Always inflate a fresh row instead of reusing the recycled view
        if (true) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_statistics_boss1, null);
            viewHolder = new ViewHolder();
            viewHolder.username = (TextView) view.findViewById(R.id.statistics_user_name);
            viewHolder.will_survey_tv = (TextView) view.findViewById(R.id.new_task_tv);
            viewHolder.will_survey_percent_tv = (TextView) view.findViewById(R.id.new_task_percent_tv);
            viewHolder.on_survey_tv = (TextView) view.findViewById(R.id.on_survey_tv);
            viewHolder.on_survey_percent_tv = (TextView) view.findViewById(R.id.on_survey_percent_tv);
            viewHolder.have_survey_tv = (TextView) view.findViewById(R.id.have_survey_tv);
            viewHolder.have_survey_percent_tv = (TextView) view.findViewById(R.id.have_survey_percent_tv);
            viewHolder.shouldSurveyCountTv= (TextView) view.findViewById(R.id.statistics_should_survey_count);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // The name is written only when non-empty; otherwise the freshly inflated row keeps
        // whatever text its layout defines.
        if (!StringUtils.isEmpty(list.get(position).getExploer_name())) {
            viewHolder.username.setText(list.get(position).getExploer_name());
        }

        int notSurveyCount = list.get(position).getNotSurvey();
        int inSurveyCount = list.get(position).getInSurvey();
        int haveSurveyCount = list.get(position).getHaveSurvey();
        // The sum is held as a float so the divisions below give fractions rather than integer
        // zero; counts 2, 3 and 5 give 10.
        float totalCount = notSurveyCount + inSurveyCount + haveSurveyCount;
        // A zero total takes the other branch, since dividing by a float zero would give NaN
        // percentages.
        if (totalCount!=0) {
            viewHolder.will_survey_tv.setVisibility(View.VISIBLE);
            viewHolder.on_survey_tv.setVisibility(View.VISIBLE);
            viewHolder.will_survey_percent_tv.setVisibility(View.VISIBLE);
            viewHolder.on_survey_percent_tv.setVisibility(View.VISIBLE);
            viewHolder.will_survey_tv.setText(notSurveyCount + "笔");
            viewHolder.on_survey_tv.setText(inSurveyCount + "笔");
            viewHolder.have_survey_tv.setText(haveSurveyCount + "笔");
            viewHolder.shouldSurveyCountTv.setText("应查勘量"+(int)totalCount+"(笔)");

            // Each share is its count over the total: with 2, 3 and 5 the shares are 0.2, 0.3 and
            // 0.5.
            float willSurveyPercent = (float) notSurveyCount / totalCount;
            float onSurveyPercent = (float) inSurveyCount / totalCount;
            float haveSurveyPercent = (float) haveSurveyCount / totalCount;
            //各占比的widget
            LinearLayout.LayoutParams willSurveyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, totalCount - notSurveyCount);
            // Like the line above, the weight is the total minus this column's count; with 2, 3
            // and 5 the three columns get weights 8, 7 and 5.
            LinearLayout.LayoutParams onSurveyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, totalCount - inSurveyCount);
            LinearLayout.LayoutParams haveSurveyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, totalCount - haveSurveyCount);
            viewHolder.will_survey_tv.setLayoutParams(willSurveyLayoutParams);
            viewHolder.on_survey_tv.setLayoutParams(onSurveyLayoutParams);
            viewHolder.have_survey_tv.setLayoutParams(haveSurveyLayoutParams);

            // The percent labels get the same weights as the count labels above them.
            LinearLayout.LayoutParams willSurveyPercentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, totalCount - notSurveyCount);
            LinearLayout.LayoutParams onSurveyPercentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, totalCount - inSurveyCount);
            LinearLayout.LayoutParams haveSurveyPercentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, totalCount - haveSurveyCount);
            viewHolder.will_survey_percent_tv.setLayoutParams(willSurveyPercentLayoutParams);
            viewHolder.on_survey_percent_tv.setLayoutParams(onSurveyPercentLayoutParams);
            viewHolder.have_survey_percent_tv.setLayoutParams(haveSurveyPercentLayoutParams);

            // formatNum rounds to two decimals, so a share of 1 in 3 shows as 33.33%.
            viewHolder.will_survey_percent_tv.setText(formatNum(willSurveyPercent * 100) + "%");
            viewHolder.on_survey_percent_tv.setText(formatNum(onSurveyPercent * 100) + "%");
            viewHolder.have_survey_percent_tv.setText(formatNum(haveSurveyPercent * 100) + "%");
        }
        //为0保存原始状态
        else{
            // With no surveys, the finished column stays visible and shows zeros.
            viewHolder.will_survey_tv.setVisibility(View.GONE);
            viewHolder.on_survey_tv.setVisibility(View.GONE);
            viewHolder.will_survey_percent_tv.setVisibility(View.GONE);
            viewHolder.on_survey_percent_tv.setVisibility(View.GONE);
            // Params without a weight replace any weighted ones on the finished percent label; the
            // finished count label keeps its params here.
            LinearLayout.LayoutParams haveSurveyPercentLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewHolder.have_survey_percent_tv.setLayoutParams(haveSurveyPercentLayoutParams);
            viewHolder.have_survey_tv.setText("0笔");
            viewHolder.have_survey_percent_tv.setText("0%");
            viewHolder.shouldSurveyCountTv.setText("应查勘量0(笔)");

        }
        return view;
    }
    /**
     * Caches the row's text views; it is filled once per getView call and stored as the view's
     * tag.
     */
    static class ViewHolder {
        TextView username, will_survey_tv, on_survey_tv, have_survey_tv;

        TextView will_survey_percent_tv, on_survey_percent_tv, have_survey_percent_tv;

        TextView  shouldSurveyCountTv;

    }


    /**
     * 保留2位小数
     */
    public float formatNum(float price) {
        // Scales by 100, rounds to the nearest whole and scales back: 33.3333 becomes 3333.333,
        // then 3333, then 33.33.
        double round = Math.round(price * 100);
        return (float) (round / 100);
    }

}
