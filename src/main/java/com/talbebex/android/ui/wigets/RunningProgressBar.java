/*
 * Circular progress indicator built in code. init reads the darkMode attribute, adds an ImageView
 * whose background is the running_man animation, adds a circle view whose drawable depends on
 * darkMode, and keeps the AnimationDrawable. The setVisibility override starts that animation when
 * the bar becomes visible and stops it when gone or invisible. Showing or hiding the view is
 * therefore the only control it needs.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.talbebex.android.R;
import com.talbebex.android.base.utils.DimensionUtils;

public class RunningProgressBar extends FrameLayout {
    ImageView runningMan;
    AnimationDrawable animation;

    public RunningProgressBar(@NonNull Context context) {
        super(context);
        init(null);
    }

    public RunningProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RunningProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void init(@Nullable AttributeSet attrs) {
        boolean darkMode;
        // With null attrs, as from the one-argument constructor, darkMode falls back to false.
        TypedArray styleAttrs = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.RunningProgressBar, 0, 0);
        try {
            darkMode = styleAttrs.getBoolean(R.styleable.RunningProgressBar_darkMode, false);
        } finally {
            styleAttrs.recycle();
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The same 8 dp margin is applied on all sides, so the runner is inset from the full-size
        // circle view.
        int margin = DimensionUtils.dpToPx(getContext(), 8);
        layoutParams.setMargins(margin, margin, margin, margin);
        layoutParams.gravity = Gravity.CENTER;
        runningMan =  new ImageView(getContext());
        runningMan.setLayoutParams(layoutParams);
        addView(runningMan);

        FrameLayout.LayoutParams backgroundLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        backgroundLayoutParams.gravity = Gravity.CENTER;
        View background = new View(getContext());
        if(darkMode) {
            background.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.running_man_white_circle));
        } else {
            background.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.running_man_full_white_circle));
        }
        // This view is added after runningMan, so FrameLayout draws it on top of the animation.
        addView(background);

        runningMan.setImageBitmap(null);
        runningMan.setBackgroundResource(R.drawable.running_man);
        // The cast requires running_man to be an animation-list drawable. animation must be set
        // before setVisibility runs, because the override uses it.
        animation = (AnimationDrawable) runningMan.getBackground();
        // Re-applying the current visibility starts the animation for a bar that is already
        // visible.
        setVisibility(getVisibility());
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        switch (visibility) {
            case View.VISIBLE:
                animation.start();
                break;
            case View.GONE:
            case View.INVISIBLE:
                animation.stop();
                break;
        }
    }
}
