/*
 * Draws an on/off switch by showing exactly one of two frames from the toggle_background layout,
 * depending on the isChecked flag. The attribute constructor reads the initial state from XML
 * before init, so the first refresh already matches it. Tapping anywhere on the view flips the
 * state and then tells the listener. Calling setChecked in code changes the display but does not
 * call the listener.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.talbebex.android.R;

public class Toggle extends RelativeLayout {

    public interface OnCheckedListener {
        void onCheckedStateChanged(View v, boolean isChecked);
    }

    private FrameLayout onView;
    private FrameLayout offView;
    private View toggleView;

    private boolean isChecked = false;
    private OnCheckedListener onCheckedListener = null;

    public Toggle(Context context) {
        super(context);
        init();
    }

    public Toggle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // This must run before init, because init calls refreshChecked, which uses isChecked to
        // pick the frame that is shown first.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Toggle, 0, 0);
        try {
            isChecked = ta.getBoolean(R.styleable.Toggle_isChecked, false);
        } finally {
            ta.recycle();
        }

        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without attaching, then added with addView, so toggleView holds
        // the inflated root and not this layout.
        toggleView = inflater.inflate(R.layout.toggle_background, this, false);
        addView(toggleView);

        offView = (FrameLayout) toggleView.findViewById(R.id.toggle_off_switcher);
        onView = (FrameLayout) toggleView.findViewById(R.id.toggle_on_switcher);

        refreshChecked();

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setChecked(!isChecked);

                if (onCheckedListener != null) {
                    onCheckedListener.onCheckedStateChanged(Toggle.this, isChecked);
                }
            }
        });
    }

    private void refreshChecked() {
        if (isChecked) {
            offView.setVisibility(View.GONE);
            onView.setVisibility(View.VISIBLE);
        } else {
            offView.setVisibility(View.VISIBLE);
            onView.setVisibility(View.GONE);
        }

        // A new layout is requested because the frames switch between GONE and VISIBLE, which can
        // change the measured size.
        requestLayout();
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Only the click handler notifies the listener, so setting the state in code never calls it.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        refreshChecked();
    }

    public void setOnCheckedListener(OnCheckedListener onCheckedListener) {
        this.onCheckedListener = onCheckedListener;
    }
}
