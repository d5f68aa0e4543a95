/*
 * Drives the course details screen from a CourseDetailsViewModel: four LiveData<Boolean> flags on
 * the model set the visibility of two containers and two Material buttons, and those buttons pass
 * clicks to the model. Construction maps 25 view slots, wires the included toolbar, creates two
 * click callbacks and requests a first pass. Each change becomes a bit in mDirtyFlags, set by
 * setViewModel, by invalidateAll, or by a LiveData notification through onFieldChange.
 * executeBindings later snapshots and clears that mask under the lock and refreshes only the views
 * whose masks intersect it. The included toolbar is invalidated, checked, given the lifecycle
 * owner and executed along with this binding.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

/**
 * Implementing the callback Listener lets each OnClickListener built in the constructor route back
 * into _internalCallbackOnClick with its own source id.
 */
public class CourseDetailsFragmentBindingImpl extends CourseDetailsFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 25 slots; the include declared under the root (slot 0) places the back_title_toolbar
        // binding in slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"back_title_toolbar"},
            new int[] {6},
            new int[] {com.talbebex.android.R.layout.back_title_toolbar});
        // Views with ids take slots 7 to 24; slots 1 to 5 are found by their binding tags instead
        // of by id, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_details_scrollview, 7);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.booking_button_container, 8);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.booking_button, 9);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.sessions, 10);
        sViewsWithIds.put(R.id.sessions_icon, 11);
        sViewsWithIds.put(R.id.sessions_text, 12);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.on_demand_objects, 13);
        sViewsWithIds.put(R.id.on_demand_objects_icon, 14);
        sViewsWithIds.put(R.id.on_demand_objects_text, 15);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.terms, 16);
        sViewsWithIds.put(R.id.terms_icon, 17);
        sViewsWithIds.put(R.id.terms_text, 18);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.cancellation_policy, 19);
        sViewsWithIds.put(R.id.cancellation_policy_icon, 20);
        sViewsWithIds.put(R.id.cancellation_policy_text, 21);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.course_description, 22);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.fetched_progress, 23);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.progress_view, 24);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Container whose visibility follows the inverse of showBookingAction.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    /**
     * Container shown only while showBookingActionButtons is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Button shown by showBookButton; its clicks reach presentBookingProcess.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    /**
     * Button shown by showViewBookingsButton; its clicks reach presentBookings.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Carries source id 2 for mboundView5, while mCallback3 carries id 1 for mboundView4.
     */
    private final android.view.View.OnClickListener mCallback4;

    public CourseDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns the 25-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CourseDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields match onFieldChange ids 0 to 4: the toolbar and the four LiveData
        // flags.
        super(bindingComponent, root, 5
            , (com.talbebex.android.databinding.BackTitleToolbarBinding) bindings[6]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[21]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[22]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[15]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[24]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[18]
            );
        // Makes this binding the container of the toolbar binding, so the toolbar's rebind
        // requests are routed through this one.
        setContainedBinding(this.backTitleToolbar);
        // Clearing these tags removes the binding markers that mapBindings used to find the views.
        this.courseDetailsTop.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.button.MaterialButton) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root so a later bind on the same view returns it.
        setRootTag(root);
        // listeners
        mCallback3 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        // Must run after every field is assigned, because it flags a full refresh and schedules a
        // pass that writes to these views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: it falls inside every visibility mask (0x62, 0x64,
                // 0x68, 0x70) and is the only bit that wires the click listeners, so one pass sets
                // everything.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own dirty state, so it is invalidated separately.
        backTitleToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the toolbar counts as pending here too.
        if (backTitleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every visibility mask, so a new model makes the next pass re-read and
            // re-register all four LiveData fields.
            mDirtyFlags |= 0x20L;
        }
        // Tells this binding's property-change listeners that variable 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner to the toolbar gives its LiveData expressions the same lifecycle;
        // LiveData observed by this binding also needs an owner to deliver updates.
        super.setLifecycleOwner(lifecycleOwner);
        backTitleToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings;
        // returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBackTitleToolbar((com.talbebex.android.databinding.BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelShowBookingActionButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowBookButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowViewBookingsButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelShowBookingAction((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties changed
    private boolean onChangeBackTitleToolbar(BackTitleToolbarBinding BackTitleToolbar, int fieldId) {
        // fieldId 0 means the whole object changed, which is how LiveData updates arrive; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBookingActionButtons(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBookingActionButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the showBookingActionButtons bit, which mask 0x62 turns into an
                    // update of mboundView3 alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBookButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBookButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The showBookButton bit is picked up by mask 0x64 for mboundView4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowViewBookingsButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowViewBookingsButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The showViewBookingsButton bit is picked up by mask 0x68 for mboundView5.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowBookingAction(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBookingAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The showBookingAction bit is picked up by mask 0x70 for mboundView2.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the mask under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBookingActionButtons = null;
        int viewModelShowBookingActionButtonsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBookButton = null;
        // Reads the model once so every expression in this pass sees the same instance.
        com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowViewBookingsButton = null;
        int viewModelShowViewBookingsButtonViewVISIBLEViewGONE = 0;
        int viewModelShowBookButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBookingAction = null;
        int viewModelShowBookingActionViewVISIBLEViewGONE = 0;

        // 0x7e covers the four LiveData bits, the model bit and the full-refresh bit; a pass
        // flagged only by the toolbar bit 0x1 skips every value read.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Example: a showBookingActionButtons update leaves 0x2, and 0x2 & 0x62 is non-zero
            // while 0x2 misses the other three masks, so only this branch re-reads its LiveData.
            if ((dirtyFlags & 0x62L) != 0) {
                    // With a null model the LiveData stays null, so the registration below drops
                    // any earlier observer and safeUnbox turns the missing value into false.
                    if (viewModel != null) {
                        // read viewModel.showBookingActionButtons
                        viewModelShowBookingActionButtons = viewModel.getShowBookingActionButtons();
                    }
                // Registers this LiveData under local field 1 so its updates reach onFieldChange
                // case 1; passing a different instance replaces the old observer.
                updateLiveDataRegistration(1, viewModelShowBookingActionButtons);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingActionButtons.getValue())
                    boolean ViewModelShowBookingActionButtonsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBookingActionButtons != null ? viewModelShowBookingActionButtons.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(ViewModelShowBookingActionButtonsGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingActionButtons.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowBookingActionButtonsViewVISIBLEViewGONE = ((ViewModelShowBookingActionButtonsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x64L) != 0) {



                    // Same pattern for showBookButton under local field 2; a missing model or
                    // value gives false and therefore GONE.
                    if (viewModel != null) {
                        // read viewModel.showBookButton
                        viewModelShowBookButton = viewModel.getShowBookButton();
                    }
                updateLiveDataRegistration(2, viewModelShowBookButton);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookButton.getValue())
                    boolean ViewModelShowBookButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBookButton != null ? viewModelShowBookButton.getValue() : null);
                if((dirtyFlags & 0x64L) != 0) {
                    if(ViewModelShowBookButtonGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowBookButtonViewVISIBLEViewGONE = ((ViewModelShowBookButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x68L) != 0) {



                    // showViewBookingsButton follows the same pattern under local field 3.
                    if (viewModel != null) {
                        // read viewModel.showViewBookingsButton
                        viewModelShowViewBookingsButton = viewModel.getShowViewBookingsButton();
                    }
                updateLiveDataRegistration(3, viewModelShowViewBookingsButton);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showViewBookingsButton.getValue())
                    boolean ViewModelShowViewBookingsButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowViewBookingsButton != null ? viewModelShowViewBookingsButton.getValue() : null);
                if((dirtyFlags & 0x68L) != 0) {
                    if(ViewModelShowViewBookingsButtonGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showViewBookingsButton.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowViewBookingsButtonViewVISIBLEViewGONE = ((ViewModelShowViewBookingsButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x70L) != 0) {



                    // showBookingAction is negated: a null or false value makes mboundView2
                    // VISIBLE, and true hides it.
                    if (viewModel != null) {
                        // read viewModel.showBookingAction
                        viewModelShowBookingAction = viewModel.getShowBookingAction();
                    }
                // Registered under local field 4.
                updateLiveDataRegistration(4, viewModelShowBookingAction);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingAction.getValue())
                    boolean NotViewModelShowBookingActionGetValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBookingAction != null ? viewModelShowBookingAction.getValue() : null);
                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingAction.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowBookingActionViewVISIBLEViewGONE = ((NotViewModelShowBookingActionGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x70L) != 0) {
                    if(NotViewModelShowBookingActionGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Each setter checks the same mask that produced its value, so a view is written only when
        // its source changed or a full refresh was requested.
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView2.setVisibility(viewModelShowBookingActionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setVisibility(viewModelShowBookingActionButtonsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView4.setVisibility(viewModelShowBookButtonViewVISIBLEViewGONE);
        }
        // The listeners depend on no model value, so only the full-refresh bit 0x40 attaches them,
        // which happens on the first pass after construction.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setVisibility(viewModelShowViewBookingsButtonViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings inside this pass rather than scheduling them on
        // their own.
        executeBindingsOn(backTitleToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback3 on mboundView4, and 2 from mCallback4 on mboundView5.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no model is set does nothing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.presentBookingProcess();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.talbebex.android.ui.screens.courses.details.CourseDetailsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // As with case 1, a null model drops the click.
                if (viewModelJavaLangObjectNull) {
                    viewModel.presentBookings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backTitleToolbar
        flag 1 (0x2L): viewModel.showBookingActionButtons
        flag 2 (0x4L): viewModel.showBookButton
        flag 3 (0x8L): viewModel.showViewBookingsButton
        flag 4 (0x10L): viewModel.showBookingAction
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookButton.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookButton.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingAction.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingAction.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showViewBookingsButton.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showViewBookingsButton.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingActionButtons.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showBookingActionButtons.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
