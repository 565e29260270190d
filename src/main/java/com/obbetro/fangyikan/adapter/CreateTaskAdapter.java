/*
 * Renders task option rows, each taking its label from list. Depending on type, a row shows either
 * a read-only value from values or an input control. getView reuses rows through a ViewHolder
 * stored as the view's tag. It sets visibility, focus and hint on each bind, so a reused row takes
 * the state of its new position. updateView writes text into a row the caller already holds,
 * outside the list data.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.List;

/**
 * Option-row adapter. When type is 1, every row is read-only and shows the entry of values at the
 * same position, so values must be at least as long as list. Any other type gives an input form.
 */
public class CreateTaskAdapter extends BaseAdapter {
    private static final String TAG = "CreateTaskAdapter";

    private Context context;
    private List<String> list;
    private List<String> values;

    /**
     * Set once in the constructor and never changed, so one adapter shows either the read-only
     * layout or the form layout for all of its rows.
     */
    private int type;

    /**
     * list and values are kept by reference, and values is read only when type is 1.
     */
    public CreateTaskAdapter(Context context, List<String> list, List<String> values, int type) {
        this.context = context;
        this.list = list;
        this.values = values;
        this.type = type;
    }

    /**
     * The view must be a row from getView here, because its tag is cast to ViewHolder. A null view
     * is ignored. The text is not written back to list or values.
     */
    public void updateView(View view, String price) {
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.createTaskOptionEditText.setText(price);
        } else {
            return;
        }
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_task, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Log.d(TAG, "getView: ");
        viewHolder.createTaskOptionTv.setText(list.get(position));
        // In read-only mode the trailing image is made visible and then invisible, so it ends up
        // hidden. The must-edit marker is not set in this branch.
        if (type == 1) {
            viewHolder.createTaskOptionBackImageView.setVisibility(View.VISIBLE);
            viewHolder.createTaskOptionEditText.setFocusable(false);
            viewHolder.createTaskOptionEditText.setFocusableInTouchMode(false);
            // The field text is set only here. In form mode, the text left by an earlier bind
            // stays on a reused row.
            viewHolder.createTaskOptionEditText.setText(values.get(position));
            viewHolder.createTaskOptionBackImageView.setVisibility(View.INVISIBLE);
        } else {
            // Positions 2 and 3 show the must-edit marker and all other positions hide it, so a
            // reused row does not carry a marker over.
            if (position == 2 || position == 3) {
                viewHolder.createTaskMustEditIg.setVisibility(View.VISIBLE);
            } else {
                viewHolder.createTaskMustEditIg.setVisibility(View.INVISIBLE);
            }
            // A row is editable when it sits at position 0, 1 or 2 or its label equals 备注：. For
            // example, with six labels and 备注： at position 5, rows 3 and 4 are choose-only and
            // show the trailing image. Position 3 is therefore both marked required and
            // choose-only.
            if (position == 0 || position == 1 || position == 2 || list.get(position).equals("备注：")) {
                viewHolder.createTaskOptionBackImageView.setVisibility(View.INVISIBLE);
                viewHolder.createTaskOptionEditText.setFocusable(true);
                viewHolder.createTaskOptionEditText.setFocusableInTouchMode(true);
                viewHolder.createTaskOptionEditText.requestFocus();
                viewHolder.createTaskOptionEditText.setHint("请输入");
            } else {
                viewHolder.createTaskOptionBackImageView.setVisibility(View.VISIBLE);
                viewHolder.createTaskOptionEditText.setFocusable(false);
                viewHolder.createTaskOptionEditText.setFocusableInTouchMode(false);
                viewHolder.createTaskOptionEditText.setHint("请选择");
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.create_task_must_edit_ig)
        ImageView createTaskMustEditIg;
        @Bind(R.id.create_task_option_tv)
        TextView createTaskOptionTv;
        @Bind(R.id.create_task_option_edit_text)
        EditText createTaskOptionEditText;
        @Bind(R.id.create_task_option_image_view)
        ImageView createTaskOptionBackImageView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
