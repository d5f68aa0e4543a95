/*
 * Binds one event row: the title comes from the item's event model, the online indicator is shown
 * only when that event is available online, and a click on the card calls the view model's
 * showEventDetail with the row's item. setItem sets dirty bit 0x1, setViewModel sets 0x2 and
 * invalidateAll sets 0x4, and executeBindings takes and clears them under this object's lock.
 * Nothing is observed, so the row changes only through the setters or invalidateAll. Clicks reach
 * _internalCallbackOnClick through the OnClickListener created with source id 1.
 */
package com.talbebex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class ProviderEventListItemBindingImpl extends ProviderEventListItemBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 hold views with ids but no binding expression; slots 0 to 3, the root, the
        // card, the title and the online indicator, are found by their binding tags.
        sViewsWithIds.put(R.id.provider_event_default_picture, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ProviderEventListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size, slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ProviderEventListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views so they do not stay on them.
        this.frameLayout.setTag(null);
        this.ivOnline.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with bit 0x4, which attaches the card's click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value; 0x4 lies in the 0x5
                // mask, so title and indicator are set too.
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
        // Id 1 is item and id 3 is viewModel; any other id returns false so the caller knows the
        // variable is not used here.
        if (1 == variableId) {
            setItem((com.talbebex.android.domain.models.event.EventWithStatusItemModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.talbebex.android.domain.models.event.EventWithStatusItemModel Item) {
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
            // No view reads the view model during binding, so this bit alone changes no view; the
            // click handler reads mViewModel at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The row observes no LiveData or observable fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass
            // triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talbebex.android.domain.models.event.EventWithStatusItemModel item = mItem;
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;
        boolean itemEventItemModelAvailableOnline = false;
        java.lang.String itemEventItemModelTitle = null;
        com.talbebex.android.domain.models.event.EventModel itemEventItemModel = null;
        int viewModelVISIBLEViewGONE = 0;

        // Mask 0x5: a new item or the first pass recomputes title and indicator; a viewModel-only
        // change (0x2) skips both.
        if ((dirtyFlags & 0x5L) != 0) {



                // Two null checks guard the chain: if item or its event model is null, title stays
                // null and availableOnline stays false.
                if (item != null) {
                    // read item.eventItemModel
                    itemEventItemModel = item.getEventItemModel();
                }


                if (itemEventItemModel != null) {
                    // read itemEventItemModel.title
                    itemEventItemModelTitle = itemEventItemModel.getTitle();


                    // read itemEventItemModel.availableOnline
                    itemEventItemModelAvailableOnline = itemEventItemModel.getAvailableOnline();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                if (itemEventItemModelAvailableOnline) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                    // read itemEventItemModel.availableOnline ? View.VISIBLE : View.GONE
                    viewModelVISIBLEViewGONE = ((itemEventItemModelAvailableOnline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The listener object never changes, so it is attached only on passes after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views are always reset together, so a recycled row never keeps the previous
            // event's title or indicator.
            this.ivOnline.setVisibility(viewModelVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemEventItemModelTitle);
        }
    }
    /**
     * Called by mCallback3 when the card is clicked; sourceId is always 1 here and is not
     * inspected.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.talbebex.android.domain.models.event.EventWithStatusItemModel item = mItem;
        // viewModel
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The item is passed as read at click time and may be null.
            viewModel.showEventDetail(item);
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
