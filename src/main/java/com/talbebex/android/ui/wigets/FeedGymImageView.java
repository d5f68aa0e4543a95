/*
 * Image view that measures as a square one fifth of the display width, ignoring the sizes its
 * parent offers.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class FeedGymImageView extends AppCompatImageView {
    public FeedGymImageView(Context context) {
        super(context);
    }

    public FeedGymImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedGymImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // On a 1080-pixel-wide display, 1080 / 5 = 216, so the view is 216 by 216 pixels. Integer
        // division drops any remainder.
        int width = getContext().getResources().getDisplayMetrics().widthPixels / 5;
        int widthMeasureSpecChild = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpecChild, widthMeasureSpecChild);
    }
}
