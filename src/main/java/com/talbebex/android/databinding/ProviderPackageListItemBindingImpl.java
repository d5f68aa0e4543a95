/*
 * Binds one package row: it puts the package's subtitle into the date view and its name into the
 * title view, and sends card clicks to the profile view model's showPackageDetail. Setters mark
 * dirty bits and request a rebind, and executeBindings snapshots and clears the bits and applies
 * them. The card listener is attached once, on a full rebind, and reads the current fields on each
 * click.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

public class ProviderPackageListItemBindingImpl extends ProviderPackageListItemBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The picture and the overlay view have ids but no expressions, so they take fixed slots 4
        // and 5, for a 6-slot bindings array.
        sViewsWithIds.put(R.id.provider_event_default_picture, 4);
        sViewsWithIds.put(R.id.view_alpha, 5);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ProviderPackageListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProviderPackageListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the card, 0 the frame, 4 the picture, 3 the date text, 2 the title text and 5
        // the overlay, in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        // Only the tagged views with expressions have their tags cleared; the id-mapped picture
        // and overlay keep theirs.
        this.cardView.setTag(null);
        this.frameLayout.setTag(null);
        this.tvDate.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The 1 is the sourceId reported back to _internalCallbackOnClick.
        mCallback1 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; since 0x4 & 0x5 is nonzero, the texts are also
                // rewritten on that pass.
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
        // Id 1 is the package item and id 3 is the view model; for any other id the method returns
        // false.
        if (1 == variableId) {
            setItem((com.talbebex.android.domain.models.packages.PackageModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talbebex.android.domain.models.packages.PackageModel Item) {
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
            // No binding block depends on 0x2 alone, so swapping the view model changes nothing
            // visible; clicks pick up the new one directly.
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
            // The flags are read and reset atomically so that bits set during binding are handled
            // on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemSubTitle = null;
        java.lang.String itemName = null;
        com.talbebex.android.domain.models.packages.PackageModel item = mItem;
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;

        // The item changed or a full rebind is pending; a null item leaves both strings null and
        // both text views get null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.subTitle
                    itemSubTitle = item.getSubTitle();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full rebind, because the listener does not capture the item; it reads
            // mItem when clicked.
            this.cardView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDate, itemSubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    /**
     * A click with no view model does nothing; otherwise the current item, possibly null, goes to
     * showPackageDetail.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.talbebex.android.domain.models.packages.PackageModel item = mItem;
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.showPackageDetail(item);
        }
    }
    /**
     * This value is replaced by 0x4 in the constructor, because field initializers run before
     * invalidateAll there.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): full rebind
    */
}
