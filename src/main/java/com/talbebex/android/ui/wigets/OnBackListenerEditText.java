/*
 * Edit text whose onKeyPreIme sends each key, back included, through the normal key dispatch
 * before the keyboard sees it. It then logs whether the key was handled and returns that result.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import com.talbebex.android.ui.wigets.fonts.RobotoEditText;

public class OnBackListenerEditText extends RobotoEditText {
    public interface OnBackClick {
    }

    public OnBackListenerEditText(Context context) {
        super(context);
    }

    public OnBackListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnBackListenerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // A true result consumes the key, so the keyboard never receives it.
        boolean isHandle = super.dispatchKeyEvent(event);
        Log.e("isHandle", isHandle + "");
        event.getKeyCode();
        return isHandle;
    }
}
