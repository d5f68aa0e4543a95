/*
 * Binds the add-new-profile row to a BookingProfileSelectViewModel: the row's text follows the
 * model's featureFlag LiveData, and a click asks the model to show the new-profile flow.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads featureFlag and updates the views.
 * The click handler reads mViewModel at the moment of the click, so it always uses the latest
 * model.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel;

public class BookingProfileAddItemBindingImpl extends BookingProfileAddItemBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null because the only mapped views are found by their binding tags: the
        // root at slot 0 and the text view at slot 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback43;

    public BookingProfileAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 2 covers the root and the text view. The 1 passed to super in the
        // private constructor is the number of observed LiveData slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BookingProfileAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textAddNewProfile.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. It is the only bit that re-attaches the click
                // listener, and it falls inside the 0x7 mask that recomputes the text.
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
        // Variable id 3 is the viewModel. Any other id returns false, so the caller knows it was
        // not accepted. A value of the wrong type fails the cast with a ClassCastException.
        boolean variableSet = true;
        // 3 is the id of the viewModel variable
        if (3 == variableId) {
            setViewModel((BookingProfileSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BookingProfileSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 means a new model. Notifying id 3 lets observers of this binding's viewModel
            // property react, and the rebind then re-reads featureFlag from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the featureFlag LiveData registered in executeBindings. The cast holds
                // because only that object is ever registered in slot 0.
                return onChangeViewModelFeatureFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeatureFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFeatureFlag, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. It sets 0x1 so the
        // text is recomputed on the next bind.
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
        java.lang.Boolean viewModelFeatureFlagValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelFeatureFlag = null;
        java.lang.String stringValueTextAddNewProfileAndroidStringSubProfilesAddNewViewModelFeatureFlagStringSubProfilesBookingForMoreAndroidStringSubProfilesAddNew = null;
        com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelFeatureFlagSafeUnboxViewModelFeatureFlag = false;

        synchronized(this) {
            // Taking a snapshot and clearing it under the lock means a change that arrives during
            // the bind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.featureFlag
                        viewModelFeatureFlag = viewModel.getFeatureFlag();
                    }
                    // Moves the observer to the current LiveData, or drops it when the model or
                    // featureFlag is null, so a replaced model stops driving this view.
                    updateLiveDataRegistration(0, viewModelFeatureFlag);


                    // A null model, a null LiveData or an unset value all leave the Boolean null,
                    // and safeUnbox turns null into false.
                    if (viewModelFeatureFlag != null) {
                        // read viewModel.featureFlag.getValue()
                        viewModelFeatureFlagValue = viewModelFeatureFlag.getValue();
                    }
                    // read safeUnbox(viewModel.featureFlag.getValue())
                    viewModelFeatureFlagSafeUnboxViewModelFeatureFlag = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFeatureFlagValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFeatureFlagSafeUnboxViewModelFeatureFlag) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                    // read (safeUnbox(viewModel.featureFlag.getValue())) ? (@string/sub_profiles_booking_for_more) : (@string/sub_profiles_add_new)
                    stringValueTextAddNewProfileAndroidStringSubProfilesAddNewViewModelFeatureFlagStringSubProfilesBookingForMoreAndroidStringSubProfilesAddNew = ((viewModelFeatureFlagSafeUnboxViewModelFeatureFlag) ? (textAddNewProfile.getResources().getString(R.string.sub_profiles_booking_for_more)) : (textAddNewProfile.getResources().getString(R.string.sub_profiles_add_new)));
            }
        }
        // Example: if featureFlag holds true, the text is sub_profiles_booking_for_more; if it is
        // false, null or there is no model, the text is sub_profiles_add_new. Any of the three
        // bits causes this update.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textAddNewProfile, stringValueTextAddNewProfileAndroidStringSubProfilesAddNewViewModelFeatureFlagStringSubProfilesBookingForMoreAndroidStringSubProfilesAddNew);
        }
        // Only a full refresh re-attaches the listener. A new model does not need it, because the
        // callback reads mViewModel on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.textAddNewProfile.setOnClickListener(mCallback43);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model the click does nothing. sourceId and the clicked view are ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.showAddingNewSubProfile();
        }
    }
}
