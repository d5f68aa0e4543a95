/*
 * Binds a consent form screen's views to two variables: a requirements model that decides which
 * sections show, and a view model whose LiveData values fill text fields, toggle field containers,
 * check a box and show a progress view. Setters and LiveData change callbacks only set bits in the
 * shared mDirtyFlags word and ask for a rebind. executeBindings later takes and clears those bits
 * under the object lock, and updates only the views whose bits are set. Two click callbacks
 * forward taps on nextButton and on slot 1's view to the view model. The constructor must end with
 * invalidateAll so the first pass binds every view and attaches both click listeners.
 */
package com.talbebex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbebex.android.BR;
import com.talbebex.android.R;

/**
 * Implements the click Listener interface so that the two OnClickListener objects built in the
 * constructor call back into _internalCallbackOnClick. They pass source ids 1 and 2, which that
 * method uses to tell the taps apart.
 */
@SuppressWarnings("unchecked")
public class ParticipantsConsentFormNewFragmentBindingImpl extends ParticipantsConsentFormNewFragmentBinding implements com.talbebex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for this table and fills no
     * slots from includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array for views that mapBindings finds by id
     * rather than by binding tag. Slots 38 to 59 are filled this way; slots 0 to 37 come from
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are bindings-array slots. The private constructor casts
        // each slot to the type its base class parameter expects, so a slot number here must match
        // the position used in that cast list.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbering starts at 38, right after the tagged slots 0 to 37, so the 60-slot array
        // passed to mapBindings holds both groups without overlap.
        sViewsWithIds.put(R.id.material_toolbar, 38);
        sViewsWithIds.put(R.id.sv_root, 39);
        sViewsWithIds.put(R.id.tv_business_name, 40);
        sViewsWithIds.put(R.id.heading_contact_information, 41);
        sViewsWithIds.put(R.id.emailAddressLayout, 42);
        sViewsWithIds.put(R.id.dobLayout, 43);
        sViewsWithIds.put(R.id.telephoneLayout, 44);
        sViewsWithIds.put(R.id.emergencyNameLayout, 45);
        sViewsWithIds.put(R.id.emergencyRelationshipLayout, 46);
        sViewsWithIds.put(R.id.emergencyTelephoneLayout, 47);
        sViewsWithIds.put(R.id.emergencyEmailAddressLayout, 48);
        sViewsWithIds.put(R.id.addressLine1Layout, 49);
        sViewsWithIds.put(R.id.addressLine2Layout, 50);
        sViewsWithIds.put(R.id.addressLine3Layout, 51);
        sViewsWithIds.put(R.id.addressStateLayout, 52);
        sViewsWithIds.put(R.id.addressZipLayout, 53);
        // This id and the two waiver ids below are read from a different resource class than the
        // other ids. mapBindings uses only the integer value, so the lookup works as long as that
        // value matches the id in the inflated layout.
        sViewsWithIds.put(com.talbebex.android.prod.R.id.participation_questionnaire_requested, 54);
        sViewsWithIds.put(R.id.consent_participation_questionnaire_pdf_download, 55);
        sViewsWithIds.put(R.id.questionarieEmailAddressLayout, 56);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.participation_waiver_version, 57);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.participation_waiver_published, 58);
        sViewsWithIds.put(com.talbebex.android.prod.R.id.participation_waiver_text, 59);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 view with no field in the base class. When the first full bind runs, it gets
     * mCallback8, so a tap on it reaches viewModel.cancel.
     */
    @NonNull
    private final com.talbebex.android.ui.wigets.fonts.RobotoTextView mboundView1;
    /**
     * Slot 28 container, held here because the base class has no field for it. Its visibility is
     * driven by whether the requirement model's questionnaire download URI is null or empty.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView28;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Built with source id 1 and attached to mboundView1. mCallback9 above uses source id 2 and is
     * attached to nextButton.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Collects the views of the inflated root into a 60-slot array, using binding tags for slots 0
     * to 37 and sViewsWithIds for slots 38 to 59, and then hands that array to the private
     * constructor.
     */
    public ParticipantsConsentFormNewFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array slot to the view type that the base class constructor expects, in that
     * constructor's parameter order. A slot holding a different kind of view fails here with a
     * ClassCastException, so layout changes and slot numbers must stay in step.
     */
    private ParticipantsConsentFormNewFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 24 tells the base class how many local observable fields to track. This matches
        // local ids 0 to 23 used by onFieldChange and updateLiveDataRegistration; adding an
        // observed LiveData needs this count raised as well.
        super(bindingComponent, root, 24
            , (android.widget.EditText) bindings[34]
            , (android.widget.LinearLayout) bindings[32]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[33]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[53]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[35]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[41]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[38]
            , (com.google.android.material.button.MaterialButton) bindings[36]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[30]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[54]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[58]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[59]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[57]
            , (com.talbebex.android.ui.wigets.ProgressView) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[56]
            , (android.widget.ScrollView) bindings[39]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[40]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view, so
        // later code that reads view tags sees no binding marker left on these views.
        this.additionalInformation.setTag(null);
        this.additionalInformationContainer.setTag(null);
        this.additionalInformationTitle.setTag(null);
        this.addressLine1.setTag(null);
        this.addressLine1Container.setTag(null);
        this.addressLine2.setTag(null);
        this.addressLine2Container.setTag(null);
        this.addressLine3.setTag(null);
        this.addressLine3Container.setTag(null);
        this.addressState.setTag(null);
        this.addressStateContainer.setTag(null);
        this.addressZip.setTag(null);
        this.addressZipContainer.setTag(null);
        this.agreeToTerms.setTag(null);
        this.containerContactInformation.setTag(null);
        this.containerInformationQuestionnaire.setTag(null);
        this.containerParticipationWaiver.setTag(null);
        this.dob.setTag(null);
        this.dobContainer.setTag(null);
        this.emailAddress.setTag(null);
        this.emailAddressContainer.setTag(null);
        this.emergencyEmailAddress.setTag(null);
        this.emergencyEmailAddressContainer.setTag(null);
        this.emergencyName.setTag(null);
        this.emergencyNameContainer.setTag(null);
        this.emergencyRelationship.setTag(null);
        this.emergencyRelationshipContainer.setTag(null);
        this.emergencyTelephone.setTag(null);
        this.emergencyTelephoneContainer.setTag(null);
        // The root and slots 1 and 28 have no field in the base class, so this class keeps them
        // itself and clears their tags the same way.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.talbebex.android.ui.wigets.fonts.RobotoTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.nextButton.setTag(null);
        this.participationQuestionnaireExternalFormUrl.setTag(null);
        this.progress.setTag(null);
        this.questionarieEmailAddress.setTag(null);
        this.telephone.setTag(null);
        this.telephoneContainer.setTag(null);
        // Links the root view back to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.talbebex.android.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 are the case labels in _internalCallbackOnClick. Changing an id here
        // without changing the matching case there sends a tap to the wrong view model call, or to
        // none.
        mCallback8 = new com.talbebex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind. Without it no view gets a value, and the click listeners
        // are never attached, because they are set only when bit 0x4000000 is present.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with bit 26 alone. Every mask in executeBindings includes that
     * bit, so the next pass recomputes every binding and attaches the click listeners. The rebind
     * request is made outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, that is between a setter or LiveData change and the
     * next executeBindings pass, which resets the word to zero. The check is done under the same
     * lock that writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its binding id: 2 goes to setRequirementModel and 3 goes to
     * setViewModel. Any other id is ignored and false is returned, so the caller can tell that
     * this layout has no such variable. A value of the wrong type throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setRequirementModel((com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel) variable);
        }
        else if (3 == variableId) {
            setViewModel((com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 24, so a pass that sees the bit also sees the new
     * reference. Bit 24 together with bit 26 forms the 0x5000000 mask that drives the section
     * containers. A null model makes every derived flag false, which hides all the sections and
     * both URL views.
     */
    @Override
    public void setRequirementModel(@Nullable com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel RequirementModel) {
        this.mRequirementModel = RequirementModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Notifies observers of this binding's property 2 and then asks for a rebind. The views
        // change later, when executeBindings runs, not inside this call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Sets bit 25, which every view-model mask includes. On the next pass all 24 LiveData getters
     * are read again, and their observers are moved to the new instances. Each
     * updateLiveDataRegistration call replaces the registration held under its local id.
     */
    @Override
    public void setViewModel(@Nullable com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        // Property 3 matches the id that setVariable routes to this setter.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId equals the first argument given to
     * updateLiveDataRegistration, and each handler sets the bit 1 shifted left by that id. A true
     * result lets the base class request a rebind; an unknown id returns false and changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAddressState((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDOBRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAddressLine3((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAgreeTerms((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsEmergencyNameRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEmailRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDob((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmergencyName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelQuestionnaireEmailAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                // Case 9 casts to MutableLiveData, the type that getShowProgress returns in
                // executeBindings; every other case uses LiveData.
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelEmailAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsEmergencyRelationshipRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsAddressRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelWaiverAdditionalInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelAddressZip((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelAddressLine1((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelIsEmergencyTelephoneRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelIsEmergencyEmailRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelIsTelephoneRequired((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelEmergencyRelationship((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelTelephone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelEmergencyEmailAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelAddressLine2((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelEmergencyTelephone((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is addressState and sets bit 0x1. Only the addressState text update tests this
     * bit, together with bits 25 and 26, so no other view is refreshed. A call with any fieldId
     * other than BR._all is ignored and returns false.
     */
    private boolean onChangeViewModelAddressState(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 sets bit 0x2. That bit makes executeBindings read isDOBRequired again and set
     * dobContainer to VISIBLE or GONE.
     */
    private boolean onChangeViewModelIsDOBRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDOBRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 sets bit 0x4. That bit refreshes only the addressLine3 text field.
     */
    private boolean onChangeViewModelAddressLine3(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressLine3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 sets bit 0x8. That bit re-reads agreeTerms and updates the checked state of
     * agreeToTerms.
     */
    private boolean onChangeViewModelAgreeTerms(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAgreeTerms, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 sets bit 0x10. That bit recomputes the visibility of emergencyNameContainer from
     * isEmergencyNameRequired.
     */
    private boolean onChangeViewModelIsEmergencyNameRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyNameRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 sets bit 0x20. That bit recomputes the visibility of emailAddressContainer from
     * isEmailRequired.
     */
    private boolean onChangeViewModelIsEmailRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmailRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 sets bit 0x40. That bit refreshes the dob text field.
     */
    private boolean onChangeViewModelDob(androidx.lifecycle.LiveData<java.lang.String> ViewModelDob, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 sets bit 0x80. That bit refreshes the emergencyName text field.
     */
    private boolean onChangeViewModelEmergencyName(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 sets bit 0x100. That bit refreshes the questionarieEmailAddress text field from
     * questionnaireEmailAddress.
     */
    private boolean onChangeViewModelQuestionnaireEmailAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionnaireEmailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 sets bit 0x200. That bit shows or hides the progress view from showProgress.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 sets bit 0x400. That bit refreshes the emailAddress text field.
     */
    private boolean onChangeViewModelEmailAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 sets bit 0x800. That bit recomputes the visibility of
     * emergencyRelationshipContainer.
     */
    private boolean onChangeViewModelIsEmergencyRelationshipRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyRelationshipRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 sets bit 0x1000. One change here updates all five address containers at once,
     * since they share this flag.
     */
    private boolean onChangeViewModelIsAddressRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAddressRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 sets bit 0x2000. That bit refreshes the additionalInformation text from
     * waiverAdditionalInfo.
     */
    private boolean onChangeViewModelWaiverAdditionalInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelWaiverAdditionalInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 sets bit 0x4000. That bit refreshes the addressZip text field.
     */
    private boolean onChangeViewModelAddressZip(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressZip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 sets bit 0x8000. That bit refreshes the addressLine1 text field.
     */
    private boolean onChangeViewModelAddressLine1(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressLine1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 sets bit 0x10000. That bit recomputes the visibility of
     * emergencyTelephoneContainer.
     */
    private boolean onChangeViewModelIsEmergencyTelephoneRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyTelephoneRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17 sets bit 0x20000. That bit recomputes the visibility of
     * emergencyEmailAddressContainer.
     */
    private boolean onChangeViewModelIsEmergencyEmailRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyEmailRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18 sets bit 0x40000. That bit recomputes the visibility of telephoneContainer.
     */
    private boolean onChangeViewModelIsTelephoneRequired(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTelephoneRequired, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 sets bit 0x80000. That bit refreshes the emergencyRelationship text field.
     */
    private boolean onChangeViewModelEmergencyRelationship(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyRelationship, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20 sets bit 0x100000. That bit refreshes the telephone text field.
     */
    private boolean onChangeViewModelTelephone(androidx.lifecycle.LiveData<java.lang.String> ViewModelTelephone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21 sets bit 0x200000. That bit refreshes the emergencyEmailAddress text field.
     */
    private boolean onChangeViewModelEmergencyEmailAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyEmailAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22 sets bit 0x400000. That bit refreshes the addressLine2 text field.
     */
    private boolean onChangeViewModelAddressLine2(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressLine2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23 sets bit 0x800000, the highest local-field bit, which is why the count passed to
     * the base class is 24.
     */
    private boolean onChangeViewModelEmergencyTelephone(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyTelephone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * First takes a snapshot of the dirty bits and clears the shared word under the lock, so a
     * change that arrives during the pass sets a fresh bit and causes another pass instead of
     * being lost. It then reads values only for groups whose bits are set, derives visibility
     * constants, and in a final section applies them to views under the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals once, so every read in this pass sees the same two
        // instances even if a setter runs meanwhile.
        com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel RequirementModel = mRequirementModel;
        com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewViewModel ViewModel = mViewModel;
        // These defaults are what a view receives when its source is null: null text, an unchecked
        // box and false flags. Each visibility int is assigned inside the same mask that later
        // applies it to a view.
        java.lang.Boolean RequirementModelPersonalInformationRequired = null;
        java.lang.Boolean RequirementModelParticipationQuestionnaireRequired = null;
        java.lang.String RequirementModelParticipationQuestionnaireExternalFormUrl = null;
        java.lang.Boolean RequirementModelParticipationWaiverRequired = null;
        java.lang.String RequirementModelParticipationWaiverAdditionalInformationTitle = null;
        java.lang.Boolean RequirementModelParticipationWaiverAdditionalInformation = null;
        java.lang.String RequirementModelParticipationQuestionnaireDownloadURI = null;
        boolean safeUnboxRequirementModelPersonalInformationRequired = false;
        boolean safeUnboxRequirementModelParticipationQuestionnaireRequired = false;
        boolean safeUnboxRequirementModelParticipationWaiverRequired = false;
        boolean safeUnboxRequirementModelParticipationWaiverAdditionalInformation = false;
        boolean RequirementModelParticipationQuestionnaireExternalFormUrlJavaLangObjectNull = false;
        boolean RequirementModelParticipationQuestionnaireDownloadURIJavaLangObjectNull = false;
        boolean RequirementModelParticipationQuestionnaireExternalFormUrlLengthInt0 = false;
        boolean RequirementModelParticipationQuestionnaireDownloadURILengthInt0 = false;
        boolean RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmpty = false;
        boolean RequirementModelParticipationQuestionnaireDownloadURINullOrEmpty = false;
        int RequirementModelPersonalInformationRequiredViewVISIBLEViewGONE = 0;
        int RequirementModelParticipationQuestionnaireRequiredViewVISIBLEViewGONE = 0;
        int RequirementModelParticipationWaiverRequiredViewVISIBLEViewGONE = 0;
        int RequirementModelParticipationWaiverAdditionalInformationViewVISIBLEViewGONE = 0;
        int RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmptyViewGONEViewVISIBLE = 0;
        int RequirementModelParticipationQuestionnaireDownloadURINullOrEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressState = null;
        java.lang.String ViewModelAddressStateValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsDOBRequired = null;
        java.lang.Boolean ViewModelIsDOBRequiredValue = null;
        boolean safeUnboxViewModelIsDOBRequiredValue = false;
        int ViewModelIsDOBRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressLine3 = null;
        java.lang.String ViewModelAddressLine3Value = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAgreeTerms = null;
        java.lang.Boolean ViewModelAgreeTermsValue = null;
        boolean safeUnboxViewModelAgreeTermsValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyNameRequired = null;
        java.lang.Boolean ViewModelIsEmergencyNameRequiredValue = null;
        boolean safeUnboxViewModelIsEmergencyNameRequiredValue = false;
        int ViewModelIsEmergencyNameRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmailRequired = null;
        java.lang.Boolean ViewModelIsEmailRequiredValue = null;
        boolean safeUnboxViewModelIsEmailRequiredValue = false;
        int ViewModelIsEmailRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelDob = null;
        java.lang.String ViewModelDobValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyName = null;
        java.lang.String ViewModelEmergencyNameValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionnaireEmailAddress = null;
        java.lang.String ViewModelQuestionnaireEmailAddressValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress = null;
        java.lang.Boolean ViewModelShowProgressValue = null;
        boolean safeUnboxViewModelShowProgressValue = false;
        int ViewModelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEmailAddress = null;
        java.lang.String ViewModelEmailAddressValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyRelationshipRequired = null;
        java.lang.Boolean ViewModelIsEmergencyRelationshipRequiredValue = null;
        boolean safeUnboxViewModelIsEmergencyRelationshipRequiredValue = false;
        int ViewModelIsEmergencyRelationshipRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAddressRequired = null;
        java.lang.Boolean ViewModelIsAddressRequiredValue = null;
        boolean safeUnboxViewModelIsAddressRequiredValue = false;
        int ViewModelIsAddressRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelWaiverAdditionalInfo = null;
        java.lang.String ViewModelWaiverAdditionalInfoValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressZip = null;
        java.lang.String ViewModelAddressZipValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressLine1 = null;
        java.lang.String ViewModelAddressLine1Value = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyTelephoneRequired = null;
        java.lang.Boolean ViewModelIsEmergencyTelephoneRequiredValue = null;
        boolean safeUnboxViewModelIsEmergencyTelephoneRequiredValue = false;
        int ViewModelIsEmergencyTelephoneRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEmergencyEmailRequired = null;
        java.lang.Boolean ViewModelIsEmergencyEmailRequiredValue = null;
        boolean safeUnboxViewModelIsEmergencyEmailRequiredValue = false;
        int ViewModelIsEmergencyEmailRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsTelephoneRequired = null;
        java.lang.Boolean ViewModelIsTelephoneRequiredValue = null;
        boolean safeUnboxViewModelIsTelephoneRequiredValue = false;
        int ViewModelIsTelephoneRequiredViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyRelationship = null;
        java.lang.String ViewModelEmergencyRelationshipValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelTelephone = null;
        java.lang.String ViewModelTelephoneValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyEmailAddress = null;
        java.lang.String ViewModelEmergencyEmailAddressValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelAddressLine2 = null;
        java.lang.String ViewModelAddressLine2Value = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelEmergencyTelephone = null;
        java.lang.String ViewModelEmergencyTelephoneValue = null;

        // Bit 24 (a new requirement model) or bit 26 (full invalidation) reads all seven
        // requirement properties together. A null model leaves them all null, and safeUnbox then
        // turns the three Boolean flags into false.
        if ((dirtyFlags & 0x5000000L) != 0) {


                if (RequirementModel != null) {
                    // read RequirementModel.PersonalInformationRequired
                    RequirementModelPersonalInformationRequired = RequirementModel.getPersonalInformationRequired();
                    // read RequirementModel.ParticipationQuestionnaireRequired
                    RequirementModelParticipationQuestionnaireRequired = RequirementModel.getParticipationQuestionnaireRequired();
                    // read RequirementModel.ParticipationQuestionnaireExternalFormUrl
                    RequirementModelParticipationQuestionnaireExternalFormUrl = RequirementModel.getParticipationQuestionnaireExternalFormUrl();
                    // read RequirementModel.ParticipationWaiverRequired
                    RequirementModelParticipationWaiverRequired = RequirementModel.getParticipationWaiverRequired();
                    // read RequirementModel.ParticipationWaiverAdditionalInformationTitle
                    RequirementModelParticipationWaiverAdditionalInformationTitle = RequirementModel.getParticipationWaiverAdditionalInformationTitle();
                    // read RequirementModel.ParticipationWaiverAdditionalInformation
                    RequirementModelParticipationWaiverAdditionalInformation = RequirementModel.getParticipationWaiverAdditionalInformation();
                    // read RequirementModel.ParticipationQuestionnaireDownloadURI
                    RequirementModelParticipationQuestionnaireDownloadURI = RequirementModel.getParticipationQuestionnaireDownloadURI();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(RequirementModel.PersonalInformationRequired)
                safeUnboxRequirementModelPersonalInformationRequired = androidx.databinding.ViewDataBinding.safeUnbox(RequirementModelPersonalInformationRequired);
                // read androidx.databinding.ViewDataBinding.safeUnbox(RequirementModel.ParticipationQuestionnaireRequired)
                safeUnboxRequirementModelParticipationQuestionnaireRequired = androidx.databinding.ViewDataBinding.safeUnbox(RequirementModelParticipationQuestionnaireRequired);
                // read RequirementModel.ParticipationQuestionnaireExternalFormUrl == null
                RequirementModelParticipationQuestionnaireExternalFormUrlJavaLangObjectNull = (RequirementModelParticipationQuestionnaireExternalFormUrl) == (null);
                // read androidx.databinding.ViewDataBinding.safeUnbox(RequirementModel.ParticipationWaiverRequired)
                safeUnboxRequirementModelParticipationWaiverRequired = androidx.databinding.ViewDataBinding.safeUnbox(RequirementModelParticipationWaiverRequired);
                // read androidx.databinding.ViewDataBinding.safeUnbox(RequirementModel.ParticipationWaiverAdditionalInformation)
                safeUnboxRequirementModelParticipationWaiverAdditionalInformation = androidx.databinding.ViewDataBinding.safeUnbox(RequirementModelParticipationWaiverAdditionalInformation);
                // read RequirementModel.ParticipationQuestionnaireDownloadURI == null
                RequirementModelParticipationQuestionnaireDownloadURIJavaLangObjectNull = (RequirementModelParticipationQuestionnaireDownloadURI) == (null);
            // These branch bits are set only on the local copy and record which way each condition
            // went. Two of them, 0x20000000 and 0x800000000000, later decide whether a URL
            // string's length is read.
            if ((dirtyFlags & 0x5000000L) != 0) {
                // Example: if getPersonalInformationRequired returns null, safeUnbox gives false,
                // bit 0x8000000 is recorded, and containerContactInformation receives View.GONE.
                if (safeUnboxRequirementModelPersonalInformationRequired) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x5000000L) != 0) {
                if (safeUnboxRequirementModelParticipationQuestionnaireRequired) {
                        dirtyFlags |= 0x400000000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000000L;
                }
            }
            if ((dirtyFlags & 0x5000000L) != 0) {
                // A non-null external form URL records 0x20000000, which gates the length check
                // after the view-model block.
                if (RequirementModelParticipationQuestionnaireExternalFormUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if ((dirtyFlags & 0x5000000L) != 0) {
                if (safeUnboxRequirementModelParticipationWaiverRequired) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if ((dirtyFlags & 0x5000000L) != 0) {
                if (safeUnboxRequirementModelParticipationWaiverAdditionalInformation) {
                        dirtyFlags |= 0x100000000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000000L;
                }
            }
            if ((dirtyFlags & 0x5000000L) != 0) {
                // A non-null download URI records 0x800000000000, which gates its own length check
                // in the same way.
                if (RequirementModelParticipationQuestionnaireDownloadURIJavaLangObjectNull) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }


                // read RequirementModel.PersonalInformationRequired ? View.VISIBLE : View.GONE
                RequirementModelPersonalInformationRequiredViewVISIBLEViewGONE = ((safeUnboxRequirementModelPersonalInformationRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read RequirementModel.ParticipationQuestionnaireRequired ? View.VISIBLE : View.GONE
                RequirementModelParticipationQuestionnaireRequiredViewVISIBLEViewGONE = ((safeUnboxRequirementModelParticipationQuestionnaireRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read RequirementModel.ParticipationWaiverRequired ? View.VISIBLE : View.GONE
                RequirementModelParticipationWaiverRequiredViewVISIBLEViewGONE = ((safeUnboxRequirementModelParticipationWaiverRequired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read RequirementModel.ParticipationWaiverAdditionalInformation ? View.VISIBLE : View.GONE
                RequirementModelParticipationWaiverAdditionalInformationViewVISIBLEViewGONE = ((safeUnboxRequirementModelParticipationWaiverAdditionalInformation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6ffffff covers bits 0 to 23 plus bits 25 and 26, so any change on the view-model
        // side enters this block. Each inner block then tests its own bit together with bits 25
        // and 26.
        if ((dirtyFlags & 0x6ffffffL) != 0) {


                    // Per-field mask example: 0x6000001 is bit 0 for addressState plus bits 25 and
                    // 26. The value is therefore read again when that LiveData changes, when a new
                    // view model is set, or on full invalidation.
                    if ((dirtyFlags & 0x6000001L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.addressState
                                ViewModelAddressState = ViewModel.getAddressState();
                            }
                        // Registers an observer for this LiveData under local id 0 and drops any
                        // earlier one. Passing null when the view model is null removes the old
                        // registration, so a dropped view model stops driving the view. LiveData
                        // is observed only once a lifecycle owner has been set on the binding.
                        updateLiveDataRegistration(0, ViewModelAddressState);


                        // getValue can return null before the LiveData is first set; the text
                        // field then shows no text.
                        if (ViewModelAddressState != null) {
                            // read ViewModel.addressState.getValue()
                            ViewModelAddressStateValue = ViewModelAddressState.getValue();
                        }
                    }
                    // A null isDOBRequired value, or a null view model, unboxes to false and hides
                    // dobContainer.
                    if ((dirtyFlags & 0x6000002L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isDOBRequired
                                ViewModelIsDOBRequired = ViewModel.isDOBRequired();
                            }
                        updateLiveDataRegistration(1, ViewModelIsDOBRequired);


                        if (ViewModelIsDOBRequired != null) {
                            // read ViewModel.isDOBRequired.getValue()
                            ViewModelIsDOBRequiredValue = ViewModelIsDOBRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isDOBRequired.getValue())
                        safeUnboxViewModelIsDOBRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsDOBRequiredValue);
                        // Bit 0x400000000000 or 0x200000000000 records the branch on the local
                        // copy; dobContainer receives the VISIBLE or GONE value computed just
                        // below.
                        if ((dirtyFlags & 0x6000002L) != 0) {
                                if (safeUnboxViewModelIsDOBRequiredValue) {
                                        dirtyFlags |= 0x400000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000000000L;
                                }
                        }


                            // read ViewModel.isDOBRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsDOBRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsDOBRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    if ((dirtyFlags & 0x6000004L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.addressLine3
                                ViewModelAddressLine3 = ViewModel.getAddressLine3();
                            }
                        updateLiveDataRegistration(2, ViewModelAddressLine3);


                        if (ViewModelAddressLine3 != null) {
                            // read ViewModel.addressLine3.getValue()
                            ViewModelAddressLine3Value = ViewModelAddressLine3.getValue();
                        }
                    }
                    // Only the unboxed value is kept, so a null agreeTerms leaves agreeToTerms
                    // unchecked.
                    if ((dirtyFlags & 0x6000008L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.agreeTerms
                                ViewModelAgreeTerms = ViewModel.getAgreeTerms();
                            }
                        updateLiveDataRegistration(3, ViewModelAgreeTerms);


                        if (ViewModelAgreeTerms != null) {
                            // read ViewModel.agreeTerms.getValue()
                            ViewModelAgreeTermsValue = ViewModelAgreeTerms.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.agreeTerms.getValue())
                        safeUnboxViewModelAgreeTermsValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAgreeTermsValue);
                    }
                    // A true value shows emergencyNameContainer; false or null hides it.
                    if ((dirtyFlags & 0x6000010L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isEmergencyNameRequired
                                ViewModelIsEmergencyNameRequired = ViewModel.isEmergencyNameRequired();
                            }
                        updateLiveDataRegistration(4, ViewModelIsEmergencyNameRequired);


                        if (ViewModelIsEmergencyNameRequired != null) {
                            // read ViewModel.isEmergencyNameRequired.getValue()
                            ViewModelIsEmergencyNameRequiredValue = ViewModelIsEmergencyNameRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmergencyNameRequired.getValue())
                        safeUnboxViewModelIsEmergencyNameRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEmergencyNameRequiredValue);
                        if ((dirtyFlags & 0x6000010L) != 0) {
                                if (safeUnboxViewModelIsEmergencyNameRequiredValue) {
                                        dirtyFlags |= 0x10000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000000000000L;
                                }
                        }


                            // read ViewModel.isEmergencyNameRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsEmergencyNameRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmergencyNameRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // A true value shows emailAddressContainer; false or null hides it.
                    if ((dirtyFlags & 0x6000020L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isEmailRequired
                                ViewModelIsEmailRequired = ViewModel.isEmailRequired();
                            }
                        updateLiveDataRegistration(5, ViewModelIsEmailRequired);


                        if (ViewModelIsEmailRequired != null) {
                            // read ViewModel.isEmailRequired.getValue()
                            ViewModelIsEmailRequiredValue = ViewModelIsEmailRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmailRequired.getValue())
                        safeUnboxViewModelIsEmailRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEmailRequiredValue);
                        if ((dirtyFlags & 0x6000020L) != 0) {
                                if (safeUnboxViewModelIsEmailRequiredValue) {
                                        dirtyFlags |= 0x40000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000000000L;
                                }
                        }


                            // read ViewModel.isEmailRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsEmailRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmailRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // The dob LiveData holds the text shown in the dob field, passed on as it is
                    // with no formatting in this class.
                    if ((dirtyFlags & 0x6000040L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.dob
                                ViewModelDob = ViewModel.getDob();
                            }
                        updateLiveDataRegistration(6, ViewModelDob);


                        if (ViewModelDob != null) {
                            // read ViewModel.dob.getValue()
                            ViewModelDobValue = ViewModelDob.getValue();
                        }
                    }
                    // The emergency contact name is read here and written to emergencyName in the
                    // update section.
                    if ((dirtyFlags & 0x6000080L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.emergencyName
                                ViewModelEmergencyName = ViewModel.getEmergencyName();
                            }
                        updateLiveDataRegistration(7, ViewModelEmergencyName);


                        if (ViewModelEmergencyName != null) {
                            // read ViewModel.emergencyName.getValue()
                            ViewModelEmergencyNameValue = ViewModelEmergencyName.getValue();
                        }
                    }
                    // Registered under local id 8; its value fills the questionarieEmailAddress
                    // field.
                    if ((dirtyFlags & 0x6000100L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.questionnaireEmailAddress
                                ViewModelQuestionnaireEmailAddress = ViewModel.getQuestionnaireEmailAddress();
                            }
                        updateLiveDataRegistration(8, ViewModelQuestionnaireEmailAddress);


                        if (ViewModelQuestionnaireEmailAddress != null) {
                            // read ViewModel.questionnaireEmailAddress.getValue()
                            ViewModelQuestionnaireEmailAddressValue = ViewModelQuestionnaireEmailAddress.getValue();
                        }
                    }
                    // getShowProgress is typed MutableLiveData but is observed the same way as the
                    // others. true shows the progress view; false or null hides it.
                    if ((dirtyFlags & 0x6000200L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.showProgress
                                ViewModelShowProgress = ViewModel.getShowProgress();
                            }
                        updateLiveDataRegistration(9, ViewModelShowProgress);


                        if (ViewModelShowProgress != null) {
                            // read ViewModel.showProgress.getValue()
                            ViewModelShowProgressValue = ViewModelShowProgress.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showProgress.getValue())
                        safeUnboxViewModelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowProgressValue);
                        if ((dirtyFlags & 0x6000200L) != 0) {
                                if (safeUnboxViewModelShowProgressValue) {
                                        dirtyFlags |= 0x1000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000L;
                                }
                        }


                            // read ViewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                            ViewModelShowProgressViewVISIBLEViewGONE = ((safeUnboxViewModelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // Registered under local id 10; its value fills the emailAddress field.
                    if ((dirtyFlags & 0x6000400L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.emailAddress
                                ViewModelEmailAddress = ViewModel.getEmailAddress();
                            }
                        updateLiveDataRegistration(10, ViewModelEmailAddress);


                        if (ViewModelEmailAddress != null) {
                            // read ViewModel.emailAddress.getValue()
                            ViewModelEmailAddressValue = ViewModelEmailAddress.getValue();
                        }
                    }
                    // A true value shows emergencyRelationshipContainer; false or null hides it.
                    if ((dirtyFlags & 0x6000800L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isEmergencyRelationshipRequired
                                ViewModelIsEmergencyRelationshipRequired = ViewModel.isEmergencyRelationshipRequired();
                            }
                        updateLiveDataRegistration(11, ViewModelIsEmergencyRelationshipRequired);


                        if (ViewModelIsEmergencyRelationshipRequired != null) {
                            // read ViewModel.isEmergencyRelationshipRequired.getValue()
                            ViewModelIsEmergencyRelationshipRequiredValue = ViewModelIsEmergencyRelationshipRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmergencyRelationshipRequired.getValue())
                        safeUnboxViewModelIsEmergencyRelationshipRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEmergencyRelationshipRequiredValue);
                        if ((dirtyFlags & 0x6000800L) != 0) {
                                if (safeUnboxViewModelIsEmergencyRelationshipRequiredValue) {
                                        dirtyFlags |= 0x40000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x20000000000L;
                                }
                        }


                            // read ViewModel.isEmergencyRelationshipRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsEmergencyRelationshipRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmergencyRelationshipRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // One isAddressRequired value later drives five address containers, so the
                    // address lines, state and zip always show or hide together.
                    if ((dirtyFlags & 0x6001000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isAddressRequired
                                ViewModelIsAddressRequired = ViewModel.isAddressRequired();
                            }
                        updateLiveDataRegistration(12, ViewModelIsAddressRequired);


                        if (ViewModelIsAddressRequired != null) {
                            // read ViewModel.isAddressRequired.getValue()
                            ViewModelIsAddressRequiredValue = ViewModelIsAddressRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isAddressRequired.getValue())
                        safeUnboxViewModelIsAddressRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsAddressRequiredValue);
                        if ((dirtyFlags & 0x6001000L) != 0) {
                                if (safeUnboxViewModelIsAddressRequiredValue) {
                                        dirtyFlags |= 0x1000000000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000000000000L;
                                }
                        }


                            // read ViewModel.isAddressRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsAddressRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsAddressRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // This view-model text fills additionalInformation, while the container's
                    // visibility and the title come from the requirement model.
                    if ((dirtyFlags & 0x6002000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.waiverAdditionalInfo
                                ViewModelWaiverAdditionalInfo = ViewModel.getWaiverAdditionalInfo();
                            }
                        updateLiveDataRegistration(13, ViewModelWaiverAdditionalInfo);


                        if (ViewModelWaiverAdditionalInfo != null) {
                            // read ViewModel.waiverAdditionalInfo.getValue()
                            ViewModelWaiverAdditionalInfoValue = ViewModelWaiverAdditionalInfo.getValue();
                        }
                    }
                    // Registered under local id 14; its value fills addressZip.
                    if ((dirtyFlags & 0x6004000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.addressZip
                                ViewModelAddressZip = ViewModel.getAddressZip();
                            }
                        updateLiveDataRegistration(14, ViewModelAddressZip);


                        if (ViewModelAddressZip != null) {
                            // read ViewModel.addressZip.getValue()
                            ViewModelAddressZipValue = ViewModelAddressZip.getValue();
                        }
                    }
                    // Registered under local id 15; its value fills addressLine1.
                    if ((dirtyFlags & 0x6008000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.addressLine1
                                ViewModelAddressLine1 = ViewModel.getAddressLine1();
                            }
                        updateLiveDataRegistration(15, ViewModelAddressLine1);


                        if (ViewModelAddressLine1 != null) {
                            // read ViewModel.addressLine1.getValue()
                            ViewModelAddressLine1Value = ViewModelAddressLine1.getValue();
                        }
                    }
                    // A true value shows emergencyTelephoneContainer; false or null hides it.
                    if ((dirtyFlags & 0x6010000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isEmergencyTelephoneRequired
                                ViewModelIsEmergencyTelephoneRequired = ViewModel.isEmergencyTelephoneRequired();
                            }
                        updateLiveDataRegistration(16, ViewModelIsEmergencyTelephoneRequired);


                        if (ViewModelIsEmergencyTelephoneRequired != null) {
                            // read ViewModel.isEmergencyTelephoneRequired.getValue()
                            ViewModelIsEmergencyTelephoneRequiredValue = ViewModelIsEmergencyTelephoneRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmergencyTelephoneRequired.getValue())
                        safeUnboxViewModelIsEmergencyTelephoneRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEmergencyTelephoneRequiredValue);
                        if ((dirtyFlags & 0x6010000L) != 0) {
                                if (safeUnboxViewModelIsEmergencyTelephoneRequiredValue) {
                                        dirtyFlags |= 0x100000000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000000L;
                                }
                        }


                            // read ViewModel.isEmergencyTelephoneRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsEmergencyTelephoneRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmergencyTelephoneRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // A true value shows emergencyEmailAddressContainer; false or null hides it.
                    if ((dirtyFlags & 0x6020000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isEmergencyEmailRequired
                                ViewModelIsEmergencyEmailRequired = ViewModel.isEmergencyEmailRequired();
                            }
                        updateLiveDataRegistration(17, ViewModelIsEmergencyEmailRequired);


                        if (ViewModelIsEmergencyEmailRequired != null) {
                            // read ViewModel.isEmergencyEmailRequired.getValue()
                            ViewModelIsEmergencyEmailRequiredValue = ViewModelIsEmergencyEmailRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isEmergencyEmailRequired.getValue())
                        safeUnboxViewModelIsEmergencyEmailRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsEmergencyEmailRequiredValue);
                        if ((dirtyFlags & 0x6020000L) != 0) {
                                if (safeUnboxViewModelIsEmergencyEmailRequiredValue) {
                                        dirtyFlags |= 0x4000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000000000L;
                                }
                        }


                            // read ViewModel.isEmergencyEmailRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsEmergencyEmailRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsEmergencyEmailRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // A true value shows telephoneContainer; false or null hides it.
                    if ((dirtyFlags & 0x6040000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.isTelephoneRequired
                                ViewModelIsTelephoneRequired = ViewModel.isTelephoneRequired();
                            }
                        updateLiveDataRegistration(18, ViewModelIsTelephoneRequired);


                        if (ViewModelIsTelephoneRequired != null) {
                            // read ViewModel.isTelephoneRequired.getValue()
                            ViewModelIsTelephoneRequiredValue = ViewModelIsTelephoneRequired.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isTelephoneRequired.getValue())
                        safeUnboxViewModelIsTelephoneRequiredValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelIsTelephoneRequiredValue);
                        if ((dirtyFlags & 0x6040000L) != 0) {
                                if (safeUnboxViewModelIsTelephoneRequiredValue) {
                                        dirtyFlags |= 0x100000000000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000000000L;
                                }
                        }


                            // read ViewModel.isTelephoneRequired.getValue() ? View.VISIBLE : View.GONE
                            ViewModelIsTelephoneRequiredViewVISIBLEViewGONE = ((safeUnboxViewModelIsTelephoneRequiredValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    // Registered under local id 19; its value fills emergencyRelationship.
                    if ((dirtyFlags & 0x6080000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.emergencyRelationship
                                ViewModelEmergencyRelationship = ViewModel.getEmergencyRelationship();
                            }
                        updateLiveDataRegistration(19, ViewModelEmergencyRelationship);


                        if (ViewModelEmergencyRelationship != null) {
                            // read ViewModel.emergencyRelationship.getValue()
                            ViewModelEmergencyRelationshipValue = ViewModelEmergencyRelationship.getValue();
                        }
                    }
                    // Registered under local id 20; its value fills telephone.
                    if ((dirtyFlags & 0x6100000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.telephone
                                ViewModelTelephone = ViewModel.getTelephone();
                            }
                        updateLiveDataRegistration(20, ViewModelTelephone);


                        if (ViewModelTelephone != null) {
                            // read ViewModel.telephone.getValue()
                            ViewModelTelephoneValue = ViewModelTelephone.getValue();
                        }
                    }
                    // Registered under local id 21; its value fills emergencyEmailAddress.
                    if ((dirtyFlags & 0x6200000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.emergencyEmailAddress
                                ViewModelEmergencyEmailAddress = ViewModel.getEmergencyEmailAddress();
                            }
                        updateLiveDataRegistration(21, ViewModelEmergencyEmailAddress);


                        if (ViewModelEmergencyEmailAddress != null) {
                            // read ViewModel.emergencyEmailAddress.getValue()
                            ViewModelEmergencyEmailAddressValue = ViewModelEmergencyEmailAddress.getValue();
                        }
                    }
                    // Registered under local id 22; its value fills addressLine2.
                    if ((dirtyFlags & 0x6400000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.addressLine2
                                ViewModelAddressLine2 = ViewModel.getAddressLine2();
                            }
                        updateLiveDataRegistration(22, ViewModelAddressLine2);


                        if (ViewModelAddressLine2 != null) {
                            // read ViewModel.addressLine2.getValue()
                            ViewModelAddressLine2Value = ViewModelAddressLine2.getValue();
                        }
                    }
                    // Registered under local id 23; its value fills emergencyTelephone.
                    if ((dirtyFlags & 0x6800000L) != 0) {
                            if (ViewModel != null) {
                                // read ViewModel.emergencyTelephone
                                ViewModelEmergencyTelephone = ViewModel.getEmergencyTelephone();
                            }
                        updateLiveDataRegistration(23, ViewModelEmergencyTelephone);


                        if (ViewModelEmergencyTelephone != null) {
                            // read ViewModel.emergencyTelephone.getValue()
                            ViewModelEmergencyTelephoneValue = ViewModelEmergencyTelephone.getValue();
                        }
                    }
        }
        // batch finished

        if ((dirtyFlags & 0x800000000000L) != 0) {
                // read RequirementModel.ParticipationQuestionnaireDownloadURI.length() == 0
                RequirementModelParticipationQuestionnaireDownloadURILengthInt0 = (((RequirementModelParticipationQuestionnaireDownloadURI) != null) ? (RequirementModelParticipationQuestionnaireDownloadURI.length()) : (0)) == 0;
        }
        // The length is read only when the earlier null check recorded a non-null URL through bit
        // 0x20000000; the inner null guard repeats that check. The download URI just above follows
        // the same rule with bit 0x800000000000.
        if ((dirtyFlags & 0x20000000L) != 0) {
                // read RequirementModel.ParticipationQuestionnaireExternalFormUrl.length() == 0
                RequirementModelParticipationQuestionnaireExternalFormUrlLengthInt0 = (((RequirementModelParticipationQuestionnaireExternalFormUrl) != null) ? (RequirementModelParticipationQuestionnaireExternalFormUrl.length()) : (0)) == 0;
        }

        // Combines the null and length results, so null and length 0 both count as empty. Example:
        // an external form URL of "" is non-null with length 0, so it counts as empty and
        // participationQuestionnaireExternalFormUrl receives View.GONE. A URL one character or
        // longer makes that view View.VISIBLE.
        if ((dirtyFlags & 0x5000000L) != 0) {

                // read RequirementModel.ParticipationQuestionnaireExternalFormUrl == null ? true : RequirementModel.ParticipationQuestionnaireExternalFormUrl.length() == 0
                RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmpty = ((RequirementModelParticipationQuestionnaireExternalFormUrlJavaLangObjectNull) ? (true) : (RequirementModelParticipationQuestionnaireExternalFormUrlLengthInt0));
                // read RequirementModel.ParticipationQuestionnaireDownloadURI == null ? true : RequirementModel.ParticipationQuestionnaireDownloadURI.length() == 0
                RequirementModelParticipationQuestionnaireDownloadURINullOrEmpty = ((RequirementModelParticipationQuestionnaireDownloadURIJavaLangObjectNull) ? (true) : (RequirementModelParticipationQuestionnaireDownloadURILengthInt0));
            // The empty-or-not branch bits are again recorded only on the local copy; the
            // visibility values below are computed straight from the booleans.
            if ((dirtyFlags & 0x5000000L) != 0) {
                if (RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmpty) {
                        dirtyFlags |= 0x4000000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000000L;
                }
            }
            if ((dirtyFlags & 0x5000000L) != 0) {
                if (RequirementModelParticipationQuestionnaireDownloadURINullOrEmpty) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }


                // read (RequirementModel.ParticipationQuestionnaireDownloadURI null or empty) ? View.GONE : View.VISIBLE
                RequirementModelParticipationQuestionnaireDownloadURINullOrEmptyViewGONEViewVISIBLE = ((RequirementModelParticipationQuestionnaireDownloadURINullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (RequirementModel.ParticipationQuestionnaireExternalFormUrl null or empty) ? View.GONE : View.VISIBLE
                RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmptyViewGONEViewVISIBLE = ((RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6002000L) != 0) {

            // setText from the data binding adapters skips the update when the new text has the
            // same content the view already shows. Rebinding therefore does not reset the cursor
            // while the user types into these fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInformation, ViewModelWaiverAdditionalInfoValue);
        }
        // All section-level visibility, plus the additional information title, comes from the
        // requirement model. These seven updates therefore run together, and only on bit 24 or bit
        // 26.
        if ((dirtyFlags & 0x5000000L) != 0) {

            // additionalInformationContainer follows its own requirement flag, separate from the
            // flag that sets containerParticipationWaiver.
            this.additionalInformationContainer.setVisibility(RequirementModelParticipationWaiverAdditionalInformationViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additionalInformationTitle, RequirementModelParticipationWaiverAdditionalInformationTitle);
            this.containerContactInformation.setVisibility(RequirementModelPersonalInformationRequiredViewVISIBLEViewGONE);
            this.containerInformationQuestionnaire.setVisibility(RequirementModelParticipationQuestionnaireRequiredViewVISIBLEViewGONE);
            this.containerParticipationWaiver.setVisibility(RequirementModelParticipationWaiverRequiredViewVISIBLEViewGONE);
            // The rule is inverted here: a null or empty download URI hides slot 28's container,
            // and any non-empty URI shows it.
            this.mboundView28.setVisibility(RequirementModelParticipationQuestionnaireDownloadURINullOrEmptyViewGONEViewVISIBLE);
            this.participationQuestionnaireExternalFormUrl.setVisibility(RequirementModelParticipationQuestionnaireExternalFormUrlNullOrEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6008000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine1, ViewModelAddressLine1Value);
        }
        // One isAddressRequired value sets all five address containers. A null value, or a null
        // view model, hides every one of them.
        if ((dirtyFlags & 0x6001000L) != 0) {

            this.addressLine1Container.setVisibility(ViewModelIsAddressRequiredViewVISIBLEViewGONE);
            this.addressLine2Container.setVisibility(ViewModelIsAddressRequiredViewVISIBLEViewGONE);
            this.addressLine3Container.setVisibility(ViewModelIsAddressRequiredViewVISIBLEViewGONE);
            this.addressStateContainer.setVisibility(ViewModelIsAddressRequiredViewVISIBLEViewGONE);
            this.addressZipContainer.setVisibility(ViewModelIsAddressRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6400000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine2, ViewModelAddressLine2Value);
        }
        if ((dirtyFlags & 0x6000004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressLine3, ViewModelAddressLine3Value);
        }
        if ((dirtyFlags & 0x6000001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressState, ViewModelAddressStateValue);
        }
        if ((dirtyFlags & 0x6004000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressZip, ViewModelAddressZipValue);
        }
        if ((dirtyFlags & 0x6000008L) != 0) {

            // CompoundButtonBindingAdapter.setChecked changes the box only when its state differs,
            // so a rebind with the same value does not fire the box's change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.agreeToTerms, safeUnboxViewModelAgreeTermsValue);
        }
        if ((dirtyFlags & 0x6000040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dob, ViewModelDobValue);
        }
        if ((dirtyFlags & 0x6000002L) != 0) {

            this.dobContainer.setVisibility(ViewModelIsDOBRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailAddress, ViewModelEmailAddressValue);
        }
        if ((dirtyFlags & 0x6000020L) != 0) {

            this.emailAddressContainer.setVisibility(ViewModelIsEmailRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6200000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyEmailAddress, ViewModelEmergencyEmailAddressValue);
        }
        if ((dirtyFlags & 0x6020000L) != 0) {

            this.emergencyEmailAddressContainer.setVisibility(ViewModelIsEmergencyEmailRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyName, ViewModelEmergencyNameValue);
        }
        if ((dirtyFlags & 0x6000010L) != 0) {

            this.emergencyNameContainer.setVisibility(ViewModelIsEmergencyNameRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6080000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyRelationship, ViewModelEmergencyRelationshipValue);
        }
        if ((dirtyFlags & 0x6000800L) != 0) {

            this.emergencyRelationshipContainer.setVisibility(ViewModelIsEmergencyRelationshipRequiredViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6800000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emergencyTelephone, ViewModelEmergencyTelephoneValue);
        }
        if ((dirtyFlags & 0x6010000L) != 0) {

            this.emergencyTelephoneContainer.setVisibility(ViewModelIsEmergencyTelephoneRequiredViewVISIBLEViewGONE);
        }
        // Listeners are attached only on bit 26, which is set only by invalidateAll. They read
        // mViewModel when the tap happens, so swapping the view model needs no re-attachment.
        if ((dirtyFlags & 0x4000000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
            this.nextButton.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x6000200L) != 0) {

            // The progress view is shown only while showProgress holds true; a null view model
            // hides it.
            this.progress.setVisibility(ViewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6000100L) != 0) {

            // The view field is named questionarieEmailAddress, while the source is
            // questionnaireEmailAddress; both names are used as declared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionarieEmailAddress, ViewModelQuestionnaireEmailAddressValue);
        }
        if ((dirtyFlags & 0x6100000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.telephone, ViewModelTelephoneValue);
        }
        if ((dirtyFlags & 0x6040000L) != 0) {

            this.telephoneContainer.setVisibility(ViewModelIsTelephoneRequiredViewVISIBLEViewGONE);
        }
    }

    /**
     * Dispatches taps by source id: 2 (nextButton) calls onNextClicked and 1 (mboundView1) calls
     * cancel. The view model is read once into a local, so a concurrent setViewModel cannot swap
     * it between the null check and the call. A null view model makes the tap do nothing, and an
     * unknown id matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            // Source id 2 comes from mCallback9, which is attached to nextButton.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onNextClicked();
                }
                break;
            }
            // Source id 1 comes from mCallback8, which is attached to mboundView1.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.cancel();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addressState
        flag 1 (0x2L): viewModel.isDOBRequired
        flag 2 (0x4L): viewModel.addressLine3
        flag 3 (0x8L): viewModel.agreeTerms
        flag 4 (0x10L): viewModel.isEmergencyNameRequired
        flag 5 (0x20L): viewModel.isEmailRequired
        flag 6 (0x40L): viewModel.dob
        flag 7 (0x80L): viewModel.emergencyName
        flag 8 (0x100L): viewModel.questionnaireEmailAddress
        flag 9 (0x200L): viewModel.showProgress
        flag 10 (0x400L): viewModel.emailAddress
        flag 11 (0x800L): viewModel.isEmergencyRelationshipRequired
        flag 12 (0x1000L): viewModel.isAddressRequired
        flag 13 (0x2000L): viewModel.waiverAdditionalInfo
        flag 14 (0x4000L): viewModel.addressZip
        flag 15 (0x8000L): viewModel.addressLine1
        flag 16 (0x10000L): viewModel.isEmergencyTelephoneRequired
        flag 17 (0x20000L): viewModel.isEmergencyEmailRequired
        flag 18 (0x40000L): viewModel.isTelephoneRequired
        flag 19 (0x80000L): viewModel.emergencyRelationship
        flag 20 (0x100000L): viewModel.telephone
        flag 21 (0x200000L): viewModel.emergencyEmailAddress
        flag 22 (0x400000L): viewModel.addressLine2
        flag 23 (0x800000L): viewModel.emergencyTelephone
        flag 24 (0x1000000L): RequirementModel
        flag 25 (0x2000000L): viewModel
        flag 26 (0x4000000L): null
    flag mapping end*/
}
