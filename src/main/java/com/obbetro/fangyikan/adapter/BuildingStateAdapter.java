/*
 * Shows a list of option labels, one per row, each with a text field beside it. The row at
 * position 2 is set up for typing with an input hint and focus. Every other row shows the trailing
 * image and a non-focusable field with a choose hint. updateView lets the caller put a price
 * string straight into a row's field.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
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

public class BuildingStateAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    /**
     * list is held by reference, and getCount and getView read it on each call.
     */
    public BuildingStateAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The view must be a row from getView, as its tag is cast to ViewHolder. A null view is
     * ignored, and the price is not stored in list.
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
        viewHolder.createTaskOptionTv.setText(list.get(position));

        // Both branches set image visibility, focusability and hint, so a reused view from another
        // position takes the right state. The field text and createTaskMustEditIg are not touched.
        // With five labels, rows 0, 1, 3 and 4 show the image and the hint 请选择.
        if (position == 2) {
            viewHolder.createTaskOptionBackImageView.setVisibility(View.INVISIBLE);
            viewHolder.createTaskOptionEditText.setFocusable(true);
            viewHolder.createTaskOptionEditText.setFocusableInTouchMode(true);
            // requestFocus runs on every bind of position 2, so that field asks for focus each
            // time the row is redrawn.
            viewHolder.createTaskOptionEditText.requestFocus();
            viewHolder.createTaskOptionEditText.setHint("请输入");
        } else {
            viewHolder.createTaskOptionBackImageView.setVisibility(View.VISIBLE);
            viewHolder.createTaskOptionEditText.setFocusable(false);
            viewHolder.createTaskOptionEditText.setFocusableInTouchMode(false);
            viewHolder.createTaskOptionEditText.setHint("请选择");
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
