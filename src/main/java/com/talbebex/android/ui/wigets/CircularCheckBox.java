/*
 * Round check box drawn as a single ImageView. init inflates that view once, reads the isChecked
 * attribute when an AttributeSet is supplied, and then shows the done icon or no image according
 * to isChecked. setIsChecked stores the new state and reruns init with no attributes, so only the
 * image is refreshed.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.talbebex.android.R;

public class CircularCheckBox extends FrameLayout {
    private ImageView ivCheckBox;

    private boolean isChecked = false;

    public CircularCheckBox(@NonNull Context context) {
        super(context);
        init(null);
    }

    public CircularCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CircularCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
        // Passing null keeps the XML value from overwriting the state just set.
        init(null);
    }

    public boolean isChecked() {
        return isChecked;
    }

    private void init(@Nullable AttributeSet attrs) {
        // Inflation runs only on the first call, and later calls reuse the existing child.
        if(getChildCount() == 0) {
            View checkBox = LayoutInflater.from(getContext()).inflate(R.layout.circular_check_box, this, false);
            addView(checkBox);

            // The cast requires the root of circular_check_box to be an ImageView.
            ivCheckBox = (ImageView) checkBox;

            ButterKnife.bind(this, checkBox);
        }

        if(attrs != null) {
            initAttrs(attrs);
        }

        if(isChecked) {
            ivCheckBox.setImageResource(R.drawable.ic_done_black_18dp);
        } else {
            // A null bitmap clears the icon for the unchecked state.
            ivCheckBox.setImageBitmap(null);
        }
    }

    private void initAttrs(@Nullable AttributeSet attrs) {
        TypedArray styleAttrs = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CircularCheckBox, 0, 0);
        try {
            isChecked = styleAttrs.getBoolean(R.styleable.CircularCheckBox_isChecked, false);
        } finally {
            styleAttrs.recycle();
        }
    }
}
