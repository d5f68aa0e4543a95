/*
 * Keeps seven LiveData values of the customer-creation view model in sync with the form's text
 * fields, checkbox, button and progress view. It writes edited text back into the model and
 * forwards two clicks to it. Changes are tracked as bits in mDirtyFlags: setViewModel, LiveData
 * change callbacks routed through onFieldChange, and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the bits, re-reads only the affected values and pushes
 * them into the views. Text watchers installed on a full refresh call the three inverse listeners,
 * and _internalCallbackOnClick dispatches clicks by callback id to create or toggleInvite.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talbebex.android.BR;
import com.talbebex.android.R;
import com.talbebex.android.ui.screens.customers.create.CustomerCreateViewModel;

/**
 * Implementing the callback Listener lets the two OnClickListener instances route clicks back into
 * this object by id.
 */
public class CustomerCreateFragmentBindingImpl extends CustomerCreateFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no bound expression are located by id; the toolbar is the only such
        // entry and lands in slot 7 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 7);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    /**
     * mCallback53 carries id 1 and mCallback54 id 2; _internalCallbackOnClick uses these ids to
     * choose between toggleInvite and create.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // Inverse Binding Event Handlers
    private InverseBindingListener emailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.emailAddress
            java.lang.String emailAddressText = TextViewBindingAdapter.getTextString(emailAddress);
            // Reads mViewModel at the moment of the edit, so a model set later still receives
            // edits; with no model or no emailAddress LiveData the typed text is dropped.
            CustomerCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelEmailAddress = viewModel.getEmailAddress();
                if (viewModelEmailAddress != null) {
                    viewModelEmailAddress.setValue(emailAddressText);
                }
            }
        }
    };
    private InverseBindingListener firstMameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.firstName
            java.lang.String firstNameText = TextViewBindingAdapter.getTextString(firstMame);
            // Same write-back for the first-name field; with no model or a null firstName LiveData
            // the edit is discarded.
            CustomerCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelFirstName = viewModel.getFirstName();
                if (viewModelFirstName != null) {
                    viewModelFirstName.setValue(firstNameText);
                }
            }
        }
    };
    private InverseBindingListener lastNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.lastName
            java.lang.String lastNameText = TextViewBindingAdapter.getTextString(lastName);
            // Same write-back for lastName; once that LiveData is registered in executeBindings,
            // the value set here comes back through onFieldChange as local field 1 and triggers a
            // rebind.
            CustomerCreateViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelLastName = viewModel.getLastName();
                if (viewModelLastName != null) {
                    viewModelLastName.setValue(lastNameText);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomerCreateFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots: slot 0 is the root CoordinatorLayout, 1 to 6 are the
        // tagged views and 7 is the toolbar found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CustomerCreateFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData sources, matching local field ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 7
            , (com.talbebex.android.ui.wigets.CircularCheckBox) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[6]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; the toolbar
        // was found by id and is left untouched.
        this.agreeToTerms.setTag(null);
        this.emailAddress.setTag(null);
        this.firstMame.setTag(null);
        this.fragmentPaymentEventBookBtn.setTag(null);
        this.lastName.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        // Ties this binding to the root so later binding lookups on the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback54 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-refresh bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x100 is set, yet every mask tested in executeBindings includes it, so
                // all values are re-read and listeners reattached; for example 0x100 & 0x181 is
                // nonzero.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change, including the initial full refresh, has not yet been applied
            // by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id this class reports from setViewModel; any other id stores nothing and
        // returns false, so the caller knows the variable does not belong to this layout.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.customers.create.CustomerCreateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.customers.create.CustomerCreateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of all seven value masks, so a new model makes every LiveData be
            // re-read and re-registered against it.
            mDirtyFlags |= 0x80L;
        }
        // Notifies property observers of the binding, then schedules executeBindings to apply the
        // new model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index given to updateLiveDataRegistration: 0 emailAddress, 1
        // lastName, 2 emailAddressHint, 3 firstName, 4 formValid, 5 showProgress, 6 invite.
        // Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailAddress((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLastName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEmailAddressHint((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFirstName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFormValid((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelInvite((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An unknown id reports no change, so nothing is rebound.
        return false;
    }
    private boolean onChangeViewModelEmailAddress(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEmailAddress, int fieldId) {
        // Only a whole-value notice (BR._all) marks the field; any other field id returns false
        // and causes no rebind. Each handler below repeats this with its own bit, from 0x1 up to
        // 0x40.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLastName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLastName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmailAddressHint(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailAddressHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFirstName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFormValid(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> ViewModelFormValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvite(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelInvite, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving while views are
            // being updated sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailAddressGetValue = null;
        java.lang.String viewModelEmailAddressHintGetValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFirstName = null;
        boolean viewModelInviteGetValueBoolean = false;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelFormValid = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailAddressHint = null;
        boolean viewModelShowProgressGetValueBoolean = false;
        java.lang.String viewModelLastNameGetValue = null;
        boolean viewModelFormValidGetValueBoolean = false;
        // The model is read once, so every value applied in this pass comes from the same
        // instance.
        com.talbebex.android.ui.screens.customers.create.CustomerCreateViewModel viewModel = mViewModel;
        java.lang.String viewModelFirstNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmailAddress = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLastName = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelInvite = null;

        // 0x1ff covers the seven value bits, the model bit and the full-refresh bit; if none is
        // set, no value is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x181 is the emailAddress bit plus the model and full-refresh bits; each block
            // below uses the same pattern with its own value bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.emailAddress
                        viewModelEmailAddress = viewModel.getEmailAddress();
                    }
                    // Registering even a null LiveData drops the observation of a previous model's
                    // source, so stale sources stop triggering rebinds; the value then stays null.
                    updateLiveDataRegistration(0, viewModelEmailAddress);


                    if (viewModelEmailAddress != null) {
                        // read CustomerCreateViewModel.emailAddress.getValue()
                        viewModelEmailAddressGetValue = viewModelEmailAddress.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.lastName
                        viewModelLastName = viewModel.getLastName();
                    }
                    updateLiveDataRegistration(1, viewModelLastName);


                    if (viewModelLastName != null) {
                        // read CustomerCreateViewModel.lastName.getValue()
                        viewModelLastNameGetValue = viewModelLastName.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.emailAddressHint
                        viewModelEmailAddressHint = viewModel.getEmailAddressHint();
                    }
                    updateLiveDataRegistration(2, viewModelEmailAddressHint);


                    if (viewModelEmailAddressHint != null) {
                        // read CustomerCreateViewModel.emailAddressHint.getValue()
                        viewModelEmailAddressHintGetValue = viewModelEmailAddressHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.firstName
                        viewModelFirstName = viewModel.getFirstName();
                    }
                    updateLiveDataRegistration(3, viewModelFirstName);


                    if (viewModelFirstName != null) {
                        // read CustomerCreateViewModel.firstName.getValue()
                        viewModelFirstNameGetValue = viewModelFirstName.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.formValid
                        viewModelFormValid = viewModel.getFormValid();
                    }
                    updateLiveDataRegistration(4, viewModelFormValid);


                    if (viewModelFormValid != null) {
                        // read safeUnbox(CustomerCreateViewModel.formValid.getValue())
                        viewModelFormValidGetValueBoolean = ViewDataBinding.safeUnbox(viewModelFormValid.getValue());
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(5, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read safeUnbox(CustomerCreateViewModel.showProgress.getValue())
                        viewModelShowProgressGetValueBoolean = ViewDataBinding.safeUnbox(viewModelShowProgress.getValue());
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelShowProgressGetValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // Example: showProgress holding true gives View.VISIBLE; false, null or no
                    // model gives View.GONE, which also removes the view from layout.
                    viewModelShowProgressViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelShowProgressGetValueBoolean)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read CustomerCreateViewModel.invite
                        viewModelInvite = viewModel.getInvite();
                    }
                    updateLiveDataRegistration(6, viewModelInvite);


                    if (viewModelInvite != null) {
                        // read safeUnbox(CustomerCreateViewModel.invite.getValue())
                        viewModelInviteGetValueBoolean = ViewDataBinding.safeUnbox(viewModelInvite.getValue());
                    }
            }
        }
        // Listeners and text watchers are attached only on a full refresh, which the constructor
        // triggers, so they are installed once rather than on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            this.agreeToTerms.setOnClickListener(mCallback53);
            // Only the attribute-changed listener is passed, so each edit to the field runs the
            // matching inverse listener that writes the text into the model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailAddressandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.firstMame, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, firstMameandroidTextAttrChanged);
            this.fragmentPaymentEventBookBtn.setOnClickListener(mCallback54);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lastName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lastNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Clicking only calls toggleInvite; the checkbox's checked state follows from here
            // once invite changes and a rebind runs.
            this.agreeToTerms.setIsChecked(viewModelInviteGetValueBoolean);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The hint comes from emailAddressHint and becomes null when there is no model or no
            // value.
            this.emailAddress.setHint(viewModelEmailAddressHintGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // model update caused by typing does not reset the field or its cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddress, viewModelEmailAddressGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstMame, viewModelFirstNameGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The button is enabled only while formValid holds true.
            this.fragmentPaymentEventBookBtn.setEnabled(viewModelFormValidGetValueBoolean);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastName, viewModelLastNameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so with no model set either click does nothing.
        com.talbebex.android.ui.screens.customers.create.CustomerCreateViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Id 2 belongs to the listener on the book button and calls create.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.create();
                }
                break;
            }
            // Id 1 belongs to the checkbox listener; it flips invite in the model rather than
            // changing the checkbox directly.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toggleInvite();
                }
                break;
            }
        }
    }
}
