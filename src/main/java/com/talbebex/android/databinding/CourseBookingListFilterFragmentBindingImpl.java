/*
 * Binds the course booking filter screen to a CourseBookingListFilterViewModel. The view model's
 * currentUserProfile LiveData supplies the full name shown in userName. Three click listeners send
 * taps on the user row, the reset button and the apply button to presentProfilePicker, reset and
 * apply. Changes set bits in mDirtyFlags and request a rebind; executeBindings takes and clears
 * them under the lock, re-reads the profile when any bit is set, and attaches the listeners only
 * on a full invalidate.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

/**
 * Implementing the Listener interface lets the three OnClickListener wrappers call back into
 * _internalCallbackOnClick with their source ids 1 to 3.
 */
public class CourseBookingListFilterFragmentBindingImpl extends CourseBookingListFilterFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The toolbar, the avatar and the anchor view are only looked up by id and fill slots 5 to
        // 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 5);
        sViewsWithIds.put(R.id.user_avatar, 6);
        sViewsWithIds.put(R.id.anchor_view, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;

    public CourseBookingListFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array: slots 0 to 4 hold the root layout and the views
        // this class updates, and slots 5 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseBookingListFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local observable field count, used only by the currentUserProfile LiveData
        // under id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.buttonApply.setTag(null);
        this.buttonReset.setTag(null);
        // The root CoordinatorLayout sits in slot 0 and is not handed to the base constructor, so
        // this class keeps it.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.userContainer.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.talbebex.android.generated.callback.OnClickListener(this, 3);
        mCallback23 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x4 and schedules the first full bind, which
        // also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass is running, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3, the view model, belongs to this layout; other ids return false.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel ViewModel) {
        // Bit 0x2 is in the name mask 0x7 but not in the listener mask 0x4, so swapping the model
        // re-reads the name and leaves the listeners in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the currentUserProfile LiveData; any other id is ignored and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentUserProfile((androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentUserProfile(androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel> ViewModelCurrentUserProfile, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData's whole value changed. Only that case sets 0x1 and
            // returns true to request a rebind.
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
        // Copies and zeroes the bits in one locked step, so updates that arrive during the pass
        // set fresh bits and start another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentUserProfileFullName = null;
        com.talbebex.android.domain.data_models.UserProfileDataModel viewModelCurrentUserProfileGetValue = null;
        androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel> viewModelCurrentUserProfile = null;
        com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel viewModel = mViewModel;

        // 0x7 is profile (0x1), view model (0x2) and full invalidate (0x4). Example: a new profile
        // value gives dirtyFlags 0x1, so the name is re-read and set, while 0x1 & 0x4 is 0 and the
        // listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentUserProfile
                    viewModelCurrentUserProfile = viewModel.getCurrentUserProfile();
                }
                // Registration runs even when the LiveData is null, so a null or replaced view
                // model stops observing the old profile source.
                updateLiveDataRegistration(0, viewModelCurrentUserProfile);


                if (viewModelCurrentUserProfile != null) {
                    // read viewModel.currentUserProfile.getValue()
                    viewModelCurrentUserProfileGetValue = viewModelCurrentUserProfile.getValue();
                }


                // With no view model, no LiveData or no current profile, the full name stays null
                // and userName receives null.
                if (viewModelCurrentUserProfileGetValue != null) {
                    // read viewModel.currentUserProfile.getValue().getFullName()
                    viewModelCurrentUserProfileFullName = viewModelCurrentUserProfileGetValue.getFullName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener objects are final and never change, so they are attached only on a full
            // invalidate.
            this.buttonApply.setOnClickListener(mCallback25);
            this.buttonReset.setOnClickListener(mCallback24);
            this.userContainer.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelCurrentUserProfileFullName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each wrapper was built with: 1 for the user row, 2 for reset, 3 for
        // apply.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap on the user row with no view model set does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.presentProfilePicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Reset is dropped when no view model is set.
                if (viewModelJavaLangObjectNull) {


                    viewModel.reset();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.talbebex.android.ui.screens.courses.booking.list.filter.CourseBookingListFilterViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Apply is dropped when no view model is set.
                if (viewModelJavaLangObjectNull) {


                    viewModel.apply();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentUserProfile
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
