/*
 * Turns Bitmaps into Base64 text of their PNG bytes and back. Image files are loaded in two
 * decodes: the first reads only the dimensions, and the second reads the pixels at a power-of-two
 * reduction chosen from them.
 */
package com.obbetro.fangyikan.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具类：Bitmap 与 Base64 字符串互转，按尺寸采样读取图片文件
 */
public class ImageUtils {

    /**
     * Base64 字符串转 Bitmap
     */
    public static Bitmap stringtoBitmap(String string) {
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Bitmap 以 PNG 编码后转 Base64 字符串
     */
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect. DEFAULT Base64 also breaks the text
        // into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 按要求的宽高计算采样率后读取图片，文件无法读取时返回 null
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while the halved image still covers both requested sides. A
        // 4000×3000 file asked for 1000×750 goes 1, 2, 4 and stops, since 8 would give only 500
        // wide.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
