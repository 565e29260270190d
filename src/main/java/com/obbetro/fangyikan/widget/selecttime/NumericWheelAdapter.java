/*
 * Lists consecutive integers for a wheel, turning an item position into minValue plus that
 * position, formatted as text.
 */
package com.obbetro.fangyikan.widget.selecttime;

/**
 * The items minValue..maxValue of a WheelView, each written with a String.format pattern.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public String getItem(int index) {
        // With minValue 1 and "%02d", index 2 gives "03".
        return String.format(format, minValue + index);
    }

    @Override
    public int getMaximumLength() {
        // Only the first and last items are measured; for a range of non-negative numbers the
        // widest text sits at one end, e.g. 0..23 with "%d" gives widths 1 and 2.
        return Math.max(getItem(0).length(), getItem(getItemsCount() - 1).length());
    }
}
