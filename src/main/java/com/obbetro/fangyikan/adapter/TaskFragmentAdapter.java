/*
 * Shows a list of task types, each with an icon and a name taken from two parallel lists by
 * position. Only the first entry shows the next arrow and opens CreateTaskActivity1 when tapped;
 * every other entry is display only.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.activity.CreateTaskActivity1;

import java.util.List;

public class TaskFragmentAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Sets the row count through getCount, so taskNameList needs at least as many entries.
	 */
	private List<Integer> taskImgList;
	private List<String> taskNameList;

	public TaskFragmentAdapter(Context context, List<Integer> taskImgList, List<String> taskNameList) {
		this.context = context;
		this.taskImgList = taskImgList;
		this.taskNameList = taskNameList;
	}

	@Override
	public int getCount() {
		return taskImgList.size();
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
	public View getView(final int position, View view, ViewGroup viewGroup) {
		ViewHolder viewHolder;
		if (view == null) {
			// The row is inflated without a parent, and its holder is stored as the tag so
			// recycled rows skip the view lookup.
			view = LayoutInflater.from(context).inflate(R.layout.item_task, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		viewHolder.taskTypeIv.setImageResource(taskImgList.get(position));
		viewHolder.taskTypeNameTv.setText(taskNameList.get(position));
		if (position == 0) {
			viewHolder.taskTypeNext.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the arrow's space in the row.
			viewHolder.taskTypeNext.setVisibility(View.INVISIBLE);
		}
		// A new listener is set on every call, so a recycled row acts on its current position
		// rather than the one it was first built for.
		viewHolder.taskTypeLl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (position == 0) {
					context.startActivity(new Intent(context, CreateTaskActivity1.class));
				}
			}
		});


		return view;
	}

	/**
	 * viewholder模式
	 */
	static class ViewHolder {
		@Bind(R.id.task_type_iv)
		ImageView taskTypeIv;
		@Bind(R.id.task_type_ll)
		LinearLayout taskTypeLl;
		@Bind(R.id.task_type_name_tv)
		TextView taskTypeNameTv;
		@Bind(R.id.task_type_next_iv)
		ImageView taskTypeNext;

		/**
		 * Fills the four annotated fields through the generated
		 * TaskFragmentAdapter$ViewHolder$$ViewBinder.
		 */
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
