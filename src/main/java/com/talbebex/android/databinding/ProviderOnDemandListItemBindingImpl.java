/*
 * Binds one on-demand object row: it shows the title and a price label built from the currency
 * symbol and the purchase price, and forwards card clicks to the profile view model. Setters mark
 * dirty bits and request a rebind; executeBindings snapshots and clears the bits, then writes only
 * the parts they cover. A single click callback, created in the constructor, passes the current
 * item to showOnDemandObjectDetail when a view model is present.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

public class ProviderOnDemandListItemBindingImpl extends ProviderOnDemandListItemBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the default picture needs an id-based slot, which is slot 4; slots 0 to 3 are the
        // tagged views with binding expressions.
        sViewsWithIds.put(R.id.provider_event_default_picture, 4);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;

    public ProviderOnDemandListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ProviderOnDemandListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root frame, slot 4 the picture and slot 2 the title, in the order the base
        // constructor expects; the card in slot 1 and the price in slot 3 stay private here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.frameLayout.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The 1 becomes the sourceId of the single click callback; the listener is built once and
        // reused.
        mCallback19 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set, but it also matches the 0x5 mask, so both the
                // texts and the listener are rewritten on the next pass.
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
        // Id 1 maps to the item and id 3 to the view model; any other id returns false and leaves
        // the binding unchanged.
        if (1 == variableId) {
            setItem((com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is not tested by any block in executeBindings, so a view-model-only change
            // alters no views; clicks read the field directly.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set by a concurrent setter
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of 0 and null stay in place when the item is null, because the getters
        // are called only for a non-null item.
        long itemGetPurchasePrice = 0;
        java.lang.String itemTitle = null;
        java.lang.String itemGetBillingCurrencySymbol = null;
        com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel item = mItem;
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;
        java.lang.String itemGetBillingCurrencySymbolItemGetPurchasePrice = null;

        // The price label is plain string concatenation of the symbol and the long price, so a
        // symbol of "$" and a price of 12 give "$12", with no formatting or decimals.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.purchasePrice
                    itemGetPurchasePrice = item.getPurchasePrice();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.billingCurrencySymbol
                    itemGetBillingCurrencySymbol = item.getBillingCurrencySymbol();
                }


                // read (item.billingCurrencySymbol) + (item.purchasePrice)
                itemGetBillingCurrencySymbolItemGetPurchasePrice = (itemGetBillingCurrencySymbol) + (itemGetPurchasePrice);
        }
        // The listener is attached only on a full rebind, since the callback reads mItem and
        // mViewModel on each click.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemGetBillingCurrencySymbolItemGetPurchasePrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
    /**
     * With a null view model the click is ignored; otherwise the item held at click time is passed
     * on, even if it is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel item = mItem;
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showOnDemandObjectDetail(item);
        }
    }
    /**
     * Replaced by 0x4 in the constructor, since field initializers run before the constructor body
     * calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
}
