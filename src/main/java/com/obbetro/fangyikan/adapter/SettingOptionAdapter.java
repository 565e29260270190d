/*
 * Lists setting rows in a ListView, pairing an icon id and a name by position from two parallel
 * lists. getView reuses a row when one is passed in, reading its ViewHolder from the tag. It then
 * sets the visibility of each view it may change, so a reused row does not keep another position's
 * state. Position 0 shows its description only when LockUtil.getPwdStatus is true. Position 2
 * shows a slide switch and spacer instead of the arrow. Position 3 shows the size of a folder on
 * external storage.
 */
package com.obbetro.fangyikan.adapter;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.utils.DataCleanManager;
import com.obbetro.fangyikan.widget.SlideSwitch;
import com.obbetro.fangyikan.widget.gesturePassword.LockUtil;

import java.io.File;
import java.util.List;

public class SettingOptionAdapter extends BaseAdapter {
    private Context context;
    /**
     * The row count comes from this list, so the name list must be at least as long as it.
     */
    private List<Integer> settingImgList;
    private List<String> settingNameList;

    public SettingOptionAdapter(Context context, List<Integer> settingImgList, List<String>
            settingNameList) {
        this.context = context;
        this.settingImgList = settingImgList;
        this.settingNameList = settingNameList;
    }

    @Override
    public int getCount() {
        return settingImgList.size();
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_option_setting, viewGroup,
                    false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.settingOptionImg.setImageResource(settingImgList.get(i));
        viewHolder.settingOptionTv.setText(settingNameList.get(i));
        // The description's visibility is set on every call because a reused view may come from a
        // row that had it shown.
        if(i==0&& LockUtil.getPwdStatus(context)){
            viewHolder.nameDescribeTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.nameDescribeTv.setVisibility(View.GONE);
        }
        // Both branches set all four views, so a view reused between row 2 and any other row is
        // fully switched over.
        if (i == 2) {

            viewHolder.settingOptionInterval.setVisibility(View.VISIBLE);
            viewHolder.settingOptionLine.setVisibility(View.INVISIBLE);
            viewHolder.switchMessageBtn.setVisibility(View.VISIBLE);
            viewHolder.settingOptionNext.setVisibility(View.GONE);
        } else {

            viewHolder.settingOptionInterval.setVisibility(View.GONE);
            viewHolder.settingOptionLine.setVisibility(View.VISIBLE);
            viewHolder.switchMessageBtn.setVisibility(View.GONE);
            viewHolder.settingOptionNext.setVisibility(View.VISIBLE);
        }
        // Row 3 overrides the description visibility chosen above; any exception while sizing the
        // folder is printed and leaves that earlier choice in place.
        if (i == 3) {
            try {
                File file = new File(Environment.getExternalStorageDirectory()
                        .getAbsolutePath()+"/fangyikanimg");
                Log.d("size", "getView: "+ DataCleanManager.getCacheSize(file));
                // Only the exact result "0.0Byte" counts as empty and hides the description; any
                // other size string is shown, and the text is set in both cases.
                if (!DataCleanManager.getCacheSize(file).equals("0.0Byte")){
                    viewHolder.nameDescribeTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.nameDescribeTv.setVisibility(View.GONE);
                }
                viewHolder.nameDescribeTv.setText( DataCleanManager.getCacheSize(file));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return view;
    }

    /**
     * Bound by ButterKnife in the constructor and stored as the row view's tag so getView can take
     * it back on reuse.
     */
    static class ViewHolder {
        @Bind(R.id.setting_option_img)
        ImageView settingOptionImg;
        @Bind(R.id.setting_option_tv)
        TextView settingOptionTv;
        @Bind(R.id.switch_message_btn)
        SlideSwitch switchMessageBtn;
        @Bind(R.id.setting_option_next)
        ImageView settingOptionNext;
        @Bind(R.id.setting_option_line)
        View settingOptionLine;
        @Bind(R.id.setting_option_interval)
        View settingOptionInterval;
        @Bind(R.id.setting_option_name_describe_tv)
        TextView nameDescribeTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
