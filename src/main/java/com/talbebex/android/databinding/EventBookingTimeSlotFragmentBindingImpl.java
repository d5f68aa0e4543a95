/*
 * Binds the time-slot screen's layout to EventBookingTimeSlotViewModel. setViewModel and new
 * values of the view model's timeSlots LiveData set bits in mDirtyFlags under the binding's lock
 * and request a rebind. executeBindings then takes and clears those bits, moves the LiveData
 * observer, pushes the current list into the RecyclerView through
 * EventBookingTimeSlotAdapter.bindEventItems, and resets the action button's click listener when
 * the view model itself changed.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.prod.R;

public class EventBookingTimeSlotFragmentBindingImpl extends EventBookingTimeSlotFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array that mapBindings fills: slots 2 to 4 are
        // the toolbar, progress view and action button, while slot 0 (the root) and slot 1 (the
        // RecyclerView) are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_title_toolbar, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public EventBookingTimeSlotFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventBookingTimeSlotFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: slot 0 is the timeSlots LiveData that
        // onFieldChange and updateLiveDataRegistration refer to.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[3]
            );
        this.listRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 2 is set, yet both tests in executeBindings include 0x4, so this
                // single bit refreshes the list and the click listener.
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
        // 3 is BR.viewModel; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model itself as replaced, which refreshes both the list and the
            // click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeSlots((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.EventDataModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeSlots(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.EventDataModel>> ViewModelTimeSlots, int fieldId) {
        // fieldId 0 is BR._all, meaning the LiveData posted a new value; only 0x1 is set, so the
        // next pass rebinds the list but leaves the click listener as it is.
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
            // Reading and clearing the flags in one locked step means a change made while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.talbebex.android.domain.data_models.EventDataModel> viewModelTimeSlotsGetValue = null;
        com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.data_models.EventDataModel>> viewModelTimeSlots = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.timeSlots
                    viewModelTimeSlots = viewModel.getTimeSlots();
                }
                // Moves the observer of local field 0 to the current timeSlots LiveData, or drops
                // it when the view model or its LiveData is null, so a replaced view model's old
                // list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelTimeSlots);


                if (viewModelTimeSlots != null) {
                    // read viewModel.timeSlots.getValue()
                    viewModelTimeSlotsGetValue = viewModelTimeSlots.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit; with no view model or no value posted yet, null is passed as
            // the list.
            com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotAdapter.bindEventItems(this.listRecyclerView, viewModelTimeSlotsGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The action button runs the view model's action for the selected time slot.
            final com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotViewModel clickViewModel = viewModel;
            this.actionButton.setOnClickListener(clickViewModel == null ? null : v -> clickViewModel.handleAction());
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.timeSlots
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
