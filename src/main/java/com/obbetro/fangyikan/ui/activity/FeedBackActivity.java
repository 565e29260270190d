/*
 * Feedback screen that loads a list of selectable feedback options from the server, shows them as
 * rows the user can check, and posts the typed text together with the chosen options. request
 * fills list once and only then attaches FeedBackAdapter. The adapter's rows write selections into
 * map, keyed by row position. submitRequest reads map back in list order to build the chooseItems
 * string. A loading dialog wraps both network calls and is dismissed on success and on error.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.OptionFeedBack;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.SpUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackActivity extends BaseActivity {

    private TextView tv_title;
    private ImageView img_gone, img_black;
    private TextView tv_add;
    private ListView feedback_lv;
    /**
     * Option messages in server order; a row's index in this list is the key used in map.
     */
    private List<String> list;
    private FeedBackAdapter adapter;
    /**
     * Selected options, mapping row position to option message; a position is present only while
     * its row is checked, so an empty map means nothing is chosen.
     */
    private Map<Integer, String> map = new HashMap<>();
    private EditText feedback_et;
    private SpUtils spUtils;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pans the window instead of resizing it when the keyboard opens, which keeps the focused
        // text box on screen above the option list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_feedback);
        spUtils = new SpUtils(context);
        // Calls the private no-argument initView, which finds the views and starts the options
        // request.
        initView();
    }

    @Override
    protected void setListener() {
        // Relies on initView having assigned img_black and tv_add; both clicks are routed to
        // onClick.
        img_black.setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    private void initView() {
        // The shared title bar's views are reused: the search icon becomes a back arrow, the add
        // icon is hidden, and the logout text becomes the submit button.
        img_black = (ImageView) findViewById(R.id.img_main_search);
        img_black.setImageResource(R.mipmap.title_black);
        tv_title = (TextView) findViewById(R.id.tv_main_title);
        tv_title.setText("意见反馈");

        img_gone = (ImageView) findViewById(R.id.img_main_add);
        img_gone.setVisibility(View.GONE);

        tv_add = (TextView) findViewById(R.id.tv_main_logout);
        tv_add.setText("提交");
        tv_add.setVisibility(View.VISIBLE);
        feedback_et = (EditText) findViewById(R.id.feedback_et);
        feedback_lv = (ListView) findViewById(R.id.feedback_lv);
        initdata();
    }

    private void initdata() {
        // list must exist before request runs, because the response callback appends into it.
        list = new ArrayList<>();
        request();
    }

    private void request() {
        showLoadingDialog("正在加载");
        // GET with signed headers; BasicCallBack parses the body into OptionFeedBack through the
        // TypeToken passed to it.
        OkHttpUtils.get().url("https://api.survey-app.example/ideaFeedbackOptional").headers(StringUtils.getSign(context)).build().execute(new BasicCallBack<OptionFeedBack>(new TypeToken<OptionFeedBack>() {
        }) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On error no adapter is set, so the list stays empty and submitting keeps
                // reporting that no option is chosen.
                dismissLoadingDialog();
                Log.d(TAG, "onError: " + e.getMessage());
            }

            @Override
            public void onResponse(OptionFeedBack response, int id) {
                dismissLoadingDialog();
                // Each option's message is appended in response order, so positions in list match
                // the rows shown.
                for (int i = 0; i < response.getDatas().size(); i++) {
                    Log.d(TAG, "onResponse: " + response.getDatas().get(i).toString());
                    list.add(response.getDatas().get(i).getMessage());
                }
                // The adapter is created only after list is complete; it reads list directly and
                // keeps no copy of it.
                adapter = new FeedBackAdapter();
                feedback_lv.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The ids belong to the title bar views wired in setListener: the back arrow closes the
        // screen and the relabelled text submits.
        switch (v.getId()) {
            case R.id.img_main_search:
                finish();
                break;
            case R.id.tv_main_logout:
                submitRequest();
                break;
        }
    }

    /**
     * Checks that at least one option is selected and then that the text box is not empty,
     * reporting only the first check that fails.
     */
    private void submitRequest() {
        StringBuilder stringBuilder = new StringBuilder();
        if (map.size() <= 0) {
            ToastUtil.show("请选择反馈意见");
        } else if (StringUtils.isEmpty(feedback_et.getText().toString())) {
            ToastUtil.show("请填写反馈意见");
        } else {
            if(map.size()>0){
                // Walks positions in list order rather than iterating map, so chosen options are
                // sent in display order whatever order they were tapped; for example, list A, B, C
                // with rows 0 and 2 checked yields "A C " with a trailing space.
                for(int i=0;i<list.size();i++){
                    if(map.get(i)!=null&&!map.get(i).equals("")){
                        stringBuilder.append(map.get(i)+" ");
                    }
                }
            }
            Log.d(TAG, "submitRequest: " + stringBuilder.toString());
            showLoadingDialog("正在提交...");
            // Sends the typed text as content and the joined options as chooseItems.
            OkHttpUtils.post().url("https://api.survey-app.example/ideaFeedBack").headers(StringUtils.getSign(context)).addParams("content", feedback_et.getText().toString()).addParams("chooseItems", stringBuilder.toString()).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    Log.d(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingDialog();
                    Log.d(TAG, "onResponse: " + response.toString());
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only code 100 counts as success; any other code, or a body that fails to
                        // parse, leaves the screen open with no message.
                        if (object.getInt("code") == 100) {
                            finish();
                            ToastUtil.show("提交完成");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Adapter over list; each row's checked state is kept in map rather than in the views, so the
     * row shows the right state whenever it is rebuilt.
     */
    private class FeedBackAdapter extends BaseAdapter {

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
            // The row id is just the position, matching the keys used in map.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row is inflated for every call
            if (holder == null) {
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_feedback, null);
                holder = new ViewHolder();
                holder.feedback_item_img = (ImageButton) convertView.findViewById(R.id.feedback_item_img);
                holder.feedback_item_tv = (TextView) convertView.findViewById(R.id.feedback_item_tv);
                holder.feedback_item_ll = (LinearLayout) convertView.findViewById(R.id.feedback_item_ll);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.feedback_item_tv.setText(list.get(position));
            // Restores the checked look from map each time the row is built.
            holder.feedback_item_img.setSelected(map.containsKey(position));
            final ViewHolder finalHolder = holder;
            // Toggles the image state and map together so they stay in step; the listener captures
            // this row's position.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(finalHolder.feedback_item_img.isSelected()){
                        map.remove(position);
                        finalHolder.feedback_item_img.setSelected(false);
                    }else{
                        finalHolder.feedback_item_img.setSelected(true);
                        map.put(position,list.get(position));
                    }
                }
            };
            // The whole row and the image share one listener, so tapping either one toggles the
            // selection once.
            holder.feedback_item_ll.setOnClickListener(listener);
            holder.feedback_item_img.setOnClickListener(listener);
            return convertView;
        }

        class ViewHolder {
            ImageButton feedback_item_img;
            TextView feedback_item_tv;
            LinearLayout feedback_item_ll;
        }
    }
}
