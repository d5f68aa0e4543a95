/*
 * Binds one selectable profile card to a BookingProfileViewModel. Five LiveData sources on the
 * view model drive the status text, the card's checked, enabled and alpha state, and whether a
 * progress bar and an action button are visible. Two click listeners send card and button taps
 * back to the view model. Each change sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits under the object lock, re-reads only the
 * sources whose bits are set, re-registers their observers and pushes the results into the views.
 * Setting the view model re-reads every value, and invalidateAll also reattaches the listeners.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

/**
 * Implementing the Listener interface lets each
 * com.talbebex.android.generated.callback.OnClickListener wrapper call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class BookingProfileSelectItemBindingImpl extends BookingProfileSelectItemBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only looked up by id, with nothing bound to them, are mapped to slots 4
        // to 6 of the array that mapBindings fills, so the private constructor can cast them by
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.host_container, 4);
        sViewsWithIds.put(R.id.profile_avatar, 5);
        sViewsWithIds.put(R.id.profile_name, 6);
    }
    // views
    @NonNull
    private final android.widget.ProgressBar loadingIndicator;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;

    public BookingProfileSelectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slots 0 to 3 hold the views this class updates, and
        // slots 4 to 6 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BookingProfileSelectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, one for each LiveData id from 0 to 4 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.talbebex.android.ui.wigets.CircleImageView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The progress bar is not handed to the base constructor, so this class keeps its own
        // reference for the visibility updates in executeBindings.
        this.loadingIndicator = (android.widget.ProgressBar) bindings[2];
        // Clears the tags the view lookup relied on; setRootTag then ties the root view to this
        // binding.
        this.loadingIndicator.setTag(null);
        this.profileActionButton.setTag(null);
        this.profileCard.setTag(null);
        this.profileStatusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mCallback36 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x40 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x40 is enough for a full refresh, because every mask tested in
                // executeBindings includes that bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set while a pass is running, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 3 belongs to this layout; any other id returns false, so the caller knows the
        // variable was not taken.
        boolean variableSet = true;
        // 3 is the variable id of viewModel
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel ViewModel) {
        // Bit 0x20 is part of every value mask, so all five sources are re-read and re-registered
        // against the new model. The listeners are gated on 0x40 alone, so they are not
        // reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding's viewModel property (id 3) that it changed, before the
        // rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration: 0 statusText, 1 isDisabled,
        // 2 showProgress, 3 showRequiredInformationButton, 4 isSelected. An unknown id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDisabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowRequiredInformationButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelStatusText, int fieldId) {
        switch (fieldId) {
            // LiveData changes arrive with fieldId 0, meaning the whole value changed. Only that
            // case sets the bit and returns true, which tells the library to rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsDisabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDisabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // executeBindings tests bit 0x2 through mask 0x62 to refresh the card's
                    // enabled state and its alpha together.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // executeBindings tests bit 0x4 through mask 0x64 to redo the progress bar's
                    // visibility.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowRequiredInformationButton(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRequiredInformationButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // executeBindings tests bit 0x8 through mask 0x68 to redo the action button's
                    // visibility.
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // executeBindings tests bit 0x10 through mask 0x70 to redo the card's checked
                    // state.
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the bits in one locked step. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsDisabled = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRequiredInformationButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelStatusText = null;
        boolean viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelShowRequiredInformationButtonViewVISIBLEViewGONE = 0;
        boolean viewModelShowRequiredInformationButtonGetValueJavaLangObjectNullViewModelShowRequiredInformationButtonGetValueUnboxViewModelShowRequiredInformationButtonGetValue = false;
        float viewModelIsDisabledFloat05ViewModelIsDisabledFloat1 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelected = null;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShowRequiredInformationButtonGetValue = null;
        java.lang.Boolean viewModelIsSelectedGetValue = null;
        boolean viewModelIsSelectedGetValueJavaLangObjectNullViewModelIsSelectedGetValueUnboxViewModelIsSelectedGetValue = false;
        java.lang.Boolean viewModelIsDisabledGetValue = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean viewModelShowProgressGetValueJavaLangObjectNullViewModelShowProgressGetValueUnboxViewModelShowProgressGetValue = false;

        // 0x7f covers bits 0 to 6: any of the five sources, the view model, or a full invalidate.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is full invalidate (0x40), view model (0x20) and statusText (0x1). Example: a
            // new status text gives dirtyFlags 0x1, so 0x1 & 0x61 is non-zero and only this block
            // and the text setter run, while 0x1 & 0x62 is 0 and the isDisabled block is skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusText
                        viewModelStatusText = viewModel.getStatusText();
                    }
                    // Registration runs even when the source is null, so swapping in a null view
                    // model stops observing the old LiveData under id 0.
                    updateLiveDataRegistration(0, viewModelStatusText);


                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.getValue()
                        viewModelStatusTextGetValue = viewModelStatusText.getValue();
                    }
            }
            // 0x62 is full invalidate, view model and isDisabled. This one flag feeds both the
            // card's enabled state and its alpha.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDisabled
                        viewModelIsDisabled = viewModel.isDisabled();
                    }
                    updateLiveDataRegistration(1, viewModelIsDisabled);


                    if (viewModelIsDisabled != null) {
                        // read viewModel.isDisabled.getValue()
                        viewModelIsDisabledGetValue = viewModelIsDisabled.getValue();
                    }


                    // read safeUnbox(viewModel.isDisabled.getValue())
                    viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDisabledGetValue);
                // The alpha is taken from the raw flag before the same variable is inverted for
                // bindIsEnabled; swapping those two steps would dim enabled cards. Example:
                // isDisabled true gives alpha 0.5 and bindIsEnabled(false); a null value unboxes
                // to false, giving alpha 1.0 and enabled true.
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isDisabled.getValue() ? 0.5f : 1.0f
                    viewModelIsDisabledFloat05ViewModelIsDisabledFloat1 = ((viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue) ? (0.5f) : (1.0f));
                    // read !viewModel.isDisabled.getValue()
                    viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue);
            }
            // The progress bar shows only when showProgress holds true. A null LiveData or null
            // value unboxes to false and gives View.GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }


                    // read safeUnbox(viewModel.showProgress.getValue())
                    viewModelShowProgressGetValueJavaLangObjectNullViewModelShowProgressGetValueUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelShowProgressGetValueJavaLangObjectNullViewModelShowProgressGetValueUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGetValueJavaLangObjectNullViewModelShowProgressGetValueUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The action button shows only when showRequiredInformationButton holds true; null or
            // false gives View.GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRequiredInformationButton
                        viewModelShowRequiredInformationButton = viewModel.getShowRequiredInformationButton();
                    }
                    updateLiveDataRegistration(3, viewModelShowRequiredInformationButton);


                    if (viewModelShowRequiredInformationButton != null) {
                        // read viewModel.showRequiredInformationButton.getValue()
                        viewModelShowRequiredInformationButtonGetValue = viewModelShowRequiredInformationButton.getValue();
                    }


                    // read safeUnbox(viewModel.showRequiredInformationButton.getValue())
                    viewModelShowRequiredInformationButtonGetValueJavaLangObjectNullViewModelShowRequiredInformationButtonGetValueUnboxViewModelShowRequiredInformationButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowRequiredInformationButtonGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelShowRequiredInformationButtonGetValueJavaLangObjectNullViewModelShowRequiredInformationButtonGetValueUnboxViewModelShowRequiredInformationButtonGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.showRequiredInformationButton.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowRequiredInformationButtonViewVISIBLEViewGONE = ((viewModelShowRequiredInformationButtonGetValueJavaLangObjectNullViewModelShowRequiredInformationButtonGetValueUnboxViewModelShowRequiredInformationButtonGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is full invalidate, view model and isSelected. A missing value unboxes to
            // false, so the card is unchecked.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelected
                        viewModelIsSelected = viewModel.isSelected();
                    }
                    updateLiveDataRegistration(4, viewModelIsSelected);


                    if (viewModelIsSelected != null) {
                        // read viewModel.isSelected.getValue()
                        viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
                    }


                    // read safeUnbox(viewModel.isSelected.getValue())
                    viewModelIsSelectedGetValueJavaLangObjectNullViewModelIsSelectedGetValueUnboxViewModelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The text and visibility setters below reuse the masks of their source blocks, so a
            // view is touched only when its own inputs were marked.
            this.loadingIndicator.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.profileActionButton.setVisibility(viewModelShowRequiredInformationButtonViewVISIBLEViewGONE);
        }
        // The listener objects are final and never change, so they are attached only on a full
        // invalidate and not when the view model is swapped.
        if ((dirtyFlags & 0x40L) != 0) {

            this.profileActionButton.setOnClickListener(mCallback36);
            this.profileCard.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.talbebex.android.ui.screens._base.MaterialCardBindingKt.bindIsChecked(this.profileCard, viewModelIsSelectedGetValueJavaLangObjectNullViewModelIsSelectedGetValueUnboxViewModelIsSelectedGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives the inverted flag, so it is true when the card is enabled.
            com.talbebex.android.ui.screens._base.MaterialCardBindingKt.bindIsEnabled(this.profileCard, viewModelIsDisabledGetValueJavaLangObjectNullViewModelIsDisabledGetValueUnboxViewModelIsDisabledGetValue);
            // Alpha is applied only when the build SDK is 11 or higher. On lower builds the card
            // keeps its alpha while the enabled state still updates.
            if (getBuildSdkInt() >= 11) {
                this.profileCard.setAlpha(viewModelIsDisabledFloat05ViewModelIsDisabledFloat1);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Receives null when the view model, the LiveData or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileStatusText, viewModelStatusTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id the wrapper was built with in the constructor: 1 for the card, 2 for
        // the action button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A tap made while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.select();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.talbebex.android.ui.screens.profile.booking.BookingProfileViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The action button follows the same rule: with no view model the tap is dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.presentParticipationConsent();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.statusText
        flag 1 (0x2L): viewModel.isDisabled
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel.showRequiredInformationButton
        flag 4 (0x10L): viewModel.isSelected
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showRequiredInformationButton.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.showRequiredInformationButton.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isDisabled.getValue() ? 0.5f : 1.0f
        flag 12 (0x1000L): viewModel.isDisabled.getValue() ? 0.5f : 1.0f
    flag mapping end*/
}
