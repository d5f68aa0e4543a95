/*
 * Binds one provider list row: it holds the current item and view model, records which of them
 * changed as bits in mDirtyFlags, and later writes the item's name into the row's text view and
 * attaches one click listener to the card. Setters and invalidateAll only mark bits and request a
 * rebind, and executeBindings applies the pending bits in one pass. Clicks come back through the
 * generated OnClickListener into _internalCallbackOnClick, which passes the current item to the
 * view model's itemClick.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

public class ProviderListItemBindingImpl extends ProviderListItemBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots in the bindings array:
        // the avatar goes to slot 3 and the disclosure image to slot 4, the second id being taken
        // from com.talbebex.android.prod.R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.provider_list_item_avatar, 3);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.event_iv_disclosure, 4);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ProviderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 5-slot array: slots 0 to 2 are the views
        // tagged for binding, and slots 3 and 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false; slot 4 is passed before slot 3 to match the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The 1 is the sourceId handed back to _internalCallbackOnClick; the listener is built
        // once here and reused for every bind.
        mCallback30 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind happens only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than OR-ed, and 0x4 also falls inside the 0x5
                // mask, so one full rebind rewrites the text as well as the listener (0x4 & 0x5 =
                // 0x4, which is nonzero).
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
        // Variable id 1 is the item and id 3 is the view model; any other id returns false so the
        // caller knows the variable is not part of this layout.
        if (1 == variableId) {
            setItem((com.talbebex.android.domain.models.provider.ProviderModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.list.ProviderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talbebex.android.domain.models.provider.ProviderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.providers.list.ProviderListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2 alone, so changing only the view model writes
            // nothing to the views; the click handler reads mViewModel fresh at click time
            // instead.
            mDirtyFlags |= 0x2L;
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
        // The flags are read and cleared together under the lock, so a setter that runs during
        // binding sets new bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        com.talbebex.android.domain.models.provider.ProviderModel item = mItem;
        com.talbebex.android.ui.screens.providers.list.ProviderListViewModel viewModel = mViewModel;

        // The 0x5 mask means the item changed or a full rebind was asked for; with a null item,
        // itemName stays null and setText receives null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // The listener is set only on a full rebind, meaning the first bind or invalidateAll,
        // because it reads the current fields on each click and never has to be replaced.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    /**
     * The fields are read at click time, so a click sees the latest setItem or setViewModel even
     * before a rebind; with a null view model the click is dropped, and a null item is passed
     * through as it is.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talbebex.android.domain.models.provider.ProviderModel item = mItem;
        com.talbebex.android.ui.screens.providers.list.ProviderListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.itemClick(item);
        }
    }
    /**
     * Field initializers run before the constructor body, so this all-ones value is replaced by
     * 0x4 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
}
