/*
 * Binds an EventBookingProfilesViewModel to the booking profiles screen. It drives the action
 * button's label, enabled state and click, and the progress view's visibility. Four LiveData slots
 * are observed: 0 for actionButtonEnabled, 1 for actionButtonEnabledBehalfOfFeatureFlag, 2 for
 * showProgress, and 3 for the feature flag of the nested BookingProfileSelectViewModel. Their
 * changes set dirty bits 0x1 to 0x8; a new view model sets 0x10 and full invalidation sets 0x20.
 * In executeBindings the feature flag is read first, and its value decides which of the two
 * enabled sources is read and which label string is shown.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talbebex.android.prod.R;
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectViewModel;

public class EventBookingProfilesFragmentBindingImpl extends EventBookingProfilesFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar and recycler view have no expressions, so they go to slots 3 and 4, after
        // the root, the button and the progress view at slots 0 to 2.
        sViewsWithIds.put(R.id.back_title_toolbar, 3);
        sViewsWithIds.put(R.id.list_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The click listener is created once and reused; it forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback22;

    public EventBookingProfilesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventBookingProfilesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[2]
            );
        this.actionButton.setTag(null);
        // The root RelativeLayout is kept here rather than in the base class because only its tag
        // needs clearing.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);

        setRootTag(root);
        // listeners
        mCallback22 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside every mask used in executeBindings, so the first pass evaluates
                // everything and attaches the click listener.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x10, which every mask except the click listener's 0x20
            // includes; the listener does not need rebinding because it reads mViewModel at click
            // time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers must match the slot numbers passed to updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelActionButtonEnabledBehalfOfFeatureFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBookingProfileSelectViewModelFeatureFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActionButtonEnabled, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, marks the binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonEnabledBehalfOfFeatureFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelActionButtonEnabledBehalfOfFeatureFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookingProfileSelectViewModelFeatureFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBookingProfileSelectViewModelFeatureFlag, int fieldId) {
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
        synchronized(this) {
            // The flags are taken and cleared atomically, so changes during this pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel viewModel = mViewModel;
        boolean actionButtonEnabled = false;
        boolean featureFlagValue = false;
        String actionButtonLabel = null;
        int viewModelShowProgressViewGone = 0;
        BookingProfileSelectViewModel viewModelBookingProfileSelectViewModel = null;
        MutableLiveData<Boolean> viewModelBookingProfileSelectViewModelFeatureFlag = null;
        MutableLiveData<Boolean> viewModelShowProgress = null;
        LiveData<Boolean> viewModelActionButtonEnabled = null;
        MutableLiveData<Boolean> viewModelActionButtonEnabledBehalfOfFeatureFlag = null;
        Boolean viewModelActionButtonEnabledGetValue = null;
        Boolean viewModelActionButtonEnabledBehalfOfFeatureFlagGetValue = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x3b covers both enabled sources, the feature flag, the view model and full
            // invalidation; all of these can change the enabled state.
            if ((dirtyFlags & 0x3bL) != 0) {
                    if (viewModel != null) {
                        viewModelBookingProfileSelectViewModel = viewModel.getBookingProfileSelectViewModel();
                    }
                    if (viewModelBookingProfileSelectViewModel != null) {
                        viewModelBookingProfileSelectViewModelFeatureFlag = viewModelBookingProfileSelectViewModel.getFeatureFlag();
                    }
                    // If either the view model or its nested BookingProfileSelectViewModel is
                    // null, null is registered, slot 3 stops observing, and the flag defaults to
                    // false.
                    updateLiveDataRegistration(3, viewModelBookingProfileSelectViewModelFeatureFlag);

                    featureFlagValue = ViewDataBinding.safeUnbox(viewModelBookingProfileSelectViewModelFeatureFlag != null ? viewModelBookingProfileSelectViewModelFeatureFlag.getValue() : null);
                if ((dirtyFlags & 0x3bL) != 0) {
                    if (featureFlagValue) {
                            // Adding 0x200 or 0x100 to the local copy records which enabled source
                            // the blocks below must read.
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // 0x38 leaves out 0x1 and 0x2, so a change to either enabled LiveData does not
                // rebuild the label.
                if ((dirtyFlags & 0x38L) != 0) {
                    if (featureFlagValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    // The flag set to true gives the next string; false or null gives the
                    // booking-options string.
                    actionButtonLabel = this.actionButton.getResources().getString(featureFlagValue ? com.talbebex.android.R.string.next : com.talbebex.android.R.string.event_view_booking_options);
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewModelShowProgress);

                    // safeUnbox maps a null value to false, which hides the progress view.
                    boolean showProgressValue = ViewDataBinding.safeUnbox(viewModelShowProgress != null ? viewModelShowProgress.getValue() : null);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (showProgressValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // Despite the variable name, true gives VISIBLE and only false or null gives
                    // GONE.
                    viewModelShowProgressViewGone = showProgressValue ? View.VISIBLE : View.GONE;
            }
        }
        // This runs only when the flag is false. For example, dirty 0x1 with the flag false passes
        // 0x3b, sets 0x100, and reads actionButtonEnabled; with the flag true this block is
        // skipped and slot 0 is not re-registered.
        if ((dirtyFlags & 0x100L) != 0) {
            if (viewModel != null) {
                viewModelActionButtonEnabled = viewModel.getActionButtonEnabled();
            }
            updateLiveDataRegistration(0, viewModelActionButtonEnabled);
            if (viewModelActionButtonEnabled != null) {
                viewModelActionButtonEnabledGetValue = viewModelActionButtonEnabled.getValue();
            }
        }
        // This runs only when the flag is true, reading the feature-flag-specific enabled source
        // into slot 1.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelActionButtonEnabledBehalfOfFeatureFlag = viewModel.getActionButtonEnabledBehalfOfFeatureFlag();
            }
            updateLiveDataRegistration(1, viewModelActionButtonEnabledBehalfOfFeatureFlag);
            if (viewModelActionButtonEnabledBehalfOfFeatureFlag != null) {
                viewModelActionButtonEnabledBehalfOfFeatureFlagGetValue = viewModelActionButtonEnabledBehalfOfFeatureFlag.getValue();
            }
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // the feature flag decides which source enables the action button
            actionButtonEnabled = ViewDataBinding.safeUnbox(featureFlagValue ? viewModelActionButtonEnabledBehalfOfFeatureFlagGetValue : viewModelActionButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, actionButtonLabel);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            this.actionButton.setEnabled(actionButtonEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on full invalidation, since the same mCallback22
            // instance serves every view model.
            this.actionButton.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.progress.setVisibility(viewModelShowProgressViewGone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talbebex.android.ui.screens.events.booking.profiles.EventBookingProfilesViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A click before a view model is set is ignored rather than dispatched.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.handleAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
