/*
 * Pushes SubProfileDetailsViewModel state into the details screen: the profile's full name goes to
 * one text view, and the parentStatusArchived flag sets the visibility of the archive button and a
 * second text view. The showProgress flag sets the visibility of the progress bar. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock, re-registers the LiveData observers and updates only
 * the views whose bits are set. Bit 0x1 tracks subProfile, 0x2 showProgress, 0x4 the view model
 * itself and 0x8 a full invalidate. Archive clicks travel through mCallback28 to
 * _internalCallbackOnClick, which calls archive() on the current model.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class SubProfileDetailsFragmentBindingImpl extends SubProfileDetailsFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * There are no included layouts. The toolbar and avatar have ids but no expressions, so this
     * map places them in slots 5 and 6 of the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 5);
        sViewsWithIds.put(R.id.user_avatar, 6);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 shows the profile's full name; mboundView2 is visible only when the parent
     * status is archived.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public SubProfileDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root into a 7-slot array. Slots 0 to 4 hold views tagged for
        // expressions, and slots 5 and 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubProfileDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares 2 local fields for the two observed LiveData objects, subProfile at id 0 and
        // showProgress at id 1, and passes the four public views by slot.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[6]
            );
        // Clears the lookup tags left on the bound views once they have been found.
        this.archiveButton.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        // Stores this binding on the root view so that later lookups for the same root return it.
        setRootTag(root);
        // listeners
        mCallback28 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Forces a first full binding, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x8 alone selects every branch in
                // executeBindings, because the 0xd, 0xe and 0x8 masks all contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: viewModel variable id
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.sub_profiles.details.SubProfileDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.sub_profiles.details.SubProfileDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies inside both 0xd and 0xe, so a new model makes executeBindings re-read
            // both subProfile and showProgress.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration. Returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubProfile((androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubProfile(androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel> ViewModelSubProfile, int fieldId) {
        // 0: whole-object change
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 falls in 0xd but not 0xe, so only the name, archived text and archive button are
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x2 falls in 0xe but not 0xd, so only the progress bar is refreshed.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSubProfileFullName = null;
        int viewModelSubProfileParentStatusArchivedLiveDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel> viewModelSubProfile = null;
        int viewModelSubProfileParentStatusArchivedLiveDataViewGONEViewVISIBLE = 0;
        boolean viewModelSubProfileParentStatusArchivedLiveData = false;
        com.talbebex.android.ui.screens.sub_profiles.details.SubProfileDetailsViewModel viewModel = mViewModel;
        boolean viewModelShowProgress = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgressLiveData = null;
        java.lang.Boolean viewModelShowProgressLiveDataValue = null;
        int viewModelShowProgressLiveDataViewVISIBLEViewGONE = 0;
        com.talbebex.android.domain.data_models.UserProfileDataModel viewModelSubProfileLiveDataValue = null;

        // 0xf covers all four input bits.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.subProfile
                        viewModelSubProfile = viewModel.getSubProfile();
                    }
                    // Observes whichever subProfile LiveData the current model returns in slot 0,
                    // so later value changes reach onFieldChange.
                    updateLiveDataRegistration(0, viewModelSubProfile);


                    if (viewModelSubProfile != null) {
                        // read viewModel.subProfile.getValue()
                        viewModelSubProfileLiveDataValue = viewModelSubProfile.getValue();
                    }


                    // With no model or no value, the name stays null and the flag stays false, so
                    // the archive button shows and the archived text is hidden.
                    if (viewModelSubProfileLiveDataValue != null) {
                        // read viewModel.subProfile.getValue().parentStatusArchived
                        viewModelSubProfileParentStatusArchivedLiveData = viewModelSubProfileLiveDataValue.getParentStatusArchived();
                        // read viewModel.subProfile.getValue().fullName
                        viewModelSubProfileFullName = viewModelSubProfileLiveDataValue.getFullName();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelSubProfileParentStatusArchivedLiveData) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.subProfile.getValue().parentStatusArchived ? View.VISIBLE : View.GONE
                    viewModelSubProfileParentStatusArchivedLiveDataViewVISIBLEViewGONE = ((viewModelSubProfileParentStatusArchivedLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.subProfile.getValue().parentStatusArchived ? View.GONE : View.VISIBLE
                    viewModelSubProfileParentStatusArchivedLiveDataViewGONEViewVISIBLE = ((viewModelSubProfileParentStatusArchivedLiveData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgressLiveData = viewModel.getShowProgress();
                    }
                    // Same re-registration as slot 0, for the showProgress LiveData in slot 1.
                    updateLiveDataRegistration(1, viewModelShowProgressLiveData);


                    if (viewModelShowProgressLiveData != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressLiveDataValue = viewModelShowProgressLiveData.getValue();
                    }


                    // unbox viewModel.showProgress.getValue(), null counts as false
                    viewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressLiveDataValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowProgress) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressLiveDataViewVISIBLEViewGONE = ((viewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // For example, a subProfile change sets only 0x1, so this block runs while the progress
        // block guarded by 0xe is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            this.archiveButton.setVisibility(viewModelSubProfileParentStatusArchivedLiveDataViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelSubProfileFullName);
            this.mboundView2.setVisibility(viewModelSubProfileParentStatusArchivedLiveDataViewVISIBLEViewGONE);
        }
        // The listener does not depend on data, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {

            this.archiveButton.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progress.setVisibility(viewModelShowProgressLiveDataViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talbebex.android.ui.screens.sub_profiles.details.SubProfileDetailsViewModel viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the archive call see the
        // same object. With no model the click does nothing. sourceId is not checked because
        // mCallback28 is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.archive();
        }
    }
}
