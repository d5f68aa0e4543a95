/*
 * Interpolator that plays an animation backwards: input 0 gives 1, 1 gives 0, and 0.25 gives 0.75.
 */
package com.talbebex.android.ui.wigets;

import android.view.animation.Interpolator;

public class ReverseInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float paramFloat) {
        return Math.abs(paramFloat - 1f);
    }
}
