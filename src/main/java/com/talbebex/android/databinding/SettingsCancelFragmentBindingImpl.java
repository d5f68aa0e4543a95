/*
 * Connects the cancel-account screen to a SettingsCancelViewModel. It observes
 * adminProviderExists, showProgress and password: when adminProviderExists is true the password
 * field and cancel button are hidden and the provider info text is chosen, and showProgress
 * toggles the progress view. The password field is kept in sync both ways with viewModel.password,
 * and clicks on the cancel button call viewModel.cancel(). Changes only set bits in mDirtyFlags
 * and request a rebind; executeBindings takes those bits, updates the matching views and then runs
 * the included toolbar's bindings.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

/**
 * It implements the Listener interface so the click callback object can route button clicks into
 * _internalCallbackOnClick.
 */
public class SettingsCancelFragmentBindingImpl extends SettingsCancelFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots. Slot 0, the root RelativeLayout, includes back_title_toolbar, and
        // that layout's binding is stored in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"back_title_toolbar"},
            new int[] {5},
            new int[] {com.talbebex.android.R.layout.back_title_toolbar});
        // Null because no views here are located by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.talbebex.android.ui.wigets.fonts.RobotoTextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password field's text changes; setTextWatcher in executeBindings installs
        // it. It reads the text as a String and stores it in viewModel.password, and the edit is
        // dropped if the model or its LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            String passwordChangedVal = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPassword);
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;
            // viewModel
            com.talbebex.android.ui.screens.settings.cancel.SettingsCancelViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    // The new value comes back through onChangeViewModelPassword (bit 0x8) and a
                    // setText on this same field in the next pass; MutableLiveData.setValue must
                    // run on the main thread, where text watcher callbacks fire.
                    viewModelPassword.setValue(((java.lang.String) (passwordChangedVal)));
                }
            }
        }
    };

    public SettingsCancelFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SettingsCancelFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count: slot 0 is the toolbar binding and slots 1 to 3 are the three
        // LiveData sources (see onFieldChange).
        super(bindingComponent, root, 4
            , (com.talbebex.android.databinding.BackTitleToolbarBinding) bindings[5]
            , (com.talbebex.android.ui.wigets.fonts.RobotoButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[4]
            );
        // Makes this binding the toolbar binding's parent before any pass runs.
        setContainedBinding(this.backTitleToolbar);
        this.cancelAccountButton.setTag(null);
        this.etPassword.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // The first pass after this sees flag 0x20 and attaches mCallback16, whose source id 1
        // leads back to _internalCallbackOnClick, to the cancel button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, and it lies in masks 0x32, 0x34 and 0x38, so every view is
                // refreshed. It is also the only bit that attaches the click listener and text
                // watcher.
                mDirtyFlags = 0x20L;
        }
        // The included toolbar keeps its own dirty bits, so it has to be invalidated separately.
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
        // Pending work in the toolbar also counts, because executeBindings ends by running it.
        if (backTitleToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel id; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.settings.cancel.SettingsCancelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.settings.cancel.SettingsCancelViewModel ViewModel) {
        // 0x10 is in 0x32, 0x34 and 0x38 but not equal to 0x20, so a new model refreshes the
        // values without re-attaching the listener or watcher; both read mViewModel when they fire
        // and so follow the new model anyway.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner so its LiveData observers follow this screen's
        // lifecycle.
        backTitleToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar binding; slots 1 to 3 are adminProviderExists, showProgress and
        // password, matching the updateLiveDataRegistration calls.
        switch (localFieldId) {
            case 0 :
                return onChangeBackTitleToolbar((com.talbebex.android.databinding.BackTitleToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelAdminProviderExists((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackTitleToolbar(com.talbebex.android.databinding.BackTitleToolbarBinding BackTitleToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside every mask in executeBindings; returning true still
                        // schedules a pass, and that pass ends by running the toolbar's own
                        // bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAdminProviderExists(androidx.lifecycle.LiveData<Boolean> ViewModelAdminProviderExists, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 feeds mask 0x32: the button, the password field visibility and
                        // the info text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 feeds mask 0x34, which covers only the progress view.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPassword(androidx.lifecycle.MutableLiveData<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 feeds mask 0x38, which rewrites the password text.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits are copied and cleared under the lock, so changes made during the pass set new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewVISIBLEViewGONE = 0;
        java.lang.String viewModelPasswordGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPassword = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAdminProviderExists = null;
        java.lang.Boolean viewModelAdminProviderExistsGetValue = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExists = false;
        com.talbebex.android.ui.screens.settings.cancel.SettingsCancelViewModel viewModel = mViewModel;
        java.lang.String viewModelPasswordJavaLangObjectNull = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewMboundView1AndroidStringSettings_cancel_info_providerViewMboundView1AndroidStringSettings_cancel_info_user = null;

        // 0x3e covers bits 1 to 5 and leaves out the toolbar bit 0x1.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 is adminProviderExists changed, new model or invalidate.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adminProviderExists
                        viewModelAdminProviderExists = viewModel.getAdminProviderExists();
                    }
                    // This always runs, so slot 1 tracks the current model's LiveData, or none
                    // when the model is null.
                    updateLiveDataRegistration(1, viewModelAdminProviderExists);

                // For example, if the value is true, the button and password field become GONE and
                // the text is settings_cancel_info_provider; if it is null or false, safeUnbox
                // gives false, both views are VISIBLE and the text is settings_cancel_info_user.
                if (viewModelAdminProviderExists != null) {
                    // read viewModel.adminProviderExists.getValue()
                    viewModelAdminProviderExistsGetValue = viewModelAdminProviderExists.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adminProviderExists.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExists = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAdminProviderExistsGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExists) {
                        dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adminProviderExists.getValue()) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExists) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.adminProviderExists.getValue()) ? @string/settings_cancel_info_provider : @string/settings_cancel_info_user
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewMboundView1AndroidStringSettings_cancel_info_providerViewMboundView1AndroidStringSettings_cancel_info_user = ((androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExists) ? (mboundView1.getResources().getString(R.string.settings_cancel_info_provider)) : (mboundView1.getResources().getString(R.string.settings_cancel_info_user)));
            }
            // 0x34 is showProgress changed, new model or invalidate; safeUnbox turns a null value
            // into GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x34L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x38 is password changed, new model or invalidate; with no model or no value the
            // text passed on stays null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.getPassword();
                    }
                    updateLiveDataRegistration(3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
                viewModelPasswordJavaLangObjectNull = (viewModelPasswordGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x34L) != 0) {

            this.progress.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressViewVISIBLEViewGONE);
        }
        // Only a full invalidate (0x20) attaches the click listener and the text watcher, so a
        // model change does not install them a second time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cancelAccountButton.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPasswordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.cancelAccountButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewGONEViewVISIBLE);
            this.etPassword.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewGONEViewVISIBLE);
            // The info text was chosen from resources in the read phase, so it follows the same
            // adminProviderExists value as the visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxViewModelAdminProviderExistsViewMboundView1AndroidStringSettings_cancel_info_providerViewMboundView1AndroidStringSettings_cancel_info_user);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // This completes the round trip with the text watcher: a value the user typed returns
            // here through the observed LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPassword, viewModelPasswordJavaLangObjectNull);
        }
        // Runs last on every pass, whatever bits were set, so the included toolbar's pending
        // bindings are always carried out.
        executeBindingsOn(backTitleToolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talbebex.android.ui.screens.settings.cancel.SettingsCancelViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once for the click; if there is no model, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.cancel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backTitleToolbar
        flag 1 (0x2L): viewModel.adminProviderExists
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel.password
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.adminProviderExists.getValue() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): viewModel.adminProviderExists.getValue() ? View.GONE : View.VISIBLE
        flag 10 (0x400L): viewModel.adminProviderExists.getValue() ? @string/settings_cancel_info_provider : @string/settings_cancel_info_user
        flag 11 (0x800L): viewModel.adminProviderExists.getValue() ? @string/settings_cancel_info_provider : @string/settings_cancel_info_user
    flag mapping end*/
}
