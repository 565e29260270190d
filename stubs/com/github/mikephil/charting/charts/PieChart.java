// Replacement of MPAndroidChart 2.x's PieChart (plain stand-in of a renderer), written from the app's callers
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.List;

/**
 * A ring of slices in the data set's colours (grey when all values are 0) with the centre text
 * in its hole; values are drawn with the set's formatter, slice labels only when enabled.
 */
public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private boolean drawSliceText = true;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.7f;
        if (data != null && radius > 0) {
            PieDataSet set = data.getDataSet();
            List<Entry> entries = set.getYVals();
            float total = 0;
            for (Entry entry : entries) {
                total += Math.abs(entry.getVal());
            }
            RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
            paint.setStyle(Paint.Style.FILL);
            if (total <= 0) {
                paint.setColor(Color.LTGRAY);
                canvas.drawCircle(cx, cy, radius, paint);
            }
            float angle = -90f;
            for (int i = 0; total > 0 && i < entries.size(); i++) {
                Entry entry = entries.get(i);
                float sweep = 360f * Math.abs(entry.getVal()) / total;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, Math.max(0, sweep - set.getSliceSpace()), true, paint);
                double mid = Math.toRadians(angle + sweep / 2);
                float textRadius = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE ? radius * 1.2f : radius * 0.75f;
                float tx = cx + (float) (Math.cos(mid) * textRadius);
                float ty = cy + (float) (Math.sin(mid) * textRadius);
                if (set.isDrawValuesEnabled() && sweep > 0) {
                    drawText(canvas, formatValue(set.getValueFormatter(), entry), tx, ty,
                            data.getValueTextSize(), data.getValueTextColor(), Paint.Align.CENTER);
                }
                int x = entry.getXIndex();
                if (drawSliceText && sweep > 0 && x >= 0 && x < data.getXVals().size()) {
                    drawText(canvas, data.getXVals().get(x), tx, ty + dp(data.getValueTextSize()),
                            data.getValueTextSize(), data.getValueTextColor(), Paint.Align.CENTER);
                }
                angle += sweep;
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        // No legend is drawn for the pie, while MPAndroidChart's PieChart shows one by default.
        String[] lines = centerText.toString().split("\n");
        float y = cy - (lines.length - 1) * dp(12) / 2;
        for (String line : lines) {
            drawText(canvas, line, cx, y, 12, Color.DKGRAY, Paint.Align.CENTER);
            y += dp(12);
        }
    }
}
