/*
 * Displays a surveyed task's photos as swipeable pages. initView reads the serialized
 * HavaSurveyDetails from the intent. It builds one picture fragment per live photograph, plus a
 * final page for the signature when one exists, and gives that list to a FragmentPagerAdapter on
 * the ViewPager. The title bar shows the current page as a one-based position out of the page
 * count, and a page-change listener keeps it updated.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.bean.HavaSurveyDetails;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.ui.fragment.WatchHaveSurveyDetailsPictureFragment;
import com.obbetro.fangyikan.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已踏勘任务的查看照片
 */
public class WatchHaveSurveyDetailsPictureActivity extends BaseActivity {


    @Bind(R.id.common_title_back_iv)
    ImageView commonTitleBackIv;
    @Bind(R.id.common_title_tv)
    TextView commonTitleTv;
    @Bind(R.id.watch_picture_view_pager)
    ViewPager watchPictureViewPager;
    private String task_id;
    private ArrayList<String> imgList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    private SimpleFragmentPagerAdapter pagerAdapter;
    /**
     * The page count, taken after all fragments are added; the title counter uses it as its
     * denominator.
     */
    private int photoNum;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_watch_have_survey_picture);
        ButterKnife.bind(this);

        task_id = getIntent().getStringExtra("task_id");
        // Order matters: initFragment overwrites the plain title set here, and configViews must
        // follow initFragment because the adapter reads the filled mFragments list.
        initTitle();
        initFragment();
        configViews();
    }

    private void configViews() {
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        watchPictureViewPager.setAdapter(pagerAdapter);
    }

    private void initFragment() {
        HavaSurveyDetails haveSurveyDetails = (HavaSurveyDetails) getIntent().getSerializableExtra("haveSurveyData");
        for (int i = 0; i < haveSurveyDetails.getData().getLive_photograph().size(); i++) {
            Bundle bundle = new Bundle();
            // Each page gets the photo's relative imgUrl appended to the picture host, passed to
            // the fragment under the key "picture".
            bundle.putString("picture", "http://pic.survey-app.example/" + haveSurveyDetails.getData().getLive_photograph().get(i).getImgUrl());
            WatchHaveSurveyDetailsPictureFragment f = WatchHaveSurveyDetailsPictureFragment.newInstance(bundle);
            mFragments.add(f);
        }
        // The signature image, when present, is always the last page, after every live photograph.
        if (StringUtils.isEmpty(haveSurveyDetails.getData().getSignature())) {
            //签字对象为空
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("picture", "http://pic.survey-app.example/" + haveSurveyDetails.getData().getSignature());
            WatchHaveSurveyDetailsPictureFragment f = WatchHaveSurveyDetailsPictureFragment.newInstance(bundle);
            mFragments.add(f);
        }
        photoNum = mFragments.size();
        // The first page's counter is set here; with three photos and a signature, photoNum is 4
        // and the title reads 查看照片(1/4).
        commonTitleTv.setText("查看照片(1/" + photoNum + ")");
    }

    private void initTitle() {
        commonTitleTv.setText("查看照片");
        commonTitleBackIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        commonTitleBackIv.setOnClickListener(this);
        watchPictureViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so selecting the third of four pages (position 2) shows
                // 查看照片(3/4).
                commonTitleTv.setText("查看照片(" + (position + 1) + "/" + photoNum + ")");
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Serves pages straight from the list it is given; the constructor keeps that list reference,
     * so getCount and getItem follow the activity's mFragments.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.common_title_back_iv:
                finish();
                break;
        }
    }

}
