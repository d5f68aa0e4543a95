/*
 * Holds typed references to the views of the event details layout, plus an observable slot for an
 * EventDetailsViewModel, so a screen can reach those views without looking them up by id. Callers
 * get an instance from one of the static inflate methods, which build the hierarchy from
 * R.layout.event_details_fragment, or from bind, which wraps a hierarchy already inflated from
 * that layout. Each non-deprecated factory fetches DataBindingUtil.getDefaultComponent() and
 * passes it to a deprecated overload, which does the work through ViewDataBinding. After creation,
 * setViewModel attaches the model that the layout's expressions read, and getViewModel returns it.
 */
package com.talbebex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talbebex.android.R;
import com.talbebex.android.ui.screens.events.details.EventDetailsViewModel;
import com.talbebex.android.ui.screens.events.details.EventDetailsWidgetView;
import com.talbebex.android.ui.wigets.CircleImageView;
import com.talbebex.android.ui.wigets.ProgressView;
import com.talbebex.android.ui.wigets.fonts.RobotoButton;
import com.talbebex.android.ui.wigets.fonts.RobotoTextView;

/**
 * Abstract because setViewModel has no body here; a concrete subclass implements it and calls the
 * constructor below, which fills every view field exactly once, so the fields are final and hold
 * the same view objects for the binding's whole lifetime.
 */
public abstract class EventDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout coursesRow;

  @NonNull
  public final ImageView coursesRowIcon;

  @NonNull
  public final RobotoTextView coursesRowText;

  @NonNull
  public final ImageView eventDetailsAddPhoto;

  @NonNull
  public final RobotoButton eventDetailsBook;

  @NonNull
  public final RobotoTextView eventDetailsBookWithPackage;

  @NonNull
  public final RobotoTextView eventDetailsBookingOpenDate;

  @NonNull
  public final LinearLayout eventDetailsBookingOpenDateContainer;

  @NonNull
  public final LinearLayout eventDetailsButtonsContainer;

  @NonNull
  public final LinearLayout eventDetailsDatesContainer;

  @NonNull
  public final LinearLayout eventDetailsDescriptionContainer;

  @NonNull
  public final RobotoButton eventDetailsEditEvent;

  @NonNull
  public final View eventDetailsFragmentDivider;

  @NonNull
  public final EventDetailsWidgetView eventDetailsFragmentRoot;

  @NonNull
  public final LinearLayout eventDetailsGymContainer;

  @NonNull
  public final LinearLayout eventDetailsHeadingSection;

  @NonNull
  public final ImageView eventDetailsImgBackground;

  @NonNull
  public final ImageView eventDetailsIvGym;

  @NonNull
  public final LinearLayout eventDetailsLocationContainer;

  @NonNull
  public final ImageView eventDetailsLocationDisclosure;

  @NonNull
  public final LinearLayout eventDetailsLongDescriptionContainer;

  @NonNull
  public final LinearLayout eventDetailsPersons;

  @NonNull
  public final LinearLayout eventDetailsPlaces;

  @NonNull
  public final LinearLayout eventDetailsPlacesSection;

  @NonNull
  public final RobotoTextView eventDetailsPrice;

  @NonNull
  public final LinearLayout eventDetailsPriceContainer;

  @NonNull
  public final RecyclerView eventDetailsRvDates;

  @NonNull
  public final ProgressBar eventDetailsRvProgress;

  @NonNull
  public final RobotoButton eventDetailsShare;

  @NonNull
  public final LinearLayout eventDetailsShortDescriptionContainer;

  @NonNull
  public final RobotoTextView eventDetailsStatus;

  @NonNull
  public final LinearLayout eventDetailsStatusContainer;

  @NonNull
  public final LinearLayout eventDetailsTimeSlots;

  @NonNull
  public final LinearLayout eventDetailsTimeSlotsContainer;

  @NonNull
  public final LinearLayout eventDetailsTravelContainer;

  @NonNull
  public final RobotoTextView eventDetailsTravelPrimaryText;

  @NonNull
  public final RobotoTextView eventDetailsTravelSecondaryText;

  @NonNull
  public final RobotoTextView eventDetailsTvAddress;

  @NonNull
  public final RobotoTextView eventDetailsTvAddressSecondary;

  @NonNull
  public final ProgressBar eventDetailsTvBookProgress;

  @NonNull
  public final RobotoTextView eventDetailsTvDate;

  @NonNull
  public final RobotoTextView eventDetailsTvEventName;

  @NonNull
  public final RobotoTextView eventDetailsTvEventType;

  @NonNull
  public final RobotoTextView eventDetailsTvFollowing;

  @NonNull
  public final RobotoTextView eventDetailsTvGymName;

  @NonNull
  public final RobotoTextView eventDetailsTvHeaderBusiness;

  @NonNull
  public final RobotoTextView eventDetailsTvHeaderHost;

  @NonNull
  public final RobotoTextView eventDetailsTvLocation;

  @NonNull
  public final RobotoTextView eventDetailsTvLocationDescription;

  @NonNull
  public final RobotoTextView eventDetailsTvPersons;

  @NonNull
  public final RobotoTextView eventDetailsTvPlaces;

  @NonNull
  public final RobotoTextView eventDetailsTvShortDescription;

  @NonNull
  public final RobotoTextView eventDetailsTvTime;

  @NonNull
  public final LinearLayout eventDetailsTvTimeContainer;

  @NonNull
  public final RobotoTextView eventDetailsTvTimeSession;

  @NonNull
  public final LinearLayout eventDetailsTypeContainer;

  @NonNull
  public final LinearLayout eventDetailsUserContainer;

  @NonNull
  public final ProgressBar fetchedProgress;

  @NonNull
  public final CircleImageView friendItemIvPhoto;

  @NonNull
  public final RobotoTextView friendItemTvFriendsName;

  @NonNull
  public final RobotoTextView friendItemTvHostMutual;

  @NonNull
  public final RobotoTextView friendItemTvHostPro;

  @NonNull
  public final AppCompatImageView friendItemTvMutual;

  /**
   * innerId3, like eventDetailsFragmentDivider and toolbarUnitWithTwoActions, is typed only as
   * View, so anything beyond plain View methods needs a cast at the call site.
   */
  @NonNull
  public final View innerId3;

  @NonNull
  public final RelativeLayout onlineRow;

  @NonNull
  public final ImageView onlineRowIcon;

  @NonNull
  public final ImageView onlineRowIconLegacy;

  @NonNull
  public final RelativeLayout onlineRowLegacy;

  @NonNull
  public final RobotoTextView onlineRowLoginDetailsText;

  @NonNull
  public final RobotoTextView onlineRowLoginDetailsTextLegacy;

  @NonNull
  public final RobotoTextView onlineRowText;

  @NonNull
  public final RobotoTextView onlineRowTextLegacy;

  @NonNull
  public final RelativeLayout packagesRow;

  @NonNull
  public final ImageView packagesRowIcon;

  @NonNull
  public final RobotoTextView packagesRowText;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View toolbarUnitWithTwoActions;

  @Bindable
  protected EventDetailsViewModel mViewModel;

  /**
   * _bindingComponent and _localFieldCount go unchanged to ViewDataBinding; _localFieldCount tells
   * the base class how many observable fields it must track, and _root is the top view of the
   * inflated layout. The view parameters are positional and many share a type: over twenty are
   * RobotoTextView and most of the rest LinearLayout. Passing two of them in swapped order would
   * still compile but would point both fields at the wrong views.
   */
  protected EventDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout coursesRow, ImageView coursesRowIcon, RobotoTextView coursesRowText,
      ImageView eventDetailsAddPhoto, RobotoButton eventDetailsBook,
      RobotoTextView eventDetailsBookWithPackage, RobotoTextView eventDetailsBookingOpenDate,
      LinearLayout eventDetailsBookingOpenDateContainer, LinearLayout eventDetailsButtonsContainer,
      LinearLayout eventDetailsDatesContainer, LinearLayout eventDetailsDescriptionContainer,
      RobotoButton eventDetailsEditEvent, View eventDetailsFragmentDivider,
      EventDetailsWidgetView eventDetailsFragmentRoot, LinearLayout eventDetailsGymContainer,
      LinearLayout eventDetailsHeadingSection, ImageView eventDetailsImgBackground,
      ImageView eventDetailsIvGym, LinearLayout eventDetailsLocationContainer,
      ImageView eventDetailsLocationDisclosure, LinearLayout eventDetailsLongDescriptionContainer,
      LinearLayout eventDetailsPersons, LinearLayout eventDetailsPlaces,
      LinearLayout eventDetailsPlacesSection, RobotoTextView eventDetailsPrice,
      LinearLayout eventDetailsPriceContainer, RecyclerView eventDetailsRvDates,
      ProgressBar eventDetailsRvProgress, RobotoButton eventDetailsShare,
      LinearLayout eventDetailsShortDescriptionContainer, RobotoTextView eventDetailsStatus,
      LinearLayout eventDetailsStatusContainer, LinearLayout eventDetailsTimeSlots,
      LinearLayout eventDetailsTimeSlotsContainer, LinearLayout eventDetailsTravelContainer,
      RobotoTextView eventDetailsTravelPrimaryText,
      RobotoTextView eventDetailsTravelSecondaryText, RobotoTextView eventDetailsTvAddress,
      RobotoTextView eventDetailsTvAddressSecondary, ProgressBar eventDetailsTvBookProgress,
      RobotoTextView eventDetailsTvDate, RobotoTextView eventDetailsTvEventName,
      RobotoTextView eventDetailsTvEventType, RobotoTextView eventDetailsTvFollowing,
      RobotoTextView eventDetailsTvGymName, RobotoTextView eventDetailsTvHeaderBusiness,
      RobotoTextView eventDetailsTvHeaderHost, RobotoTextView eventDetailsTvLocation,
      RobotoTextView eventDetailsTvLocationDescription, RobotoTextView eventDetailsTvPersons,
      RobotoTextView eventDetailsTvPlaces, RobotoTextView eventDetailsTvShortDescription,
      RobotoTextView eventDetailsTvTime, LinearLayout eventDetailsTvTimeContainer,
      RobotoTextView eventDetailsTvTimeSession, LinearLayout eventDetailsTypeContainer,
      LinearLayout eventDetailsUserContainer, ProgressBar fetchedProgress,
      CircleImageView friendItemIvPhoto, RobotoTextView friendItemTvFriendsName,
      RobotoTextView friendItemTvHostMutual, RobotoTextView friendItemTvHostPro,
      AppCompatImageView friendItemTvMutual, View innerId3, RelativeLayout onlineRow,
      ImageView onlineRowIcon, ImageView onlineRowIconLegacy, RelativeLayout onlineRowLegacy,
      RobotoTextView onlineRowLoginDetailsText, RobotoTextView onlineRowLoginDetailsTextLegacy,
      RobotoTextView onlineRowText, RobotoTextView onlineRowTextLegacy,
      RelativeLayout packagesRow, ImageView packagesRowIcon, RobotoTextView packagesRowText,
      ProgressView progress, ScrollView scrollView, View toolbarUnitWithTwoActions) {
    // The base constructor has to run first, as Java requires. The assignments after it only copy
    // references, so no view lookup happens here.
    super(_bindingComponent, _root, _localFieldCount);
    this.coursesRow = coursesRow;
    this.coursesRowIcon = coursesRowIcon;
    this.coursesRowText = coursesRowText;
    this.eventDetailsAddPhoto = eventDetailsAddPhoto;
    this.eventDetailsBook = eventDetailsBook;
    this.eventDetailsBookWithPackage = eventDetailsBookWithPackage;
    this.eventDetailsBookingOpenDate = eventDetailsBookingOpenDate;
    this.eventDetailsBookingOpenDateContainer = eventDetailsBookingOpenDateContainer;
    this.eventDetailsButtonsContainer = eventDetailsButtonsContainer;
    this.eventDetailsDatesContainer = eventDetailsDatesContainer;
    this.eventDetailsDescriptionContainer = eventDetailsDescriptionContainer;
    this.eventDetailsEditEvent = eventDetailsEditEvent;
    this.eventDetailsFragmentDivider = eventDetailsFragmentDivider;
    this.eventDetailsFragmentRoot = eventDetailsFragmentRoot;
    this.eventDetailsGymContainer = eventDetailsGymContainer;
    this.eventDetailsHeadingSection = eventDetailsHeadingSection;
    this.eventDetailsImgBackground = eventDetailsImgBackground;
    this.eventDetailsIvGym = eventDetailsIvGym;
    this.eventDetailsLocationContainer = eventDetailsLocationContainer;
    this.eventDetailsLocationDisclosure = eventDetailsLocationDisclosure;
    this.eventDetailsLongDescriptionContainer = eventDetailsLongDescriptionContainer;
    this.eventDetailsPersons = eventDetailsPersons;
    this.eventDetailsPlaces = eventDetailsPlaces;
    this.eventDetailsPlacesSection = eventDetailsPlacesSection;
    this.eventDetailsPrice = eventDetailsPrice;
    this.eventDetailsPriceContainer = eventDetailsPriceContainer;
    this.eventDetailsRvDates = eventDetailsRvDates;
    this.eventDetailsRvProgress = eventDetailsRvProgress;
    this.eventDetailsShare = eventDetailsShare;
    this.eventDetailsShortDescriptionContainer = eventDetailsShortDescriptionContainer;
    this.eventDetailsStatus = eventDetailsStatus;
    this.eventDetailsStatusContainer = eventDetailsStatusContainer;
    this.eventDetailsTimeSlots = eventDetailsTimeSlots;
    this.eventDetailsTimeSlotsContainer = eventDetailsTimeSlotsContainer;
    this.eventDetailsTravelContainer = eventDetailsTravelContainer;
    this.eventDetailsTravelPrimaryText = eventDetailsTravelPrimaryText;
    this.eventDetailsTravelSecondaryText = eventDetailsTravelSecondaryText;
    this.eventDetailsTvAddress = eventDetailsTvAddress;
    this.eventDetailsTvAddressSecondary = eventDetailsTvAddressSecondary;
    this.eventDetailsTvBookProgress = eventDetailsTvBookProgress;
    this.eventDetailsTvDate = eventDetailsTvDate;
    this.eventDetailsTvEventName = eventDetailsTvEventName;
    this.eventDetailsTvEventType = eventDetailsTvEventType;
    this.eventDetailsTvFollowing = eventDetailsTvFollowing;
    this.eventDetailsTvGymName = eventDetailsTvGymName;
    this.eventDetailsTvHeaderBusiness = eventDetailsTvHeaderBusiness;
    this.eventDetailsTvHeaderHost = eventDetailsTvHeaderHost;
    this.eventDetailsTvLocation = eventDetailsTvLocation;
    this.eventDetailsTvLocationDescription = eventDetailsTvLocationDescription;
    this.eventDetailsTvPersons = eventDetailsTvPersons;
    this.eventDetailsTvPlaces = eventDetailsTvPlaces;
    this.eventDetailsTvShortDescription = eventDetailsTvShortDescription;
    this.eventDetailsTvTime = eventDetailsTvTime;
    this.eventDetailsTvTimeContainer = eventDetailsTvTimeContainer;
    this.eventDetailsTvTimeSession = eventDetailsTvTimeSession;
    this.eventDetailsTypeContainer = eventDetailsTypeContainer;
    this.eventDetailsUserContainer = eventDetailsUserContainer;
    this.fetchedProgress = fetchedProgress;
    this.friendItemIvPhoto = friendItemIvPhoto;
    this.friendItemTvFriendsName = friendItemTvFriendsName;
    this.friendItemTvHostMutual = friendItemTvHostMutual;
    this.friendItemTvHostPro = friendItemTvHostPro;
    this.friendItemTvMutual = friendItemTvMutual;
    this.innerId3 = innerId3;
    this.onlineRow = onlineRow;
    this.onlineRowIcon = onlineRowIcon;
    this.onlineRowIconLegacy = onlineRowIconLegacy;
    this.onlineRowLegacy = onlineRowLegacy;
    this.onlineRowLoginDetailsText = onlineRowLoginDetailsText;
    this.onlineRowLoginDetailsTextLegacy = onlineRowLoginDetailsTextLegacy;
    this.onlineRowText = onlineRowText;
    this.onlineRowTextLegacy = onlineRowTextLegacy;
    this.packagesRow = packagesRow;
    this.packagesRowIcon = packagesRowIcon;
    this.packagesRowText = packagesRowText;
    this.progress = progress;
    this.scrollView = scrollView;
    this.toolbarUnitWithTwoActions = toolbarUnitWithTwoActions;
  }

  public abstract void setViewModel(@Nullable EventDetailsViewModel viewModel);

  /**
   * Returns whatever the last setViewModel call stored, or null if none has run yet.
   */
  @Nullable
  public EventDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated hierarchy is added to root as a
   * child. When attachToRoot is false, root is used only to build layout parameters for the new
   * top view. The component comes from DataBindingUtil.getDefaultComponent(), which is null unless
   * the app registered a default.
   */
  @NonNull
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload does the actual inflation. ViewDataBinding.inflateInternal inflates
   * R.layout.event_details_fragment with the given root and attach flag and returns the binding
   * for that layout, typed by the explicit type argument. It is marked deprecated, and the
   * non-deprecated overloads reach it with the default component.
   */
  @NonNull
  @Deprecated
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventDetailsFragmentBinding>inflateInternal(inflater, R.layout.event_details_fragment, root, attachToRoot, component);
  }

  /**
   * For use when no parent is available yet. It fixes root to null and attachToRoot to false, so
   * the top view gets no parent-derived layout parameters and the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument inflate with a null root and false attach flag, using the given
   * component.
   */
  @NonNull
  @Deprecated
  public static EventDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EventDetailsFragmentBinding>inflateInternal(inflater, R.layout.event_details_fragment, null, false, component);
  }

  /**
   * Wraps a hierarchy that has already been inflated from event_details_fragment, for example one
   * a fragment inflated itself, instead of inflating a new one. view must be the root of that
   * layout.
   */
  public static EventDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind looks up the binding for layout id event_details_fragment. The cast to this type
   * is valid only when view really came from that layout, since the binding class is chosen by
   * layout id.
   */
  @Deprecated
  public static EventDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (EventDetailsFragmentBinding)bind(component, view, R.layout.event_details_fragment);
  }
}
