/*
 * Binds the participation fragment layout: a click on the action button calls the view model's
 * consentStep, and the progress view is shown or hidden from the view model's showProgress
 * LiveData. Each change sets a bit in mDirtyFlags under this object's lock, and executeBindings
 * takes and clears those bits, then updates only the views whose inputs changed. setViewModel sets
 * 0x2, a showProgress emission sets 0x1 through onFieldChange, and invalidateAll sets 0x4, the
 * only bit that attaches the click listener. Clicks reach _internalCallbackOnClick through the
 * OnClickListener created with source id 1.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.prod.R;

public class ParticipationInformationNewFragmentBindingImpl extends ParticipationInformationNewFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that carry no binding expression to their slot in the bindings array
        // (slots 3 to 6); slots 0 to 2, the root, the button and the progress view, are found
        // through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_title_toolbar, 3);
        sViewsWithIds.put(com.talbebex.android.R.id.toolbar_cancel, 4);
        sViewsWithIds.put(com.talbebex.android.R.id.tv_business_name, 5);
        sViewsWithIds.put(R.id.list_recycler_view, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ParticipationInformationNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ParticipationInformationNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: the showProgress LiveData, registered under local id 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[2]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[4]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[5]
            );
        // Clears the tags that were used to locate these views, so they do not stay on the views
        // after mapping.
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass with bit 0x4 set, which is what attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value; 0x4 still falls in
                // the 0x7 mask, so visibility is recomputed as well.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a rebind has been requested but executeBindings has not yet cleared the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the viewModel variable id; any other id returns false so the caller knows this
        // layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.participation.new_booking_flow.ParticipationInformationNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.participation.new_booking_flow.ParticipationInformationNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of the viewModel property are told first, then the views are scheduled for
        // rebinding.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the showProgress LiveData registered in executeBindings; no other
                // local field exists, so other ids report no change.
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // fieldId 0 is a value change of the LiveData; setting 0x1 makes the next pass recompute
        // the progress visibility.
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
        // Copies and clears the flags under the lock, so a change made during this pass sets new
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so the whole pass works on one instance even if setViewModel
        // runs meanwhile.
        com.talbebex.android.ui.screens.participation.new_booking_flow.ParticipationInformationNewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> androidxLifecycleMutableLiveDataBooleanViewModelShowProgress = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        boolean viewModelShowProgressValue = false;
        java.lang.Boolean viewModelShowProgressGetValue = null;

        // Any of the three bits (0x1 value, 0x2 model, 0x4 first pass) recomputes visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    androidxLifecycleMutableLiveDataBooleanViewModelShowProgress = viewModel.getShowProgress();
                }
                // Observes the current LiveData under local id 0, replacing any earlier one, so
                // after a model swap the old model's emissions no longer reach this binding; a
                // null model registers null.
                updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataBooleanViewModelShowProgress);


                // With a null model or a null value, safeUnbox turns null into false, so the
                // progress view becomes GONE; a value of true gives VISIBLE.
                if (androidxLifecycleMutableLiveDataBooleanViewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = androidxLifecycleMutableLiveDataBooleanViewModelShowProgress.getValue();
                }


                // read safeUnbox(viewModel.showProgress.getValue())
                viewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener object never changes, so it is attached only on passes that follow
        // invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on every pass that recomputed the visibility above, applying the VISIBLE or
            // GONE value.
            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }
    /**
     * Called by mCallback1 when the action button is clicked; sourceId is always 1 here and is not
     * inspected.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.talbebex.android.ui.screens.participation.new_booking_flow.ParticipationInformationNewViewModel viewModel = mViewModel;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.consentStep();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgress
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
