/*
 * Converts dp values to whole pixels.
 */
package com.obbetro.fangyikan.utils;

import android.content.Context;

/**
 * 单位换算工具类
 */
public class UnitUtils {

    /**
     * dp 转 px，四舍五入到整数像素
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds: 3 dp at density 1.5 is 4.5, which gives 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
