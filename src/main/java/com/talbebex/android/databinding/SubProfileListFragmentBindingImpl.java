/*
 * Connects the sub-profile list screen layout to a SubProfileListViewModel. It maps six views from
 * the inflated layout, observes four LiveData values on the model, and pushes their current values
 * to the progress bar and the recycler view. Changes arrive through setViewModel or through the
 * LiveData observers, and each one sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bits 0 to 3 match observer slots 0 to 3, bit 4 is the model itself, and bit 5 forces
 * everything to refresh.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class SubProfileListFragmentBindingImpl extends SubProfileListFragmentBinding  {

    /**
     * This layout has no included layouts. Views that have no binding expression but still need a
     * field are looked up by id through sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each layout id maps to its slot in the array that mapBindings builds. Slots 3 to 5 come
        // from here, while slots 0 to 2 are located by their layout tags.
        sViewsWithIds.put(R.id.topAppBar, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.add_button, 5);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root view into a six-element array, with slot 0 holding the root
     * CoordinatorLayout. The private constructor then unpacks that array.
     */
    public SubProfileListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SubProfileListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one for each LiveData on the model. Each array
        // cast must match the view type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The tags on the root, progress bar and recycler view only served to locate those views,
        // so they are cleared once mapped.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit and
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone is enough for a full refresh, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 is handled. Any other id leaves the binding untouched and returns false, so
        // the caller knows the variable was not accepted.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel ViewModel) {
        // The model is stored before its flag is set, so a bind that sees the flag reads the new
        // model. Bit 4 is part of every per-LiveData mask, so a new model, or null, refreshes all
        // four LiveData registrations and all bound views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Reports the change under the same id 3 that setVariable accepts, then asks for a rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot passed to updateLiveDataRegistration: 0 is
        // subProfiles, 1 isLoading, 2 noSubProfiles and 3 showProgress. An unknown slot marks
        // nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubProfiles((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.UserProfileDataModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelNoSubProfiles((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubProfiles(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.UserProfileDataModel>> ViewModelSubProfiles, int fieldId) {
        // Only fieldId 0, a change of the whole value, is accepted. Returning true makes the base
        // class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Bit 1 is tested only by the 0x32 mask, so only the loading binding reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoSubProfiles(androidx.lifecycle.LiveData<java.lang.String> ViewModelNoSubProfiles, int fieldId) {
        // Bit 2 reaches only the 0x34 branch, so only the empty-list text is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Bit 3 reaches only the 0x38 branch, so only the progress bar visibility is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock before anything is read. A change that
        // arrives during binding therefore sets fresh bits and triggers another pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoSubProfilesGetValue = null;
        com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel viewModel = mViewModel;
        java.util.List<com.talbebex.android.domain.data_models.UserProfileDataModel> viewModelSubProfilesGetValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean viewModelShowProgressSafeUnbox = false;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.UserProfileDataModel>> viewModelSubProfiles = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNoSubProfiles = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowProgress = null;

        // 0x3f covers bits 0 to 5. Each mask below pairs one LiveData bit with bit 4 (new model)
        // and bit 5 (full refresh). For example, if only isLoading changed the flags are 0x02, so
        // just the 0x32 branch runs and bindUserProfileLoading is the only view update.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subProfiles
                        viewModelSubProfiles = viewModel.getSubProfiles();
                    }
                    // This runs even when the model is null, so the observer on the previous
                    // LiveData in slot 0 is replaced or dropped rather than left attached.
                    updateLiveDataRegistration(0, viewModelSubProfiles);


                    // With no model or no LiveData, the list value stays null and null is passed
                    // on to the adapter binding.
                    if (viewModelSubProfiles != null) {
                        // read viewModel.subProfiles.getValue()
                        viewModelSubProfilesGetValue = viewModelSubProfiles.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading()
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Slot 1 is registered the same way, so a null model also detaches the old
                    // isLoading observer.
                    updateLiveDataRegistration(1, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading().getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noSubProfiles
                        viewModelNoSubProfiles = viewModel.getNoSubProfiles();
                    }
                    updateLiveDataRegistration(2, viewModelNoSubProfiles);


                    if (viewModelNoSubProfiles != null) {
                        // read viewModel.noSubProfiles.getValue()
                        viewModelNoSubProfilesGetValue = viewModelNoSubProfiles.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelShowProgressSafeUnbox) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // safeUnbox turns a null Boolean into false. A missing model or an unset
                    // showProgress therefore hides the progress bar with GONE rather than leaving
                    // it visible.
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // A view is only touched when its mask matched, so a pass triggered by one LiveData leaves
        // the other views as they were.
        if ((dirtyFlags & 0x38L) != 0) {

            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The list and the two state values all go to the same recycler view through static
            // adapter methods, each in its own branch.
            com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListAdapter.bindUserProfileItems(this.recyclerView, viewModelSubProfilesGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListAdapter.bindUserProfileNoItemsText(this.recyclerView, viewModelNoSubProfilesGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListAdapter.bindUserProfileLoading(this.recyclerView, viewModelIsLoadingGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.subProfiles
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.noSubProfiles
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showProgress.getValue() is false
        flag 7 (0x80L): viewModel.showProgress.getValue() is true
    flag mapping end*/
}
