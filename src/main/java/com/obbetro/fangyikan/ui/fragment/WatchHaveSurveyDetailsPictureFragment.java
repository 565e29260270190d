/*
 * Shows one picture, named by the "picture" string in the arguments, loaded into an image view
 * with Glide, with a default image on error. getArguments must return a bundle, which newInstance
 * supplies. onUserVisible loads only when isFirst is set, and isFirst starts false, so the call at
 * the end of initView never loads. That call sets isFirst true unless the fragment is both
 * prepared and visible, and a later call then loads.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.bumptech.glide.Glide;

public class WatchHaveSurveyDetailsPictureFragment extends BaseFragment {
    private static final String TAG = "WatchHaveSurveyDetails";
    private ImageView picture_image;

    private boolean isFirst;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_watch_have_survey_picture);
        picture_image = (ImageView) getmContentView(R.layout.fragment_watch_have_survey_picture).findViewById(R.id.watch_picture_image_view);
        // isPrepared comes from the base fragment and marks the image view as found before
        // onUserVisible may load into it.
        isPrepared = true;
        onUserVisible();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {

    }

    @Override
    protected void onUserVisible() {
        if (isFirst){
            Bundle bundle = getArguments();
            Log.d(TAG, "initView: " + bundle.getString("picture"));
            Glide.with(getContext())
                    .load(bundle.getString("picture"))
                    .error(R.mipmap.default_image)
                    .into(picture_image);
        }
        // Example: prepared but not visible gives isFirst true, so the next call loads the
        // picture; prepared and visible gives false, so that call loads nothing.
        if (isPrepared && isVisible){
            isFirst = false;
        }else {
            isFirst = true;
        }

    }


    public static WatchHaveSurveyDetailsPictureFragment newInstance(Bundle bundle) {
        WatchHaveSurveyDetailsPictureFragment fragment = new WatchHaveSurveyDetailsPictureFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
