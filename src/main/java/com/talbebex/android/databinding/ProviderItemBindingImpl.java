/*
 * Concrete binding for the provider card. It shows the data model's name in the TextView at slot 1
 * and binds nothing to the avatar or the card. setViewModel sets flag 0x1, notifies property 3 and
 * requests a rebind. executeBindings takes and clears the mask under the object lock and rewrites
 * the text when either the model flag or the full-invalidate flag 0x2 is set.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class ProviderItemBindingImpl extends ProviderItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.provider_card, 2);
        // Slots 2 and 3 hold the card and the avatar, which are found by id and have no
        // expressions.
        sViewsWithIds.put(R.id.provider_avatar, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Found by tag, not by id, so it is reachable only through this binding; it shows the name.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public ProviderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, name text, card and avatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProviderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough for a full refresh, because the text step tests mask 0x3.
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
        // Only variable id 3 is accepted; any other id returns false.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.domain.data_models.ProviderProfileDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.domain.data_models.ProviderProfileDataModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property id 3 changed before the rebind is scheduled.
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
            // Clearing under the lock keeps any flag a setter adds during the pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFullName = null;
        com.talbebex.android.domain.data_models.ProviderProfileDataModel viewModel = mViewModel;

        // Mask 0x3 covers the model (0x1) and full invalidate (0x2). For example, after
        // invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, viewModelFullName stays null and that null is passed to the
                // text adapter.
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelFullName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Same mask as the read above, so the text is rewritten exactly when the name was
            // re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
