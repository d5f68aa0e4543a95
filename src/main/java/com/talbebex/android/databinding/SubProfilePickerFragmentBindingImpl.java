/*
 * Binds the sub_profile_picker_fragment layout by mapping the root CoordinatorLayout, the toolbar
 * and the recycler view into the base-class fields, and it accepts a SubProfileListViewModel. No
 * view reads the model and nothing is observed. So executeBindings only clears the dirty flags,
 * and setViewModel only stores the reference.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class SubProfilePickerFragmentBindingImpl extends SubProfilePickerFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indices into the array that mapBindings builds. Slot 0 is the root,
        // which is found without an id.
        sViewsWithIds.put(R.id.topAppBar, 1);
        // This id comes from com.talbebex.android.prod.R. mapBindings finds the recycler view only
        // if it equals the id in the inflated layout.
        sViewsWithIds.put(com.talbebex.android.prod.R.id.recycler_view, 2);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public SubProfilePickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the toolbar and the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubProfilePickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observer slots because nothing in this layout observes LiveData. Slot 2 is
        // cast to RecyclerView and slot 1 to MaterialToolbar.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root was located by its tag, so the tag is cleared once mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit and schedules a
        // bind, which only clears that bit.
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
        // Id 3 is the only one accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.talbebex.android.ui.screens.sub_profiles.list.SubProfileListViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind, since no view in this
        // layout reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
