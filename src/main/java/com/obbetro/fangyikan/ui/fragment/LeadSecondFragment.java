/*
 * Shows the second intro page: initView inflates the layout, binds the image view through the
 * generated binder and loads a bundled image into it with Glide, and onDestroyView unbinds again
 * to drop the view reference.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.bumptech.glide.Glide;

public class LeadSecondFragment extends BaseFragment
{

    @Bind( R.id.fragment_lead2_image )
    ImageView fragmentLead2Image;

    @Override
    protected void initView( Bundle savedInstanceState)
    {
        setContentView( R.layout.fragment_lead_second );
        // Binding must come after setContentView, because the views are looked up inside
        // mContentView.
        ButterKnife.bind( this, mContentView);

        Glide.with( getContext() ).load( R.mipmap.lead2 ).into( fragmentLead2Image );
    }

    @Override
    protected void setListener()
    {

    }

    @Override
    protected void processLogic( Bundle savedInstanceState)
    {
    }

    @Override
    protected void onUserVisible()
    {

    }
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.unbind(this );
    }
}
