/*
 * Fills each row of an option list with its text and either a single-choice or a multi-choice
 * icon, and marks the options that appear in the preselected list. getView builds or reuses a row,
 * derives the icon state from haveSelectOptions, and attaches a tap handler. The handler reports
 * to the in-survey listener when one was given, and otherwise to the dialog select and cancel
 * listeners. The preselected list is shared by reference with the caller and passed back out on
 * each in-survey tap, and this adapter only reads it. setData swaps the option list and requests a
 * redraw.
 */
package com.obbetro.fangyikan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.callback.OnDialogOptionSelectCancelListener;
import com.obbetro.fangyikan.callback.OnDialogOptionSelectListener;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;

import java.util.ArrayList;
import java.util.List;

public class popupInSurveyOptionSelectAdapter extends BaseAdapter {
    private static final String TAG = "popupInSurveyOptionSele";

    private Context context;
    private List<String> list;
    /**
     * 0 gives single-choice rows; any other value gives multi-choice rows.
     */
    private int type;
    private PopupWindow popupWindow;
    private OnInSurveyOptionSelectListener listener;
    private String popupType;
    private int position;

    private OnDialogOptionSelectListener onDialogOptionSelectListener;
    /**
     * Sets only the dialog select listener and the preselected list, and leaves the in-survey and
     * cancel listeners null.
     */
    public popupInSurveyOptionSelectAdapter(Activity context, OnDialogOptionSelectListener onDialogOptionSelectListener, List<String> list,int type,ArrayList<String> haveSelectOptions) {
        this.context=context;
        this.list=list;
        this.type=type;
        this.haveSelectOptions=haveSelectOptions;
        this.onDialogOptionSelectListener=onDialogOptionSelectListener;
    }
    /**
     * Sets no listener and keeps the default empty preselected list.
     */
    public popupInSurveyOptionSelectAdapter(Context context,List<String> list,int type) {
        this.context=context;
        this.list=list;
        this.type=type;
    }
    //选择多个选项时候
    public popupInSurveyOptionSelectAdapter(Context context, List<String> list, int type, OnDialogOptionSelectListener onDialogOptionSelectListener, OnDialogOptionSelectCancelListener onDialogOptionSelectCancelListener, ArrayList<String> haveSelectOptions) {
        this.context=context;
        this.list=list;
        this.type=type;
        this.onDialogOptionSelectListener=onDialogOptionSelectListener;
        this.onDialogOptionSelectCancelListener=onDialogOptionSelectCancelListener;
        this.haveSelectOptions=haveSelectOptions;
    }

    private OnDialogOptionSelectCancelListener onDialogOptionSelectCancelListener;

    /**
     * Sets the popup and the in-survey listener; the two dialog listeners stay unset here, so a
     * tapped row goes to the in-survey listener with the preselected list.
     */
    public popupInSurveyOptionSelectAdapter(PopupWindow popupWindow, OnInSurveyOptionSelectListener listener, Context context, List<String> list, int type, ArrayList<String> haveSelectOptions){
        this.context=context;
        this.list=list;
        this.type=type;
        this.popupWindow=popupWindow;
        this.listener=listener;
        this.haveSelectOptions=haveSelectOptions;
    }
    /**
     * Field initializers run before any constructor body, wherever they sit in the class, so a
     * constructor that passes a list replaces this empty default.
     */
    private ArrayList<String> haveSelectOptions = new ArrayList<>();

    /**
     * Replaces the list reference rather than copying it, then redraws every row from the new
     * options.
     */
    public void setData(List<String> data){
        this.list=data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return  list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id can point to a different option after setData.
        return position;

    }

    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {

        final popupInSurveyOptionSelectAdapter.ViewHolder holder;
        if (convertView==null){
            // Inflating without a parent drops the layout params set on the row's root, so the
            // list applies its default row params.
            convertView=LayoutInflater.from(context).inflate(R.layout.item_popup_in_survey_option_select,null);
            // The holder is stored as the view's tag, so a recycled row skips the id lookups.
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // Each recycled row is fully reset below (text, icon visibility, icon state and tap
        // handler), so nothing from its previous position carries over.
        holder.itemPopupInSurveyOptionSelectTv.setText(list.get(position));
        if(type==0){
            holder.itemPopupInSurveyOptionSelectIv.setVisibility(View.VISIBLE);
            holder.itemPopupInSurveyOptionMoreSelectIv.setVisibility(View.GONE);
                // The icon starts cleared, and a match sets it and stops, so the icon is marked
                // only if some entry matches. Only stored entries are trimmed: " A" matches the
                // option "A", but the option "A " never matches "A".
                holder.itemPopupInSurveyOptionSelectIv.setSelected(false);
                for (int i = 0; i <haveSelectOptions.size() ; i++) {
                    if(list.get(position).equals(haveSelectOptions.get(i).trim())){
                        holder.itemPopupInSurveyOptionSelectIv.setSelected(true);
                        break;
                    }
                }
            // A new handler replaces the one from the row's previous use, so the captured position
            // and holder always match this binding.
            holder.itemPopupInSurveyOptionSelectLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The redraw requested here runs later, so the mark set on the next line shows
                    // at once. The redraw then re-derives the icon from haveSelectOptions, and the
                    // mark stays only if that list contains the option by then.
                    notifyDataSetChanged();
                    holder.itemPopupInSurveyOptionSelectIv.setSelected(true);
                    // An in-survey listener takes precedence; without one, the dialog listener
                    // gets just the option text.
                    if (listener != null) {
                        listener.onInSurveyOptionSelect(list.get(position), haveSelectOptions);
                    } else {
                        onDialogOptionSelectListener.onDialogOptionSelect(list.get(position));
                    }

                }
            });

        }else{
            holder.itemPopupInSurveyOptionSelectIv.setVisibility(View.GONE);
            holder.itemPopupInSurveyOptionMoreSelectIv.setVisibility(View.VISIBLE);
            holder.itemPopupInSurveyOptionMoreSelectIv.setSelected(false);
            // Same trimmed match as the single-choice loop, applied to the multi-choice icon.
            for (int i = 0; i <haveSelectOptions.size() ; i++) {
                if(list.get(position).equals(haveSelectOptions.get(i).trim())){
                    holder.itemPopupInSurveyOptionMoreSelectIv.setSelected(true);
                    break;
                }
            }
            holder.itemPopupInSurveyOptionSelectLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With an in-survey listener the icon just flips and the listener decides what
                    // follows. Otherwise the current icon state picks the call: for option A, a
                    // tap on an unmarked icon marks it and onDialogOptionSelect gets A, and a
                    // second tap unmarks it and OnDialogOptionSelectCancel gets A.
                    if (listener != null) {
                        holder.itemPopupInSurveyOptionMoreSelectIv.setSelected(!holder.itemPopupInSurveyOptionMoreSelectIv.isSelected());
                        listener.onInSurveyOptionSelect(list.get(position), haveSelectOptions);
                    } else if(holder.itemPopupInSurveyOptionMoreSelectIv.isSelected()){
                        holder.itemPopupInSurveyOptionMoreSelectIv.setSelected(false);
                        onDialogOptionSelectCancelListener.OnDialogOptionSelectCancel(list.get(position));
                    }else{
                        holder.itemPopupInSurveyOptionMoreSelectIv.setSelected(true);
                        onDialogOptionSelectListener.onDialogOptionSelect(list.get(position));
                    }

                }
            });
        }
        return convertView;
    }


    static class ViewHolder {
        @Bind(R.id.item_popup_in_survey_option_select_tv)
        TextView itemPopupInSurveyOptionSelectTv;
        @Bind(R.id.item_popup_in_survey_option_select_iv)
        ImageView itemPopupInSurveyOptionSelectIv;
        @Bind(R.id.item_popup_in_survey_option_more_select_iv)
        ImageView itemPopupInSurveyOptionMoreSelectIv;
        @Bind(R.id.item_popup_in_survey_option_select_ll)
        LinearLayout itemPopupInSurveyOptionSelectLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }


}
