/*
 * Shows the root FrameLayout of event_booking_list_no_item only while the view model's
 * showProgress LiveData is not true. Calling setViewModel or changing that LiveData sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, observes
 * the current LiveData, and sets the root's visibility. mDirtyFlags starts with every bit set, and
 * the constructor's invalidateAll then replaces that with a full-refresh bit. Every read or write
 * of the flags holds the instance lock, so setting bits and taking them cannot interleave.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EventBookingListNoItemBindingImpl extends EventBookingListNoItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Neither table is needed, because the layout has no included layouts and no views picked
        // out by id; mapBindings only finds the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Slot 0 of the array that mapBindings returns; setting its visibility is the only view work
     * this binding does.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public EventBookingListNoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 sizes the bindings array to the root view alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private EventBookingListNoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, so the visibility is applied even if no view model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 requests a full refresh; dropping bits 0x1 and 0x2 here loses nothing,
                // because executeBindings treats any bit under mask 0x7 the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the same id that setViewModel passes to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 records a new model; observation switches to its LiveData only in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showProgress LiveData registered in executeBindings, and it
                // is the only one, matching the count 1 given to the superclass.
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the binding dirty; returning true lets the base class schedule
            // a rebind, and any other id is ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives later in this
        // method sets new bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.Boolean viewModelShowProgressValue = false;
        java.lang.Boolean viewModelShowProgressValueNot = false;
        int viewModelShowProgressVisibility = 0;
        com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel viewModel = mViewModel;

        // Any of bits 0x1, 0x2 or 0x4 causes the whole value to be recomputed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Moves observation in slot 0 to the current LiveData; when the model or its
                // LiveData is null, null is registered and nothing is observed.
                updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<java.lang.Boolean>) viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                // unbox viewModel.showProgress.getValue()
                viewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            // read !viewModel.showProgress.getValue()
            viewModelShowProgressValueNot = !viewModelShowProgressValue;
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressValueNot) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModelShowProgressValueNot ? View.VISIBLE : View.GONE
            viewModelShowProgressVisibility = viewModelShowProgressValueNot ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: showProgress holding true gives !true = false, so the root is GONE. A false
            // value, a null value, a null LiveData or a null model all unbox to false, which
            // leaves the root VISIBLE.
            this.mboundView0.setVisibility(viewModelShowProgressVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
