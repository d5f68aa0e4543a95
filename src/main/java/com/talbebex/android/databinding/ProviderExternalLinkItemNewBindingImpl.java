/*
 * Concrete binding for the external link row, driven by a bit mask of dirty variables. Setters set
 * a flag and request a rebind. executeBindings then takes and clears the mask under the object
 * lock and updates only the affected views. It writes the item title into the title TextView and,
 * on a full pass, attaches one click listener to the root LinearLayoutCompat. A click calls the
 * view model's openLink with the item URL.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class ProviderExternalLinkItemNewBindingImpl extends ProviderExternalLinkItemNewBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 of the bindings array holds the icon, which is found by id and has no expression;
        // slots 0 and 1 hold the root and the title.
        sViewsWithIds.put(R.id.iv_link_icon, 2);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * One listener with source id 1 that calls back into _internalCallbackOnClick, so a click
     * reads mItem and mViewModel as they are at click time, not at bind time.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;

    public ProviderExternalLinkItemNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree and fills an array of 3 slots with the views it
        // finds by tag or by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ProviderExternalLinkItemNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // These tags were needed only so mapBindings could find the views, so they are reset to
        // null; setRootTag then links the root view to this binding.
        this.mboundView0.setTag(null);
        this.providerExternalLinkTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x4, so the first pass attaches the click listener. Without this call, no
        // listener would be set until invalidateAll ran again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet the title still refreshes, because the text step tests mask
                // 0x5, which includes 0x4.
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
        boolean variableSet = true;
        // Variable id 1 maps to item and id 3 to viewModel. Any other id returns false, telling
        // the caller the variable does not belong to this layout.
        if (1 == variableId) {
            setItem((com.talbebex.android.domain.models.provider.ProviderExternalLinkModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talbebex.android.domain.models.provider.ProviderExternalLinkModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x1 marks item dirty; since the text step tests 0x5, the title is rewritten on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 marks viewModel dirty, but no step in executeBindings tests 0x2. The call
            // therefore only schedules a pass, and the new view model is read when the row is
            // clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the mask under the lock means any flag a setter adds during the
            // pass is kept for the next pass rather than lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.talbebex.android.domain.models.provider.ProviderExternalLinkModel item = mItem;
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;

        // Mask 0x5 is item (0x1) plus full invalidate (0x4). For example, after setItem the mask
        // is 0x1, and 0x1 & 0x5 = 1, so the title is read; a mask of 0x2 from setViewModel alone
        // gives 0 and skips this step.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback21);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With a null item, itemTitle stays null and that null is passed to the adapter as-is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerExternalLinkTitle, itemTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talbebex.android.domain.models.provider.ProviderExternalLinkModel item = mItem;
        // viewModel
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
        // viewModel.openLink(item.url)
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.openLink(item.url)
        boolean viewModelJavaLangObjectNullItem = false;
        // viewModel.openLink(item.url)
        java.lang.String viewModelOpenLinkItemUrl = null;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The URL is read and openLink is called only when both item and viewModel are non-null;
        // otherwise the click does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelJavaLangObjectNullItem = (item) != (null);
                if (viewModelJavaLangObjectNullItem) {


                    viewModelOpenLinkItemUrl = item.getUrl();

                    viewModel.openLink(viewModelOpenLinkItemUrl);
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
