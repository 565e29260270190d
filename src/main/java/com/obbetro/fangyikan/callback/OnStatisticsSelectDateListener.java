/*
 * Callback that receives the selected statistics date as a string.
 */
package com.obbetro.fangyikan.callback;

public interface OnStatisticsSelectDateListener {
    /**
     * 选择日期
     */
    void onStatisticsSelectDate(String date);
}
