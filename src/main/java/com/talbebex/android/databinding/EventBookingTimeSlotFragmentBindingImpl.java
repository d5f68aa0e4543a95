package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

/**
 * Feeds the view model's time slots into the list and its action button text, enabled state and
 * click (handleAction) into the button.
 */
public class EventBookingTimeSlotFragmentBindingImpl extends EventBookingTimeSlotFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_title_toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public EventBookingTimeSlotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EventBookingTimeSlotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three LiveData fields: 0 timeSlots, 1 actionButtonText, 2 actionButtonEnabled.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.actionButton.setTag(null);
        this.listRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeSlots((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.EventDataModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelActionButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelActionButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeSlots(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.EventDataModel>> ViewModelTimeSlots, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelActionButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActionButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        java.util.List<com.talbebex.android.domain.data_models.EventDataModel> viewModelTimeSlotsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.EventDataModel>> viewModelTimeSlots = null;
        java.lang.String viewModelActionButtonTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelActionButtonText = null;
        java.lang.Boolean viewModelActionButtonEnabledGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionButtonEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelActionButtonEnabledGetValue = false;
        com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeSlots
                        viewModelTimeSlots = viewModel.getTimeSlots();
                    }
                    updateLiveDataRegistration(0, viewModelTimeSlots);


                    if (viewModelTimeSlots != null) {
                        // read viewModel.timeSlots.getValue()
                        viewModelTimeSlotsGetValue = viewModelTimeSlots.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonText
                        viewModelActionButtonText = viewModel.getActionButtonText();
                    }
                    updateLiveDataRegistration(1, viewModelActionButtonText);


                    if (viewModelActionButtonText != null) {
                        // read viewModel.actionButtonText.getValue()
                        viewModelActionButtonTextGetValue = viewModelActionButtonText.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.actionButtonEnabled
                        viewModelActionButtonEnabled = viewModel.getActionButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelActionButtonEnabled);


                    if (viewModelActionButtonEnabled != null) {
                        // read viewModel.actionButtonEnabled.getValue()
                        viewModelActionButtonEnabledGetValue = viewModelActionButtonEnabled.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.actionButtonEnabled.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelActionButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionButtonEnabledGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            this.actionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelActionButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelActionButtonTextGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotAdapter.bindEventItems(this.listRecyclerView, viewModelTimeSlotsGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.handleAction();
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.timeSlots
        flag 1 (0x2L): viewModel.actionButtonText
        flag 2 (0x4L): viewModel.actionButtonEnabled
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
