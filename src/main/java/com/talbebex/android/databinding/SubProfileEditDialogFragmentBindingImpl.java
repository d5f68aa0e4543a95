/*
 * Keeps the sub-profile edit dialog's views in step with a SubProfileEditDialogViewModel in both
 * directions. It writes the first and last name values, their error texts, the progress flag, the
 * title and the edit mode into the views, and it writes text typed into the two name fields back
 * into the view model. Pending work is held as bits in mDirtyFlags, which setViewModel,
 * invalidateAll and onFieldChange set for the five observed LiveData objects. executeBindings then
 * takes and clears those bits, reads only the paths they cover, re-registers each LiveData it
 * reads, and updates only the matching views.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class SubProfileEditDialogFragmentBindingImpl extends SubProfileEditDialogFragmentBinding {

    /**
     * No included layouts are bound, so sIncludes stays null and mapBindings has nothing of that
     * kind to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings finds picture_picker by its resource id and puts it into slot 8 of the
        // 9-slot array, where the constructor reads it as the CircleImageView. Slots 0 to 7 come
        // from views located by their binding tags.
        sViewsWithIds.put(R.id.picture_picker, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 0 holds the root layout. Slots 2 and 4 receive the first and last name error texts,
     * slot 5 is the last-name input, and slot 6 is shown only while editMode is false.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView4;
    @Nullable
    private final com.google.android.material.textfield.TextInputEditText mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener firstNameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.firstNameControl.value
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(firstNameField);
            // Runs on each text change of firstNameField once executeBindings has installed it
            // with setTextWatcher. It reads mViewModel at call time, so it follows a later
            // setViewModel without being reinstalled, and it drops the text when the view model,
            // the control or its value LiveData is null. If slot 3 is observing that LiveData, the
            // new value marks bit 0x8 for a rebind. TextViewBindingAdapter.setText then skips text
            // equal to what the field already shows, so the write-back does not loop.
            com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel.FormControl<java.lang.String> control = viewModel.getFirstNameControl();
                if (control != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> value = control.getValue();
                    if (value != null) {
                        value.setValue(text);
                    }
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to viewModel.lastNameControl.value
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // Follows the same path as the first-name listener, for mboundView5 and
            // lastNameControl. The value it writes comes back through slot 1 as bit 0x2.
            com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel.FormControl<java.lang.String> control = viewModel.getLastNameControl();
                if (control != null) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> value = control.getValue();
                    if (value != null) {
                        value.setValue(text);
                    }
                }
            }
        }
    };

    public SubProfileEditDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-entry array, one entry per view index 0 to 8, before the private
        // constructor unpacks it into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubProfileEditDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observer slots, one for each LiveData passed to
        // updateLiveDataRegistration (slots 0 to 4). The cast entries become the base-class views
        // used below as firstNameField, progress and topAppBar.
        super(bindingComponent, root, 5
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[7]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        // Each view found through its binding tag has that tag cleared once it is stored.
        // picture_picker, found by id, is left alone.
        this.firstNameField.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.textfield.TextInputLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.textfield.TextInputEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.progress.setTag(null);
        this.topAppBar.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40 and schedules the first
        // full pass, which also installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which is enough because bit 0x40 is inside every
                // mask executeBindings tests. That bit alone forces a full rebind, and it is the
                // only bit that reinstalls the two text watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. Only this binding's own bits are consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this binding uses for viewModel, the same id passed to notifyPropertyChanged
        // in setViewModel. Any other id returns false so the caller knows this layout has no such
        // variable. A value of the wrong type fails the cast with ClassCastException.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is inside every read mask, so the next pass re-reads every path from the
            // new view model and moves the five observers onto its LiveData objects. Unlike
            // invalidateAll, it leaves the text watchers in place, which works because they read
            // mViewModel when fired. With a null view model the next pass sets null texts, null
            // errors and a null title, hides progress and shows mboundView6.
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change callbacks registered on this binding that variable 3 changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot N passed to updateLiveDataRegistration maps to dirty bit 1 << N. Returning true
        // makes the base class schedule a rebind, and an unknown slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstNameControlError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastNameControlValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstNameControlValue((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelLastNameControlError((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameControlError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameControlError, int fieldId) {
        // Changes from an observed LiveData arrive with fieldId 0, so each change of the
        // first-name error marks bit 0x1. Other field ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameControlValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameControlValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Same rule as above: each showProgress change marks bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstNameControlValue(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstNameControlValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastNameControlError(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastNameControlError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and gets its own pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand whenever a link in a chain is null: texts and errors stay null and
        // booleans stay false.
        boolean viewModelShowProgressGetValue = false;
        java.lang.Boolean viewModelShowProgressGetValueGetValue = null;
        com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel viewModel = mViewModel;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        java.lang.String viewModelLastNameControlValueGetValue = null;
        com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel.FormControl<java.lang.String> viewModelLastNameControl = null;
        java.lang.String viewModelLastNameControlErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameControlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastNameControlError = null;
        com.talbebex.android.ui.screens.sub_profiles.edit.SubProfileEditDialogViewModel.FormControl<java.lang.String> viewModelFirstNameControl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.String viewModelTitleGetValue = null;
        java.lang.String viewModelFirstNameControlErrorGetValue = null;
        boolean viewModelEditModeGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameControlValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstNameControlError = null;
        java.lang.String viewModelFirstNameControlValueGetValue = null;
        boolean viewModelEditModeInverse = false;
        int viewModelShowProgressViewVISIBLEViewGONE1 = 0;

        // 0x7f covers bits 0 to 6, which are all the bits that setViewModel, invalidateAll and
        // onFieldChange set.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x69 combines bits 0 and 3 (the two first-name LiveData) with 0x20 and 0x40, so
                // firstNameControl is fetched only when one of its paths needs reading. For
                // example, a change to the first-name error gives 0x1, and 0x1 & 0x69 is nonzero.
                // The 0x61 branch then runs and the 0x68 branch is skipped.
                if ((dirtyFlags & 0x69L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.firstNameControl
                            viewModelFirstNameControl = viewModel.getFirstNameControl();
                        }

                        if ((dirtyFlags & 0x61L) != 0) {

                                if (viewModelFirstNameControl != null) {
                                    // read viewModel.firstNameControl.error
                                    viewModelFirstNameControlError = viewModelFirstNameControl.getError();
                                }
                                // Registers slot 0 on whatever LiveData was found, replacing the
                                // earlier one, so the observer follows a new view model or
                                // control. A null LiveData drops the slot's observer.
                                updateLiveDataRegistration(0, viewModelFirstNameControlError);


                                if (viewModelFirstNameControlError != null) {
                                    // read viewModel.firstNameControl.error.getValue()
                                    viewModelFirstNameControlErrorGetValue = viewModelFirstNameControlError.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x68L) != 0) {


                                if (viewModelFirstNameControl != null) {
                                    // read viewModel.firstNameControl.value
                                    viewModelFirstNameControlValue = viewModelFirstNameControl.getValue();
                                }
                                // Slot 3 is the LiveData the first-name inverse listener writes
                                // to, so typed text returns here as bit 0x8.
                                updateLiveDataRegistration(3, viewModelFirstNameControlValue);


                                if (viewModelFirstNameControlValue != null) {
                                    // read viewModel.firstNameControl.value.getValue()
                                    viewModelFirstNameControlValueGetValue = viewModelFirstNameControlValue.getValue();
                                }
                        }
                }
                // 0x72 is the last-name counterpart: bits 1 and 4 together with 0x20 and 0x40.
                if ((dirtyFlags & 0x72L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.lastNameControl
                            viewModelLastNameControl = viewModel.getLastNameControl();
                        }

                        if ((dirtyFlags & 0x62L) != 0) {

                                if (viewModelLastNameControl != null) {
                                    // read viewModel.lastNameControl.value
                                    viewModelLastNameControlValue = viewModelLastNameControl.getValue();
                                }
                                // Slot 1 follows the last-name value that mboundView5's listener
                                // writes to.
                                updateLiveDataRegistration(1, viewModelLastNameControlValue);


                                if (viewModelLastNameControlValue != null) {
                                    // read viewModel.lastNameControl.value.getValue()
                                    viewModelLastNameControlValueGetValue = viewModelLastNameControlValue.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x70L) != 0) {


                                if (viewModelLastNameControl != null) {
                                    // read viewModel.lastNameControl.error
                                    viewModelLastNameControlError = viewModelLastNameControl.getError();
                                }
                                updateLiveDataRegistration(4, viewModelLastNameControlError);


                                if (viewModelLastNameControlError != null) {
                                    // read viewModel.lastNameControl.error.getValue()
                                    viewModelLastNameControlErrorGetValue = viewModelLastNameControlError.getValue();
                                }
                        }
                }
                // For example, setting showProgress to true gives bit 0x4, and 0x4 & 0x64 is
                // nonzero. Slot 2 is re-registered, safeUnbox(true) yields true, and progress
                // becomes VISIBLE. A null LiveData or a null value unboxes to false and hides the
                // bar as GONE.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showProgress
                            viewModelShowProgress = viewModel.getShowProgress();
                        }
                        updateLiveDataRegistration(2, viewModelShowProgress);


                        if (viewModelShowProgress != null) {
                            // read viewModel.showProgress.getValue()
                            viewModelShowProgressGetValueGetValue = viewModelShowProgress.getValue();
                        }


                        // read safeUnbox(viewModel.showProgress.getValue())
                        viewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValueGetValue);
                    if((dirtyFlags & 0x64L) != 0) {
                        if(viewModelShowProgressGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                        viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x60L) != 0) {

                        // title and editMode are read as plain values under 0x60 only, that is
                        // after setViewModel or invalidateAll. Nothing observes them, so a later
                        // change reaches the toolbar and mboundView6 only on one of those calls.
                        // Despite its name, viewModelShowProgressViewVISIBLEViewGONE1 receives the
                        // editMode visibility: false gives VISIBLE and true gives GONE.
                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitleGetValue = viewModel.getTitle();
                            // read viewModel.editMode
                            viewModelEditModeGetValue = viewModel.getEditMode();
                        }


                        // read !viewModel.editMode
                        viewModelEditModeInverse = !viewModelEditModeGetValue;
                    if((dirtyFlags & 0x60L) != 0) {
                        if(viewModelEditModeInverse) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read !viewModel.editMode ? View.VISIBLE : View.GONE
                        viewModelShowProgressViewVISIBLEViewGONE1 = ((viewModelEditModeInverse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Each view is updated under a mask contained in the one that guarded reading its value. A
        // value is therefore only applied in a pass that also read it.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstNameField, viewModelFirstNameControlValueGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The watchers are installed only under bit 0x40, on the first pass and after each
            // invalidateAll. The three null callbacks attach nothing beyond the write-back
            // listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstNameField, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstNameFieldandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The error text, null if the control, its error LiveData or its value is missing,
            // goes to mboundView2 through the project's setErrorText extension.
            com.talbebex.android.base.ext.TextInputLayoutExtKt.setErrorText(this.mboundView2, viewModelFirstNameControlErrorGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.talbebex.android.base.ext.TextInputLayoutExtKt.setErrorText(this.mboundView4, viewModelLastNameControlErrorGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setText skips text equal to what mboundView5 already shows, so a value that came
            // from typing is not written back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelLastNameControlValueGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The mboundView6 visibility and the toolbar title change together, and only when 0x20
            // or 0x40 was set.
            this.mboundView6.setVisibility(viewModelShowProgressViewVISIBLEViewGONE1);
            this.topAppBar.setTitle(viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Applied on any showProgress change as well as on a new view model or a full
            // invalidate.
            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstNameControl.error
        flag 1 (0x2L): viewModel.lastNameControl.value
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel.firstNameControl.value
        flag 4 (0x10L): viewModel.lastNameControl.error
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showProgress.getValue()? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgress.getValue()? View.VISIBLE : View.GONE
        flag 9 (0x200L): !viewModel.editMode ? View.VISIBLE : View.GONE
        flag 10 (0x400L): !viewModel.editMode ? View.VISIBLE : View.GONE
    flag mapping end*/
}
