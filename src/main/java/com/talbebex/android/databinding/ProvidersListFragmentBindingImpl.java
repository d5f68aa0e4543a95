/*
 * Connects the providers list views to a ProviderListViewModel. It observes three LiveData sources
 * (noItems, userProviders, showProgress) and pushes them into the empty-state cell, the
 * RecyclerView and the progress bar. setViewModel, invalidateAll and the onChange handlers only
 * set bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later
 * takes those bits and updates only the views whose inputs changed, using the masks 0x19, 0x1a and
 * 0x1c from the flag mapping at the end of the class.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.R;

public class ProvidersListFragmentBindingImpl extends ProvidersListFragmentBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the title bar, title text and add icon go
        // in slots 4 to 6, found by id; slots 0 to 3 are not in this table and mapBindings fills
        // them another way.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_providers_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.iv_add_provider, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ProvidersListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array (slots 0 to 6), and it must match the highest index
        // cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProvidersListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count, one slot per observed LiveData (ids 0 to 2 in
        // onFieldChange); bindings 6, 3, 2, 4, 1 and 5 become the add icon, progress bar, empty
        // cell, title bar, list and title text.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[3]
            , (com.talbebex.android.ui.wigets.OnBoardingCell) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears tags only on the root and the three views with bound values; setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        this.providersEmptyStub.setTag(null);
        this.rvProvidersList.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, and it falls inside all three masks (0x19, 0x1a, 0x1c), so one
                // invalidate refreshes every view. Plain assignment is enough because no other bit
                // adds work that 0x10 does not already cover; it also replaces the all-ones
                // initial value of the field.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is owed; this layout has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is this layout's id for viewModel, the same id sent to notifyPropertyChanged; any
        // other id returns false so the caller knows this layout has no such variable.
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.list.ProviderListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.providers.list.ProviderListViewModel ViewModel) {
        // The model is stored before bit 0x8 is set so the next pass reads the new one. 0x8 is in
        // all three masks, so a new model, or a null one, re-reads and re-registers all three
        // LiveData sources.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for noItems, 1 for
        // userProviders, 2 for showProgress. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoItems((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUserProviders((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.provider.ProviderModel>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoItems(androidx.lifecycle.LiveData<Boolean> ViewModelNoItems, int fieldId) {
        // Only fieldId 0 sets a bit; any other fieldId is ignored and returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelUserProviders(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.provider.ProviderModel>> ViewModelUserProviders, int fieldId) {
        // Bit 0x2 feeds the 0x1a mask, so only the list is re-bound.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MediatorLiveData<Boolean> ViewModelShowProgress, int fieldId) {
        // Bit 0x4 feeds the 0x1c mask, so only the progress bar is updated.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        int viewModelNoItemsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.provider.ProviderModel>> viewModelUserProviders = null;
        androidx.lifecycle.MediatorLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelNoItems = null;
        java.lang.Boolean viewModelNoItemsGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoItems = false;
        // mViewModel is read once, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        com.talbebex.android.ui.screens.providers.list.ProviderListViewModel viewModel = mViewModel;

        // 0x1f covers bits 0 to 4: any source change, a new model or a full invalidate starts the
        // read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is noItems changed (0x1), new model (0x8) or invalidate (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noItems
                        viewModelNoItems = viewModel.getNoItems();
                    }
                    // This runs even when the value is null, so slot 0 moves off any earlier
                    // model's LiveData onto the current one, or onto none.
                    updateLiveDataRegistration(0, viewModelNoItems);

                // If there is no model, no LiveData or no value yet, the Boolean stays null;
                // safeUnbox then gives false and the empty cell becomes GONE.
                if (viewModelNoItems != null) {
                    // read viewModel.noItems.getValue()
                    viewModelNoItemsGetValue = viewModelNoItems.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noItems.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelNoItems = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoItemsGetValue);
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoItems) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noItems.getValue()) ? View.VISIBLE : View.GONE
                viewModelNoItemsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoItems) ? (View.VISIBLE) : (View.GONE));
            }

            // 0x1a is userProviders changed, new model or invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userProviders
                        viewModelUserProviders = viewModel.getUserProviders();
                    }
                    // Slot 1 follows the current userProviders LiveData, so a change in its value
                    // sets bit 0x2.
                    updateLiveDataRegistration(1, viewModelUserProviders);


                if (viewModelUserProviders != null) {
                    // read viewModel.userProviders.getValue()
                    viewModelUserProviders.getValue();
                }
            }
            // For example, when showProgress emits true only bit 0x4 is set: 0x4 & 0x1c is
            // non-zero, so the progress bar becomes VISIBLE while 0x19 and 0x1a test zero and the
            // list and empty cell stay untouched.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Slot 2 observes the MediatorLiveData itself, so values it takes from its
                    // sources also reach this binding.
                    updateLiveDataRegistration(2, viewModelShowProgress);

                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgress) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The write phase tests the same masks as the read phase, so a view is set only when
            // its value was just computed.
            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The empty-state cell is shown only when noItems holds true.
            this.providersEmptyStub.setVisibility(viewModelNoItemsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The LiveData object itself, not its value, is passed with the RecyclerView to
            // ProviderListAdapter.setBindPost; it is null when there is no model.
            com.talbebex.android.ui.screens.providers.list.ProviderListAdapter.setBindPost(this.rvProvidersList, viewModelUserProviders);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noItems
        flag 1 (0x2L): viewModel.userProviders
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.noItems.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.noItems.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
