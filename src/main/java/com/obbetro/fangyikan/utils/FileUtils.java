/*
 * Helpers for image files on external storage: writing a Bitmap as a PNG, deleting named files
 * from a directory, and drawing text and/or a drawable watermark in the lower-right corner of a
 * copy of a Bitmap. The methods are independent and share only the log tag.
 */
package com.obbetro.fangyikan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件操作类
 */
public class FileUtils {
    public static String TAG = FileUtils.class.getSimpleName();

    /**
     * 将生成的bitmap保存为图片
     *
     * @param bmp
     * @param filesName 保存到sd卡的文件路径文件夹名称
     * @param bitName   图片的名字
     * @return
     */
    public static boolean saveMyBitmap(Bitmap bmp, String filesName, String bitName) throws IOException {
        // With filesName given, the target is external root/filesName/bitName.png and the folder
        // is created first; otherwise it is external root/bitName.png. If the folder still cannot
        // be made, createNewFile throws IOException to the caller.
        File f = null;
        if (!StringUtils.isEmpty(filesName)) {
            Log.d("qxb", Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filesName);
            //获取存储到本地的文件目录
            File dirFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filesName);
            if (!dirFile.exists()) {
                //目录不存在则创建
                dirFile.mkdirs();
            }
            f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + filesName + "/" + bitName + ".png");
        } else {
            f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + bitName + ".png");
        }

        boolean flag = false;
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            // flag becomes true once compress returns, whatever its own boolean result; only a
            // FileNotFoundException when opening the stream leaves it false.
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // Flush and close each catch their own IOException, so the return value reflects only the
        // open-and-compress step.
        if (fOut != null) {
            try {
                fOut.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (fOut != null) {
            try {
                fOut.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * 删除指定路径下指定名称的文件（文件名不具有唯一性！！！）
     *
     * @param file     文件所在的目录路径
     * @param fileName 要删除的文件名的String数组
     * 注意：此方法可以删除多个指定的文件
     */
    public static void deleteFile(File file, String[] fileName) {
        if (file.exists()) {
            // Each name is resolved inside the given directory; missing entries and
            // sub-directories are skipped, and only regular files are deleted.
            for (int i = 0; i < fileName.length; i++) {
                File file1 = new File(file.getPath() + "/" + fileName[i]);
                Log.d(TAG, file1.getPath() + ",文件名为：" + file1.getName());
                if (file1.exists()) {
                    if (file1.isFile()) {
                        file1.delete();
                        Log.d(TAG, "删除成功");
                    }
                }
            }
        } else {
            Log.d(TAG, "文件不存在");
        }
    }


    /**
     * 功能：给图片打文字，打logo，打成功水印
     *
     * @param context      应用程序的执行的方式，使用Context.getResource
     * @param bitmap       要加工的图片
     * @param markText     要绘图的文本
     * @param markBitmapId R对象中图片的id
     * @return 加工后的bitmap
     */
    public static Bitmap createWatermark(Context context, Bitmap bitmap, String markText, int markBitmapId) {
        int w = 0;
        int h = 0;
        //给bitmap加工之前先判断是否具备打标的条件，如果文本和图片都为空则没必要打标！
        if (!TextUtils.isEmpty(markText) || markBitmapId != 0) {
            //获取传入的图片的宽高度
            w = bitmap.getWidth();
            h = bitmap.getHeight();
            Log.d(TAG, "createWatermark: 图片的宽度：" + w + ",图片的高度：" + h);
            // 创建一个空的Bitmap(内存区域),宽高等于原始图片的宽高
            Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            //通过位图创建画布
            Canvas canvas = new Canvas(bmp);
            // 将原始图片画到画布上
            canvas.drawBitmap(bitmap, 0, 0, null);
            //初始化字符串加工的开始位置，高度默认为图片底部
            float x = 0, y = h;
            if (!TextUtils.isEmpty(markText)) {
                //如果传入的字符串不为空的情况下在加工
                Paint mPaint;
                Rect bounds;
                mPaint = new Paint();
                bounds = new Rect();
                // The text size is a fixed 20 px whatever the image size, so the one-third limit
                // below mostly affects small images.
                mPaint.setTextSize(20);
                //先设置附加到text的阴影效果,前3个是控制阴影风格，最后是阴影颜色
                mPaint.setShadowLayer(0.5f, 0.0f, 1.0f, 0);
                //打开抗锯齿
                mPaint.setAntiAlias(true);
                //获取字符串文本的边界，用于调整文本位置
                mPaint.getTextBounds(markText, 0, markText.length(), bounds);
                // 设置画笔的颜色
                mPaint.setColor(Color.GRAY);

                //文本的宽度或高度超过原始图片的三分之一时不打标
                if (bounds.width() > (w / 3) || bounds.height() > (h / 3)) {
                    // Returns the untouched original when the text is too large, so no logo is
                    // drawn either; e.g. on a 240 px wide image, text wider than 80 px is
                    // rejected.
                    return bitmap;
                }
                // 设置文本的位置：初始化x y坐标位置
                x = w - bounds.width() - 10;
                y = h - bounds.height() + 6;
                // 画出文本
                canvas.drawText(markText, x, y, mPaint);
            }
            if (markBitmapId != 0) {
                //把水印图片画在文本的上方
                Bitmap myBitmap = BitmapFactory.decodeResource(context.getResources(), markBitmapId);
                Log.d(TAG, "createWatermark: " + myBitmap.getWidth() + ",水印的高度：" + myBitmap.getHeight());
                // w and h now hold the logo size instead of the source size, which is why the
                // logo's x is taken from bmp.getWidth().
                w = myBitmap.getWidth();
                h = myBitmap.getHeight();
                // The logo is right-aligned 10 px from the edge, e.g. 600 wide with a 50 px logo
                // gives x = 540. Its bottom edge sits on the text baseline, or on the image's
                // bottom edge when there is no text.
                x = bmp.getWidth() - w - 10;
                y -= h;
                canvas.drawBitmap(myBitmap, x, y, null);
            }

            canvas.save(Canvas.ALL_SAVE_FLAG);
            canvas.restore();
            // The result is a new ARGB_8888 bitmap; the input bitmap is left as it was and is not
            // recycled.
            bitmap = bmp;
        }
        return bitmap;
    }

}
