/*
 * Binds the profiles fragment layout to CourseBookingProfilesViewModel: the action button's
 * enabled state follows actionButtonEnabled, the progress view's visibility follows showProgress,
 * and a click on the button calls handleAction. Two LiveData slots are observed, slot 0 for
 * actionButtonEnabled and slot 1 for showProgress, and their change callbacks set dirty bits 0x1
 * and 0x2. setViewModel sets 0x4 and invalidateAll sets 0x8. executeBindings reads and clears the
 * mask under the lock, then tests 0xd, 0xe and 0x8 to choose which of its three view updates to
 * run. The click listener is created once in the constructor and is attached only on a full
 * invalidate.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.prod.R;

public class CourseBookingProfilesFragmentBindingImpl extends CourseBookingProfilesFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar and the list are looked up by id, at indices 3 and 4; the root, button
        // and progress view sit at 0, 1 and 2.
        sViewsWithIds.put(R.id.back_title_toolbar, 3);
        sViewsWithIds.put(R.id.list_recycler_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;

    public CourseBookingProfilesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, covering indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CourseBookingProfilesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 is actionButtonEnabled and slot 1 is showProgress.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[2]
            );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Leaves the mask at 0x8, so the first pass also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside 0xd, 0xe and 0x8, so every update in executeBindings runs.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.talbebex.android.ui.screens.courses.booking.profiles.CourseBookingProfilesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.courses.booking.profiles.CourseBookingProfilesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both 0xd and 0xe, so both LiveData values are read and registered
            // again for the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateLiveDataRegistration slots: 0 is actionButtonEnabled and
        // 1 is showProgress.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelActionButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelActionButtonEnabled, int fieldId) {
        // Bit 0x1 reruns only the enabled-state branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Bit 0x2 reruns only the visibility branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the pending bits and clears them in one locked step, so changes made during
            // the pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelActionButtonEnabledGetValue = false;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelActionButtonEnabled = null;
        com.talbebex.android.ui.screens.courses.booking.profiles.CourseBookingProfilesViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. For example, a showProgress change alone sets 0x2, and 0x2 & 0xd
        // is 0, so the button's state is left untouched.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.actionButtonEnabled
                    viewModelActionButtonEnabled = viewModel.getActionButtonEnabled();
                }
                // Registered even when null, which unhooks the LiveData of a previous view model.
                updateLiveDataRegistration(0, viewModelActionButtonEnabled);


                if (viewModelActionButtonEnabled != null) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.actionButtonEnabled.getValue())
                    viewModelActionButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelActionButtonEnabled.getValue());
                }
        }
        // 0xe is 0x2 | 0x4 | 0x8: showProgress changed, the view model changed, or a full
        // invalidate.
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                // Slot 1 matches case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }


                    if ((dirtyFlags & 0xeL) != 0) {
                        if(androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue)) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same mask as the read block, so setEnabled runs only when the value was just
        // computed.
        if ((dirtyFlags & 0xdL) != 0) {

            this.actionButton.setEnabled(viewModelActionButtonEnabledGetValue);
        }
        // Only the full-invalidate bit attaches the listener; the listener object is fixed, so
        // later passes skip this.
        if ((dirtyFlags & 0x8L) != 0) {

            this.actionButton.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null or false showProgress gives GONE, and true gives VISIBLE.
            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    /**
     * Runs when the action button is clicked and reads mViewModel at click time, so a view model
     * set after binding is the one used; if none is set, the click does nothing. sourceId is not
     * checked, and the one listener here uses id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.talbebex.android.ui.screens.courses.booking.profiles.CourseBookingProfilesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.handleAction();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.actionButtonEnabled
        flag 1 (0x2L): viewModel.showProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
