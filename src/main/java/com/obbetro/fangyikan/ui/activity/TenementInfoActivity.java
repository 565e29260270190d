/*
 * Shows a list of nine tenement labels under a title bar with a back arrow. initView binds the
 * views and restores a TenementInfo from SpUtils under the key "tenementInfo". setListener
 * attaches the click handlers, and processLogic fills the labels and gives them to a
 * TenementInfoAdapter. Tapping the row at position 3 or 6 opens a selection popup through
 * DialogUtils that is anchored to the title text, and this activity is passed in as the popup's
 * listener.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.TenementInfoAdapter;
import com.obbetro.fangyikan.bean.TenementInfo;
import com.obbetro.fangyikan.callback.OnInSurveyOptionSelectListener;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.DialogUtils;
import com.obbetro.fangyikan.utils.SpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TenementInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener, OnInSurveyOptionSelectListener {
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.create_task_list_view)
    ListView createTaskListView;
    private List<String> list = new ArrayList<>();
    private TenementInfoAdapter adapter;
    private SpUtils spUtils;
    private TenementInfo tenementInfo;
    private int fillInContentCount;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_create_task);
        ButterKnife.bind(this);
        commonTitleTv.setText(getString(R.string.tenement_info));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        spUtils = new SpUtils(context);
        // The getMessString result must not be null here, because equals is called on it. An empty
        // stored string means no saved record exists, so a fresh TenementInfo is created; any
        // other string is deserialized back into the object.
        if (spUtils.getMessString("tenementInfo").equals("")) {
            tenementInfo = new TenementInfo();
        } else {
            try {
                tenementInfo = (TenementInfo) spUtils.deSerialization(spUtils.getMessString("tenementInfo"));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected void setListener() {
        // The back arrow reports to this activity's onClick, which is overridden below to finish
        // the screen.
        commonTitleBackIv.setOnClickListener(this);
        createTaskListView.setOnItemClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initData();
        // The adapter is given the same list instance that initData has just filled, so it shows
        // the nine labels in order.
        adapter = new TenementInfoAdapter(context, list, null);
        createTaskListView.setAdapter(adapter);
    }

    /**
     * The order of these labels fixes the row positions that onItemClick checks. Position 3 is
     * building_type and position 6 is parking_space.
     */
    private void initData() {
        list.add(getString(R.string.houses_name));
        list.add(getString(R.string.current_name));
        list.add(getString(R.string.building_count));
        list.add(getString(R.string.building_type));
        list.add(getString(R.string.cell_case));
        list.add(getString(R.string.traffic_control));
        list.add(getString(R.string.parking_space));
        list.add(getString(R.string.parkingcount_up));
        list.add(getString(R.string.parkingcount_down));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the building type row (3) and the parking space row (6) react to a tap. They pass 1
        // and 0 respectively, plus the row position, to the popup; every other row does nothing.
        switch (position) {
            case 3:
                DialogUtils.inSurveySelectShowPopup(this, commonTitleTv, 1, position);
                break;
            case 6:
                DialogUtils.inSurveySelectShowPopup(this, commonTitleTv, 0, position);
                break;
        }
    }

    /**
     * The popups opened here (DialogUtils.inSurveySelectShowPopup) take this screen as their
     * listener but report no choice back, so there is nothing to show.
     */
    @Override
    public void onInSurveyOptionSelect(String popupType, ArrayList<String> haveSelectOptions) {
    }

    /**
     * ListView children exist only for rows on screen, so index is turned into a child offset. For
     * example, index 6 with first visible position 2 gives child 4.
     */
    private void updateView(int index, String value) {
        //得到第一个展示的view的position
        int visiblePosition = createTaskListView.getFirstVisiblePosition();
        // A row scrolled above the top gives a negative offset and is skipped.
        if (index - visiblePosition >= 0) {

            View view = createTaskListView.getChildAt(index - visiblePosition);
        }

    }

    /**
     * The message handler reacts only to the check for what equal to 0, and that branch is empty.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
            }
        }
    };
}
