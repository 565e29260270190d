// Replacement of MPAndroidChart 2.x's DefaultValueFormatter (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.Locale;

/**
 * Formats a value with a fixed number of decimal digits.
 */
public class DefaultValueFormatter implements ValueFormatter {
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.format(Locale.US, "%." + digits + "f", value);
    }
}
