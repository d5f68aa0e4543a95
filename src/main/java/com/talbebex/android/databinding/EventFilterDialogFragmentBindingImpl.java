/*
 * Keeps the event filter dialog's seven radio buttons in step with the view model's location and
 * classification LiveData, and sends clicks on those radios and on the reset and apply buttons
 * back to the view model. setViewModel, invalidateAll and onFieldChange set bits in mDirtyFlags
 * and ask for a rebind. executeBindings then takes and clears those bits and refreshes only the
 * groups they touch. Clicks reach nine OnClickListener objects, each carrying a source id, which
 * call _internalCallbackOnClick; that method maps the id to a view model call. mDirtyFlags is read
 * and written only under the object lock.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

/**
 * Implements the click callback Listener so each OnClickListener built in the constructor can
 * report its source id back to this binding.
 */
public class EventFilterDialogFragmentBindingImpl extends EventFilterDialogFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by id rather than by binding tag: the toolbar goes to slot 10 and the anchor
     * view to slot 11 of the twelve-slot bindings array. Slots 0 to 9 hold the root, the seven
     * radios and the two buttons.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 10);
        sViewsWithIds.put(R.id.anchor_view, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 to mboundView3 are the location radios (all, at venue, livestream) and
     * mboundView4 to mboundView7 are the classification radios (all, appointment, class,
     * workshop), as the checks in executeBindings and the click ids show.
     */
    @NonNull
    private final android.widget.RadioButton mboundView1;
    @NonNull
    private final android.widget.RadioButton mboundView2;
    @NonNull
    private final android.widget.RadioButton mboundView3;
    @NonNull
    private final android.widget.RadioButton mboundView4;
    @NonNull
    private final android.widget.RadioButton mboundView5;
    @NonNull
    private final android.widget.RadioButton mboundView6;
    @NonNull
    private final android.widget.RadioButton mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the twelve views into an array with mapBindings, then hands that array to the
     * private constructor.
     */
    public EventFilterDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EventFilterDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData fields this binding observes: classification type as
        // local field 0 and location as local field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[10]
            );
        // Clears the binding tag on each captured view once it has been picked out of the array;
        // setRootTag then links the root view to this binding.
        this.buttonApply.setTag(null);
        this.buttonReset.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RadioButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RadioButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RadioButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RadioButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RadioButton) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.talbebex.android.generated.callback.OnClickListener(this, 8);
        mCallback15 = new com.talbebex.android.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.talbebex.android.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        mCallback16 = new com.talbebex.android.generated.callback.OnClickListener(this, 7);
        mCallback14 = new com.talbebex.android.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.talbebex.android.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.talbebex.android.generated.callback.OnClickListener(this, 9);
        // Replaces the all-ones initial flags with 0x8 and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets only flag 3 (0x8), yet that still refreshes everything: 0x8 lies inside both group
     * masks 0xd and 0xe in executeBindings and also triggers listener setup. Assigning instead of
     * OR-ing drops any pending bits, but 0x8 already covers the work each of them would select.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 3, the view model, is accepted; any other id returns false and changes
     * nothing. An object of another type passed with id 3 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flag 0x4 is in both masks 0xd and 0xe, so a new view model makes the next bind re-read both
     * LiveData fields and move the observers onto them. Listeners are left alone because 0x4 & 0x8
     * is zero. A null view model unchecks all seven radios at the next bind.
     */
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot it was registered under by
     * updateLiveDataRegistration. Unknown slots return false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelClassificationType((androidx.lifecycle.MutableLiveData<com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType>) object, fieldId);
            case 1 :
                return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelClassificationType(androidx.lifecycle.MutableLiveData<com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType> ViewModelClassificationType, int fieldId) {
        // fieldId 0 means the value itself changed. Flag 0x1 falls only in mask 0xd, so just the
        // four classification radios are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.MutableLiveData<com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType> ViewModelLocation, int fieldId) {
        // Flag 0x2 falls only in mask 0xe: 0x2 & 0xd is 0 but 0x2 & 0xe is 2, so only the three
        // location radios are refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes arriving during the bind set fresh
     * bits for the next pass instead of being lost. The bits then select the work: 0xd (flags 0,
     * 2, 3) refreshes classification, 0xe (flags 1, 2, 3) refreshes location, and 0x8 alone
     * attaches listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType> viewModelClassificationType = null;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType classificationTypeValue = null;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType viewModelCLASSIFICATIONTYPEWORKSHOP = null;
        boolean viewModelLocationEquals = false;
        boolean viewModelClassificationTypeEquals1 = false;
        boolean viewModelClassificationTypeEquals2 = false;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType viewModelCLASSIFICATIONTYPEALL = null;
        androidx.lifecycle.MutableLiveData<com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType> viewModelLocation = null;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType viewModelLOCATIONALL = null;
        boolean viewModelClassificationTypeEquals3 = false;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType locationValue = null;
        boolean viewModelLocationEquals1 = false;
        boolean viewModelLocationEquals2 = false;
        boolean viewModelClassificationTypeEquals5 = false;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType viewModelCLASSIFICATIONTYPEAPPOINTMENT = null;
        // Reads mViewModel once so the whole pass works against one view model even if
        // setViewModel runs meanwhile.
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel ViewModel = mViewModel;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType viewModelLOCATIONLIVESTREAM = null;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventClassificationType viewModelCLASSIFICATIONTYPECLASS = null;
        com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel.EventLocationType viewModelLOCATIONATVENUE = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for a classification emit, a new view model or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model every read stays null, which later leaves each
                    // classification radio unchecked.
                    if (ViewModel != null) {
                        // read viewModel.CLASSIFICATION_TYPE_WORKSHOP
                        viewModelCLASSIFICATIONTYPEWORKSHOP = ViewModel.getCLASSIFICATION_TYPE_WORKSHOP();
                        // read viewModel.CLASSIFICATION_TYPE_CLASS
                        viewModelCLASSIFICATIONTYPECLASS = ViewModel.getCLASSIFICATION_TYPE_CLASS();
                        // read viewModel.CLASSIFICATION_TYPE_ALL
                        viewModelCLASSIFICATIONTYPEALL = ViewModel.getCLASSIFICATION_TYPE_ALL();
                        // read viewModel.getClassificationType()
                        viewModelClassificationType = ViewModel.getClassificationType();
                        // read viewModel.CLASSIFICATION_TYPE_APPOINTMENT
                        viewModelCLASSIFICATIONTYPEAPPOINTMENT = ViewModel.getCLASSIFICATION_TYPE_APPOINTMENT();
                }
                // Moves the observer for local field 0 onto the current LiveData, or drops it when
                // that is null, so later emits reach onFieldChange.
                updateLiveDataRegistration(0, viewModelClassificationType);


                    if (viewModelClassificationType != null) {
                        // read viewModel.getClassificationType().getValue()
                        classificationTypeValue = viewModelClassificationType.getValue();
                }


                    // Each radio's state is value.equals(constant); a null value leaves all four
                    // false, so none is checked. For example, a value equal to
                    // CLASSIFICATION_TYPE_CLASS sets only the flag used for mboundView6.
                    if (classificationTypeValue != null) {
                        // read viewModel.getClassificationType().getValue().equals(viewModel.CLASSIFICATION_TYPE_CLASS)
                        viewModelClassificationTypeEquals2 = classificationTypeValue.equals(viewModelCLASSIFICATIONTYPECLASS);
                        // read viewModel.getClassificationType().getValue().equals(viewModel.CLASSIFICATION_TYPE_APPOINTMENT)
                        viewModelClassificationTypeEquals3 = classificationTypeValue.equals(viewModelCLASSIFICATIONTYPEAPPOINTMENT);
                        // read viewModel.getClassificationType().getValue().equals(viewModel.CLASSIFICATION_TYPE_ALL)
                        viewModelClassificationTypeEquals5 = classificationTypeValue.equals(viewModelCLASSIFICATIONTYPEALL);
                        // read viewModel.getClassificationType().getValue().equals(viewModel.CLASSIFICATION_TYPE_WORKSHOP)
                        viewModelClassificationTypeEquals1 = classificationTypeValue.equals(viewModelCLASSIFICATIONTYPEWORKSHOP);
                }
            }
            // Runs for a location emit, a new view model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.LOCATION_LIVESTREAM
                        viewModelLOCATIONLIVESTREAM = ViewModel.getLOCATION_LIVESTREAM();
                        // read viewModel.LOCATION_AT_VENUE
                        viewModelLOCATIONATVENUE = ViewModel.getLOCATION_AT_VENUE();
                        // read viewModel.LOCATION_ALL
                        viewModelLOCATIONALL = ViewModel.getLOCATION_ALL();
                        // read viewModel.getLocation()
                        viewModelLocation = ViewModel.getLocation();
                }
                // Same as for local field 0, but for the location LiveData under local field 1.
                updateLiveDataRegistration(1, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.getLocation().getValue()
                        locationValue = viewModelLocation.getValue();
                }


                    // A null location value leaves all three location flags false, so no location
                    // radio stays checked.
                    if (locationValue != null) {
                        // read viewModel.getLocation().getValue().equals(viewModel.LOCATION_ALL)
                        viewModelLocationEquals = locationValue.equals(viewModelLOCATIONALL);
                        // read viewModel.getLocation().getValue().equals(viewModel.LOCATION_AT_VENUE)
                        viewModelLocationEquals1 = locationValue.equals(viewModelLOCATIONATVENUE);
                        // read viewModel.getLocation().getValue().equals(viewModel.LOCATION_LIVESTREAM)
                        viewModelLocationEquals2 = locationValue.equals(viewModelLOCATIONLIVESTREAM);
                }
            }
        }
        // Listeners never change after construction, so they are attached only on the 0x8 pass
        // from invalidateAll, not on view model or value changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonApply.setOnClickListener(mCallback18);
            this.buttonReset.setOnClickListener(mCallback17);
            this.mboundView1.setOnClickListener(mCallback10);
            this.mboundView2.setOnClickListener(mCallback11);
            this.mboundView3.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback13);
            this.mboundView5.setOnClickListener(mCallback14);
            this.mboundView6.setOnClickListener(mCallback15);
            this.mboundView7.setOnClickListener(mCallback16);
        }
        // setChecked on mboundView1 to mboundView3 marks the radio whose constant equals the
        // current location and clears the others.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView1, viewModelLocationEquals);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, viewModelLocationEquals1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, viewModelLocationEquals2);
        }
        // Same for classification: mboundView4 is ALL, 5 APPOINTMENT, 6 CLASS and 7 WORKSHOP.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelClassificationTypeEquals5);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelClassificationTypeEquals3);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView6, viewModelClassificationTypeEquals2);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, viewModelClassificationTypeEquals1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Maps the listener's source id to a view model call. Each case reads the view model into
        // a local once and checks it for null, so a click with no view model set does nothing. Ids
        // outside 1 to 9 match no case and have no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Ids 1 to 3 pass the matching LOCATION constant, read from the same view
                    // model, to changeLocation.
                    viewModel.changeLocation(viewModel.getLOCATION_ALL());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeLocation(viewModel.getLOCATION_AT_VENUE());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeLocation(viewModel.getLOCATION_LIVESTREAM());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Ids 4 to 7 pass the matching CLASSIFICATION_TYPE constant to
                    // changeClassificationType.
                    viewModel.changeClassificationType(viewModel.getCLASSIFICATION_TYPE_ALL());
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeClassificationType(viewModel.getCLASSIFICATION_TYPE_APPOINTMENT());
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeClassificationType(viewModel.getCLASSIFICATION_TYPE_CLASS());
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.changeClassificationType(viewModel.getCLASSIFICATION_TYPE_WORKSHOP());
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 8 comes from buttonReset, wired in executeBindings.
                    viewModel.reset();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.talbebex.android.ui.screens.events.filter.EventFilterDialogViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 9 comes from buttonApply.
                    viewModel.apply();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.classificationType
        flag 1 (0x2L): viewModel.location
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
