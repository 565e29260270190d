package com.obbetro.fangyikan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obbetro.fangyikan.R;

/**
 * An on/off toggle: a rounded track (main colour when on, grey when off) with a white knob at the
 * right or left end. A tap flips the state and tells the SlideListener.
 */
public class SlideSwitch extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean isOpen;
    private SlideListener listener;

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * Shows the given state without calling the listener.
     */
    public void setState(boolean isOpen) {
        this.isOpen = isOpen;
        invalidate();
    }

    public void setSlideListener(SlideListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        setState(!isOpen);
        if (listener != null) {
            if (isOpen) {
                listener.open();
            } else {
                listener.close();
            }
        }
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(isOpen ? ContextCompat.getColor(getContext(), R.color.main_color) : Color.LTGRAY);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(isOpen ? w - r : r, r, r - 3, paint);
    }

    public interface SlideListener {
        void open();

        void close();
    }
}
