/*
 * Binds the event booking list layout to its view model, showing the progress bar only while the
 * model's showProgressInline LiveData holds true. The recycler view and toolbar are only located,
 * not bound. Rebinds are driven by dirty bits: 0x1 when the observed LiveData changes, 0x2 when a
 * model is set and 0x4 on full invalidation. setViewModel and the LiveData observer set these
 * bits, and executeBindings takes and clears them under the instance lock before recomputing the
 * visibility.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class EventBookingListFragmentBindingImpl extends EventBookingListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar is looked up by id into slot 2.
        sViewsWithIds.put(R.id.topAppBar, 2);
        // The recycler view's id is taken from the com.talbebex.android.prod R class, while the
        // toolbar's id comes from com.talbebex.android.R. Both ids are looked up in the same
        // inflated layout.
        sViewsWithIds.put(com.talbebex.android.prod.R.id.recycler_view, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public EventBookingListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 progress bar, 2 toolbar and 3 recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventBookingListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the progress bar, the views found by tag, have their lookup tags
        // cleared.
        this.progress.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x4, so the progress bar gets a visibility even with no
        // model yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so any pending bits are folded into the full pass.
                mDirtyFlags = 0x4L;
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
        // Variable id 3 is the list view model; any other id returns false.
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
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the showProgressInline LiveData registered during binding.
                return onChangeViewModelShowProgressInline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressInline(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgressInline, int fieldId) {
        // Field id 0 means the LiveData value changed; bit 0x1 is set, and returning true asks the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes arriving mid-pass set new bits and trigger
            // another pass.
            mDirtyFlags = 0;
        }
        int viewModelShowProgressInlineViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProgressInline = null;
        boolean viewModelShowProgressInlineGetValue = false;
        com.talbebex.android.ui.screens.events.booking.list.EventBookingListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowProgressInlineJavaLangObjectNull = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgressInline
                    viewModelShowProgressInline = viewModel.getShowProgressInline();
                }
                // Switches observation to the current model's LiveData; a null model or LiveData
                // leaves nothing observed.
                updateLiveDataRegistration(0, viewModelShowProgressInline);


                if (viewModelShowProgressInline != null) {
                    // read viewModel.showProgressInline.getValue()
                    viewModelShowProgressInlineJavaLangObjectNull = viewModelShowProgressInline.getValue();
                }


                // read safeUnbox(viewModel.showProgressInline.getValue())
                viewModelShowProgressInlineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressInlineJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressInlineGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.showProgressInline.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressInlineViewVISIBLEViewGONE = ((viewModelShowProgressInlineGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a value of true gives VISIBLE. A value of false, a null value, a null LiveData
        // or a null model all unbox to false and give GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.progress.setVisibility(viewModelShowProgressInlineViewVISIBLEViewGONE);
        }
    }
    /**
     * The initial all-ones value is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
