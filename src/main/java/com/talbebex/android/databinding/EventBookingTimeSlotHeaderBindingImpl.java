/*
 * Binds the time-slot header layout, whose root LinearLayout, inner FrameLayout and event card are
 * resolved through mapBindings. It holds the view model it is given, but no view reads from it:
 * setViewModel only stores it, onFieldChange observes nothing, and executeBindings just clears
 * mDirtyFlags. The only state kept is therefore whether a binding pass is still pending.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

public class EventBookingTimeSlotHeaderBindingImpl extends EventBookingTimeSlotHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the event card has an id entry, at slot 2; slots 0 and 1, the root and its
        // FrameLayout, are found by their binding tags.
        sViewsWithIds.put(R.id.event_card, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public EventBookingTimeSlotHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EventBookingTimeSlotHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, which is why onFieldChange returns false for every
        // call.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 is set only so that hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is BR.viewModel; other ids return false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel ViewModel) {
        // No dirty bit or rebind follows, since no expression in this layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
