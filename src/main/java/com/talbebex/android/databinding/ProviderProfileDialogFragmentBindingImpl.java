/*
 * Binds a ProviderProfileDialogViewModel to the provider-profile dialog's views. It shows seven
 * LiveData values as text, visibility and a link list, and sends six click targets back to
 * view-model actions. Changes come in through onFieldChange, which sets one bit of mDirtyFlags per
 * LiveData. setViewModel sets the view-model bit and invalidateAll sets the "all" bit, and each
 * then asks for a rebind. executeBindings later takes and clears those bits under the lock,
 * re-reads and re-registers only the LiveData whose bits are set, and writes the results to the
 * views. Clicks reach _internalCallbackOnClick with a source id that picks the view-model method
 * to call.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.R;

/**
 * Implementing the Listener interface lets the OnClickListener wrappers built in the constructor
 * call back into _internalCallbackOnClick with their source id.
 */
public class ProviderProfileDialogFragmentBindingImpl extends ProviderProfileDialogFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the layout ids of views that no expression touches to slots 11–19 of the bindings
        // array, so mapBindings can place them by id. Slots 0–10 hold the views whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_vertical_start, 11);
        sViewsWithIds.put(R.id.guideline_vertical_end, 12);
        sViewsWithIds.put(R.id.guideline_horizontal_start, 13);
        sViewsWithIds.put(R.id.guideline_horizontal_end, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.view_divider, 16);
        sViewsWithIds.put(R.id.paricipationConsentBarrier, 17);
        sViewsWithIds.put(R.id.view_divider2, 18);
        sViewsWithIds.put(R.id.ll_phone_web, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback3;

    public ProviderProfileDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, covering slots 0 through 19 that the private
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ProviderProfileDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching local field ids 0–6 used by
        // updateLiveDataRegistration and onFieldChange. The casts below must match the view type
        // at each slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (com.talbebex.android.ui.wigets.NonSwipeableRecyclerView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            );
        // Each tag was only needed to find its view while the bindings array was built, so it is
        // reset to null once the reference is held.
        this.gymFragmentHeaderLocation.setTag(null);
        this.gymFragmentHeaderLocationDisclosure.setTag(null);
        this.gymFragmentHeaderTvLocation.setTag(null);
        this.ivClose.setTag(null);
        // Slot 0 is the root ScrollView, which this subclass keeps for itself rather than passing
        // to the parent constructor.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rvExternalLinks.setTag(null);
        this.tvAbout.setTag(null);
        this.tvParticipationInformation.setTag(null);
        this.tvParticipationInformationOpenEntry.setTag(null);
        this.tvPhone.setTag(null);
        this.tvWeb.setTag(null);
        // Tagging the root lets the data-binding library find this binding again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.talbebex.android.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.talbebex.android.generated.callback.OnClickListener(this, 4);
        mCallback4 = new com.talbebex.android.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.talbebex.android.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        // Forces a full first pass, so executeBindings reads every LiveData and attaches every
        // click listener before anything is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Bit 0x100 is part of every mask tested in
                // executeBindings (0x1ff, 0x181 … 0x1c0), so this one bit alone makes every branch
                // run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 3 (viewModel) is accepted. Any other id returns false, so the caller
        // learns that the variable does not belong to this layout.
        boolean variableSet = true;
        // 3: viewModel
        if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel ViewModel) {
        // Bit 0x80 is also part of every per-LiveData mask, so a new model, or null, makes every
        // branch re-read from it. With null, every holder stays null, its registration is dropped,
        // texts become null and the flag-driven views become GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding's own bindable property id 3 before the rebind is
        // queued.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed earlier to updateLiveDataRegistration, so each case's
        // cast matches the LiveData type registered there. A true return means a dirty bit was set
        // and a rebind should follow. Ids outside 0–6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProviderLocationText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelShowParticipationInformationOpenEntry((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelProviderExternalLinks((androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.provider.ProviderExternalLinkModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelProviderLocationExists((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelProvider((androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel>) object, fieldId);
            case 5 :
                return onChangeViewModelUserCustomerRecordExists((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelProviderLocationShow((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProviderLocationText(androidx.lifecycle.LiveData<java.lang.String> ViewModelProviderLocationText, int fieldId) {
        // A LiveData change arrives with fieldId 0, which sets bit 0x1 so that only the
        // location-text branch (mask 0x181) re-reads. The six handlers below follow the same
        // pattern for bits 0x2 to 0x40.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowParticipationInformationOpenEntry(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowParticipationInformationOpenEntry, int fieldId) {
        // Bit 0x2 selects the open-entry visibility branch (mask 0x182).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderExternalLinks(androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.provider.ProviderExternalLinkModel>> ViewModelProviderExternalLinks, int fieldId) {
        // Bit 0x4 selects the external-links branch (mask 0x184).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderLocationExists(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProviderLocationExists, int fieldId) {
        // Bit 0x8 selects the location-disclosure visibility branch (mask 0x188).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvider(androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel> ViewModelProvider, int fieldId) {
        // Bit 0x10 re-reads the whole provider model: about, phone and website (mask 0x190).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCustomerRecordExists(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelUserCustomerRecordExists, int fieldId) {
        // Bit 0x20 selects the participation-information visibility branch (mask 0x1a0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProviderLocationShow(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelProviderLocationShow, int fieldId) {
        // Bit 0x40 selects the location-header visibility branch (mask 0x1c0).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock. A change that arrives during
        // this pass therefore sets a fresh bit and triggers another pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once, so one pass uses a single model even if setViewModel runs at
        // the same time.
        com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
        java.lang.String viewModelProviderLocationTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelProviderLocationText = null;
        int viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowParticipationInformationOpenEntry = null;
        java.lang.String viewModelProviderPhone = null;
        int viewModelProviderLocationExistsViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel> viewModelProvider = null;
        java.lang.Boolean viewModelUserCustomerRecordExistsGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUserCustomerRecordExists = null;
        java.lang.Boolean viewModelShowParticipationInformationOpenEntryGetValue = null;
        java.lang.Boolean viewModelProviderLocationExistsGetValue = null;
        int viewModelUserCustomerRecordExistsViewVISIBLEViewGONE = 0;
        int viewModelProviderPhoneEmptyViewVISIBLEViewGONE = 0;
        com.talbebex.android.domain.models.provider.ProviderModel viewModelProviderGetValue = null;
        java.util.List<com.talbebex.android.domain.models.provider.ProviderExternalLinkModel> viewModelProviderExternalLinksGetValue = null;
        java.lang.Boolean viewModelProviderLocationShowGetValue = null;
        int viewModelProviderWebsiteEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProviderLocationShow = null;
        java.lang.String viewModelProviderAbout = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProviderLocationExists = null;
        int viewModelProviderLocationShowViewVISIBLEViewGONE = 0;
        boolean viewModelProviderLocationShowViewVISIBLEViewGONE1 = false;
        java.lang.String viewModelProviderWebsite = null;
        androidx.lifecycle.LiveData<java.util.List<com.talbebex.android.domain.models.provider.ProviderExternalLinkModel>> viewModelProviderExternalLinks = null;
        boolean viewModelProviderPhoneEmpty = false;
        boolean viewModelProviderWebsiteEmpty = false;
        boolean viewModelUserCustomerRecordExistsViewVISIBLEViewGONE1 = false;
        boolean viewModelProviderLocationExistsViewVISIBLEViewGONE1 = false;
        boolean viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE1 = false;

        // 0x1ff covers bits 0–8: any LiveData, the model or "all". For example, if only the
        // external links changed, dirtyFlags is 0x4, so only the 0x184 read branch and the
        // matching rvExternalLinks write run.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 plus the model bit 0x80 and the "all" bit 0x100. Each read branch
            // below is built the same way from its own LiveData bit.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerLocationText
                        viewModelProviderLocationText = viewModel.getProviderLocationText();
                    }
                    // Called even with a null holder, so a LiveData registered earlier in slot 0
                    // stops being observed once the model or its getter no longer provides it.
                    updateLiveDataRegistration(0, viewModelProviderLocationText);


                    // A missing holder leaves the text null, which clears the location text.
                    if (viewModelProviderLocationText != null) {
                        // read viewModel.providerLocationText.getValue()
                        viewModelProviderLocationTextGetValue = viewModelProviderLocationText.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showParticipationInformationOpenEntry
                        viewModelShowParticipationInformationOpenEntry = viewModel.getShowParticipationInformationOpenEntry();
                    }
                    // Slot 1 must match case 1 of onFieldChange, which casts to LiveData<Boolean>.
                    updateLiveDataRegistration(1, viewModelShowParticipationInformationOpenEntry);


                    if (viewModelShowParticipationInformationOpenEntry != null) {
                        // read viewModel.showParticipationInformationOpenEntry.getValue()
                        viewModelShowParticipationInformationOpenEntryGetValue = viewModelShowParticipationInformationOpenEntry.getValue();
                    }


                    // read safeUnbox(viewModel.showParticipationInformationOpenEntry.getValue())
                    viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowParticipationInformationOpenEntryGetValue);
                // safeUnbox turns a null Boolean into false, so a holder with no value yet hides
                // the open-entry view. The bit set here only records the chosen outcome in the
                // local copy and leaves mDirtyFlags untouched.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(viewModel.showParticipationInformationOpenEntry.getValue()) ? View.VISIBLE : View.GONE
                    viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE = ((viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerExternalLinks
                        viewModelProviderExternalLinks = viewModel.getProviderExternalLinks();
                    }
                    // Slot 2 tracks the link list. The value read below is not what is written to
                    // the view later.
                    updateLiveDataRegistration(2, viewModelProviderExternalLinks);


                    if (viewModelProviderExternalLinks != null) {
                        // read viewModel.providerExternalLinks.getValue()
                        viewModelProviderExternalLinksGetValue = viewModelProviderExternalLinks.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerLocationExists
                        viewModelProviderLocationExists = viewModel.getProviderLocationExists();
                    }
                    // Slot 3 tracks whether a location exists.
                    updateLiveDataRegistration(3, viewModelProviderLocationExists);


                    if (viewModelProviderLocationExists != null) {
                        // read viewModel.providerLocationExists.getValue()
                        viewModelProviderLocationExistsGetValue = viewModelProviderLocationExists.getValue();
                    }


                    // read safeUnbox(viewModel.providerLocationExists.getValue())
                    viewModelProviderLocationExistsViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProviderLocationExistsGetValue);
                // A null value unboxes to false, so the disclosure view is GONE until the LiveData
                // holds true.
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelProviderLocationExistsViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read safeUnbox(viewModel.providerLocationExists.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProviderLocationExistsViewVISIBLEViewGONE = ((viewModelProviderLocationExistsViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provider
                        viewModelProvider = viewModel.getProvider();
                    }
                    // Slot 4 tracks the whole provider. One change to it refreshes about, phone
                    // and website together.
                    updateLiveDataRegistration(4, viewModelProvider);


                    if (viewModelProvider != null) {
                        // read viewModel.provider.getValue()
                        viewModelProviderGetValue = viewModelProvider.getValue();
                    }


                    // With no provider value, telephone, about and website all stay null.
                    if (viewModelProviderGetValue != null) {
                        // read viewModel.provider.getValue().telephone
                        viewModelProviderPhone = viewModelProviderGetValue.getTelephone();
                        // read viewModel.provider.getValue().about
                        viewModelProviderAbout = viewModelProviderGetValue.getAbout();
                        // read viewModel.provider.getValue().website
                        viewModelProviderWebsite = viewModelProviderGetValue.getWebsite();
                    }


                    // read viewModel.provider.getValue().telephone.isEmpty()
                    viewModelProviderPhoneEmpty = (viewModelProviderPhone != null) ? viewModelProviderPhone.isEmpty() : false;
                // A null telephone counts as not empty, so tvPhone stays VISIBLE with null text.
                // Only an empty string "" hides it: "" gives empty true, which gives GONE.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelProviderPhoneEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.provider.getValue().website.isEmpty()
                    viewModelProviderWebsiteEmpty = (viewModelProviderWebsite != null) ? viewModelProviderWebsite.isEmpty() : false;
                // The website follows the same rule: null keeps tvWeb VISIBLE, and "" makes it
                // GONE.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelProviderWebsiteEmpty) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.provider.getValue().telephone.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelProviderPhoneEmptyViewVISIBLEViewGONE = ((viewModelProviderPhoneEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.provider.getValue().website.isEmpty() ? View.GONE : View.VISIBLE
                    viewModelProviderWebsiteEmptyViewVISIBLEViewGONE = ((viewModelProviderWebsiteEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCustomerRecordExists
                        viewModelUserCustomerRecordExists = viewModel.getUserCustomerRecordExists();
                    }
                    // Slot 5 tracks whether a customer record exists.
                    updateLiveDataRegistration(5, viewModelUserCustomerRecordExists);


                    if (viewModelUserCustomerRecordExists != null) {
                        // read viewModel.userCustomerRecordExists.getValue()
                        viewModelUserCustomerRecordExistsGetValue = viewModelUserCustomerRecordExists.getValue();
                    }


                    // read safeUnbox(viewModel.userCustomerRecordExists.getValue())
                    viewModelUserCustomerRecordExistsViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserCustomerRecordExistsGetValue);
                // A null value unboxes to false, so tvParticipationInformation is hidden until the
                // LiveData holds true.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(viewModelUserCustomerRecordExistsViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read safeUnbox(viewModel.userCustomerRecordExists.getValue()) ? View.VISIBLE : View.GONE
                    viewModelUserCustomerRecordExistsViewVISIBLEViewGONE = ((viewModelUserCustomerRecordExistsViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.providerLocationShow
                        viewModelProviderLocationShow = viewModel.getProviderLocationShow();
                    }
                    // Slot 6 tracks whether the location header is shown.
                    updateLiveDataRegistration(6, viewModelProviderLocationShow);


                    if (viewModelProviderLocationShow != null) {
                        // read viewModel.providerLocationShow.getValue()
                        viewModelProviderLocationShowGetValue = viewModelProviderLocationShow.getValue();
                    }


                    // read safeUnbox(viewModel.providerLocationShow.getValue())
                    viewModelProviderLocationShowViewVISIBLEViewGONE1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProviderLocationShowGetValue);
                // A null value unboxes to false, so the location header is GONE until the LiveData
                // holds true.
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelProviderLocationShowViewVISIBLEViewGONE1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read safeUnbox(viewModel.providerLocationShow.getValue()) ? View.VISIBLE : View.GONE
                    viewModelProviderLocationShowViewVISIBLEViewGONE = ((viewModelProviderLocationShowViewVISIBLEViewGONE1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // All view writes come after all reads. Each write uses the same mask as the branch that
        // computed its value, so a view is never written with a default left over from a branch
        // that was skipped.
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.gymFragmentHeaderLocation.setVisibility(viewModelProviderLocationShowViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full pass (0x100). They look up mViewModel at click
        // time, so swapping the model needs no re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.gymFragmentHeaderLocationDisclosure.setOnClickListener(mCallback5);
            this.ivClose.setOnClickListener(mCallback2);
            this.tvParticipationInformation.setOnClickListener(mCallback3);
            this.tvParticipationInformationOpenEntry.setOnClickListener(mCallback4);
            this.tvPhone.setOnClickListener(mCallback6);
            this.tvWeb.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Shows the disclosure control only when a location exists. Its click calls showMap
            // through id 4.
            this.gymFragmentHeaderLocationDisclosure.setVisibility(viewModelProviderLocationExistsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // A null value from a missing model or holder clears the location text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gymFragmentHeaderTvLocation, viewModelProviderLocationTextGetValue);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives the LiveData holder itself, which is null when there is no model or its
            // getter returns null.
            com.talbebex.android.ui.screens.providers.profile.adapters.ProviderExternalLinksAdapter.setBindPost(this.rvExternalLinks, viewModelProviderExternalLinks);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The website is never written as text here. It only drives tvWeb's visibility, and
            // tvWeb's click opens the current website.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAbout, viewModelProviderAbout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewModelProviderPhone);
            this.tvPhone.setVisibility(viewModelProviderPhoneEmptyViewVISIBLEViewGONE);
            this.tvWeb.setVisibility(viewModelProviderWebsiteEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Visible only when the customer record exists; its click calls
            // openParticipationInformation.
            this.tvParticipationInformation.setVisibility(viewModelUserCustomerRecordExistsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Visible only when the view model says the open entry should show.
            this.tvParticipationInformationOpenEntry.setVisibility(viewModelShowParticipationInformationOpenEntryViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel when the click happens, and a null model makes the click do
        // nothing. Source ids other than 1–6 are ignored.
        switch(sourceId) {
            case 1: {
                com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openParticipationInformation();
                }
                break;
            }
            case 3: {
                com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openParticipationInformationOpenEntry();
                }
                break;
            }
            case 4: {
                com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.showMap();
                }
                break;
            }
            case 5: {
                com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.openPhoneNumber();
                }
                break;
            }
            case 6: {
                com.talbebex.android.ui.screens.providers.profile.ProviderProfileDialogViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // The website is read from the provider's current value at click time rather
                    // than from what was last bound. A missing holder or value skips openLink.
                    androidx.lifecycle.LiveData<com.talbebex.android.domain.models.provider.ProviderModel> viewModelProvider = viewModel.getProvider();
                    if (viewModelProvider != null) {
                        com.talbebex.android.domain.models.provider.ProviderModel viewModelProviderGetValue = viewModelProvider.getValue();
                        if (viewModelProviderGetValue != null) {
                            viewModel.openLink(viewModelProviderGetValue.getWebsite());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.providerLocationText
        flag 1 (0x2L): viewModel.showParticipationInformationOpenEntry
        flag 2 (0x4L): viewModel.providerExternalLinks
        flag 3 (0x8L): viewModel.providerLocationExists
        flag 4 (0x10L): viewModel.provider
        flag 5 (0x20L): viewModel.userCustomerRecordExists
        flag 6 (0x40L): viewModel.providerLocationShow
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): all
        flag 9 (0x200L): safeUnbox(viewModel.providerLocationShow.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(viewModel.providerLocationShow.getValue()) ? View.VISIBLE : View.GONE
        flag 11 (0x800L): safeUnbox(viewModel.showParticipationInformationOpenEntry.getValue()) ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): safeUnbox(viewModel.showParticipationInformationOpenEntry.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): safeUnbox(viewModel.providerLocationExists.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): safeUnbox(viewModel.providerLocationExists.getValue()) ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.provider.getValue().website.isEmpty() ? View.GONE : View.VISIBLE
        flag 16 (0x10000L): viewModel.provider.getValue().website.isEmpty() ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): safeUnbox(viewModel.userCustomerRecordExists.getValue()) ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): safeUnbox(viewModel.userCustomerRecordExists.getValue()) ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.provider.getValue().telephone.isEmpty() ? View.GONE : View.VISIBLE
        flag 20 (0x100000L): viewModel.provider.getValue().telephone.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
