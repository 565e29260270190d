/*
 * First page of the lead-in screens. It inflates its layout, binds the image view and has Glide
 * load a fixed mipmap image into it, with no listeners or extra logic.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.bumptech.glide.Glide;

/**
 * 引导页第一页
 */
public class LeadFirstFragment extends BaseFragment{
    @Bind(R.id.fragment_lead1_image)
    ImageView fragmentLead1Image;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_lead_first);
        ButterKnife.bind(this, mContentView);
        // The Glide load runs after binding, since it needs the image field to be set.
        Glide.with(getContext()).load(R.mipmap.lead1).into(fragmentLead1Image);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the image field once the view is destroyed.
        ButterKnife.unbind(this);
    }
}
