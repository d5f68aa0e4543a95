/*
 * Binds the fragment layout (a coordinator root, a progress bar, a recycler view and a toolbar) to
 * a list view model, and keeps only the progress bar's visibility in step with the model's
 * showProgressInline LiveData. Setting the view model, or the LiveData changing, sets bits in a
 * dirty mask under the object lock and asks for a rebind. executeBindings then takes and clears
 * the mask, moves the LiveData observer onto the current instance, and shows or hides the progress
 * bar. The toolbar and recycler view are only found by id and handed to the base class; no data is
 * bound to them.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

public class UserParticipationInformationListFragmentBindingImpl extends UserParticipationInformationListFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The second value is the slot in the bindings array where mapBindings puts the view with
        // that id; slots 0 and 1 hold the root and the progress bar, as the constructor casts
        // them, which is why four slots are requested.
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.recycler_view, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public UserParticipationInformationListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserParticipationInformationListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of watched local fields: only the showProgressInline LiveData,
        // registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Starting from bit 0x4 makes the first executeBindings pass set the progress visibility
        // even before any view model is given, so it starts out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits collapse to 0x4; that bit
                // still lies inside the 0x7 mask and forces a full pass.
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
        // Variable id 3 is the viewModel variable; any other id is left alone and reported as
        // false so the caller knows this layout does not use it.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model itself as replaced; the next pass reads the new
            // instance's LiveData and re-registers the observer on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot filled by updateLiveDataRegistration(0, ...) in
                // executeBindings, so a change in that LiveData lands here.
                return onChangeViewModelShowProgressInline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressInline(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgressInline, int fieldId) {
        // Only field id 0 (the whole value changed) sets bit 0x1 and returns true, which tells the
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
            // Copying and zeroing the mask inside the lock means changes that arrive while the
            // views are updated set fresh bits for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgressInlineGetValue = false;
        com.talbebex.android.ui.screens.main.my_profile.participation.list.UserParticipationInformationListViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProgressInline = null;

        int viewModelShowProgressInlineViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model the LiveData stays null, so the registration below drops any
                // earlier observer and the value stays false.
                if (viewModel != null) {
                    // read viewModel.showProgressInline
                    viewModelShowProgressInline = viewModel.getShowProgressInline();
                }
                updateLiveDataRegistration(0, viewModelShowProgressInline);


                if (viewModelShowProgressInline != null) {
                    // read viewModel.showProgressInline.getValue()
                    viewModelShowProgressInlineGetValue = safeUnbox(viewModelShowProgressInline.getValue());
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressInlineGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // Example: a LiveData holding true gives View.VISIBLE; a false or null value, or
                // no view model at all, gives View.GONE.
                viewModelShowProgressInlineViewVISIBLEViewGONE = (viewModelShowProgressInlineGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progress.setVisibility(viewModelShowProgressInlineViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgressInline
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.showProgressInline.getValue() ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.showProgressInline.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
