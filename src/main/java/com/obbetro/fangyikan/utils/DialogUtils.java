/*
 * Builds the app's PopupWindow dialogs: a small drop-down list for picking a statistics period,
 * and centred option pickers used during a survey. The pickers offer single or multiple choice and
 * let the user add new options. Each show method casts its Context to a callback interface and
 * keeps it in a static field, so the hosting Activity must implement that interface or the cast
 * throws ClassCastException, and the Activity that called last receives later results. The survey
 * pickers dim the Activity window to 0.7 alpha while shown and restore it to 1 in the dismiss
 * listener. In inSurveySelectShowPopup1, new options typed into a picker are appended to a
 * space-separated string kept by SpUtils under the popup_type key.
 */
package com.obbetro.fangyikan.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.PopupStatisticsSelectDateAdapter;
import com.obbetro.fangyikan.adapter.popupInSurveyOptionSelectAdapter;
import com.obbetro.fangyikan.callback.OnDialogOptionSelectCancelListener;
import com.obbetro.fangyikan.callback.OnDialogOptionSelectListener;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.callback.OnStatisticsSelectDateListener;
import com.obbetro.fangyikan.widget.ShowAllItemListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 弹窗的工具类
 */
public class DialogUtils {
    /**
     * 统计界面多时间段查勘量的popup窗
     */
    public static void showMorePopup(final Context context, View v) {
        //宿主Activity需实现选择日期的回调接口
        selectDateListener = (OnStatisticsSelectDateListener) context;
        //创建View对象
        View contentView = View.inflate(context, R.layout.popup_statistics_select_date, null);
        //创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(contentView, UnitUtils.dip2px(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT);
        //实例化ListView控件
        ShowAllItemListView listView = (ShowAllItemListView) contentView.findViewById(R.id.more_list);
        //获取ListView要展示的数据
        final List<String> list = initMoreData();
        // The adapter shows the same list that the click handler reads, so an item's position maps
        // straight to its label.
        listView.setAdapter(new PopupStatisticsSelectDateAdapter(context, list));
        //设置子项点击事件
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports the label text rather than the index, e.g. tapping position 2 sends
                // "月查勘量", and only then closes the popup.
                selectDateListener.onStatisticsSelectDate(list.get(position));
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);//这一句是为了实现点击PopWindow外部时关闭它
        popupWindow.setFocusable(true);//获取焦点
        // With a background drawable set, plus outside-touchable and focusable, a tap outside the
        // window or the Back key dismisses the popup; the transparent colour leaves the layout's
        // own background visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        /*
         * 第一个参数是View对象，第二、三个参数代表偏移量
         * 偏移是为了让PopupWindow所展示的位置是我所想要的，对应的单位是像素px
         */
        popupWindow.showAsDropDown(v, 0, UnitUtils.dip2px(context, 12));
    }

    /**
     * 初始化弹窗中展示的数据
     */
    private static List<String> initMoreData() {
        // Four fixed period labels, day, week, month and year, shown in this order; a new list is
        // built on each call.
        List<String> list = new ArrayList<>();
        list.add("日查勘量");
        list.add("周查勘量");
        list.add("月查勘量");
        list.add("年查勘量");
        return list;
    }

    /**
     * Set by showMorePopup from its Context and read only when an item is clicked; being static,
     * it holds the last Activity that opened the drop-down.
     */
    private static OnStatisticsSelectDateListener selectDateListener;

    /**
     * 查勘中点击标的信息的弹出窗口
     *
     * @param type          0,单选的列表项 1，多选的列表项
     * @param popup_type    区别弹窗点出现的popWindow的类型
     * @param haveSelectOPtions 已有选中的选项
     */
    public static void inSurveySelectShowPopup1(final Activity context, View v, final int type, ArrayList<String> list, final String popup_type, final ArrayList<String> haveSelectOPtions) {
        //新建sp对象
        final SpUtils spUtils = new SpUtils(context);
        // Stored statically and read again only when Sure is tapped, so it must be set before any
        // handler below can fire.
        optionSelectListener = (OnInSurveyOptionSelectListener) context;
        // Both names alias the caller's haveSelectOPtions list, so each selection change edits
        // that list in place and the caller can see it even before the callback.
        final ArrayList<String> muchSelectOptionList = haveSelectOPtions;
        final ArrayList<String> singleSelectOptionList = haveSelectOPtions;
        //创建View对象
        final View contentView = View.inflate(context, R.layout.popup_in_survey_option_select, null);
        //创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(contentView, UnitUtils.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        //实例化ListView控件
        ShowAllItemListView listView = (ShowAllItemListView) contentView.findViewById(R.id.popup_in_survey_option_select_list_view);
        //实例化添加记录所在的布局
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.popup_in_survey_option_select_hint_ll);
        //实例化输入框EditText
        final EditText editText = (EditText) contentView.findViewById(R.id.popup_in_survey_option_select_add_edit_text);
        final TextView add_tv = (TextView) contentView.findViewById(R.id.popup_in_survey_option_select_add_tv);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.popup_in_survey_option_select_sure_tv);
        //popupWindow不设置焦点就无法输入
        popupWindow.setFocusable(true);
        //监听输入的变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text, even only spaces, shows the add button; clearing the field
                // hides it again. Whitespace-only input therefore adds an empty option after
                // trimming.
                if (s.toString().length() > 0) {
                    add_tv.setVisibility(View.VISIBLE);
                } else {
                    add_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //根据单选还是多选显示布局
        if (type == 0) {
            //获取ListView要展示的数据
            final List<String> options = list;
            //显示添加记录的布局
            linearLayout.setVisibility(View.VISIBLE);
            //单选情况，选中新的选项时替换之前的选中项
            OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
                @Override
                public void onDialogOptionSelect(String select_content) {
                    // Single choice: the shared list is emptied, then given the tapped option, so
                    // after any tap it holds exactly that entry even if the caller passed several.
                    singleSelectOptionList.clear();
                    singleSelectOptionList.add(select_content);
                }
            };
            //实例化ListView适配器，适配器通过回调接口更新选中项
            final popupInSurveyOptionSelectAdapter adapter = new popupInSurveyOptionSelectAdapter(context, onDialogOptionSelectListener, options, 0, singleSelectOptionList);
            listView.setAdapter(adapter);
            //确定添加选项
            add_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //得到之前已经保存的记录
                    StringBuilder stringBuilder = new StringBuilder(spUtils.getMessString(popup_type));
                    //追加新的记录
                    stringBuilder.append(" "+editText.getText().toString().trim());
                    //提交修改
                    spUtils.addMess(popup_type, stringBuilder.toString());
                    // options is the caller's own list object, so the new option also appears in
                    // the list that was passed in. Example: stored "A B" plus input " C " saves "A
                    // B C" and adds "C".
                    options.add(editText.getText().toString().trim());
                    //清空输入框
                    editText.setText("");
                    // 通知listView刷新数据,刷新数据源
                    adapter.setData(options);
                }
            });
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty selection is reported as a new empty list; otherwise the shared
                    // list object itself is handed to the listener.
                    if (singleSelectOptionList.size() == 0) {
                        //没有选中则回调一个空集合
                        optionSelectListener.onInSurveyOptionSelect(popup_type, new ArrayList<String>());
                    } else {
                        optionSelectListener.onInSurveyOptionSelect(popup_type, singleSelectOptionList);
                    }
                    //关闭弹窗
                    popupWindow.dismiss();
                }
            });

        } else {
            //获取ListView要展示的数据
            final List<String> options = list;
            //显示添加记录的布局
            linearLayout.setVisibility(View.VISIBLE);
            //实例化选择框内容变动的回调对象
            OnDialogOptionSelectListener onDialogOptionSelectListener = new OnDialogOptionSelectListener() {
                @Override
                public void onDialogOptionSelect(String select_content) {
                    // Multi choice stores each tapped option trimmed with one trailing space, e.g.
                    // " Red" becomes "Red "; duplicates are not checked here.
                    muchSelectOptionList.add(select_content.trim()+" ");
                }
            };
            OnDialogOptionSelectCancelListener onDialogOptionSelectCancelListener = new OnDialogOptionSelectCancelListener() {
                @Override
                public void OnDialogOptionSelectCancel(String cancel_content) {
                    //遍历删除数据
                    if (muchSelectOptionList != null && muchSelectOptionList.size() > 0) {
                        // Compares each stored value, trimmed, with the cancelled text, so "Red "
                        // is removed by "Red". Removing through the iterator avoids
                        // ConcurrentModificationException and drops every matching copy.
                        Iterator<String> iterator = muchSelectOptionList.iterator();
                        while (iterator.hasNext()) {
                            String content = iterator.next().trim();
                            if (content.equals(cancel_content)) {
                                iterator.remove();
                            }
                        }
                    }
                }
            };
            // Unlike the single-choice branch, the popup is dismissed before the callback runs, so
            // the window alpha is already back to 1 when the listener is called.
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭弹窗
                    popupWindow.dismiss();
                    //点击确定回调回所有已点中的数据
                    if (muchSelectOptionList.size() == 0) {
                        //没有选中则回调一个空集合
                        optionSelectListener.onInSurveyOptionSelect(popup_type, new ArrayList<String>());
                    } else {
                        optionSelectListener.onInSurveyOptionSelect(popup_type, muchSelectOptionList);
                    }
                }
            });
            //实例化ListView适配器，传入上下文对象和数据源和回调
            final popupInSurveyOptionSelectAdapter adapter = new popupInSurveyOptionSelectAdapter(context, options, type, onDialogOptionSelectListener, onDialogOptionSelectCancelListener, muchSelectOptionList);
            //对ListView进行赋值
            listView.setAdapter(adapter);
            //确定添加选项
            add_tv.setOnClickListener(new View.OnClickListener() {
                //得到之前已经保存的记录
                private StringBuilder stringBuilder;

                @Override
                public void onClick(View v) {
                    // The list gets the raw text while the stored string gets the trimmed text,
                    // and the list refresh happens before the input is cleared.
                    options.add(editText.getText().toString());
                    // 通知listView刷新数据,刷新数据源
                    adapter.setData(options);
                    // A new builder is made on each click from the value stored at that moment, so
                    // nothing carries over from earlier clicks.
                    stringBuilder = new StringBuilder(spUtils.getMessString(popup_type));
                    //追加新的记录
                    stringBuilder.append(" "+editText.getText().toString().trim());
                    //提交修改
                    spUtils.addMess(popup_type, stringBuilder.toString());
                    //清空输入框
                    editText.setText("");
                }
            });
        }
        // Taps outside do not dismiss the picker; only Sure, or Back since the window is
        // focusable, closes it. Either way the dim set below is undone by the dismiss listener.
        popupWindow.setOutsideTouchable(false);//让背景变暗时，不可点击外部退出
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        // The dim is applied to the hosting Activity's window after the popup is shown; the
        // dismiss listener below is the only place that undoes it.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;//透明效果最低0，最高就1，所以设置一个合适的透明度
        context.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * 查勘中点击标的信息的弹出窗口
     *
     * @param type 0,单选的列表项 1，多选的列表项
     */
    public static void inSurveySelectShowPopup(final Activity context, View v, int type, int position) {
        // Overwrites the same static listener that inSurveySelectShowPopup1 uses.
        optionSelectListener = (OnInSurveyOptionSelectListener) context;
        final StringBuilder stringBuilder = new StringBuilder();
        final List<String> muchSelectOptionList = new ArrayList<>();
        //创建View对象
        final View contentView = View.inflate(context, R.layout.popup_in_survey_option_select, null);
        //创建PopupWindow对象
        final PopupWindow popupWindow = new PopupWindow(contentView, UnitUtils.dip2px(context, 300), ViewGroup.LayoutParams.WRAP_CONTENT);
        //实例化ListView控件
        ListView listView = (ListView) contentView.findViewById(R.id.popup_in_survey_option_select_list_view);
        //实例化添加记录所在的布局
        LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.popup_in_survey_option_select_hint_ll);
        //实例化输入框EditText
        final EditText editText = (EditText) contentView.findViewById(R.id.popup_in_survey_option_select_add_edit_text);
        final TextView add_tv = (TextView) contentView.findViewById(R.id.popup_in_survey_option_select_add_tv);
        TextView sure_tv = (TextView) contentView.findViewById(R.id.popup_in_survey_option_select_sure_tv);
        //popupWindow不设置焦点就无法输入
        popupWindow.setFocusable(true);
        //监听输入的变化
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() > 0) {
                    add_tv.setVisibility(View.VISIBLE);
                } else {
                    add_tv.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //根据单选还是多选显示布局
        if (type == 0) {
            initInSurveySingleOptionData();
            //单选隐藏布局
            linearLayout.setVisibility(View.GONE);
            // In single-choice mode the add button only dismisses the popup.
            add_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        } else {
            initInSurveyMultiOptionData();
            //多选显示添加记录的布局
            linearLayout.setVisibility(View.VISIBLE);
            // Sure closes the popup and then joins the chosen entries into stringBuilder, each
            // followed by a space, e.g. ["A","B"] gives "A B ".
            sure_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭弹窗
                    popupWindow.dismiss();
                    //拼接所有已选中的数据
                    if (muchSelectOptionList.size() != 0) {
                        for (int i = 0; i < muchSelectOptionList.size(); i++) {
                            stringBuilder.append(muchSelectOptionList.get(i) + " ");
                        }
                    }
                }
            });
        }
        // Same dim-while-shown and restore-on-dismiss handling as inSurveySelectShowPopup1.
        popupWindow.setOutsideTouchable(false);//让背景变暗时，不可点击外部退出
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置透明背景
        popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = 0.7f;//透明效果最低0，最高就1，所以设置一个合适的透明度
        context.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = context.getWindow().getAttributes();
                lp.alpha = 1f;
                context.getWindow().setAttributes(lp);
            }
        });
    }


    //查勘中弹窗选中的监听的回调
    private static OnInSurveyOptionSelectListener optionSelectListener;

    /**
     * 初始化弹窗中展示的数据，测试使用，手动添加数据
     * <p>
     * 这里设置为单选类型的数据
     */
    private static List<String> initInSurveySingleOptionData() {
        // Returns a new mutable list of four fixed parking options on each call.
        List<String> list = new ArrayList<>();
        list.add("地上停车");
        list.add("地下停车");
        list.add("地上、地下停车位");
        list.add("无停车区域");
        return list;
    }

    /**
     * 初始化弹窗中展示的数据，测试使用，手动添加数据
     * <p>
     * 这里设置为多选类型的数据
     */
    private static List<String> initInSurveyMultiOptionData() {
        // Same four entries as the single-choice list; each call returns a separate mutable list.
        List<String> list = new ArrayList<>();
        list.add("地上停车");
        list.add("地下停车");
        list.add("地上、地下停车位");
        list.add("无停车区域");
        return list;
    }
}
