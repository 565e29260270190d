// Replacement of MPAndroidChart 2.x's LineChart (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * A line through the entries (x by label index, y from 0 to the largest value) over the enabled
 * axes, with the x labels under the chart and the legend's label; it has no gestures, and
 * animations draw at once.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = dp(32);
        float top = dp(16);
        float right = getWidth() - dp(16);
        float bottom = getHeight() - dp(40);
        if (right <= left || bottom <= top) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        drawAxis(canvas, xAxis, left, bottom, right, bottom);
        // Only the axis lines are drawn here; MPAndroidChart also draws grid lines and y-axis
        // value labels by default, and writes each entry's value above its point.
        drawAxis(canvas, axisLeft, left, top, left, bottom);
        drawAxis(canvas, axisRight, right, top, right, bottom);
        if (data == null) {
            return;
        }
        LineDataSet set = data.getDataSet();
        List<Entry> entries = set.getYVals();
        List<String> labels = data.getXVals();
        float max = 0;
        for (Entry entry : entries) {
            max = Math.max(max, entry.getVal());
        }
        float stepX = (right - left) / (Math.max(2, labels.size()) - 1);
        float prevX = 0;
        float prevY = 0;
        for (int i = 0; i < entries.size(); i++) {
            Entry entry = entries.get(i);
            float x = left + entry.getXIndex() * stepX;
            float y = max > 0 ? bottom - (bottom - top) * entry.getVal() / max : bottom;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1.5f));
            paint.setColor(set.getColor(0));
            if (i > 0) {
                canvas.drawLine(prevX, prevY, x, y, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(x, y, dp(3), paint);
            prevX = x;
            prevY = y;
        }
        // The x labels always go under the chart, whereas MPAndroidChart puts the x axis at the
        // top unless its position is set.
        for (int i = 0; xAxis.isEnabled() && i < labels.size(); i++) {
            drawText(canvas, labels.get(i), left + i * stepX, bottom + dp(xAxis.getTextSize() + 2),
                    xAxis.getTextSize(), xAxis.getTextColor(), Paint.Align.CENTER);
        }
        // Only the label text is drawn, without the coloured square that MPAndroidChart puts
        // before each legend entry.
        if (getLegend().isEnabled() && set.getLabel() != null) {
            drawText(canvas, set.getLabel(), left, getHeight() - dp(8),
                    getLegend().getTextSize(), getLegend().getTextColor(), Paint.Align.LEFT);
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        if (axis.isEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            paint.setStrokeWidth(dp(axis.getAxisLineWidth()));
            canvas.drawLine(x1, y1, x2, y2, paint);
        }
    }
}
