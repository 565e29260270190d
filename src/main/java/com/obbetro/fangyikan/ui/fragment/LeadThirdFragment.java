/*
 * Shows the last intro page, with a bundled image and a button that ends the intro. Tapping the
 * button stores is_first as false through SpUtils, starts the login screen and finishes the host
 * activity.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.activity.LoginActivity;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.obbetro.fangyikan.utils.SpUtils;
import com.bumptech.glide.Glide;

public class LeadThirdFragment extends BaseFragment
{

    private SpUtils spUtils;
    private TextView at_once_experience;

    @Override
    protected void initView( Bundle savedInstanceState)
    {
        setContentView( R.layout.fragment_lead_third );
        spUtils = new SpUtils(getContext());

        // Finds the button inside the view returned for the same layout that setContentView has
        // just set.
        at_once_experience = ( TextView ) getmContentView( R.layout.fragment_lead_third ).findViewById( R.id.at_once_experience_tv );
        ImageView thirdImage = ( ImageView ) mContentView.findViewById( R.id.fragment_lead3_image );
        Glide.with( getContext() ).load( R.mipmap.lead3 ).into( thirdImage );
        at_once_experience.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick( View v)
            {
                spUtils.addMess( "is_first" ,false);
                startActivity( new Intent( getActivity(), LoginActivity.class ) );
                // Finishing the host activity takes the intro off the back stack, so pressing Back
                // on the login screen does not return here.
                getActivity().finish();
            }
        } );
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
}
