/*
 * Edit text that calls an optional OnDelKeyListener when the user presses delete.
 * onCreateInputConnection wraps the keyboard's connection in CustomInputConnection. That wrapper
 * spots delete either as a DEL key-down event or as a one-character backward deleteSurroundingText
 * call, fires the listener, and then lets the edit proceed.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.talbebex.android.ui.wigets.fonts.RobotoEditText;

public class DelEditText extends RobotoEditText {

    public interface OnDelKeyListener {
        public void onDelPressed();
    }

    private OnDelKeyListener mOnDelKeyListener = null;

    public DelEditText(Context context) {
        super(context);
    }

    public DelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnDelKeyListener(OnDelKeyListener listener) {
        this.mOnDelKeyListener = listener;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new CustomInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class CustomInputConnection extends InputConnectionWrapper {

        public CustomInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            // Only the down half is reported, so one press fires the listener once, and the event
            // is still passed on.
            if(event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if(mOnDelKeyListener != null) {
                    mOnDelKeyListener.onDelPressed();
                }
            }
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Deleting one character before the cursor and none after is treated as a delete key.
            // Larger deletions pass through unreported.
            if(beforeLength == 1 && afterLength == 0) {
                if(mOnDelKeyListener != null) {
                    mOnDelKeyListener.onDelPressed();
                }
                // These calls go to the wrapper's own sendKeyEvent and bypass the override above,
                // so the listener does not fire a second time. The key-up is sent only if the
                // key-down succeeded.
                return super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && super.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

}
