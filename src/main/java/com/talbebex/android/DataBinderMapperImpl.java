/*
 * Resolves Android data-binding requests for this app's layouts. Given a layout resource ID and an
 * inflated, tagged root view, it returns the matching ViewDataBinding subclass, and it turns tag
 * strings and small property numbers back into resource IDs and names. getDataBinder maps the
 * resource ID through INTERNAL_LAYOUT_ID_LOOKUP to a dense number from 1 to 65 and rejects an
 * untagged view. It then hands off to one of two switch methods, chosen by that number, which
 * check the exact tag string before constructing the binding. The three lookup tables are filled
 * once in static initializers and only read afterwards, and the forward and reverse tables must
 * list the same 65 layouts for their answers to agree.
 */
package com.talbebex.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talbebex.android.databinding.BackTitleToolbarBindingImpl;
import com.talbebex.android.databinding.BookingProfileAddItemBindingImpl;
import com.talbebex.android.databinding.BookingProfileHeaderItemBindingImpl;
import com.talbebex.android.databinding.BookingProfileSelectItemBindingImpl;
import com.talbebex.android.databinding.ContainerConsentFormNewFragmentBindingImpl;
import com.talbebex.android.databinding.CourseBookingListFilterFragmentBindingImpl;
import com.talbebex.android.databinding.CourseBookingListFragmentBindingImpl;
import com.talbebex.android.databinding.CourseBookingListItemBindingImpl;
import com.talbebex.android.databinding.CourseBookingListNoItemBindingImpl;
import com.talbebex.android.databinding.CourseBookingProcessFragmentBindingImpl;
import com.talbebex.android.databinding.CourseBookingProfilesFragmentBindingImpl;
import com.talbebex.android.databinding.CourseBookingProfilesHeaderBindingImpl;
import com.talbebex.android.databinding.CourseDetailsBookingListFragmentBindingImpl;
import com.talbebex.android.databinding.CourseDetailsBookingListItemBindingImpl;
import com.talbebex.android.databinding.CourseDetailsFragmentBindingImpl;
import com.talbebex.android.databinding.CustomerCreateFragmentBindingImpl;
import com.talbebex.android.databinding.EventAttendeeAddActionSheetFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingListFilterFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingListFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingListHeaderBindingImpl;
import com.talbebex.android.databinding.EventBookingListItemBindingImpl;
import com.talbebex.android.databinding.EventBookingListNoItemBindingImpl;
import com.talbebex.android.databinding.EventBookingManageFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingManageHeaderItemBindingImpl;
import com.talbebex.android.databinding.EventBookingManageItemBindingImpl;
import com.talbebex.android.databinding.EventBookingProfilesFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingProfilesHeaderBindingImpl;
import com.talbebex.android.databinding.EventBookingTimeSlotFragmentBindingImpl;
import com.talbebex.android.databinding.EventBookingTimeSlotHeaderBindingImpl;
import com.talbebex.android.databinding.EventBookingTimeSlotItemBindingImpl;
import com.talbebex.android.databinding.EventDetailsFragmentBindingImpl;
import com.talbebex.android.databinding.EventFilterDialogFragmentBindingImpl;
import com.talbebex.android.databinding.EventTimeSlotSelectFragmentBindingImpl;
import com.talbebex.android.databinding.EventTimeSlotSelectHeaderBindingImpl;
import com.talbebex.android.databinding.EventTimeSlotSelectItemBindingImpl;
import com.talbebex.android.databinding.MainActivityNewBindingImpl;
import com.talbebex.android.databinding.NavHostActivityBindingImpl;
import com.talbebex.android.databinding.NavHostFragmentBindingImpl;
import com.talbebex.android.databinding.ParticipantsConsentFormNewFragmentBindingImpl;
import com.talbebex.android.databinding.ParticipationConsentFragmentBindingImpl;
import com.talbebex.android.databinding.ParticipationConsentUserItemBindingImpl;
import com.talbebex.android.databinding.ParticipationInformationNewFragmentBindingImpl;
import com.talbebex.android.databinding.ProviderCourseListItemBindingImpl;
import com.talbebex.android.databinding.ProviderEventListItemBindingImpl;
import com.talbebex.android.databinding.ProviderExternalLinkItemNewBindingImpl;
import com.talbebex.android.databinding.ProviderFooterListItemBindingImpl;
import com.talbebex.android.databinding.ProviderItemBindingImpl;
import com.talbebex.android.databinding.ProviderListItemBindingImpl;
import com.talbebex.android.databinding.ProviderOnDemandListItemBindingImpl;
import com.talbebex.android.databinding.ProviderPackageListItemBindingImpl;
import com.talbebex.android.databinding.ProviderParticipationInformationListFragmentBindingImpl;
import com.talbebex.android.databinding.ProviderProfileDialogFragmentBindingImpl;
import com.talbebex.android.databinding.ProviderProfileFragmentBindingImpl;
import com.talbebex.android.databinding.ProvidersListFragmentBindingImpl;
import com.talbebex.android.databinding.SettingsCancelFragmentBindingImpl;
import com.talbebex.android.databinding.SubProfileDetailsFragmentBindingImpl;
import com.talbebex.android.databinding.SubProfileEditDialogFragmentBindingImpl;
import com.talbebex.android.databinding.SubProfileItemBindingImpl;
import com.talbebex.android.databinding.SubProfileListFragmentBindingImpl;
import com.talbebex.android.databinding.SubProfileNoItemBindingImpl;
import com.talbebex.android.databinding.SubProfilePickerFragmentBindingImpl;
import com.talbebex.android.databinding.TextBodyItemBindingImpl;
import com.talbebex.android.databinding.UserParticipationInformationListFragmentBindingImpl;
import com.talbebex.android.databinding.UserProfileHeaderItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper consulted by the data-binding runtime through the DataBinderMapper overrides below. All
 * its fields are static and its methods keep no per-instance state, so any instance gives the same
 * answers as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 65 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, which getDataBinder reads as "not one of these
   * layouts". The numbers also choose the dispatch group: 1 to 50 go to
   * internalGetViewDataBinding0 and 51 to 65 go to internalGetViewDataBinding1.
   */
  private static final int LAYOUT_BACKTITLETOOLBAR = 1;

  private static final int LAYOUT_BOOKINGPROFILEADDITEM = 2;

  private static final int LAYOUT_BOOKINGPROFILEHEADERITEM = 3;

  private static final int LAYOUT_BOOKINGPROFILESELECTITEM = 4;

  private static final int LAYOUT_CONTAINERCONSENTFORMNEWFRAGMENT = 5;

  private static final int LAYOUT_COURSEBOOKINGLISTFILTERFRAGMENT = 6;

  private static final int LAYOUT_COURSEBOOKINGLISTFRAGMENT = 7;

  private static final int LAYOUT_COURSEBOOKINGLISTITEM = 8;

  private static final int LAYOUT_COURSEBOOKINGLISTNOITEM = 9;

  private static final int LAYOUT_COURSEBOOKINGPROCESSFRAGMENT = 10;

  private static final int LAYOUT_COURSEBOOKINGPROFILESFRAGMENT = 11;

  private static final int LAYOUT_COURSEBOOKINGPROFILESHEADER = 12;

  private static final int LAYOUT_COURSEDETAILSBOOKINGLISTFRAGMENT = 13;

  private static final int LAYOUT_COURSEDETAILSBOOKINGLISTITEM = 14;

  private static final int LAYOUT_COURSEDETAILSFRAGMENT = 15;

  private static final int LAYOUT_CUSTOMERCREATEFRAGMENT = 16;

  private static final int LAYOUT_EVENTATTENDEEADDACTIONSHEETFRAGMENT = 17;

  private static final int LAYOUT_EVENTBOOKINGFRAGMENT = 18;

  private static final int LAYOUT_EVENTBOOKINGLISTFILTERFRAGMENT = 19;

  private static final int LAYOUT_EVENTBOOKINGLISTFRAGMENT = 20;

  private static final int LAYOUT_EVENTBOOKINGLISTHEADER = 21;

  private static final int LAYOUT_EVENTBOOKINGLISTITEM = 22;

  private static final int LAYOUT_EVENTBOOKINGLISTNOITEM = 23;

  private static final int LAYOUT_EVENTBOOKINGMANAGEFRAGMENT = 24;

  private static final int LAYOUT_EVENTBOOKINGMANAGEHEADERITEM = 25;

  private static final int LAYOUT_EVENTBOOKINGMANAGEITEM = 26;

  private static final int LAYOUT_EVENTBOOKINGPROFILESFRAGMENT = 27;

  private static final int LAYOUT_EVENTBOOKINGPROFILESHEADER = 28;

  private static final int LAYOUT_EVENTBOOKINGTIMESLOTFRAGMENT = 29;

  private static final int LAYOUT_EVENTBOOKINGTIMESLOTHEADER = 30;

  private static final int LAYOUT_EVENTBOOKINGTIMESLOTITEM = 31;

  private static final int LAYOUT_EVENTDETAILSFRAGMENT = 32;

  private static final int LAYOUT_EVENTFILTERDIALOGFRAGMENT = 33;

  private static final int LAYOUT_EVENTTIMESLOTSELECTFRAGMENT = 34;

  private static final int LAYOUT_EVENTTIMESLOTSELECTHEADER = 35;

  private static final int LAYOUT_EVENTTIMESLOTSELECTITEM = 36;

  private static final int LAYOUT_MAINACTIVITYNEW = 37;

  private static final int LAYOUT_NAVHOSTACTIVITY = 38;

  private static final int LAYOUT_NAVHOSTFRAGMENT = 39;

  private static final int LAYOUT_PARTICIPANTSCONSENTFORMNEWFRAGMENT = 40;

  private static final int LAYOUT_PARTICIPATIONCONSENTFRAGMENT = 41;

  private static final int LAYOUT_PARTICIPATIONCONSENTUSERITEM = 42;

  private static final int LAYOUT_PARTICIPATIONINFORMATIONNEWFRAGMENT = 43;

  private static final int LAYOUT_PROVIDERCOURSELISTITEM = 44;

  private static final int LAYOUT_PROVIDEREVENTLISTITEM = 45;

  private static final int LAYOUT_PROVIDEREXTERNALLINKITEMNEW = 46;

  private static final int LAYOUT_PROVIDERFOOTERLISTITEM = 47;

  private static final int LAYOUT_PROVIDERITEM = 48;

  private static final int LAYOUT_PROVIDERLISTITEM = 49;

  /**
   * Number 50 is the last one handled by internalGetViewDataBinding0, since (50 - 1) / 50 is 0
   * under integer division.
   */
  private static final int LAYOUT_PROVIDERONDEMANDLISTITEM = 50;

  /**
   * Number 51 starts the second group: (51 - 1) / 50 is 1, so this layout and every later one is
   * built by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_PROVIDERPACKAGELISTITEM = 51;

  private static final int LAYOUT_PROVIDERPARTICIPATIONINFORMATIONLISTFRAGMENT = 52;

  private static final int LAYOUT_PROVIDERPROFILEDIALOGFRAGMENT = 53;

  private static final int LAYOUT_PROVIDERPROFILEFRAGMENT = 54;

  private static final int LAYOUT_PROVIDERSLISTFRAGMENT = 55;

  private static final int LAYOUT_SETTINGSCANCELFRAGMENT = 56;

  private static final int LAYOUT_SUBPROFILEDETAILSFRAGMENT = 57;

  private static final int LAYOUT_SUBPROFILEEDITDIALOGFRAGMENT = 58;

  private static final int LAYOUT_SUBPROFILEITEM = 59;

  private static final int LAYOUT_SUBPROFILELISTFRAGMENT = 60;

  private static final int LAYOUT_SUBPROFILENOITEM = 61;

  private static final int LAYOUT_SUBPROFILEPICKERFRAGMENT = 62;

  private static final int LAYOUT_TEXTBODYITEM = 63;

  private static final int LAYOUT_USERPARTICIPATIONINFORMATIONLISTFRAGMENT = 64;

  /**
   * 65 is the highest number and matches the capacity hints given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A new layout would take 66 and still fall in group 1, as would any number
   * up to 100.
   */
  private static final int LAYOUT_USERPROFILEHEADERITEM = 65;

  /**
   * Forward table from R.layout resource ID to the internal number above, for example
   * R.layout.text_body_item to 63. SparseIntArray keeps its keys sorted and finds them by binary
   * search, so the order of the put calls below does not matter. The 65 only sizes the backing
   * arrays up front.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table. A
    // layout left out here makes getDataBinder return null for it even if a switch case exists,
    // because its lookup yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_title_toolbar, LAYOUT_BACKTITLETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_profile_add_item, LAYOUT_BOOKINGPROFILEADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_profile_header_item, LAYOUT_BOOKINGPROFILEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.booking_profile_select_item, LAYOUT_BOOKINGPROFILESELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.container_consent_form_new_fragment, LAYOUT_CONTAINERCONSENTFORMNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_list_filter_fragment, LAYOUT_COURSEBOOKINGLISTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_list_fragment, LAYOUT_COURSEBOOKINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_list_item, LAYOUT_COURSEBOOKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_list_no_item, LAYOUT_COURSEBOOKINGLISTNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_process_fragment, LAYOUT_COURSEBOOKINGPROCESSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_profiles_fragment, LAYOUT_COURSEBOOKINGPROFILESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_booking_profiles_header, LAYOUT_COURSEBOOKINGPROFILESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_booking_list_fragment, LAYOUT_COURSEDETAILSBOOKINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_booking_list_item, LAYOUT_COURSEDETAILSBOOKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_details_fragment, LAYOUT_COURSEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customer_create_fragment, LAYOUT_CUSTOMERCREATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_attendee_add_action_sheet_fragment, LAYOUT_EVENTATTENDEEADDACTIONSHEETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_fragment, LAYOUT_EVENTBOOKINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_list_filter_fragment, LAYOUT_EVENTBOOKINGLISTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_list_fragment, LAYOUT_EVENTBOOKINGLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_list_header, LAYOUT_EVENTBOOKINGLISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_list_item, LAYOUT_EVENTBOOKINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_list_no_item, LAYOUT_EVENTBOOKINGLISTNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_manage_fragment, LAYOUT_EVENTBOOKINGMANAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_manage_header_item, LAYOUT_EVENTBOOKINGMANAGEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_manage_item, LAYOUT_EVENTBOOKINGMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_profiles_fragment, LAYOUT_EVENTBOOKINGPROFILESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_profiles_header, LAYOUT_EVENTBOOKINGPROFILESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_time_slot_fragment, LAYOUT_EVENTBOOKINGTIMESLOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_time_slot_header, LAYOUT_EVENTBOOKINGTIMESLOTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_booking_time_slot_item, LAYOUT_EVENTBOOKINGTIMESLOTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_details_fragment, LAYOUT_EVENTDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_filter_dialog_fragment, LAYOUT_EVENTFILTERDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_time_slot_select_fragment, LAYOUT_EVENTTIMESLOTSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_time_slot_select_header, LAYOUT_EVENTTIMESLOTSELECTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_time_slot_select_item, LAYOUT_EVENTTIMESLOTSELECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_new, LAYOUT_MAINACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_host_activity, LAYOUT_NAVHOSTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_host_fragment, LAYOUT_NAVHOSTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participants_consent_form_new_fragment, LAYOUT_PARTICIPANTSCONSENTFORMNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participation_consent_fragment, LAYOUT_PARTICIPATIONCONSENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participation_consent_user_item, LAYOUT_PARTICIPATIONCONSENTUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.participation_information_new_fragment, LAYOUT_PARTICIPATIONINFORMATIONNEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_course_list_item, LAYOUT_PROVIDERCOURSELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_event_list_item, LAYOUT_PROVIDEREVENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_external_link_item_new, LAYOUT_PROVIDEREXTERNALLINKITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_footer_list_item, LAYOUT_PROVIDERFOOTERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_item, LAYOUT_PROVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_list_item, LAYOUT_PROVIDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_on_demand_list_item, LAYOUT_PROVIDERONDEMANDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_package_list_item, LAYOUT_PROVIDERPACKAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_participation_information_list_fragment, LAYOUT_PROVIDERPARTICIPATIONINFORMATIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_profile_dialog_fragment, LAYOUT_PROVIDERPROFILEDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provider_profile_fragment, LAYOUT_PROVIDERPROFILEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.providers_list_fragment, LAYOUT_PROVIDERSLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_cancel_fragment, LAYOUT_SETTINGSCANCELFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_profile_details_fragment, LAYOUT_SUBPROFILEDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_profile_edit_dialog_fragment, LAYOUT_SUBPROFILEEDITDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_profile_item, LAYOUT_SUBPROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_profile_list_fragment, LAYOUT_SUBPROFILELISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_profile_no_item, LAYOUT_SUBPROFILENOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sub_profile_picker_fragment, LAYOUT_SUBPROFILEPICKERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_body_item, LAYOUT_TEXTBODYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_participation_information_list_fragment, LAYOUT_USERPARTICIPATIONINFORMATIONLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_profile_header_item, LAYOUT_USERPROFILEHEADERITEM);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. For each number it accepts only the one tag
   * string that names that layout, then constructs the binding from the component and the tagged
   * root view. A known number with a wrong tag throws, while a number with no case here falls
   * through to null. When called from getDataBinder the tag has already been checked for null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the 1-based internal number, not the resource ID; passing an R.layout value
    // here would match no case and return null.
    switch(internalId) {
      // Example trace: R.layout.back_title_toolbar looks up to 1, (1 - 1) / 50 is 0, so the
      // request lands on this case, which requires the tag "layout/back_title_toolbar_0".
      case  LAYOUT_BACKTITLETOOLBAR: {
        // Calling equals on the literal keeps the test from throwing. A tag that is not a String,
        // or names another layout, or ends in a suffix other than _0, simply fails the match and
        // drops to the throw below.
        if ("layout/back_title_toolbar_0".equals(tag)) {
          return new BackTitleToolbarBindingImpl(component, view);
        }
        // Reaching here means the resource ID mapped to this layout but the root view carries a
        // different tag. The message includes the received tag through string concatenation, so a
        // non-String tag shows its toString() text.
        throw new IllegalArgumentException("The tag for back_title_toolbar is invalid. Received: " + tag);
      }
      // Every case follows one pattern: the constant, the tag literal, the error text and the
      // binding class all name the same layout. Renaming or removing a layout therefore means
      // editing all four together with both lookup tables.
      case  LAYOUT_BOOKINGPROFILEADDITEM: {
        if ("layout/booking_profile_add_item_0".equals(tag)) {
          return new BookingProfileAddItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_profile_add_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGPROFILEHEADERITEM: {
        if ("layout/booking_profile_header_item_0".equals(tag)) {
          return new BookingProfileHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_profile_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOOKINGPROFILESELECTITEM: {
        if ("layout/booking_profile_select_item_0".equals(tag)) {
          return new BookingProfileSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for booking_profile_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTAINERCONSENTFORMNEWFRAGMENT: {
        if ("layout/container_consent_form_new_fragment_0".equals(tag)) {
          return new ContainerConsentFormNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for container_consent_form_new_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGLISTFILTERFRAGMENT: {
        if ("layout/course_booking_list_filter_fragment_0".equals(tag)) {
          return new CourseBookingListFilterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_list_filter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGLISTFRAGMENT: {
        if ("layout/course_booking_list_fragment_0".equals(tag)) {
          return new CourseBookingListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGLISTITEM: {
        if ("layout/course_booking_list_item_0".equals(tag)) {
          return new CourseBookingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGLISTNOITEM: {
        if ("layout/course_booking_list_no_item_0".equals(tag)) {
          return new CourseBookingListNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_list_no_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGPROCESSFRAGMENT: {
        if ("layout/course_booking_process_fragment_0".equals(tag)) {
          return new CourseBookingProcessFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_process_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGPROFILESFRAGMENT: {
        if ("layout/course_booking_profiles_fragment_0".equals(tag)) {
          return new CourseBookingProfilesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_profiles_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEBOOKINGPROFILESHEADER: {
        if ("layout/course_booking_profiles_header_0".equals(tag)) {
          return new CourseBookingProfilesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_booking_profiles_header is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSBOOKINGLISTFRAGMENT: {
        if ("layout/course_details_booking_list_fragment_0".equals(tag)) {
          return new CourseDetailsBookingListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_booking_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSBOOKINGLISTITEM: {
        if ("layout/course_details_booking_list_item_0".equals(tag)) {
          return new CourseDetailsBookingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_booking_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_COURSEDETAILSFRAGMENT: {
        if ("layout/course_details_fragment_0".equals(tag)) {
          return new CourseDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for course_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMERCREATEFRAGMENT: {
        if ("layout/customer_create_fragment_0".equals(tag)) {
          return new CustomerCreateFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_create_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTATTENDEEADDACTIONSHEETFRAGMENT: {
        if ("layout/event_attendee_add_action_sheet_fragment_0".equals(tag)) {
          return new EventAttendeeAddActionSheetFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_attendee_add_action_sheet_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGFRAGMENT: {
        if ("layout/event_booking_fragment_0".equals(tag)) {
          return new EventBookingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGLISTFILTERFRAGMENT: {
        if ("layout/event_booking_list_filter_fragment_0".equals(tag)) {
          return new EventBookingListFilterFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_list_filter_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGLISTFRAGMENT: {
        if ("layout/event_booking_list_fragment_0".equals(tag)) {
          return new EventBookingListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGLISTHEADER: {
        if ("layout/event_booking_list_header_0".equals(tag)) {
          return new EventBookingListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_list_header is invalid. Received: " + tag);
      }
      // List-item layouts such as this one take the same path as fragment and activity layouts.
      // The mapper does not distinguish how the view was inflated, only which resource ID and tag
      // it was given.
      case  LAYOUT_EVENTBOOKINGLISTITEM: {
        if ("layout/event_booking_list_item_0".equals(tag)) {
          return new EventBookingListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGLISTNOITEM: {
        if ("layout/event_booking_list_no_item_0".equals(tag)) {
          return new EventBookingListNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_list_no_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGMANAGEFRAGMENT: {
        if ("layout/event_booking_manage_fragment_0".equals(tag)) {
          return new EventBookingManageFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_manage_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGMANAGEHEADERITEM: {
        if ("layout/event_booking_manage_header_item_0".equals(tag)) {
          return new EventBookingManageHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_manage_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGMANAGEITEM: {
        if ("layout/event_booking_manage_item_0".equals(tag)) {
          return new EventBookingManageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_manage_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGPROFILESFRAGMENT: {
        if ("layout/event_booking_profiles_fragment_0".equals(tag)) {
          return new EventBookingProfilesFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_profiles_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGPROFILESHEADER: {
        if ("layout/event_booking_profiles_header_0".equals(tag)) {
          return new EventBookingProfilesHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_profiles_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGTIMESLOTFRAGMENT: {
        if ("layout/event_booking_time_slot_fragment_0".equals(tag)) {
          return new EventBookingTimeSlotFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_time_slot_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGTIMESLOTHEADER: {
        if ("layout/event_booking_time_slot_header_0".equals(tag)) {
          return new EventBookingTimeSlotHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_time_slot_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTBOOKINGTIMESLOTITEM: {
        if ("layout/event_booking_time_slot_item_0".equals(tag)) {
          return new EventBookingTimeSlotItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_booking_time_slot_item is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTDETAILSFRAGMENT: {
        if ("layout/event_details_fragment_0".equals(tag)) {
          return new EventDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTFILTERDIALOGFRAGMENT: {
        if ("layout/event_filter_dialog_fragment_0".equals(tag)) {
          return new EventFilterDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_filter_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTIMESLOTSELECTFRAGMENT: {
        if ("layout/event_time_slot_select_fragment_0".equals(tag)) {
          return new EventTimeSlotSelectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_slot_select_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTIMESLOTSELECTHEADER: {
        if ("layout/event_time_slot_select_header_0".equals(tag)) {
          return new EventTimeSlotSelectHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_slot_select_header is invalid. Received: " + tag);
      }
      case  LAYOUT_EVENTTIMESLOTSELECTITEM: {
        if ("layout/event_time_slot_select_item_0".equals(tag)) {
          return new EventTimeSlotSelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for event_time_slot_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MAINACTIVITYNEW: {
        if ("layout/main_activity_new_0".equals(tag)) {
          return new MainActivityNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity_new is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHOSTACTIVITY: {
        if ("layout/nav_host_activity_0".equals(tag)) {
          return new NavHostActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_host_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NAVHOSTFRAGMENT: {
        if ("layout/nav_host_fragment_0".equals(tag)) {
          return new NavHostFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nav_host_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTICIPANTSCONSENTFORMNEWFRAGMENT: {
        if ("layout/participants_consent_form_new_fragment_0".equals(tag)) {
          return new ParticipantsConsentFormNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for participants_consent_form_new_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTICIPATIONCONSENTFRAGMENT: {
        if ("layout/participation_consent_fragment_0".equals(tag)) {
          return new ParticipationConsentFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for participation_consent_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTICIPATIONCONSENTUSERITEM: {
        if ("layout/participation_consent_user_item_0".equals(tag)) {
          return new ParticipationConsentUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for participation_consent_user_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PARTICIPATIONINFORMATIONNEWFRAGMENT: {
        if ("layout/participation_information_new_fragment_0".equals(tag)) {
          return new ParticipationInformationNewFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for participation_information_new_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERCOURSELISTITEM: {
        if ("layout/provider_course_list_item_0".equals(tag)) {
          return new ProviderCourseListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_course_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDEREVENTLISTITEM: {
        if ("layout/provider_event_list_item_0".equals(tag)) {
          return new ProviderEventListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_event_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDEREXTERNALLINKITEMNEW: {
        if ("layout/provider_external_link_item_new_0".equals(tag)) {
          return new ProviderExternalLinkItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_external_link_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERFOOTERLISTITEM: {
        if ("layout/provider_footer_list_item_0".equals(tag)) {
          return new ProviderFooterListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_footer_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERITEM: {
        if ("layout/provider_item_0".equals(tag)) {
          return new ProviderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERLISTITEM: {
        if ("layout/provider_list_item_0".equals(tag)) {
          return new ProviderListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_list_item is invalid. Received: " + tag);
      }
      // Last case of this method, internal number 50. Numbers above it are not matched here and
      // would return null, which is why getDataBinder routes them to internalGetViewDataBinding1
      // instead.
      case  LAYOUT_PROVIDERONDEMANDLISTITEM: {
        if ("layout/provider_on_demand_list_item_0".equals(tag)) {
          return new ProviderOnDemandListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_on_demand_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case in this method. From getDataBinder that cannot
    // happen, since it sends only 1 to 50 here and each of those has a case above.
    return null;
  }

  /**
   * Same check-and-construct step for internal numbers 51 to 65, the second group of the split in
   * getDataBinder. Its cases must hold exactly the numbers for which (n - 1) / 50 is 1. A number
   * up to 50 placed here instead of the first method would make getDataBinder return null for that
   * layout.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.provider_package_list_item looks up to 51, (51 - 1) / 50 is 1, and the
      // request arrives here, where the tag "layout/provider_package_list_item_0" is required.
      case  LAYOUT_PROVIDERPACKAGELISTITEM: {
        if ("layout/provider_package_list_item_0".equals(tag)) {
          return new ProviderPackageListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_package_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERPARTICIPATIONINFORMATIONLISTFRAGMENT: {
        if ("layout/provider_participation_information_list_fragment_0".equals(tag)) {
          return new ProviderParticipationInformationListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_participation_information_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERPROFILEDIALOGFRAGMENT: {
        if ("layout/provider_profile_dialog_fragment_0".equals(tag)) {
          return new ProviderProfileDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_profile_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERPROFILEFRAGMENT: {
        if ("layout/provider_profile_fragment_0".equals(tag)) {
          return new ProviderProfileFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for provider_profile_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PROVIDERSLISTFRAGMENT: {
        if ("layout/providers_list_fragment_0".equals(tag)) {
          return new ProvidersListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for providers_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSCANCELFRAGMENT: {
        if ("layout/settings_cancel_fragment_0".equals(tag)) {
          return new SettingsCancelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_cancel_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBPROFILEDETAILSFRAGMENT: {
        if ("layout/sub_profile_details_fragment_0".equals(tag)) {
          return new SubProfileDetailsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_profile_details_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBPROFILEEDITDIALOGFRAGMENT: {
        if ("layout/sub_profile_edit_dialog_fragment_0".equals(tag)) {
          return new SubProfileEditDialogFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_profile_edit_dialog_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBPROFILEITEM: {
        if ("layout/sub_profile_item_0".equals(tag)) {
          return new SubProfileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_profile_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBPROFILELISTFRAGMENT: {
        if ("layout/sub_profile_list_fragment_0".equals(tag)) {
          return new SubProfileListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_profile_list_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBPROFILENOITEM: {
        if ("layout/sub_profile_no_item_0".equals(tag)) {
          return new SubProfileNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_profile_no_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBPROFILEPICKERFRAGMENT: {
        if ("layout/sub_profile_picker_fragment_0".equals(tag)) {
          return new SubProfilePickerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sub_profile_picker_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTBODYITEM: {
        if ("layout/text_body_item_0".equals(tag)) {
          return new TextBodyItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_body_item is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPARTICIPATIONINFORMATIONLISTFRAGMENT: {
        if ("layout/user_participation_information_list_fragment_0".equals(tag)) {
          return new UserParticipationInformationListFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_participation_information_list_fragment is invalid. Received: " + tag);
      }
      // Number 65, the last layout. A layout added after it needs a new case in this method as
      // long as its number stays at or below 100; from 101 on, getDataBinder would need a third
      // group.
      case  LAYOUT_USERPROFILEHEADERITEM: {
        if ("layout/user_profile_header_item_0".equals(tag)) {
          return new UserProfileHeaderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_profile_header_item is invalid. Received: " + tag);
      }
    }
    // Returned for numbers outside 51 to 65. getDataBinder sends only that range here, so from
    // there the null return is not reached.
    return null;
  }

  /**
   * Main entry for a single root view. The result is null when the resource ID is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, which marks the layout as not handled by this mapper. For a known
   * ID the call either returns a new binding or throws, when the tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource ID that was never put in the table comes back as 0, the SparseIntArray default.
    // The test below is therefore the only place unknown layouts are filtered out; for example, an
    // ID absent from the table gives 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked only after the ID is known. An untagged view with an unknown layout ID
      // returns null quietly, while an untagged view with one of these 65 IDs throws. A null view
      // would already have thrown NullPointerException at getTag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into groups of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50 give 0 here; for instance (50 - 1) / 50 = 0 under integer division.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Numbers 51 to 100 give 1; only 51 to 65 exist, and all are handled by the second method.
        // A number of 101 or more would match neither case and end at the null return.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for any layout ID not in INTERNAL_LAYOUT_ID_LOOKUP, and for a number whose group has
    // no case.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. It filters by resource ID and checks a
   * tag just as the single-view version does, but none of these layouts is built through this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check, so views[0] below is
    // always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so once the tag check passes, control always falls to the
      // null return. The throw above is the only other outcome for a known layout.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource ID, using InnerLayoutIdLookup. Both
   * a null tag and an unknown string yield 0, the same value INTERNAL_LAYOUT_ID_LOOKUP uses for
   * missing keys. Example: "layout/text_body_item_0" returns R.layout.text_body_item, while
   * "layout/text_body_item_1" returns 0 because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the map access also means a null tag does not cause InnerLayoutIdLookup to
    // be loaded on this call.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing of Integer to int, which would throw NullPointerException
    // for an absent key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding property ID into its name using InnerBrLookup. Only 0 to 3 are stored,
   * so any other ID, negative or larger, yields null because SparseArray.get returns null for a
   * missing key. Example: 2 gives "requirementModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted; an unknown ID passes null straight through to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one relies on; here that is a single mapper from the
   * data-binding base adapters library. A new list holding a new instance is built on every call,
   * so a caller may keep or change the list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the property-name table. As a nested class, its static initializer runs on first
   * use of sKeys, so the table is only built when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Entries are 0 to 3 with no gaps. convertBrIdToString returns whatever string is stored
      // here, and null for anything else.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "requirementModel");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource-ID table used by getLayoutId, loaded on first use like
   * InnerBrLookup. Its 65 keys are the same tag strings the switch methods accept. A tag that
   * getLayoutId resolves is therefore also one that getDataBinder accepts for that resource ID.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 65 up to 128 buckets, whose resize threshold at the
     * default 0.75 load factor is 96. The 65 entries are therefore stored without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Each key has the form "layout/<name>_0", identical to the literal its switch case compares
      // against. If a key and a case drifted apart, getLayoutId would resolve a tag that
      // getDataBinder then rejects.
      sKeys.put("layout/back_title_toolbar_0", R.layout.back_title_toolbar);
      sKeys.put("layout/booking_profile_add_item_0", R.layout.booking_profile_add_item);
      sKeys.put("layout/booking_profile_header_item_0", R.layout.booking_profile_header_item);
      sKeys.put("layout/booking_profile_select_item_0", R.layout.booking_profile_select_item);
      sKeys.put("layout/container_consent_form_new_fragment_0", R.layout.container_consent_form_new_fragment);
      sKeys.put("layout/course_booking_list_filter_fragment_0", R.layout.course_booking_list_filter_fragment);
      sKeys.put("layout/course_booking_list_fragment_0", R.layout.course_booking_list_fragment);
      sKeys.put("layout/course_booking_list_item_0", R.layout.course_booking_list_item);
      sKeys.put("layout/course_booking_list_no_item_0", R.layout.course_booking_list_no_item);
      sKeys.put("layout/course_booking_process_fragment_0", R.layout.course_booking_process_fragment);
      sKeys.put("layout/course_booking_profiles_fragment_0", R.layout.course_booking_profiles_fragment);
      sKeys.put("layout/course_booking_profiles_header_0", R.layout.course_booking_profiles_header);
      sKeys.put("layout/course_details_booking_list_fragment_0", R.layout.course_details_booking_list_fragment);
      sKeys.put("layout/course_details_booking_list_item_0", R.layout.course_details_booking_list_item);
      sKeys.put("layout/course_details_fragment_0", R.layout.course_details_fragment);
      sKeys.put("layout/customer_create_fragment_0", R.layout.customer_create_fragment);
      sKeys.put("layout/event_attendee_add_action_sheet_fragment_0", R.layout.event_attendee_add_action_sheet_fragment);
      sKeys.put("layout/event_booking_fragment_0", R.layout.event_booking_fragment);
      sKeys.put("layout/event_booking_list_filter_fragment_0", R.layout.event_booking_list_filter_fragment);
      sKeys.put("layout/event_booking_list_fragment_0", R.layout.event_booking_list_fragment);
      sKeys.put("layout/event_booking_list_header_0", R.layout.event_booking_list_header);
      sKeys.put("layout/event_booking_list_item_0", R.layout.event_booking_list_item);
      sKeys.put("layout/event_booking_list_no_item_0", R.layout.event_booking_list_no_item);
      sKeys.put("layout/event_booking_manage_fragment_0", R.layout.event_booking_manage_fragment);
      sKeys.put("layout/event_booking_manage_header_item_0", R.layout.event_booking_manage_header_item);
      sKeys.put("layout/event_booking_manage_item_0", R.layout.event_booking_manage_item);
      sKeys.put("layout/event_booking_profiles_fragment_0", R.layout.event_booking_profiles_fragment);
      sKeys.put("layout/event_booking_profiles_header_0", R.layout.event_booking_profiles_header);
      sKeys.put("layout/event_booking_time_slot_fragment_0", R.layout.event_booking_time_slot_fragment);
      sKeys.put("layout/event_booking_time_slot_header_0", R.layout.event_booking_time_slot_header);
      sKeys.put("layout/event_booking_time_slot_item_0", R.layout.event_booking_time_slot_item);
      sKeys.put("layout/event_details_fragment_0", R.layout.event_details_fragment);
      sKeys.put("layout/event_filter_dialog_fragment_0", R.layout.event_filter_dialog_fragment);
      sKeys.put("layout/event_time_slot_select_fragment_0", R.layout.event_time_slot_select_fragment);
      sKeys.put("layout/event_time_slot_select_header_0", R.layout.event_time_slot_select_header);
      sKeys.put("layout/event_time_slot_select_item_0", R.layout.event_time_slot_select_item);
      sKeys.put("layout/main_activity_new_0", R.layout.main_activity_new);
      sKeys.put("layout/nav_host_activity_0", R.layout.nav_host_activity);
      sKeys.put("layout/nav_host_fragment_0", R.layout.nav_host_fragment);
      sKeys.put("layout/participants_consent_form_new_fragment_0", R.layout.participants_consent_form_new_fragment);
      sKeys.put("layout/participation_consent_fragment_0", R.layout.participation_consent_fragment);
      sKeys.put("layout/participation_consent_user_item_0", R.layout.participation_consent_user_item);
      sKeys.put("layout/participation_information_new_fragment_0", R.layout.participation_information_new_fragment);
      sKeys.put("layout/provider_course_list_item_0", R.layout.provider_course_list_item);
      sKeys.put("layout/provider_event_list_item_0", R.layout.provider_event_list_item);
      sKeys.put("layout/provider_external_link_item_new_0", R.layout.provider_external_link_item_new);
      sKeys.put("layout/provider_footer_list_item_0", R.layout.provider_footer_list_item);
      sKeys.put("layout/provider_item_0", R.layout.provider_item);
      sKeys.put("layout/provider_list_item_0", R.layout.provider_list_item);
      sKeys.put("layout/provider_on_demand_list_item_0", R.layout.provider_on_demand_list_item);
      // The first of the layouts numbered 51 and up in the forward table. This reverse table has
      // no grouping, so the split by 50 plays no part in getLayoutId.
      sKeys.put("layout/provider_package_list_item_0", R.layout.provider_package_list_item);
      sKeys.put("layout/provider_participation_information_list_fragment_0", R.layout.provider_participation_information_list_fragment);
      sKeys.put("layout/provider_profile_dialog_fragment_0", R.layout.provider_profile_dialog_fragment);
      sKeys.put("layout/provider_profile_fragment_0", R.layout.provider_profile_fragment);
      sKeys.put("layout/providers_list_fragment_0", R.layout.providers_list_fragment);
      sKeys.put("layout/settings_cancel_fragment_0", R.layout.settings_cancel_fragment);
      sKeys.put("layout/sub_profile_details_fragment_0", R.layout.sub_profile_details_fragment);
      sKeys.put("layout/sub_profile_edit_dialog_fragment_0", R.layout.sub_profile_edit_dialog_fragment);
      sKeys.put("layout/sub_profile_item_0", R.layout.sub_profile_item);
      sKeys.put("layout/sub_profile_list_fragment_0", R.layout.sub_profile_list_fragment);
      sKeys.put("layout/sub_profile_no_item_0", R.layout.sub_profile_no_item);
      sKeys.put("layout/sub_profile_picker_fragment_0", R.layout.sub_profile_picker_fragment);
      sKeys.put("layout/text_body_item_0", R.layout.text_body_item);
      sKeys.put("layout/user_participation_information_list_fragment_0", R.layout.user_participation_information_list_fragment);
      sKeys.put("layout/user_profile_header_item_0", R.layout.user_profile_header_item);
    }
  }
}
