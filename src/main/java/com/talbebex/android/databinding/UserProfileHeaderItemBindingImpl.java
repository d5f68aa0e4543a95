/*
 * Fills the profile header item. The name view gets the model's full name, and the current-user
 * label is shown only when the model reports that the profile is the user's own. setViewModel sets
 * a dirty bit under the lock and requests a rebind. executeBindings then reads both properties
 * once and applies them. No observable fields are watched, so later changes inside the same model
 * object appear only after setViewModel or invalidateAll is called again.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserProfileHeaderItemBindingImpl extends UserProfileHeaderItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UserProfileHeaderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root linear layout at 0, the user name at 1 and the current-user label
        // at 2, as the constructor casts them. No views are looked up by id alone, so
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserProfileHeaderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which always returns false here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.currentUser.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        // Bit 0x2 makes the first pass run even with no model set, which hides the label and sets
        // the name text to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Id 3 is this layout's viewModel variable; a value of another type fails the cast with a
        // ClassCastException.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.domain.data_models.UserProfileDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.domain.data_models.UserProfileDataModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is the only bit setViewModel sets; with 0x2 from invalidateAll it makes up
            // the 0x3 mask that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock keeps a setViewModel that runs during
            // the view update from being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullName = null;
        com.talbebex.android.domain.data_models.UserProfileDataModel viewModel = mViewModel;
        boolean viewModelIsCurrentUser = false;

        int viewModelIsCurrentUserViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: a model whose isCurrentUser is true shows its full name and a VISIBLE
                // label; a null model leaves the name null and the label GONE.
                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                    // read viewModel.isCurrentUser
                    viewModelIsCurrentUser = viewModel.isCurrentUser();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsCurrentUser) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                viewModelIsCurrentUserViewVISIBLEViewGONE = (viewModelIsCurrentUser) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.currentUser.setVisibility(viewModelIsCurrentUserViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.isCurrentUser ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isCurrentUser ? View.VISIBLE : View.GONE
    flag mapping end*/
}
