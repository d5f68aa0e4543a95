/*
 * Binds a coordinator-layout screen to a participation-list view model, and the only thing it
 * drives is the progress bar's visibility, taken from the model's showProgressInline LiveData.
 * Setters and LiveData callbacks set bits in mDirtyFlags under a lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads the LiveData, registers it for
 * observation, and shows or hides the bar. The toolbar and recycler view are only looked up, never
 * bound.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

public class ProviderParticipationInformationListFragmentBindingImpl extends ProviderParticipationInformationListFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the toolbar goes to slot 2 and the
        // recycler view to slot 3, matching the casts in the private constructor, while slot 0 is
        // the root and slot 1 the progress bar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topAppBar, 2);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.recycler_view, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ProviderParticipationInformationListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProviderParticipationInformationListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of locally observed fields; only the showProgressInline LiveData,
        // local field 0, is watched.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit so the first binding pass runs fully even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so whatever was pending, including the all-ones start
                // value, becomes just the invalidate-all bit, which still falls inside the 0x7
                // mask.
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
        // Any id other than 3 leaves the binding untouched and returns false, so callers can tell
        // the variable does not belong to this layout.
        boolean variableSet = true;
        // 3 is the generated id of the viewModel variable
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model dirty; its LiveData is only looked up and registered on the
            // next executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the showProgressInline LiveData registered in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowProgressInline((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowProgressInline(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowProgressInline, int fieldId) {
        // 0 stands for a change of the whole value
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
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowProgressInline = null;
        int viewModelShowProgressInlineViewVISIBLEViewGONE = 0;
        boolean viewModelShowProgressInlineGetValue = false;
        com.talbebex.android.ui.screens.participation.list.provider.ProviderParticipationInformationListViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowProgressInlineGetValueJavaLangObjectNull = null;

        // Mask 0x7 covers the LiveData, view model and invalidate-all bits, so a change to any of
        // the three recomputes the visibility.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.showProgressInline
                viewModelShowProgressInline = viewModel.getShowProgressInline();
            }
            updateLiveDataRegistration(0, viewModelShowProgressInline);


            if (viewModelShowProgressInline != null) {
                // read viewModel.showProgressInline.getValue()
                viewModelShowProgressInlineGetValueJavaLangObjectNull = viewModelShowProgressInline.getValue();
            }

            // A null view model, a null LiveData or a null value all unbox to false. For example,
            // a value of null gives GONE, while true gives VISIBLE.
            viewModelShowProgressInlineGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressInlineGetValueJavaLangObjectNull);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelShowProgressInlineGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                viewModelShowProgressInlineViewVISIBLEViewGONE = viewModelShowProgressInlineGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progress.setVisibility(viewModelShowProgressInlineViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showProgressInline
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
