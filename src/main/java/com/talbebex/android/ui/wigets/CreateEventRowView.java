/*
 * Settings row with primary and secondary text, an info label, a disclosure view and an optional
 * Toggle. All state lives in private fields. XML attributes seed those fields in setUpAttrs, and
 * each setter stores its value and calls init. init inflates create_event_row once, rebinds the
 * views and pushes every field onto them. Toggle taps write back into isToggleChecked and are
 * forwarded to the optional OnToggleSwitchListener. Because init redraws from the fields each
 * time, any setter call reapplies the whole row.
 */
package com.talbebex.android.ui.wigets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talbebex.android.R;

public class CreateEventRowView extends FrameLayout {
    public interface OnToggleSwitchListener {
        void onToggleSwitched(boolean isChecked);
    }

    private OnToggleSwitchListener toggleListener;

    /**
     * These defaults apply with the one-argument constructor and when an attribute is absent:
     * disclosure and secondary text shown, toggle hidden and off.
     */
    private boolean displayDisclosure = true;
    private boolean displaySecondaryText = true;
    private boolean displayToggle = false;
    private boolean isToggleChecked = false;

    private boolean isPrimaryTextIncorrect = false;

    private boolean hasInfo = false;

    /**
     * These empty strings only hold without attributes, because setUpAttrs may replace them with
     * null.
     */
    private String primaryText = "";
    private String secondaryText = "";

    @BindView(R.id.create_event_row_tv_primary)         TextView tvPrimary;
    @BindView(R.id.create_event_row_tv_secondary)       TextView tvSecondary;
    @BindView(R.id.create_event_row_tv_info)            TextView tvInfo;
    @BindView(R.id.create_event_row_disclosure)         View vDisclosure;
    @BindView(R.id.create_event_row_toggle)             Toggle toggle;

    public CreateEventRowView(@NonNull Context context) {
        super(context);
        init();
    }

    public CreateEventRowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init so the first render already reflects the XML.
        setUpAttrs(attrs);
        init();
    }

    public CreateEventRowView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUpAttrs(attrs);
        init();
    }

    public void setToggleListener(OnToggleSwitchListener toggleListener) {
        this.toggleListener = toggleListener;
        init();
    }

    public void setDisplayDisclosure(boolean displayDisclosure) {
        this.displayDisclosure = displayDisclosure;
        init();
    }

    public void setDisplaySecondaryText(boolean displaySecondaryText) {
        this.displaySecondaryText = displaySecondaryText;
        init();
    }

    public void setDisplayToggle(boolean displayToggle) {
        this.displayToggle = displayToggle;
        init();
    }

    public void setIsToggleChecked(boolean toggleChecked) {
        isToggleChecked = toggleChecked;
        requestLayout();
        init();
    }

    public void setPrimaryText(@NonNull String primaryText) {
        this.primaryText = primaryText;
        init();
    }

    public void setSecondaryText(@NonNull String secondaryText) {
        this.secondaryText = secondaryText;
        init();
    }

    public void setIsPrimaryTextIncorrect(boolean primaryTextIncorrect) {
        this.isPrimaryTextIncorrect = primaryTextIncorrect;
        init();
    }

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
        init();
    }

    public boolean isToggleChecked() {
        // Reads the Toggle view rather than isToggleChecked. The two agree because taps update the
        // field and init copies the field back.
        return toggle.isChecked();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());

        // The child is inflated once, and later init calls reuse it and only refresh its content.
        if(getChildCount() == 0) {
            View rowView = inflater.inflate(R.layout.create_event_row, this, false);
            addView(rowView);
        }

        // Binding runs on every init, finding all five views again in the first child through
        // CreateEventRowView_ViewBinding.
        ButterKnife.bind(this, getChildAt(0));

        if(displaySecondaryText) {
            tvSecondary.setVisibility(VISIBLE);
            tvSecondary.setText(secondaryText);
        } else {
            tvSecondary.setVisibility(GONE);
        }

        if(displayDisclosure) {
            vDisclosure.setVisibility(VISIBLE);
        } else {
            vDisclosure.setVisibility(GONE);
        }

        if(displayToggle) {
            toggle.setVisibility(VISIBLE);
            // The stored state is pushed back on every init; taps update it, so the toggle keeps
            // the last state set or tapped.
            toggle.setChecked(isToggleChecked);
            // Each init replaces the previous listener while the toggle is shown. While the toggle
            // is hidden, the last listener stays attached.
            toggle.setOnCheckedListener(new Toggle.OnCheckedListener() {
                @Override
                public void onCheckedStateChanged(View v, boolean isChecked) {
                    // The field is updated before the listener is notified, so a listener that
                    // calls isToggleChecked or a setter sees the new state.
                    isToggleChecked = isChecked;
                    if(toggleListener != null) {
                        toggleListener.onToggleSwitched(isChecked);
                    }
                }
            });
        } else {
            toggle.setVisibility(GONE);
        }

        tvPrimary.setText(primaryText);
        // The row uses the R.color.GCUIError colour when the text is flagged incorrect and plain
        // black otherwise, so clearing the flag restores black.
        int textColour = isPrimaryTextIncorrect ? ContextCompat.getColor(getContext(), R.color.GCUIError) : Color.BLACK;
        tvPrimary.setTextColor(textColour);

        if(hasInfo) {
            tvInfo.setVisibility(VISIBLE);
        } else {
            tvInfo.setVisibility(GONE);
        }
    }

    private void setUpAttrs(AttributeSet attrs) {
        TypedArray styleAttrs = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CreateEventRowView, 0, 0);
        try {
            displayDisclosure = styleAttrs.getBoolean(R.styleable.CreateEventRowView_displayDisclosure, true);
            displaySecondaryText = styleAttrs.getBoolean(R.styleable.CreateEventRowView_displaySecondaryText, true);
            displayToggle = styleAttrs.getBoolean(R.styleable.CreateEventRowView_displayToggle, false);
            isToggleChecked = styleAttrs.getBoolean(R.styleable.CreateEventRowView_toggleChecked, false);

            // TypedArray.getString returns null when the attribute is not set, so an XML row
            // without primaryText or secondaryText holds null instead of the empty default.
            primaryText = styleAttrs.getString(R.styleable.CreateEventRowView_primaryText);
            secondaryText = styleAttrs.getString(R.styleable.CreateEventRowView_secondaryText);

            hasInfo = styleAttrs.getBoolean(R.styleable.CreateEventRowView_hasInfo, false);
        } finally {
            // recycle in finally returns the TypedArray even if a read throws.
            styleAttrs.recycle();
        }
    }
}
