/*
 * Lets the user draw a signature with a finger on an image view, or continue from a stored one,
 * then stamps it, saves it to a file and uploads it for the task. Strokes go through one black
 * paint into whatever bitmap the canvas field wraps. When a stored signature exists, the canvas
 * wraps a white copy of it, so new strokes land on copyBitmap. Saving runs through mHandler in two
 * steps, watermark and then file write, followed by a confirm dialog and a multipart POST. On a
 * success code the unstamped bitmap is encoded back into the ResidenceSignature and returned to
 * the caller.
 */
package com.obbetro.fangyikan.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ExplorerESignatureActivity extends BaseActivity {

    private static final String TAG = "ExplorerESignatureActiv";

    @Bind(R.id.iv_canvas)
    ImageView iv_canvas;
    @Bind(R.id.btn_save)
    TextView btn_save;
    @Bind(R.id.btn_resume)
    TextView btn_resume;
    /**
     * baseBitmap holds the drawn or decoded signature. copyBitmap, when set, is the white-backed
     * copy of a stored signature that the canvas draws on. The copy if non-null, otherwise the
     * base, is what gets stamped and uploaded.
     */
    private Bitmap baseBitmap;
    private Bitmap watermarkBitmap;
    private Bitmap copyBitmap;//模板签名的图
    private Canvas canvas;
    private Paint paint;
    @Bind(R.id.signature_title_tv)
    TextView signatureTitleTv;

    private String task_id;
    private ResidenceSignature residenceSignature;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.acitivy_e_signature);
        // Both extras are read before binding. The signature object is used in processLogic and
        // written back after a successful upload.
        task_id = getIntent().getStringExtra("task_id");
        residenceSignature = (ResidenceSignature) getIntent().getSerializableExtra("signature");
        ButterKnife.bind(this);
        btn_save.setText("上传签名");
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
        switch (v.getId()) {
            case R.id.btn_save://点击保存按钮
                // A null baseBitmap means nothing was drawn and no stored signature was loaded, so
                // there is nothing to upload.
                if (baseBitmap == null) {
                    ToastUtil.show("请在画板上签名...");
                    return;
                }
                mHandler.sendEmptyMessage(0);
                break;
            case R.id.btn_resume: //清除画板
                resumeCanvas();
                break;
        }
    }


    private View.OnTouchListener touch = new View.OnTouchListener() {
        //触屏的初始位置
        float startX;
        float startY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // The drawing bitmap is created on the first touch, when the view has been
                    // laid out and its width and height are known. After a stored signature is
                    // loaded, or after clearing, the bitmap already exists and is reused.
                    if (baseBitmap == null) {
                        Log.d(TAG, "onTouch: 点击了");
                        baseBitmap = Bitmap.createBitmap(iv_canvas.getWidth(), iv_canvas.getHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(baseBitmap);
                        canvas.drawColor(Color.WHITE);
                        iv_canvas.setImageBitmap(baseBitmap);
                    }

                    //获取坐标值
                    startX = event.getX();
                    startY = event.getY();

                    break;

                // Each move event draws one straight segment from the previous point to the
                // current one, then makes the current point the next start, so a drag becomes a
                // chain of joined lines.
                case MotionEvent.ACTION_MOVE:

                    //手指滑动时，在当前的位置重新获取坐标
                    float stopX = event.getX();
                    float stopY = event.getY();

                    //根据坐标点进行连线
                    canvas.drawLine(startX, startY, stopX, stopY, paint);

                    //每次滑动完以后将上一次的停止位置作为下一次的开始位置
                    startX = event.getX();
                    startY = event.getY();

                    //刷新
                    iv_canvas.invalidate();
                    break;
            }
            // Returning true consumes the down event, which keeps the move events of the same
            // gesture coming to this listener.
            return true;
        }
    };

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A stored signature is kept as an encoded string. Decoding it gives baseBitmap, and a
        // white bitmap of the same size and config receives it, so the canvas and the view both
        // use the copy.
        if (!StringUtils.isEmpty(residenceSignature.signatureFileAddress)) {
            Log.d(TAG, "processLogic: " + residenceSignature.signatureFileAddress);
            baseBitmap= ImageUtils.stringtoBitmap(residenceSignature.signatureFileAddress);
            copyBitmap= Bitmap.createBitmap(baseBitmap.getWidth(),baseBitmap.getHeight(),baseBitmap.getConfig());
            if (copyBitmap!=null){
                canvas=new Canvas(copyBitmap);
                canvas.drawColor(Color.WHITE);//设置画布为白色
                canvas.drawBitmap(baseBitmap,new Matrix(),paint);
                iv_canvas.setImageBitmap(copyBitmap);
            }
        }
    }

    /**
     * Message 0 stamps the signature using FileUtils.createWatermark with the given text and icon,
     * then queues message 1. Message 1 writes the stamped bitmap under the name
     * signature_<task_id> and, if that succeeds, asks for confirmation before uploading.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (copyBitmap!=null){
                        watermarkBitmap = FileUtils.createWatermark(context, copyBitmap, "签名", R.mipmap.qian);
                    }else {
                        watermarkBitmap = FileUtils.createWatermark(context, baseBitmap, "签名", R.mipmap.qian);
                    }

                    saveBitmap();
                    break;
                case 1://保存图片
                    try {
                        boolean flag = FileUtils.saveMyBitmap(watermarkBitmap, "", "signature_" + task_id);
                        if (flag) {
                            new AlertDialog.Builder(ExplorerESignatureActivity.this)
                                    .setTitle("提示")
                                    .setMessage("确定上传签名文件？")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The upload reads the external storage root plus
                                            // /signature_<task_id>.png, the same base name passed
                                            // to saveMyBitmap with an empty folder argument.
                                            signatureRequest(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/signature_" + task_id + ".png"));
                                        }
                                    })
                                    .setNegativeButton("取消", null)
                                    .show();

                        } else {
                            ToastUtil.show("保存图片失败");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A false result and an IOException both give the same failure toast and
                        // leave the screen open.
                        ToastUtil.show("保存图片失败");
                    }
                    break;
            }
        }
    };

    /**
     * Queues message 1 instead of saving directly, so the save runs as a later step after message
     * 0 has set watermarkBitmap.
     */
    protected void saveBitmap() {
        mHandler.sendEmptyMessage(1);
    }

    private void signatureRequest(File file) {
        showLoadingDialog(getString(R.string.loading));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("https://api.app.example/survey/uploadSignature");
        // Headers come from StringUtils.getSign. The form carries the image under the field name
        // file and the task id as task_id.
        postFormBuilder.headers(StringUtils.getSign(context));
        postFormBuilder.addFile("file", "signature_" + task_id + ".png", file)
                .addParams("task_id", task_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onError: " + e.getMessage());
                        ToastUtil.show("保存图片失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        Log.d(TAG, "onResponse: " + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            // Only code 100 counts as success. Any other code does nothing beyond
                            // dismissing the dialog, and a body that is not JSON or lacks code
                            // shows the failure toast.
                            if (code == 100) {
                                ToastUtil.show("保存图片成功");
                                // The unstamped image is what gets stored: the copy when a stored
                                // signature was continued, else the freshly drawn bitmap.
                                if (copyBitmap!=null){
                                    residenceSignature.signatureFileAddress=  ImageUtils.bitmaptoString(copyBitmap);
                                }else {
                                    residenceSignature.signatureFileAddress=  ImageUtils.bitmaptoString(baseBitmap);
                                }
                                residenceSignature.update();
                                Intent intent = new Intent();
                                intent.putExtra("signature", residenceSignature);
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtil.show("保存图片失败");
                        }
                    }
                });
    }

    //清屏
    protected void resumeCanvas() {
        // Clearing does nothing before the first stroke. Otherwise it drops copyBitmap, so later
        // saves use the new baseBitmap, and gives the canvas a fresh white bitmap of the view's
        // current size.
        if (baseBitmap != null) {
            if (copyBitmap != null) {
                copyBitmap = null;
            }
            baseBitmap = Bitmap.createBitmap(iv_canvas.getWidth(), iv_canvas.getHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(baseBitmap);
            canvas.drawColor(Color.WHITE);
            iv_canvas.setImageBitmap(baseBitmap);
            ToastUtil.show("清除画板成功，可以重新开始绘图");
        }

    }
}
