package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obbetro.fangyikan.R;
import com.obbetro.fangyikan.db.ResidenceSignature;
import com.obbetro.fangyikan.ui.base.BaseActivity;
import com.obbetro.fangyikan.utils.FileUtils;
import com.obbetro.fangyikan.utils.ImageUtils;
import com.obbetro.fangyikan.utils.StringUtils;
import com.obbetro.fangyikan.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerESignatureActivity extends BaseActivity {
    private static final String TAG = "ExplorerESignatureActiv";
    /**
     * Both bitmaps stay null until drawing or saving creates them.
     */
    private Bitmap baseBitmap,watermarkBitmap;
    /**
     * canvas always draws into the current baseBitmap, and each place that replaces baseBitmap
     * creates a new canvas for it.
     */
    private Canvas canvas;
    private Paint paint;
    @Bind(R.id.iv_canvas)
    ImageView iv_canvas;
    @Bind(R.id.btn_save)
    TextView btn_save;
    @Bind(R.id.btn_resume)
    TextView btn_resume;
    private String task_id;
    private ResidenceSignature residenceSignature;
    @Bind(R.id.signature_title_tv)
    TextView signatureTitleTv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.acitivy_e_signature);
        ButterKnife.bind(this);
        // task_id appears in both the saved file name and the upload, so a null extra would show
        // up as "null" in those names.
        task_id = getIntent().getStringExtra("task_id");
        // The record read here is dereferenced in processLogic, so the launcher must pass a
        // "signature" extra.
        residenceSignature = (ResidenceSignature) getIntent().getSerializableExtra("signature");
        paint = new Paint();
        paint.setStrokeWidth(10);
        paint.setColor(Color.BLACK);
    }

    @Override
    protected void setListener() {
        btn_save.setOnClickListener(this);
        btn_resume.setOnClickListener(this);
        iv_canvas.setOnTouchListener(touch);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save:
                // Saving goes through the handler, so watermarking and writing run as queued
                // messages on the thread that created the activity.
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.btn_resume:
                resumeCanvas();
                break;
        }
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A stored signature string is decoded, drawn onto a white bitmap of its size that the
        // canvas then targets, and displayed. Without one, baseBitmap stays null until the first
        // touch creates it.
        if (!StringUtils.isEmpty(residenceSignature.signatureFileAddress)) {
            Log.d(TAG, "processLogic: " + residenceSignature.signatureFileAddress);
            baseBitmap = ImageUtils.stringtoBitmap(residenceSignature.signatureFileAddress);
            iv_canvas.setImageBitmap(baseBitmap);
            // The copy matches the decoded image's size, not the view's: a 600x300 stored
            // signature gives a 600x300 drawing surface.
            Bitmap bitmap = Bitmap.createBitmap(baseBitmap.getWidth(), baseBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            if (bitmap != null) {
                canvas = new Canvas(bitmap);
                // White is painted first so that transparent areas of the decoded image come out
                // white.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(baseBitmap, 0, 0, paint);
                // The copy becomes baseBitmap so later strokes land on the bitmap that is
                // displayed and saved.
                baseBitmap = bitmap;
                iv_canvas.setImageBitmap(baseBitmap);
            }
        }
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The watermarked copy goes into watermarkBitmap, which is what gets written to
                    // the file. baseBitmap itself stays unwatermarked.
                    watermarkBitmap = FileUtils.createWatermark(context, baseBitmap, "签名", R.mipmap.qian);
                    Log.d(TAG, "handleMessage: " + watermarkBitmap.toString());
                    saveBitmap();
                    break;
                case 1:
                    try {
                        // The upload dialog later reads signature_<task_id>.png from the external
                        // storage root, so this save and that path must stay in step.
                        boolean isSuccess = FileUtils.saveMyBitmap(watermarkBitmap, "", "signature_" + task_id);
                        if (isSuccess) {
                            new android.support.v7.app.AlertDialog.Builder(CustomerESignatureActivity.this)
                                    .setTitle("提示")
                                    .setMessage("确定上传签名文件？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Runs on confirm. The activity stays open until the
                                            // upload answers.
                                            signatureRequest(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/signature_" + task_id + ".png"));
                                        }
                                    })
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // Cancelling skips the upload but still stores the
                                            // unwatermarked drawing on the record and returns it.
                                            residenceSignature.signatureFileAddress = ImageUtils.bitmaptoString(baseBitmap);
                                            residenceSignature.update();
                                            Intent intent = new Intent();
                                            intent.putExtra("signature", residenceSignature);
                                            setResult(RESULT_OK, intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            // A false return and an IOException both end in a toast with no
                            // dialog, leaving the drawing in place for another try.
                            ToastUtil.show("保存图片失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtil.show("保存图片失败");
                    }
                    break;
            }
        }
    };

    protected void saveBitmap(){
        mHandler.sendEmptyMessage(1);
    }

    /**
     * startX and startY carry the last touch point between events, so each ACTION_MOVE draws one
     * segment from there to the new point.
     */
    private View.OnTouchListener touch = new View.OnTouchListener() {
        float startX;
        float startY;
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float stopX = event.getX();
                    float stopY = event.getY();
                    // A finger moving from (10,10) to (14,12) draws a segment between those
                    // points, and (14,12) becomes the next start.
                    canvas.drawLine(startX, startY, stopX, stopY, paint);
                    startX = event.getX();
                    startY = event.getY();
                    // Passing the bitmap again makes the ImageView show the new stroke.
                    iv_canvas.setImageBitmap(baseBitmap);
                    break;
                case MotionEvent.ACTION_DOWN:
                    // The first touch without a stored signature creates a white bitmap the size
                    // of the view, so a 1080x600 view gives a 1080x600 surface.
                    if(baseBitmap == null){
                        Log.d(TAG, "onTouch: 点击了");
                        baseBitmap = Bitmap.createBitmap(iv_canvas.getWidth(), iv_canvas.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(baseBitmap);
                        canvas.drawColor(Color.WHITE);
                    }
                    startX = event.getX();
                    startY = event.getY();
                    break;
            }
            // Returning true consumes the touch, so later MOVE events keep arriving for this
            // gesture.
            return true;
        }
    };

    private void signatureRequest(File file) {
        // The loading dialog is dismissed in both callbacks.
        showLoadingDialog(getString(R.string.loading));
        OkHttpUtils
                .post()
                .url("https://api.survey-service.example/survey/uploadSignature")
                .headers(StringUtils.getSign(context))
                .addFile("file","signature_" + task_id + ".png",file)
                .addParams("task_id",task_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: "+e.getMessage());
                        // A network error only shows a toast: the record is not updated and the
                        // activity stays open.
                        ToastUtil.show("保存图片失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onResponse: "+response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            int code = obj.getInt("code");
                            // Only code 100 counts as success. The record then stores the
                            // unwatermarked bitmap as a string, as cancelling does, and the
                            // activity finishes. Any other code, or a JSON error, leaves the
                            // activity open with the loading dialog dismissed.
                            if(code == 100){
                                ToastUtil.show("保存图片成功");
                                residenceSignature.signatureFileAddress = ImageUtils.bitmaptoString(baseBitmap);
                                residenceSignature.update();

                                Intent intent = new Intent();
                                intent.putExtra("signature",residenceSignature);
                                setResult(RESULT_OK,intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    protected void resumeCanvas(){
        // Clearing does nothing before the first stroke, because there is no bitmap yet. Otherwise
        // a fresh white bitmap and canvas the size of the view replace the old ones, so a restored
        // signature sized to its image gives way to one sized to the view.
        if(baseBitmap != null){
            baseBitmap  = Bitmap.createBitmap(iv_canvas.getWidth(), iv_canvas.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(baseBitmap);
            canvas.drawColor(Color.WHITE);
            iv_canvas.setImageBitmap(baseBitmap);
            ToastUtil.show("清除画板成功，可以重新开始绘图");
        }
    }
}
