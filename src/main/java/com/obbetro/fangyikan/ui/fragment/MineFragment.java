/*
 * Builds the profile screen. It sizes the header to a third of the display, fills a six-row option
 * list whose icon and name lists are paired by index, and fetches the user's name, message count
 * and avatar from the server. Tapping the avatar opens a bottom popup that either starts a camera
 * capture into a fixed file or opens a photo picker; both come back through onActivityResult,
 * which downsamples the image, saves it and uploads it as multipart form data. Row taps start
 * other screens by position, so the list order and the position switch must stay aligned.
 */
package com.obbetro.fangyikan.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.adapter.MineOptionAdapter;
import com.obbetro.fangyikan.bean.MyInfoBean;
import com.obbetro.fangyikan.callback.BasicCallBack;
import com.obbetro.fangyikan.ui.activity.FeedBackActivity;
import com.obbetro.fangyikan.ui.activity.HaveCancelActivity;
import com.obbetro.fangyikan.ui.activity.MyMessageActivity;
import com.obbetro.fangyikan.ui.activity.SettingActivity;
import com.obbetro.fangyikan.ui.activity.WebViewActivity;
import com.obbetro.fangyikan.ui.base.BaseFragment;
import com.obbetro.fangyikan.utils.Constants;
import com.obbetro.fangyikan.utils.FileUtils;
import com.obbetro.fangyikan.utils.ImageUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.obbetro.fangyikan.widget.CircleImageView;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MineFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final String TAG = "MineFragment";
    /**
     * Icon resources and row labels for the option list; entry i of each list forms row i.
     * initData fills them and the adapter receives them.
     */
    private List<Integer> mineImgList = new ArrayList<>();
    private List<String> mineNameList = new ArrayList<>();

    /**
     * Request code for the photo picker; onActivityResult uses it to tell the picker's result
     * apart from the camera's request code.
     */
    private static final int REQUEST_CODE_CHOOSE_PHOTO = 1;
    @Bind(R.id.mine_setting_img)
    ImageView mineSettingImg;
    @Bind(R.id.user_img)
    CircleImageView userImg;
    @Bind(R.id.mine_option_listview)
    ListView mineOptionListview;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.mine_background_height)
    RelativeLayout mine_background_height;
    private MineOptionAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView( R.layout.fragment_mine );
        ButterKnife.bind( this, mContentView );
        // Reads the current display size, so the header height follows the device rather than a
        // fixed layout value.
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics( dm );
        int screenHeight = dm.heightPixels;
        // header background takes a third of the screen height
        ViewGroup.LayoutParams layoutParams = mine_background_height.getLayoutParams();
        // Example: a display 1920 px tall gives a 640 px header.
        layoutParams.height = screenHeight / 3;
        mine_background_height.setLayoutParams( layoutParams );

    }

    @Override
    protected void setListener() {
        // Taps on both views reach the onClick override below, which dispatches on the view id.
        userImg.setOnClickListener( this );
        mineSettingImg.setOnClickListener( this );
        mineOptionListview.setOnItemClickListener( this );
    }

    @Override
    protected void processLogic( Bundle savedInstanceState) {
        // The lists must be filled before the adapter receives them, and the adapter must exist
        // before the profile response calls setData on it.
        initData();
        adapter = new MineOptionAdapter( getContext(), mineImgList, mineNameList, 0 );
        mineOptionListview.setAdapter( adapter );
        myDataRequest();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void myDataRequest() {
        // Sends a GET with the signed headers from StringUtils.getSign; BasicCallBack parses the
        // body into MyInfoBean through the TypeToken.
        OkHttpUtils.get().url( "https://api.service.example/me" ).headers( StringUtils.getSign( getContext() ) )
                .build().execute( new BasicCallBack<MyInfoBean>( new TypeToken<MyInfoBean>() {
        } ) {
            private MyInfoBean myInfoBean;

            @Override
            public void onError( Call call, Exception e, int id) {
                // Failures are only logged, so the name, avatar and count keep their layout
                // defaults.
                Log.d( TAG, "onError: " + e.getMessage() );
            }


            @Override
            public void onResponse( MyInfoBean response, int id) {
                // The views are unbound once the user has left the screen.
                if ( response != null && response.getCode() == 100 && userNameTv != null )
                {
                    Log.d( TAG, "onResponse: " + response.toString() );
                    myInfoBean = response;
                    userNameTv.setText( myInfoBean.getData().getName() );
                    adapter.setData( myInfoBean.getData().getMessage_count() );
                    // The avatar URL is the image host plus the returned header path; if loading
                    // fails, the bundled user icon is shown instead.
                    Glide.with( getContext() ).load( "http://pic.service.example/" + myInfoBean.getData().getHeader() ).error( R.mipmap.user_icon ).into( userImg );
                }

            }
        } );
    }

    /**
     * The order here fixes row positions 0 to 5 used by onItemClick: cancelled items, messages,
     * rating, manual, feedback and about us.
     */
    private void initData() {
        mineImgList.add( R.mipmap.mine_have_cancel );
        mineImgList.add( R.mipmap.mine_my_message );
        mineImgList.add( R.mipmap.mine_good_evaluate );
        mineImgList.add( R.mipmap.mine_operation_notebook );
        mineImgList.add( R.mipmap.mine_opinine_feedback );
        mineImgList.add( R.mipmap.mine_about_us );
        mineNameList.add( getString( R.string.mine_have_cancel ) );
        mineNameList.add( getString( R.string.mine_message ) );
        mineNameList.add( getString( R.string.mine_good_evaluate ) );
        mineNameList.add( getString( R.string.mine_operate_notebook ) );
        mineNameList.add( getString( R.string.mine_opinine_feedback ) );
        mineNameList.add( getString( R.string.mine_about_us ) );
    }

    @Override
    protected void onUserVisible() {
        Log.d( TAG, "onUserVisible: " );
    }


    @Override
    public void onClick( View v) {
        switch ( v.getId() ) {
            case R.id.mine_setting_img:
                Intent intent = new Intent( getActivity(), SettingActivity.class );
                // Started from the activity rather than the fragment, so the result for
                // Constants.TOSETTINGFOREXIT goes to the host activity's onActivityResult and
                // never reaches this fragment's handler.
                getActivity().startActivityForResult( intent, Constants.TOSETTINGFOREXIT );
                break;
            case R.id.user_img:
                popupSelectHead();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        // Cancelled or failed picks and captures are ignored, as is any request code not listed
        // below.
        if ( resultCode == Activity.RESULT_OK )
        {
            switch ( requestCode ) {
                case REQUEST_CODE_CHOOSE_PHOTO:
                    // Only the first path in the picker's selection list is uploaded.
                    if ( BGAPhotoPickerActivity.getSelectedImages( data ) != null )
                    {
                        uploadHeadRequest( BGAPhotoPickerActivity.getSelectedImages( data ).get( 0 ) );
                    }
                    break;
                // photo taken with the camera
                case Constants.CODE_CAMERA_REQUEST_HEAD:
                    // The camera wrote its output to the file named in
                    // chooseHeadImageFromCameraCapture, so the same storage path plus
                    // PHOTO_FILE_HEAD_NAME is rebuilt here.
                    uploadHeadRequest( Environment.getExternalStorageDirectory().getAbsolutePath() + PHOTO_FILE_HEAD_NAME );
                    break;
            }
        }
    }

    private void uploadHeadRequest(String absolutePath) {
        // Decodes the image through ImageUtils with a 184 by 184 target; the same bitmap is shown
        // in userImg once the upload succeeds.
        final Bitmap bitmap = ImageUtils.decodeSampledBitmapFromFile( absolutePath, 184, 184 );
        try {
            // A request is sent only when the save reports true; a false result ends the method
            // with no request and no message.
            if ( FileUtils.saveMyBitmap( bitmap, "fangyikanimg", "headimg" ) ) {
                // This path must match where saveMyBitmap wrote the folder and name passed above,
                // with a .png ending.
                File f = new File( Environment.getExternalStorageDirectory().getAbsolutePath() + "/fangyikanimg/headimg.png" );
                HashMap<String, File> fileParams = new HashMap<>();
                fileParams.put( "file", f );
                OkHttpUtils.post()
                        .url( "https://api.service.example/uploadHeadImage" )
                        .headers( StringUtils.getSign( getContext() ) )
                        .addFile( "file", "headimg.png", f )
                        .build().execute( new StringCallback() {
                    @Override
                    public void onError( Call call, Exception e, int id) {
                        Log.d( TAG, "onError: " + e.getMessage() );
                        ToastUtil.show( "头像上传失败" );

                    }

                    @Override
                    public void onResponse( String response, int id) {
                        Log.d( TAG, "onResponse: " + response );
                        try {
                            // The server's code field must be 100; any other value shows the
                            // failure toast and keeps the old avatar.
                            if ( new JSONObject( response ).getInt( "code" ) != 100 ) {
                                ToastUtil.show( "头像上传失败" );
                                return;
                            }
                        } catch ( JSONException e ) {
                            e.printStackTrace();
                        }
                        // Shows the locally decoded bitmap rather than reloading the avatar from
                        // the server.
                        userImg.setImageBitmap( bitmap );
                        ToastUtil.show( "头像上传成功" );
                    }
                } );
            }

        } catch ( IOException e ) {
            e.printStackTrace();
            // Saving the bitmap threw, so no upload takes place.
            ToastUtil.show( "头像上传失败" );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, which is why the profile response checks
        // userNameTv before it touches any view.
        ButterKnife.unbind( this );
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow the order set in initData.
        switch ( position ) {
            case 0:
                startActivity( new Intent( getActivity(), HaveCancelActivity.class ) );
                break;
            case 1:
                startActivity( new Intent( getActivity(), MyMessageActivity.class ) );
                break;
            case 2:
                try {
                    // Opens this app's page through the market scheme; starting it throws when no
                    // installed app handles that scheme, and the catch turns that into a toast.
                    Uri uri = Uri.parse( "market://details?id=" + getActivity().getPackageName() );
                    Intent intent = new Intent( Intent.ACTION_VIEW, uri );
                    intent.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
                    startActivity( intent );
                } catch ( Exception e ) {
                    ToastUtil.show( "您的手机没有安装Android应用市场" );
                    e.printStackTrace();
                }
                break;
            case 3:
                Intent helpIntent = new Intent( getActivity(), WebViewActivity.class );
                // WebViewActivity receives a relative page path and a screen title as extras.
                helpIntent.putExtra( "url", "survey/czsc.html" );
                helpIntent.putExtra("title","操作手册");
                startActivity( helpIntent );
                break;
            case 4:
                startActivity( new Intent( getActivity(), FeedBackActivity.class ) );
                break;
            case 5:
                Intent aboutUsIntent = new Intent( getActivity(), WebViewActivity.class );
                aboutUsIntent.putExtra( "url", "survey/gywm.html" );
                aboutUsIntent.putExtra("title","关于我们");
                startActivity( aboutUsIntent );
                break;
        }

    }
    /**
     * Begins with a slash because it is appended directly to the external storage directory path,
     * both when capturing and when reading the result.
     */
    private static final String PHOTO_FILE_HEAD_NAME = "/head_image.jpg";

    private void popupSelectHead() {
        View view = LayoutInflater.from( getContext() ).inflate( R.layout.popup_select_head, null );
        TextView head_by_take_picture = ( TextView ) view.findViewById( R.id.head_by_take_picture );
        TextView head_by_photo_album = ( TextView ) view.findViewById( R.id.head_by_photo_album );
        TextView head_cancel_tv = ( TextView ) view.findViewById( R.id.head_cancel_tv );
        // Full width and as tall as its content, shown at the bottom of the window that holds
        // userImg.
        final PopupWindow popupWindow = new PopupWindow( view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        popupWindow.setOutsideTouchable( true );
        popupWindow.setFocusable( true );
        // A background together with outside touch and focus lets a tap outside the popup, or the
        // back key, dismiss it.
        popupWindow.setBackgroundDrawable( new ColorDrawable( Color.TRANSPARENT ) );
        popupWindow.setAnimationStyle( R.style.AnimationPreview );
        popupWindow.showAtLocation( userImg, Gravity.BOTTOM, 0, 0 );


        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the activity window to 70% opacity while the popup is open. The dismiss listener
        // restores full opacity, so each way out of the popup goes through dismiss.
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes( lp );

        popupWindow.setOnDismissListener( new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes( lp );
            }
        } );
        head_by_take_picture.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                // Dismissing first restores the window's opacity before the camera screen opens.
                popupWindow.dismiss();
                chooseHeadImageFromCameraCapture( PHOTO_FILE_HEAD_NAME, Constants.CODE_CAMERA_REQUEST_HEAD );

            }
        } );
        head_by_photo_album.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                popupWindow.dismiss();
                Intent photoPickerIntent = BGAPhotoPickerActivity.newIntent( getContext(), null, 1, null );
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult with REQUEST_CODE_CHOOSE_PHOTO.
                startActivityForResult( photoPickerIntent, REQUEST_CODE_CHOOSE_PHOTO );
            }
        } );
        head_cancel_tv.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View view) {
                popupWindow.dismiss();
            }
        } );

    }

    private void chooseHeadImageFromCameraCapture( String photoFileNameHead, int request) {
        Intent intentFromCapture = new Intent( MediaStore.ACTION_IMAGE_CAPTURE );
        File file = new File( Environment.getExternalStorageDirectory().getAbsolutePath() + photoFileNameHead );
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N )
        {
            intentFromCapture.putExtra( MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile( getContext(), "cn.obbetro.fangyikan.fileprovider", file ) );
        } else
        {
            intentFromCapture.putExtra( MediaStore.EXTRA_OUTPUT, Uri.fromFile( file ) );
        }
        intentFromCapture.putExtra( MediaStore.EXTRA_VIDEO_QUALITY, 1 );
        // The result comes back to onActivityResult under the given request code, and the photo is
        // read from the file, not from the returned intent.
        startActivityForResult( intentFromCapture, request );
    }


}
