// Replacement of MPAndroidChart 2.x's Chart (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A chart view keeping its data, description and legend, and drawing them plainly: the subclass
 * draws the data, this draws the description at the bottom right.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Legend legend = new Legend();
    protected T data;
    private String description = "";

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (description != null && !description.isEmpty()) {
            drawText(canvas, description, getWidth() - dp(8), getHeight() - dp(8), 9, 0xff000000, Paint.Align.RIGHT);
        }
    }

    /** Draws filled text of the size (dp) and colour, aligned on x. */
    protected void drawText(Canvas canvas, String text, float x, float y, float size, int color, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        paint.setTextSize(dp(size));
        paint.setTextAlign(align);
        canvas.drawText(text, x, y, paint);
    }

    protected String formatValue(ValueFormatter formatter, Entry entry) {
        return (formatter != null ? formatter : new DefaultValueFormatter(1))
                .getFormattedValue(entry.getVal(), entry, 0, viewPortHandler);
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
