/*
 * Gives typed, non-null references to the views of the participants_consent_form_new_fragment
 * layout. It also carries two bindable variables, the consent requirements model and the screen's
 * view model, which the layout's expressions read. Callers get an instance from a static inflate
 * overload, which builds the view tree, or from bind, which wraps a tree already inflated from the
 * same layout; every overload ends in ViewDataBinding's own inflate or bind routine with that
 * layout id. The variable setters are abstract, so a concrete subclass stores each value and
 * decides how the views refresh, while the getters here just return the stored field.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.talbebex.android.R;
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel;
import com.talbebex.android.ui.screens.participation.new_booking_flow.consentform.ParticipantsConsentFormNewViewModel;
import com.talbebex.android.ui.wigets.ProgressView;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

/**
 * Abstract because the variable setters and the binding work come from a concrete subclass, so
 * callers can hold this type while the view fields and factory methods stay fixed here.
 */
public abstract class ParticipantsConsentFormNewFragmentBinding extends ViewDataBinding {
  /**
   * A plain EditText, unlike the other text inputs, which are TextInputEditText; there is no
   * matching TextInputLayout field for it.
   */
  @NonNull
  public final EditText additionalInformation;

  @NonNull
  public final LinearLayout additionalInformationContainer;

  @NonNull
  public final RobotoTextView additionalInformationTitle;

  /**
   * Each address, contact and emergency input comes with a matching ...Layout field
   * (TextInputLayout) and ...Container field (LinearLayout). If a field is renamed or removed in
   * the layout, all three references and their constructor parameters must change together.
   */
  @NonNull
  public final TextInputEditText addressLine1;

  @NonNull
  public final LinearLayout addressLine1Container;

  @NonNull
  public final TextInputLayout addressLine1Layout;

  @NonNull
  public final TextInputEditText addressLine2;

  @NonNull
  public final LinearLayout addressLine2Container;

  @NonNull
  public final TextInputLayout addressLine2Layout;

  @NonNull
  public final TextInputEditText addressLine3;

  @NonNull
  public final LinearLayout addressLine3Container;

  @NonNull
  public final TextInputLayout addressLine3Layout;

  @NonNull
  public final TextInputEditText addressState;

  @NonNull
  public final LinearLayout addressStateContainer;

  @NonNull
  public final TextInputLayout addressStateLayout;

  @NonNull
  public final TextInputEditText addressZip;

  @NonNull
  public final LinearLayout addressZipContainer;

  @NonNull
  public final TextInputLayout addressZipLayout;

  @NonNull
  public final MaterialCheckBox agreeToTerms;

  @NonNull
  public final LinearLayout consentParticipationQuestionnairePdfDownload;

  @NonNull
  public final LinearLayout containerContactInformation;

  @NonNull
  public final LinearLayout containerInformationQuestionnaire;

  @NonNull
  public final LinearLayout containerParticipationWaiver;

  @NonNull
  public final TextInputEditText dob;

  @NonNull
  public final LinearLayout dobContainer;

  @NonNull
  public final TextInputLayout dobLayout;

  @NonNull
  public final TextInputEditText emailAddress;

  @NonNull
  public final LinearLayout emailAddressContainer;

  @NonNull
  public final TextInputLayout emailAddressLayout;

  @NonNull
  public final TextInputEditText emergencyEmailAddress;

  @NonNull
  public final LinearLayout emergencyEmailAddressContainer;

  @NonNull
  public final TextInputLayout emergencyEmailAddressLayout;

  @NonNull
  public final TextInputEditText emergencyName;

  @NonNull
  public final LinearLayout emergencyNameContainer;

  @NonNull
  public final TextInputLayout emergencyNameLayout;

  @NonNull
  public final TextInputEditText emergencyRelationship;

  @NonNull
  public final LinearLayout emergencyRelationshipContainer;

  @NonNull
  public final TextInputLayout emergencyRelationshipLayout;

  @NonNull
  public final TextInputEditText emergencyTelephone;

  @NonNull
  public final LinearLayout emergencyTelephoneContainer;

  @NonNull
  public final TextInputLayout emergencyTelephoneLayout;

  @NonNull
  public final RobotoTextView headingContactInformation;

  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RobotoTextView participationQuestionnaireExternalFormUrl;

  @NonNull
  public final RobotoTextView participationQuestionnaireRequested;

  @NonNull
  public final RobotoTextView participationWaiverPublished;

  @NonNull
  public final RobotoTextView participationWaiverText;

  @NonNull
  public final RobotoTextView participationWaiverVersion;

  @NonNull
  public final ProgressView progress;

  /**
   * Has a matching TextInputLayout field but, unlike the other TextInputEditText inputs, no
   * matching Container field.
   */
  @NonNull
  public final TextInputEditText questionarieEmailAddress;

  @NonNull
  public final TextInputLayout questionarieEmailAddressLayout;

  @NonNull
  public final ScrollView svRoot;

  @NonNull
  public final TextInputEditText telephone;

  @NonNull
  public final LinearLayout telephoneContainer;

  @NonNull
  public final TextInputLayout telephoneLayout;

  @NonNull
  public final RobotoTextView tvBusinessName;

  @Bindable
  protected ParticipationConsentRequirementsModel mRequirementModel;

  /**
   * Same pattern as mRequirementModel: starts null, is not assigned here, and is read back through
   * getViewModel.
   */
  @Bindable
  protected ParticipantsConsentFormNewViewModel mViewModel;

  /**
   * Parameters follow the fields in alphabetical order by name, so a subclass that passes views by
   * position must keep that order when a view is added or removed.
   */
  protected ParticipantsConsentFormNewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText additionalInformation,
      LinearLayout additionalInformationContainer, RobotoTextView additionalInformationTitle,
      TextInputEditText addressLine1, LinearLayout addressLine1Container,
      TextInputLayout addressLine1Layout, TextInputEditText addressLine2,
      LinearLayout addressLine2Container, TextInputLayout addressLine2Layout,
      TextInputEditText addressLine3, LinearLayout addressLine3Container,
      TextInputLayout addressLine3Layout, TextInputEditText addressState,
      LinearLayout addressStateContainer, TextInputLayout addressStateLayout,
      TextInputEditText addressZip, LinearLayout addressZipContainer,
      TextInputLayout addressZipLayout, MaterialCheckBox agreeToTerms,
      LinearLayout consentParticipationQuestionnairePdfDownload,
      LinearLayout containerContactInformation, LinearLayout containerInformationQuestionnaire,
      LinearLayout containerParticipationWaiver, TextInputEditText dob, LinearLayout dobContainer,
      TextInputLayout dobLayout, TextInputEditText emailAddress, LinearLayout emailAddressContainer,
      TextInputLayout emailAddressLayout, TextInputEditText emergencyEmailAddress,
      LinearLayout emergencyEmailAddressContainer, TextInputLayout emergencyEmailAddressLayout,
      TextInputEditText emergencyName, LinearLayout emergencyNameContainer,
      TextInputLayout emergencyNameLayout, TextInputEditText emergencyRelationship,
      LinearLayout emergencyRelationshipContainer, TextInputLayout emergencyRelationshipLayout,
      TextInputEditText emergencyTelephone, LinearLayout emergencyTelephoneContainer,
      TextInputLayout emergencyTelephoneLayout, RobotoTextView headingContactInformation,
      MaterialToolbar materialToolbar, MaterialButton nextButton,
      RobotoTextView participationQuestionnaireExternalFormUrl,
      RobotoTextView participationQuestionnaireRequested,
      RobotoTextView participationWaiverPublished, RobotoTextView participationWaiverText,
      RobotoTextView participationWaiverVersion, ProgressView progress,
      TextInputEditText questionarieEmailAddress, TextInputLayout questionarieEmailAddressLayout,
      ScrollView svRoot, TextInputEditText telephone, LinearLayout telephoneContainer,
      TextInputLayout telephoneLayout, RobotoTextView tvBusinessName) {
    // Hands the binding component, root view and count of observed local fields to
    // ViewDataBinding, which sizes its observer slots from that count before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInformation = additionalInformation;
    this.additionalInformationContainer = additionalInformationContainer;
    this.additionalInformationTitle = additionalInformationTitle;
    this.addressLine1 = addressLine1;
    this.addressLine1Container = addressLine1Container;
    this.addressLine1Layout = addressLine1Layout;
    this.addressLine2 = addressLine2;
    this.addressLine2Container = addressLine2Container;
    this.addressLine2Layout = addressLine2Layout;
    this.addressLine3 = addressLine3;
    this.addressLine3Container = addressLine3Container;
    this.addressLine3Layout = addressLine3Layout;
    this.addressState = addressState;
    this.addressStateContainer = addressStateContainer;
    this.addressStateLayout = addressStateLayout;
    this.addressZip = addressZip;
    this.addressZipContainer = addressZipContainer;
    this.addressZipLayout = addressZipLayout;
    this.agreeToTerms = agreeToTerms;
    this.consentParticipationQuestionnairePdfDownload = consentParticipationQuestionnairePdfDownload;
    this.containerContactInformation = containerContactInformation;
    this.containerInformationQuestionnaire = containerInformationQuestionnaire;
    this.containerParticipationWaiver = containerParticipationWaiver;
    this.dob = dob;
    this.dobContainer = dobContainer;
    this.dobLayout = dobLayout;
    this.emailAddress = emailAddress;
    this.emailAddressContainer = emailAddressContainer;
    this.emailAddressLayout = emailAddressLayout;
    this.emergencyEmailAddress = emergencyEmailAddress;
    this.emergencyEmailAddressContainer = emergencyEmailAddressContainer;
    this.emergencyEmailAddressLayout = emergencyEmailAddressLayout;
    this.emergencyName = emergencyName;
    this.emergencyNameContainer = emergencyNameContainer;
    this.emergencyNameLayout = emergencyNameLayout;
    this.emergencyRelationship = emergencyRelationship;
    this.emergencyRelationshipContainer = emergencyRelationshipContainer;
    this.emergencyRelationshipLayout = emergencyRelationshipLayout;
    this.emergencyTelephone = emergencyTelephone;
    this.emergencyTelephoneContainer = emergencyTelephoneContainer;
    this.emergencyTelephoneLayout = emergencyTelephoneLayout;
    this.headingContactInformation = headingContactInformation;
    this.materialToolbar = materialToolbar;
    this.nextButton = nextButton;
    this.participationQuestionnaireExternalFormUrl = participationQuestionnaireExternalFormUrl;
    this.participationQuestionnaireRequested = participationQuestionnaireRequested;
    this.participationWaiverPublished = participationWaiverPublished;
    this.participationWaiverText = participationWaiverText;
    this.participationWaiverVersion = participationWaiverVersion;
    this.progress = progress;
    this.questionarieEmailAddress = questionarieEmailAddress;
    this.questionarieEmailAddressLayout = questionarieEmailAddressLayout;
    this.svRoot = svRoot;
    this.telephone = telephone;
    this.telephoneContainer = telephoneContainer;
    this.telephoneLayout = telephoneLayout;
    this.tvBusinessName = tvBusinessName;
  }

  /**
   * Abstract, so the concrete binding decides how a new model reaches the views; null is accepted,
   * as the annotation states.
   */
  public abstract void setRequirementModel(
      @Nullable ParticipationConsentRequirementsModel requirementModel);

  @Nullable
  public ParticipationConsentRequirementsModel getRequirementModel() {
    // Returns whatever the field currently holds, which is null before any model has been set; it
    // triggers no binding work.
    return mRequirementModel;
  }

  /**
   * Same contract as setRequirementModel, but for the screen's view model.
   */
  public abstract void setViewModel(@Nullable ParticipantsConsentFormNewViewModel viewModel);

  @Nullable
  public ParticipantsConsentFormNewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ParticipantsConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, so binding adapters
    // registered through setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParticipantsConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates participants_consent_form_new_fragment through ViewDataBinding.inflateInternal.
    // root supplies layout params and, only when attachToRoot is true, becomes the parent the new
    // tree is added to. This component-taking overload is deprecated; prefer the one above.
    return ViewDataBinding.<ParticipantsConsentFormNewFragmentBinding>inflateInternal(inflater, R.layout.participants_consent_form_new_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ParticipantsConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root receives no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ParticipantsConsentFormNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, the same as inflating without a parent.
    return ViewDataBinding.<ParticipantsConsentFormNewFragmentBinding>inflateInternal(inflater, R.layout.participants_consent_form_new_fragment, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one, using the
   * default component like the inflate overloads.
   */
  public static ParticipantsConsentFormNewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ParticipantsConsentFormNewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given layout id, and the cast narrows it
    // to this type; the view has to come from participants_consent_form_new_fragment for the
    // result to be this binding.
    return (ParticipantsConsentFormNewFragmentBinding)bind(component, view, R.layout.participants_consent_form_new_fragment);
  }
}
