/*
 * Feeds a list of survey rows in which position 0 is a header and every later position is a
 * progress row. The three lists are read in parallel by position: names gives the label,
 * needSurveyCount the target and haveSurveyCount the count done, the last two as numeric strings.
 * getView binds views through the ButterKnife-annotated ViewHolder and reuses recycled rows
 * through the view tag. setDataRefresh swaps only the done counts before redrawing.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.List;

public class SurveyChartAdapter extends BaseAdapter {
    private List<String> names;
    private Context context;
    private List<String> haveSurveyCount;
	private List<String> needSurveyCount;

	/**
	 * needSurveyCount and haveSurveyCount need an entry at each index of names past 0, because
	 * getView reads them at the same index.
	 */
	public SurveyChartAdapter(List<String> names, Context context, List<String> needSurveyCount, List<String> haveSurveyCount) {
        this.names = names;
        this.context = context;
		this.needSurveyCount = needSurveyCount;
		this.haveSurveyCount = haveSurveyCount;
	}

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder as its tag, so binding happens only when a new
        // row is inflated.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_survey_chart, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Row 0 shows only its name, in the address view, and hides the option label and the
        // progress bar.
        if (i == 0) {
            viewHolder.surveyChartHouseAddress.setVisibility(View.VISIBLE);
            viewHolder.surveyChartOptionTv.setVisibility(View.GONE);
            viewHolder.surveyChartProgressBar.setVisibility(View.GONE);
            viewHolder.surveyChartHouseAddress.setText(names.get(i));
        } else {
            viewHolder.surveyChartHouseAddress.setVisibility(View.GONE);
            viewHolder.surveyChartOptionTv.setVisibility(View.VISIBLE);
            viewHolder.surveyChartProgressBar.setVisibility(View.VISIBLE);
            viewHolder.surveyChartOptionTv.setText(names.get(i));
            // For a need of "10" and a done count of "4", the row shows "4", "/10" and a bar four
            // tenths full.
            viewHolder.surveyNumTv.setText("/" + needSurveyCount.get(i));
            viewHolder.surveySelectCount.setText(haveSurveyCount.get(i));
            // Max is set before progress because ProgressBar clamps progress to its current max;
            // Integer.parseInt throws NumberFormatException on a non-numeric string.
            viewHolder.surveyChartProgressBar.setMax(Integer.parseInt(needSurveyCount.get(i)));
            viewHolder.surveyChartProgressBar.setProgress(Integer.parseInt(haveSurveyCount.get(i)));
        }
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.survey_chart_option_tv)
        TextView surveyChartOptionTv;
        @Bind(R.id.survey_chart_progress_bar)
        ProgressBar surveyChartProgressBar;
        @Bind(R.id.survey_num_tv)
        TextView surveyNumTv;
        @Bind(R.id.survey_chart_house_address)
        TextView surveyChartHouseAddress;
        @Bind(R.id.survey_select_count_tv)
        TextView surveySelectCount;

		/**
		 * Binding runs the generated SurveyChartAdapter$ViewHolder$$ViewBinder, which fills the
		 * five annotated fields from this row.
		 */
		ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

	/**
	 * Only the done counts change while names and targets stay, so the new list must be indexed
	 * the same way as the old one.
	 */
	public void setDataRefresh(List<String> selectNumList) {
		this.haveSurveyCount = selectNumList;
		notifyDataSetChanged();
	}
}
