/*
 * Supplies list rows for one storey label by joining the label with four fixed suffixes, and each
 * row shows one of those four texts. The constructor and setData both rebuild the four entries
 * from the label, and setData then triggers a redraw. updateView writes a number straight into a
 * row view that the caller already holds, next to the row's text.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;

import java.util.ArrayList;
import java.util.List;

public class ApartmentStoreyContentAdapter extends BaseAdapter {

    private Context context;
    private List<String> contents = new ArrayList<>();
    private String storey_name;

    public ApartmentStoreyContentAdapter(Context context, String str) {
        this.context = context;
        this.storey_name = str;
        initData();
    }

    /**
     * Appends exactly four entries in a fixed order, so getCount returns 4 after the constructor
     * or setData. With the label "2", row 0 reads "2室" and row 3 reads "2卫".
     */
    private void initData() {
        contents.add(storey_name + "室");
        contents.add(storey_name + "厅");
        contents.add(storey_name + "厨");
        contents.add(storey_name + "卫");
    }

    /**
     * The view must be a row from getView, since its tag is cast to ViewHolder. A null view is
     * ignored, and the number is not kept in the adapter.
     */
    public void updateView(View view, String number) {
        if (view != null) {
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            viewHolder.apartmentStoreyContentNumTv.setText(number);
        } else {
            return;
        }
    }

    @Override
    public int getCount() {
        return contents.size();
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_apartment_storey_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the label text is set here, so the number text stays as it was on a reused view.
        viewHolder.apartmentStoreyContentTv.setText(contents.get(position));
        return convertView;
    }

    /**
     * Clearing before initData keeps the list at four entries instead of growing by four on each
     * call.
     */
    public void setData(String str) {
        this.storey_name = str;
        contents.clear();
        initData();
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.apartment_storey_content_tv)
        TextView apartmentStoreyContentTv;
        @Bind(R.id.apartment_storey_content_num_tv)
        TextView apartmentStoreyContentNumTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
