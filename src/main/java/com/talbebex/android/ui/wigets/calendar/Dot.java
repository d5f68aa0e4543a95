/*
 * Holds a marker colour and opacity that events return per day and DayView paints as the cell's
 * bottom bar.
 */
package com.talbebex.android.ui.wigets.calendar;

public class Dot {
    int color;
    int alpha;

    public Dot(int color) {
        this(color, 1f);
    }

    /**
     * Converts the 0 to 1 fraction to 0–255 with truncation: 0.5 gives 127, and the one-argument
     * form gives 255.
     */
    public Dot(int color, float alpha) {
        this.color = color;
        this.alpha = (int) (255 * alpha);
    }

    public int getAlpha() {
        return alpha;
    }

    public int getColor() {
        return color;
    }
}
