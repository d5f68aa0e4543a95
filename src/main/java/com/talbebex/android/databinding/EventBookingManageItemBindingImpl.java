/*
 * Shows or hides the cancel and check-in buttons of an event booking card from the
 * EventBookingDataModel bound to it. Each change marks a bit in mDirtyFlags: 0x1 when the
 * canCancel LiveData emits, 0x2 when canCheckIn emits, 0x4 when the view model is replaced, and
 * 0x8 on full invalidation. Each of these then asks for a rebind. executeBindings takes and clears
 * those bits, then re-reads only what they cover. It uses mask 0xd (0x1|0x4|0x8) for the cancel
 * button and 0xe (0x2|0x4|0x8) for the check-in button.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class EventBookingManageItemBindingImpl extends EventBookingManageItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have ids but no binding expressions; mapBindings puts them at array
        // slots 3 to 5, after the three tagged views at slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.host_container, 3);
        sViewsWithIds.put(R.id.user_avatar, 4);
        sViewsWithIds.put(R.id.user_name, 5);
    }

    public EventBookingManageItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 must cover every slot used here and in sViewsWithIds, from slot 0 (the
        // card root) to slot 5 (the user name).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private EventBookingManageItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData slots: slot 0 is canCancel and slot 1 is
        // canCheckIn, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags left on the tagged views once mapBindings has resolved them.
        this.cancelBookingButton.setTag(null);
        this.checkInButton.setTag(null);
        this.userCard.setTag(null);

        setRootTag(root);
        // This forces the first executeBindings to evaluate both buttons, because 0x8 falls inside
        // both masks.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because 0x8 alone makes both the
                // 0xd and 0xe checks pass.
                mDirtyFlags = 0x8L;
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
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talbebex.android.domain.data_models.EventBookingDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.domain.data_models.EventBookingDataModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The 3 is the same variable id that setVariable checks.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCanCancel((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCanCheckIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCanCancel(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanCancel, int fieldId) {
        // fieldId 0 means the LiveData's value changed; other ids are ignored and reported as no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCheckIn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanCheckIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a change that arrives while
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbebex.android.domain.data_models.EventBookingDataModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanCancel = null;
        int viewModelCanCancelVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanCheckIn = null;
        int viewModelCanCheckInVisibility = 0;
        java.lang.Boolean viewModelCanCancelGetValue = null;
        boolean viewModelCanCancelValue = false;
        boolean viewModelCanCheckInValue = false;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        viewModelCanCancel = viewModel.getCanCancel();
                    }
                    // This swaps the observer held in slot 0; passing null (no view model) drops
                    // the old observer.
                    updateLiveDataRegistration(0, viewModelCanCancel);

                    if (viewModelCanCancel != null) {
                        viewModelCanCancelGetValue = viewModelCanCancel.getValue();
                    }

                    // safeUnbox turns null into false, so a missing view model or an unset
                    // LiveData hides the button.
                    viewModelCanCancelValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanCancelGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelCanCancelValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // For example, canCancel emitting true gives VISIBLE, while false or null
                    // gives GONE.
                    viewModelCanCancelVisibility = viewModelCanCancelValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        viewModelCanCheckIn = viewModel.getCanCheckIn();
                    }
                    updateLiveDataRegistration(1, viewModelCanCheckIn);

                    viewModelCanCheckInValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanCheckIn != null ? viewModelCanCheckIn.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelCanCheckInValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    viewModelCanCheckInVisibility = viewModelCanCheckInValue ? View.VISIBLE : View.GONE;
            }
        }
        // If only canCheckIn changed (dirtyFlags 0x2), 0x2 & 0xd is 0, so the cancel button is
        // left alone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.cancelBookingButton.setVisibility(viewModelCanCancelVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.checkInButton.setVisibility(viewModelCanCheckInVisibility);
        }
    }
    /**
     * Starts as all bits set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
