/*
 * Binds a UserProfileDataModel to one sub-profile item by writing its full name into userName; no
 * other view is set from the model. The binding observes no LiveData, since its local field count
 * is 0 and onFieldChange returns false. The name therefore changes only when setViewModel or
 * invalidateAll marks a bit and executeBindings runs.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class SubProfileItemBindingImpl extends SubProfileItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // host_container and user_avatar are found by id into slots 2 and 3. Slots 0 and 1, the
        // card and userName, come from binding tags, which the constructor clears.
        sViewsWithIds.put(R.id.host_container, 2);
        sViewsWithIds.put(R.id.user_avatar, 3);
    }

    public SubProfileItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubProfileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.userCard.setTag(null);
        this.userName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit. It replaces the all-ones starting value and,
                // like 0x1, falls inside the 0x3 mask that executeBindings checks.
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
        // 3 is this binding's id for viewModel, matching the notifyPropertyChanged call below. Any
        // other id returns false, and a value of the wrong type fails the cast.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock keeps a change made during the pass for
            // the next one.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullName = null;
        com.talbebex.android.domain.data_models.UserProfileDataModel viewModel = mViewModel;

        // For example, setViewModel(model) sets 0x1, and 0x1 & 0x3 is nonzero, so getFullName is
        // read and written to userName. A null model leaves viewModelFullName null, and the name
        // text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.fullName
                    viewModelFullName = viewModel.getFullName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, viewModelFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
