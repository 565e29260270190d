/*
 * Home page with three survey-task tabs backed by a ViewPager of child fragments: new tasks, in
 * survey, and surveyed. processLogic first fills the fragment and title lists, then hands them to
 * the pager adapter, then adds custom tab views, so the lists exist before the adapter reads them.
 * Two listeners keep tab selection and page swipes in step. Tab labels switch between a large
 * white selected style and a smaller translucent unselected style. The title bar icons open search
 * and reminders.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.activity.ReminderActivity;
import com.obbetro.fangyikan.ui.activity.SearchActivity;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.obbetro.fangyikan.ui.fragment.home.HaveSurveyFragment;
import com.obbetro.fangyikan.ui.fragment.home.InSurveyFragment;
import com.obbetro.fangyikan.ui.fragment.home.NewTaskFragment;
import com.obbetro.fangyikan.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    private static final String TAG = "HomeFragment";
    private SimpleFragmentPagerAdapter pagerAdapter;
    private List<String> mTitleList;
    private List<Fragment> mFragments;
    private InSurveyFragment inSurveyFragment;

    @Bind(R.id.home_tablayout)
    TabLayout homeTablayout;
    @Bind(R.id.home_viewpager)
    ViewPager homeViewpager;
    @Bind(R.id.home_title_left_iv)
    ImageView homeTitleLeftIv;
    @Bind(R.id.home_title_right_img)
    ImageView homeTitleRightImg;

    private TextView tab_textview1;
    private TextView tab_textview3;
    private TextView tab_textview4;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be inflated before binding, since ButterKnife looks the annotated views
        // up inside mContentView.
        setContentView(R.layout.fragment_home);

        ButterKnife.bind(this, mContentView);
    }

    @Override
    protected void setListener() {

        // Both icons route to this fragment's onClick, which dispatches on view id.
        homeTitleLeftIv.setOnClickListener(this);
        homeTitleRightImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.home_title_left_iv:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.home_title_right_img:
                startActivity(new Intent(getActivity(), ReminderActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        initFragment();
        configViews();
        initTabLayout();

    }

    private void initTabLayout() {
        //添加tab选项卡
        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_title1, null);
        tab_textview1 = (TextView) view1.findViewById(R.id.tab_textview1);
        tab_textview1.setText("新任务");
        // The first tab starts in the selected style (white, 18sp) and the others in the
        // unselected one, matching the pager's initial page 0.
        tab_textview1.setTextColor(Color.WHITE);
        tab_textview1.setTextSize(18);
        homeTablayout.addTab(homeTablayout.newTab().setCustomView(view1));

        View view3 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_title3, null);
        tab_textview3 = (TextView) view3.findViewById(R.id.tab_textview3);
        tab_textview3.setText("查勘中");
        // 0xAAFFFFFF is white with alpha 0xAA (170 of 255), about two-thirds opaque.
        tab_textview3.setTextColor(0xAAFFFFFF);
        tab_textview3.setTextSize(16);
        homeTablayout.addTab(homeTablayout.newTab().setCustomView(view3));

        View view4 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_title4, null);
        tab_textview4 = (TextView) view4.findViewById(R.id.tab_textview4);
        tab_textview4.setText("已查勘");
        tab_textview4.setTextColor(0xAAFFFFFF);
        tab_textview4.setTextSize(16);
        homeTablayout.addTab(homeTablayout.newTab().setCustomView(view4));
        //选项卡的点击事件
        homeTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Drives the pager from the tab. When the pager then reports this page, its
                // listener selects the tab that is already selected, which only fires
                // onTabReselected, so the two listeners do not loop.
                homeViewpager.setCurrentItem(tab.getPosition());
                //选中的viewpager
                switch (tab.getPosition()) {
                    case 0:
                        tab_textview1.setTextSize(18);
                        tab_textview1.setTextColor(Color.WHITE);
                        break;
                    case 1:
                        tab_textview3.setTextSize(18);
                        tab_textview3.setTextColor(Color.WHITE);
                        break;
                    case 2:
                        tab_textview4.setTextSize(18);
                        tab_textview4.setTextColor(Color.WHITE);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                //未选中
                tab_textview1.setTextColor(0xAAFFFFFF);
                tab_textview1.setTextSize(16);
                tab_textview3.setTextColor(0xAAFFFFFF);
                tab_textview3.setTextSize(16);
                tab_textview4.setTextColor(0xAAFFFFFF);
                tab_textview4.setTextSize(16);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    private void initFragment() {
        mFragments = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.add("新任务");
        mTitleList.add("查勘中");
        mTitleList.add("已查勘");
        mFragments.add(new NewTaskFragment());
        inSurveyFragment = new InSurveyFragment();
        mFragments.add(inSurveyFragment);
        mFragments.add(new HaveSurveyFragment());
    }

    private void configViews() {
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), mFragments, mTitleList);
        homeViewpager.setAdapter(pagerAdapter);

        homeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes. Positions 0 to 2 all have tabs
                // because the tab count equals the fragment count.
                homeTablayout.getTabAt(position).select();
            }
            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    @Override
    protected void onUserVisible() {
        Log.d(TAG, "onUserVisible: ");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new-task details request with an OK result jumps to page 1, the InSurveyFragment page.
        if (requestCode == Constants.NEW_TASK_DETAILS_REQUEST && resultCode == Activity.RESULT_OK) {

            homeViewpager.setCurrentItem(1);

        }
    }

    /**
     * Index 1 is the InSurveyFragment page, the same switch the activity result makes.
     */
    public void setOnSurveyFragment() {
        homeViewpager.setCurrentItem(1);
    }

    /**
     * Serves pages from the shared lists by position; a position outside 0 to size-1 throws from
     * the list.
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {

        private String tabTitles[] = new String[]{"新任务", "查勘中", "已查勘"};
        private List<Fragment> mFragments;
        private List<String> mTitleList;

        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> mTitleList) {
            super(fm);
            this.mFragments = mFragments;
            this.mTitleList = mTitleList;

        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The title is taken from mTitleList at the same index as the fragment.
            return new StringBuffer(mTitleList.get(position));
        }
    }


}
