/*
 * Shows a settings row with a text label and two image switches, one for email and one for push,
 * whose on or off state is each image's activated flag. The constructors inflate the row layout
 * into this frame and then bind the label and switches through ButterKnife; the label text can
 * come from the entryText XML attribute. A click on either switch flips its flag first and then
 * calls the listener, so the listener sees the new state through isEmailChecked or isPushChecked.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talbebex.android.R;

/**
 * Settings entry
 */
public class SettingsEntryView extends FrameLayout {

    SettingsEntryListener listener;
    @BindView(R.id.settings_entry_label) TextView label;
    @BindView(R.id.settings_entry_email_switch) ImageView emailSwitch;
    @BindView(R.id.settings_entry_push_switch) ImageView pushSwitch;

    public SettingsEntryView(Context context) {
        super(context);
        // In the layout editor nothing is inflated, so the bound fields stay unset.
        if (!isInEditMode()) {
            init(context, null);
        }
    }
    public SettingsEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public void setText(String text) {
        label.setText(text);
    }

    public void setSettingsEntryListener(SettingsEntryListener settingsEntryListener) {
        this.listener = settingsEntryListener;
    }

    /**
     * The activated flag is the only record of the switch state; nothing else stores it.
     */
    public boolean isEmailChecked() {
       return this.emailSwitch.isActivated();
    }

    public boolean isPushChecked() {
        return this.pushSwitch.isActivated();
    }


    public void setEmailChecked(boolean checked) {
        this.emailSwitch.setActivated(checked);
    }

    public void setPushChecked(boolean checked) {
        this.pushSwitch.setActivated(checked);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context)
                .inflate(R.layout.settings_entry_layout, this);
        // Binding must come after inflation, because it looks up the label and switches by id
        // among the children just added.
        ButterKnife.bind(this);

        // The one-argument constructor passes null here, so such a row starts with the layout's
        // own label text.
        if (attrs == null) {
            return;
        }

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingsEntryView, 0, 0);

        try {
            // getString returns null when the attribute is not set.
            String text = ta.getString(R.styleable.SettingsEntryView_entryText);
            label.setText(text);
        } finally {
            // Recycling in finally returns the TypedArray even if reading or setting the text
            // throws.
            ta.recycle();
        }
    }

    public interface SettingsEntryListener {
        void onEmailSwitchChecked(SettingsEntryView view);
        void onPushSwitchChecked(SettingsEntryView view);
    }


    @OnClick(R.id.settings_entry_email_switch) public void onEmailSwitchChecked(View view) {
        // The flag is flipped before the listener runs, so a call to isEmailChecked inside the
        // callback already returns the new value.
        view.setActivated(!view.isActivated());
        if (listener != null) {
            listener.onEmailSwitchChecked(this);
        }
    }

    @OnClick(R.id.settings_entry_push_switch) public void onPushSwitchChecked(View view) {
        view.setActivated(!view.isActivated());
        if (listener != null) {
            listener.onPushSwitchChecked(this);
        }
    }

}
