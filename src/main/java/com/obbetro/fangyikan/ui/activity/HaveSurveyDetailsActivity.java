/*
 * Shows one finished survey task: the house name, area and finish time handed over by the previous
 * screen, a list of five section entries, a map thumbnail and up to four photo slots. Setup binds
 * views, reads the intent extras and sizes the photo slots, then fills the header from those
 * extras, installs the section list and posts the task id to fetch the full details. A successful
 * response replaces the haveSurveyDetails field, which loadImage, the picture-viewer tap and every
 * section tap read; before that, those taps pass the object created with the field. Title,
 * location row and section taps each open another screen with this task's identifiers or its
 * details object.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.HaveSurveyDetailsAdapter;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.UnitUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.ShowAllItemListView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 已完成的勘察任务的详情
 */

public class HaveSurveyDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private int type;
    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.common_title_img)
    ImageView commonTitleImg;
    @Bind(R.id.common_title_right_tv)
    TextView commonTitleRightTv;
    @Bind(R.id.have_survey_details_type_tv)
    TextView haveSurveyDetailsTypeTv;
    @Bind(R.id.have_survey_details_area_tv)
    TextView haveSurveyDetailsAreaTv;
    @Bind(R.id.have_survey_details_place_tv)
    TextView haveSurveyDetailsPlaceTv;
    @Bind(R.id.have_survey_details_finish_time)
    TextView haveSurveyDetailsFinishTime;
    @Bind(R.id.have_survey_details_location)
    ImageView haveSurveyDetailsLocation;
    @Bind(R.id.have_survey_details_list_view)
    ShowAllItemListView haveSurveyDetailsListView;
    @Bind(R.id.have_survey_details_rl)
    RelativeLayout haveSurveyDetailsRl;
    @Bind(R.id.have_survey_details_img1)
    ImageView haveSurveyDetailsImg1;
    @Bind(R.id.have_survey_details_img2)
    ImageView haveSurveyDetailsImg2;
    @Bind(R.id.have_survey_details_img3)
    ImageView haveSurveyDetailsImg3;
    @Bind(R.id.have_survey_details_img4)
    ImageView haveSurveyDetailsImg4;
    @Bind(R.id.have_details_img_ll)
    LinearLayout haveDetailsImgLl;
    /**
     * Set once from the launching intent in initView; each may be null if the caller left the
     * extra out, and they are shown and forwarded exactly as received.
     */
    private String task_id, finish_time, house_name, house_area;//任务号,完成时间
    /**
     * Holds the section titles in the order that onItemClick's positions assume.
     */
    private List<String> list;
    private HaveSurveyDetailsAdapter adapter;
    /**
     * Starts as a fresh object so taps before the response never see a null field; a successful
     * response replaces it as a whole rather than updating it.
     */
    private HavaSurveyDetails haveSurveyDetails = new HavaSurveyDetails();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, which resolves ids against the
        // inflated layout, and bind must come before initTitle and initHeight, which use the bound
        // fields.
        setContentView(R.layout.activity_have_survey_details);
        ButterKnife.bind(this);
        initTitle();
        task_id = getIntent().getStringExtra("task_id");//从前一个界面传过来的任务号
        finish_time = getIntent().getStringExtra("finish_time");//从前一个界面传过来的
        house_name = getIntent().getStringExtra("house_name");//从前一个界面传过来的
        house_area = getIntent().getStringExtra("house_area");//从前一个界面传过来的
        Log.d(TAG, "initView: " + task_id);
        // processLogic later reads the extras stored here, so it depends on initView having run
        // first.
        initHeight();
    }

    //计算几个图片的宽高
    private void initHeight() {
        //获取当前屏幕的宽度
        WindowManager manager = getWindowManager();
        // Screen width in pixels comes from the default display's metrics, not from the layout, so
        // the size is known before any view has been measured.
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int width = outMetrics.widthPixels;
        //图片要距离左右两边50dp
        int img_width = width - UnitUtils.dip2px(context, 100);
        Log.d(TAG, "initHeight: 屏幕的宽度" + width + ",图片的宽度：+" + img_width);
        ViewGroup.LayoutParams layoutParams = haveSurveyDetailsImg1.getLayoutParams();
        // The four square images share what is left of the width: on a 1080 px screen where dip2px
        // gives 300 for 100 dp, img_width is 780 and each side is 195 px; integer division drops
        // any remainder.
        layoutParams.height = img_width / 4;
        layoutParams.width = img_width / 4;
        // The same LayoutParams instance is handed to all four images, so they share one size and
        // any later change to it would affect all of them at once.
        haveSurveyDetailsImg1.setLayoutParams(layoutParams);
        haveSurveyDetailsImg2.setLayoutParams(layoutParams);
        haveSurveyDetailsImg3.setLayoutParams(layoutParams);
        haveSurveyDetailsImg4.setLayoutParams(layoutParams);
    }

    private void initTitle() {
        // Only the back arrow and the follow-up icon are made visible; the right-hand text view is
        // left as the layout defines it.
        commonTitleTv.setText(getString(R.string.have_survey_details));
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleImg.setVisibility(View.VISIBLE);
        commonTitleImg.setImageResource(R.mipmap.survey_follow_up);
    }

    @Override
    protected void setListener() {
        // The activity handles all these clicks itself, with onClick dispatching on view id, while
        // list item taps go to onItemClick by position.
        commonTitleBackIv.setOnClickListener(this);
        haveSurveyDetailsListView.setOnItemClickListener(this);
        commonTitleImg.setOnClickListener(this);
        haveSurveyDetailsRl.setOnClickListener(this);
        haveDetailsImgLl.setOnClickListener(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //设置界面对应的信息
        haveSurveyDetailsAreaTv.setText(house_area);
        // Header values come straight from the intent; the finish time set here is replaced by a
        // labelled value from the server once the request succeeds.
        haveSurveyDetailsPlaceTv.setText(house_name);
        haveSurveyDetailsFinishTime.setText(finish_time);
        // The adapter receives the five titles from initData, whose order must stay in step with
        // the positions handled in onItemClick.
        adapter = new HaveSurveyDetailsAdapter(initData(), context);
        haveSurveyDetailsListView.setAdapter(adapter);
        detailsRequest();//进行网络请求
    }

    //网络请求勘察任务的详情
    private void detailsRequest() {
        // The loading dialog opened here is dismissed in both onError and onResponse, so every
        // outcome of the request closes it.
        showLoadingDialog(null);
        // Posts the task id with headers built by StringUtils.getSign; BasicCallBack uses the
        // TypeToken so Gson can parse the body into a HavaSurveyDetails.
        OkHttpUtils
                .post()
                .url("https://api.survey-app.example/survey/haveSurveyDetails")
                .headers(StringUtils.getSign(context))
                .addParams("task_id", task_id)
                .build()
                .execute(new BasicCallBack<HavaSurveyDetails>(new
                        TypeToken<HavaSurveyDetails>() {
                        }) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        // Network or parse failures only log and toast; the previous details
                        // object stays in place and nothing on screen is cleared.
                        Log.d(TAG, "onError: 错误：" + e.getMessage());
                        ToastUtil.show("加载失败");
                    }

                    @Override
                    public void onResponse(HavaSurveyDetails response, int id) {
                        dismissLoadingDialog();
                        // Only a non-null response whose code is 100 is accepted; any other code
                        // shows the same failure toast as a network error and keeps the earlier
                        // details.
                        if (response != null && response.getCode() == 100) {
                            Log.d(TAG, "onResponse: " + response.toString());
                            // Everything that follows reads the field rather than the response, so
                            // it is assigned first; the map thumbnail is built from
                            // property_marking appended to the picture host, with the bundled map
                            // image shown if that load fails.
                            haveSurveyDetails = response;
                            Log.d(TAG, "onResponse: " + haveSurveyDetails.toString());
                            //地址上的图片
                            Glide
                                    .with(context)
                                    .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getProperty_marking())
                                    .error(R.mipmap.have_survey_map_img)
                                    .into(haveSurveyDetailsLocation);
                            //进行显示数据
                            haveSurveyDetailsFinishTime.setText("完成时间：" + haveSurveyDetails.getData().getHouses_survey_finished_time());
                            //进行加载图片
                            loadImage();
                        } else {
                            ToastUtil.show("加载失败");
                        }
                    }
                });
    }

    //进行加载图片：先按顺序显示自拍，后面显示签字，最多显示四张
    private void loadImage() {
        // Fills the four slots in order, photos first and then the signature in the next free
        // slot. Traced: two photos and a signature put the photos in img1 and img2 and the
        // signature in img3, leaving img4 as it was; four or more photos take every slot, so later
        // photos and the signature are not shown here; no photos but a signature puts the
        // signature in img1. Each failed load shows the default image instead.
        if (haveSurveyDetails.getData().getLive_photograph() != null && haveSurveyDetails.getData().getLive_photograph().size() > 0) {
            //说明自拍不为空--》只需进行判断长度
            if (haveSurveyDetails.getData().getLive_photograph().size() == 1) {
                //说明只有一个
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(0).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg1);

                // With one photo the signature lands in the second slot; an empty signature leaves
                // that slot untouched.
                if (!StringUtils.isEmpty(haveSurveyDetails.getData().getSignature())) {
                    //说明签字不为空
                    Glide
                            .with(context)
                            .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getSignature())
                            .error(R.mipmap.have_survey_default_img)
                            .into(haveSurveyDetailsImg2);
                }
            } else if (haveSurveyDetails.getData().getLive_photograph().size() == 2) {
                //说明有两个
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(0).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg1);
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(1).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg2);
                // With two photos the signature takes the third slot.
                if (!StringUtils.isEmpty(haveSurveyDetails.getData().getSignature())) {
                    //说明签字不为空
                    Glide
                            .with(context)
                            .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getSignature())
                            .error(R.mipmap.have_survey_default_img)
                            .into(haveSurveyDetailsImg3);
                }
            } else if (haveSurveyDetails.getData().getLive_photograph().size() == 3) {
                //说明有三个
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(0).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg1);
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(1).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg2);
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(2).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg3);
                // With three photos the signature takes the last slot, so all four are used.
                if (!StringUtils.isEmpty(haveSurveyDetails.getData().getSignature())) {
                    //说明签字不为空
                    Glide
                            .with(context)
                            .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getSignature())
                            .error(R.mipmap.have_survey_default_img)
                            .into(haveSurveyDetailsImg4);
                }
            } else if (haveSurveyDetails.getData().getLive_photograph().size() >= 4) {
                //说明有四个或者四个以上
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(0).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg1);
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(1).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg2);
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(2).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg3);
                // Only indices 0 to 3 are loaded even when the list is longer, and no slot remains
                // for the signature.
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(3).getImgUrl())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg4);
            }
        } else {
            //说明自拍为空--》只需判断签字
            if (!StringUtils.isEmpty(haveSurveyDetails.getData().getSignature())) {
                //说明签字不为空
                Glide
                        .with(context)
                        .load("http://pic.survey-app.example/" + haveSurveyDetails.getData().getSignature())
                        .error(R.mipmap.have_survey_default_img)
                        .into(haveSurveyDetailsImg1);
            }
        }
    }

    /**
     * Builds the five section titles; positions 0 to 4 here are the positions onItemClick switches
     * on, so inserting or reordering an entry means changing both places. The result is also kept
     * in the list field.
     */
    private List<String> initData() {
        list = new ArrayList<>();
        list.add(getString(R.string.tenement_info));
        list.add(getString(R.string.building_state));
        list.add(getString(R.string.house_property_state));
        list.add(getString(R.string.special_mating));
        list.add(getString(R.string.remark));
        return list;
    }


    /**
     * 有参数的跳转页面
     */
    private void toDetails(int type) {
        Intent intent = new Intent(this, HaveSurveyTenementInfoActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Base class handling runs before the id switch; ids without a case below get no extra
        // action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.common_title_back_iv:
                //进行返回上一页
                finish();
                break;
            case R.id.have_survey_details_rl:
                // Opens the task detail screen with type passed as the string "2", unlike the
                // integer type extras the section screens receive, together with the identifiers
                // this screen got from its own intent.
                Intent intent = new Intent(HaveSurveyDetailsActivity.this, NewTaskDetailsActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("task_id", task_id);
                intent.putExtra("house_name", house_name);
                intent.putExtra("house_area", house_area);
                startActivity(intent);
                break;
            // The viewer opens when there is at least one photo or a non-empty signature; when
            // data is null, or holds neither, the tap does nothing. Both branches start the same
            // screen with the whole details object.
            case R.id.have_details_img_ll:
                //去查看图片
                if (haveSurveyDetails.getData() != null && haveSurveyDetails.getData().getLive_photograph() != null && haveSurveyDetails.getData().getLive_photograph().size() > 0) {
                    Intent wathchPictureIntent = new Intent(context, WatchHaveSurveyDetailsPictureActivity.class);
                    wathchPictureIntent.putExtra("haveSurveyData", haveSurveyDetails);
                    startActivity(wathchPictureIntent);
                } else if (haveSurveyDetails.getData() != null && !StringUtils.isEmpty(haveSurveyDetails.getData().getSignature())) {
                    Intent wathchPictureIntent = new Intent(context, WatchHaveSurveyDetailsPictureActivity.class);
                    wathchPictureIntent.putExtra("haveSurveyData", haveSurveyDetails);
                    startActivity(wathchPictureIntent);
                }
                break;
            case R.id.common_title_img:
                //进行跳转到跟进记录
                Intent followUpIntent = new Intent(this, SurveyFollowUpRecordActivity.class);
                // Follow-up records receive only the task id and house name, not the fetched
                // details.
                followUpIntent.putExtra("task_id", task_id);
                followUpIntent.putExtra("house_name", house_name);
                startActivity(followUpIntent);
                break;
        }
    }

    //点击条目的监听
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each of the five sections gets type 1 and the whole details object, which Intent accepts
        // only as a Serializable or Parcelable value; before a successful response this is the
        // field's initial object. Positions outside 0 to 4 match no case and are ignored.
        switch (position) {
            case 0:
                //租客信息
                Intent intent = new Intent(context, TenementInfoLookActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("haveSurveyData", haveSurveyDetails);
                startActivity(intent);
                break;
            case 1:
                //建筑状况
                Intent intent1 = new Intent(context, BuildingStateLookActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("haveSurveyData", haveSurveyDetails);
                startActivity(intent1);
                break;
            case 2:
                //房屋产权状况
                Intent intent2 = new Intent(context, HousePropertyStateLookActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("haveSurveyData", haveSurveyDetails);
                startActivity(intent2);
                break;
            case 3:
                //配套设施
                Intent intent3 = new Intent(context, SpecialMatingLookActivity.class);
                intent3.putExtra("type", 1);
                intent3.putExtra("haveSurveyData", haveSurveyDetails);
                startActivity(intent3);
                break;
            case 4:
                //备注
                Intent intent4 = new Intent(context, SurveyRemarkLookActivity.class);
                intent4.putExtra("type", 1);
                intent4.putExtra("haveSurveyData", haveSurveyDetails);
                startActivity(intent4);
                break;
        }
    }
}
