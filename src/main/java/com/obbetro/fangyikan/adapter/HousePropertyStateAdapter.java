/*
 * Supplies rows for an AdapterView from a list of label strings, one row per label, each with a
 * label and an input box. Rows are recycled: a new row is inflated and its ViewHolder stored in
 * the view's tag, and later calls read the holder back from that tag. The row at index 6 becomes
 * an editable text field while every other row is a non-focusable picker slot. updateView lets a
 * caller write a chosen value into a row's input box through the same tag.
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

public class HousePropertyStateAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public HousePropertyStateAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * The view must be a row made by getView, since its tag is cast to ViewHolder; a null view is
     * ignored. Because rows are recycled, the view must still be showing the intended position
     * when this runs.
     */
    public void updateView(View itemView,String string) {
        if(itemView != null){
            ViewHolder viewHolder = (ViewHolder) itemView.getTag();
            viewHolder.createTaskOptionEditText.setText(string);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * No item object is returned; the label for a position is read from the list only inside
     * getView.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with no parent means the layout params declared on the root of
            // item_create_task are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_create_task, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag is what the else branch below and updateView both rely
            // on.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.createTaskOptionTv.setText(list.get(position));

        // Example: the seventh row (index 6) hides the arrow image, gets a focusable box with the
        // "请输入" hint and requests focus on each bind; every other index shows the arrow, is not
        // focusable and gets the "请选择" hint. Both branches set the same properties, so a recycled
        // row never keeps the other mode.
        if (position == 6) {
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
