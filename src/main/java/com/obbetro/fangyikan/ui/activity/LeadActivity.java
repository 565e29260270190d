/*
 * Runs a three-page intro. A ViewPager shows three fragments in fixed order, and three dot buttons
 * mark the current page through their selected state. initView must build the fragment list before
 * configViews, because the adapter is created from that list.
 */
package com.obbetro.fangyikan.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.ui.fragment.LeadFirstFragment;
import com.obbetro.fangyikan.ui.fragment.LeadSecondFragment;
import com.obbetro.fangyikan.ui.fragment.LeadThirdFragment;

import java.util.ArrayList;
import java.util.List;

public class LeadActivity extends BaseActivity {

    private ViewPager leadViewPager;
    private List<Fragment> mFragments;
    private SimpleFragmentPagerAdapter pagerAdapter;
    private ImageButton lead_dot1,lead_dot2,lead_dot3;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lead);

        leadViewPager = (ViewPager) findViewById(R.id.lead_view_pager);
        lead_dot1 = (ImageButton) findViewById(R.id.lead_dot1);
        lead_dot2 = (ImageButton) findViewById(R.id.lead_dot2);
        lead_dot3 = (ImageButton) findViewById(R.id.lead_dot3);

        // The order matters: configViews passes mFragments to the adapter, which would otherwise
        // receive null.
        initFragment();
        configViews();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    /**
     *初始化Fragment
     */
    private void initFragment() {
        mFragments = new ArrayList<>();
        mFragments.add(new LeadFirstFragment());
        mFragments.add(new LeadSecondFragment());
        mFragments.add(new LeadThirdFragment());
    }

    /**
     *配置View
     */
    private void configViews() {
        pagerAdapter = new SimpleFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        leadViewPager.setAdapter(pagerAdapter);
        // Page 0 is shown first, so the first dot starts selected before any page change arrives.
        lead_dot1.setSelected(true);
        lead_dot2.setSelected(false);
        lead_dot3.setSelected(false);
        leadViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one dot is selected per page; for example, moving to page 1 deselects
                // dots 1 and 3 and selects dot 2. There are only three pages, so positions 0 to 2
                // cover every case.
                if (position == 0) {
                    lead_dot1.setSelected(true);
                    lead_dot2.setSelected(false);
                    lead_dot3.setSelected(false);
                } else if (position == 1) {
                    lead_dot1.setSelected(false);
                    lead_dot2.setSelected(true);
                    lead_dot3.setSelected(false);
                } else if (position == 2) {
                    lead_dot1.setSelected(false);
                    lead_dot2.setSelected(false);
                    lead_dot3.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /*
     *ViewPager适配器
     */
    class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Holds the same list object the activity built, not a copy, so getItem and getCount
         * follow any change to the activity's mFragments.
         */
        private List<Fragment> mFragments;

        public SimpleFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem when it needs a page's fragment, so the list
            // entry at each index is the fragment shown at that position.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
