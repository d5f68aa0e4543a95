/*
 * Connects the event booking list filter layout to its view model. The user name text follows the
 * model's currentUserProfile LiveData, and taps on the user row, the reset button and the apply
 * button call presentProfilePicker, reset and apply on the model. Dirty bits record why a rebind
 * is needed: 0x1 when the profile LiveData changed, 0x2 when a model is set and 0x4 on full
 * invalidation. executeBindings consumes these bits under the instance lock. The click listeners
 * each carry a source id and call back into _internalCallbackOnClick, which reads the current
 * model only when the tap happens.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class EventBookingListFilterFragmentBindingImpl extends EventBookingListFilterFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar, avatar and anchor are looked up by id into slots 5 to 7; the other bound
        // views are found through binding tags.
        sViewsWithIds.put(R.id.topAppBar, 5);
        sViewsWithIds.put(R.id.user_avatar, 6);
        sViewsWithIds.put(R.id.anchor_view, 7);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: 1 for the user
     * row, 2 for reset and 3 for apply.
     */
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback40;

    public EventBookingListFilterFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 user row, 2 user name, 3 reset, 4 apply, then toolbar, avatar and
        // anchor at 5, 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EventBookingListFilterFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[5]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the lookup tags on the tag-located views, which leaves their tags free for other
        // use.
        this.buttonApply.setTag(null);
        this.buttonReset.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userContainer.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // The listeners are created once here and survive any model swap, because they look up
        // mViewModel on each click.
        mCallback39 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.talbebex.android.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so the first pass also attaches the click listeners.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 3 is the filter view model; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel ViewModel) {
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
                return onChangeViewModelCurrentUserProfile((androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a new profile value, sets dirty bit 0x1 and asks for a rebind.
     */
    private boolean onChangeViewModelCurrentUserProfile(androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel> ViewModelCurrentUserProfile, int fieldId) {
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
        // Taking and clearing the mask under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentUserProfileFullName = null;
        androidx.lifecycle.LiveData<com.talbebex.android.domain.data_models.UserProfileDataModel> viewModelCurrentUserProfile = null;
        com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel viewModel = mViewModel;
        com.talbebex.android.domain.data_models.UserProfileDataModel viewModelCurrentUserProfileGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.currentUserProfile
                    viewModelCurrentUserProfile = viewModel.getCurrentUserProfile();
                }
                // Registers the profile LiveData as local field 0, replacing any earlier
                // registration; a null value unregisters.
                updateLiveDataRegistration(0, viewModelCurrentUserProfile);


                if (viewModelCurrentUserProfile != null) {
                    // read viewModel.currentUserProfile.getValue()
                    viewModelCurrentUserProfileGetValue = viewModelCurrentUserProfile.getValue();
                }


                // A null anywhere in the chain (model, LiveData or profile) leaves the full name
                // null.
                if (viewModelCurrentUserProfileGetValue != null) {
                    // read viewModel.currentUserProfile.getValue().fullName
                    viewModelCurrentUserProfileFullName = viewModelCurrentUserProfileGetValue.getFullName();
                }
        }
        // Listeners are attached only on a full invalidation, which happens at construction; a
        // model change alone does not reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.buttonApply.setOnClickListener(mCallback41);
            this.buttonReset.setOnClickListener(mCallback40);
            this.userContainer.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any of the three bits, so the first pass without a model passes null. Once a
            // profile with a full name is present, that name is shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelCurrentUserProfileFullName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId selects the tapped view: 1 is the user row, 2 is reset and 3 is apply. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel viewModel = mViewModel;
                boolean viewModelPresentProfilePickerJavaLangObjectNull = false;
                viewModelPresentProfilePickerJavaLangObjectNull = (viewModel) != (null);
                // A tap before a model is set, or after it is cleared, is silently ignored; the
                // same check guards the other two cases.
                if (viewModelPresentProfilePickerJavaLangObjectNull) {




                    viewModel.presentProfilePicker();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel viewModel = mViewModel;
                boolean viewModelApplyJavaLangObjectNull = false;
                viewModelApplyJavaLangObjectNull = (viewModel) != (null);
                if (viewModelApplyJavaLangObjectNull) {




                    viewModel.apply();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.talbebex.android.ui.screens.events.booking.list.filter.EventBookingListFilterViewModel viewModel = mViewModel;
                boolean viewModelResetJavaLangObjectNull = false;
                viewModelResetJavaLangObjectNull = (viewModel) != (null);
                if (viewModelResetJavaLangObjectNull) {




                    viewModel.reset();
                }
                break;
            }
        }
    }
    /**
     * All bits are set at first, and the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
