/*
 * RecyclerView that hands each touch event it intercepts or handles to an optional OnTouchListener
 * before its normal processing. The listener's boolean result is ignored, so scrolling and swiping
 * go on as in RecyclerView.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NonSwipeableRecyclerView extends RecyclerView {
    public interface OnTouchListener{
        boolean onTouch(MotionEvent event);
    }

    private OnTouchListener listener;

    public NonSwipeableRecyclerView(Context context) {
        super(context);
    }

    public NonSwipeableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonSwipeableRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (listener != null){
            // An event can go through both onInterceptTouchEvent and onTouchEvent, so the listener
            // may see it twice.
            listener.onTouch(e);
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (listener != null){
            listener.onTouch(e);
        }
        return super.onTouchEvent(e);
    }

    public void setListener(OnTouchListener l){
        this.listener = l;
    }
}
