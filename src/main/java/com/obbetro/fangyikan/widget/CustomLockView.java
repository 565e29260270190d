package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obbetro.fangyikan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A 3x3 gesture pattern lock. The cells are numbered 0-8 row by row; a pattern is the list of cells
 * the finger passed, in order.
 * With the tag "1" it checks each pattern against the indexes given by setmIndexs: a match calls
 * onComplete, a mismatch takes one from the error count and calls onError; at 0 errors left it
 * takes no more input. With any other tag it records a new pattern: the first drawing calls
 * onComplete, the next calls onComplete when it repeats the first and onError when it does not.
 */
public class CustomLockView extends View {

    public interface OnCompleteListener {
        void onComplete(int[] indexs);

        void onError();
    }

    private OnCompleteListener onCompleteListener;
    private int[] mIndexs;
    private int[] firstIndexs;
    private int errorTimes;
    /**
     * 1: takes input, 0: takes none.
     */
    private int status = 1;
    /**
     * Whether the track is drawn while the finger moves.
     */
    private boolean show = true;
    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmIndexs(int[] indexs) {
        mIndexs = indexs;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    public int getErrorTimes() {
        return errorTimes;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int index) {
        return (getWidth() - 3 * cellSize()) / 2 + (index % 3 + 0.5f) * cellSize();
    }

    private float centerY(int index) {
        return (getHeight() - 3 * cellSize()) / 2 + (index / 3 + 0.5f) * cellSize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (status != 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < 9; i++) {
                    if (!selected.contains(i) && Math.hypot(event.getX() - centerX(i), event.getY() - centerY(i)) < cellSize() * 0.35) {
                        selected.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!selected.isEmpty() && onCompleteListener != null) {
                    int[] indexs = new int[selected.size()];
                    for (int i = 0; i < indexs.length; i++) {
                        indexs[i] = selected.get(i);
                    }
                    selected.clear();
                    finish(indexs);
                }
                break;
        }
        invalidate();
        return true;
    }

    private void finish(int[] indexs) {
        if ("1".equals(getTag())) {
            if (Arrays.equals(indexs, mIndexs)) {
                onCompleteListener.onComplete(indexs);
                return;
            }
            errorTimes--;
            if (errorTimes <= 0) {
                status = 0;
            }
            onCompleteListener.onError();
        } else if (firstIndexs == null || Arrays.equals(indexs, firstIndexs)) {
            firstIndexs = indexs;
            onCompleteListener.onComplete(indexs);
        } else {
            onCompleteListener.onError();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = cellSize() * 0.3f;
        paint.setStrokeWidth(radius / 6);
        for (int i = 0; i < 9; i++) {
            boolean on = show && selected.contains(i);
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(ContextCompat.getColor(getContext(), on ? R.color.main_color : R.color.home_gray));
            canvas.drawCircle(centerX(i), centerY(i), radius, paint);
        }
        if (show) {
            paint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
            for (int i = 1; i < selected.size(); i++) {
                canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)), centerX(selected.get(i)), centerY(selected.get(i)), paint);
            }
        }
    }
}
