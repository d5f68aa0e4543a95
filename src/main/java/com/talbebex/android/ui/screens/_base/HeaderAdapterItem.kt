/*
 * Supplies one header row that can be used in twenty different list types. Each implemented
 * interface declares its own type property, and every override here returns the HEADER constant of
 * that same interface. A single instance can therefore be placed in any of those lists and be
 * recognised there as a header. The getters compute the value on each read and the class holds no
 * fields, so an instance carries nothing beyond its identity.
 */
package com.talbebex.android.ui.screens._base

import com.talbebex.android.ui.screens.after_sign_up.fitness.SignUpFitnessProviderAdapterItem
import com.talbebex.android.ui.screens.after_sign_up.interests.InterestsAdapterItem
import com.talbebex.android.ui.screens.courses.booking.list.legacy.CourseBookingListAdapterItem
import com.talbebex.android.ui.screens.events.booking.list.legacy.EventBookingListAdapterItem
import com.talbebex.android.ui.screens.events.booking.timeslot.EventBookingTimeSlotAdapterItem
import com.talbebex.android.ui.screens.events.calendar.CalendarEventsAdapterItem
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBusinessPickerAdapterItem
import com.talbebex.android.ui.screens.events.external.ProviderExternalUserAdapterItem
import com.talbebex.android.ui.screens.events.list.EventListAdapterItem
import com.talbebex.android.ui.screens.events.manage.EventManageAttandanceAdapterItem
import com.talbebex.android.ui.screens.events.timeslot.EventTimeSlotSelectAdapterItem
import com.talbebex.android.ui.screens.feed.details.FeedItemDetailsAdapterItem
import com.talbebex.android.ui.screens.gym.ProviderProfileAdapterItem
import com.talbebex.android.ui.screens.main.my_profile.UserProfileAdapterItem
import com.talbebex.android.ui.screens.packages.details.PackageDetailsAdapterItem
import com.talbebex.android.ui.screens.packages.details.membership.purchase_summary.PackageMembershipPurchaseSummaryAdapterItem
import com.talbebex.android.ui.screens.profile.booking.BookingProfileSelectAdapterItem
import com.talbebex.android.ui.screens.rewards.list.RewardsAdapterItem
import com.talbebex.android.ui.screens.rewards.points.RewardPointAdapterItem
import com.talbebex.android.ui.screens.search.SearchAdapterItem

/**
 * The constructor takes no arguments. To support another list type, implement its interface and
 * override its type property to return that interface's HEADER value, as every existing region
 * does. Keep each override tied to its own interface's constant rather than another interface's.
 */
class HeaderAdapterItem(

) : SignUpFitnessProviderAdapterItem,
    UserProfileAdapterItem,
    InterestsAdapterItem,
    ProviderProfileAdapterItem,
    RewardsAdapterItem,
    RewardPointAdapterItem,
    CalendarEventsAdapterItem,
    CreateEventBusinessPickerAdapterItem,
    EventManageAttandanceAdapterItem,
    ProviderExternalUserAdapterItem,
    PackageDetailsAdapterItem,
    FeedItemDetailsAdapterItem,
    SearchAdapterItem,
    EventListAdapterItem,
    CourseBookingListAdapterItem,
    EventBookingListAdapterItem,
    PackageMembershipPurchaseSummaryAdapterItem,
    EventBookingTimeSlotAdapterItem,
    EventTimeSlotSelectAdapterItem,
    BookingProfileSelectAdapterItem {

    // Region: SignUpFitnessProviderAdapterItem
    override val signUpFitnessProviderType: Int
        get() = SignUpFitnessProviderAdapterItem.HEADER

    // Region: UserProfileAdapterItem
    override val myProfileAdapterType: Int
        get() = UserProfileAdapterItem.HEADER

    // Region: InterestsAdapterItem
    override val interestsAdapterItemType: Int
        get() = InterestsAdapterItem.HEADER

    // Region: ProviderProfileAdapterItem
    override val gymProfileAdapterType: Int
        get() = ProviderProfileAdapterItem.HEADER

    // Region: RewardsAdapterItem
    override val typeRewardsAdapterItem: Int
        get() = RewardsAdapterItem.HEADER

    // Region: RewardPointAdapterItem
    override val typeRewardPointAdapterItem: Int
        get() = RewardPointAdapterItem.HEADER

    // Region: CalendarEventsAdapterItem
    override val typeCalendarEventsAdapterItem: Int
        get() = CalendarEventsAdapterItem.HEADER

    // Region: CreateEventBusinessPickerAdapterItem
    override val typeCreateEventBusinessPickerAdapter: Int
        get() = CreateEventBusinessPickerAdapterItem.HEADER

    // Region: EventManageAttandanceAdapterItem
    override val typeEventManageAttandanceAdapterItem: Int
        get() = EventManageAttandanceAdapterItem.HEADER

    // Region: ProviderExternalUserAdapterItem
    override val typeExternalProviderUserAdapter: Int
        get() = ProviderExternalUserAdapterItem.HEADER

    // Region: PackageDetailsAdapterItem
    override val typePackageDetailsAdapterItem: Int
        get() = PackageDetailsAdapterItem.HEADER

    // Region: FeedItemDetailsAdapterItem
    override val typeFeedItemDetailsAdapterItem: Int
        get() = FeedItemDetailsAdapterItem.HEADER

    // Region: SearchAdapterItem
    override val typeSearchAdapterItem: Int
        get() = SearchAdapterItem.HEADER

    // Region: EventListAdapterItem
    override val typeEventListAdapterItem: Int
        get() = EventListAdapterItem.HEADER

    // Region: CourseBookingListAdapterItem
    override val typeCourseBookingListAdapter: Int
        get() = CourseBookingListAdapterItem.HEADER

    // Region: EventBookingListAdapterItem
    override val typeEventBookingListAdapter: Int
        get() = EventBookingListAdapterItem.HEADER

    // Region: PackageMembershipPurchaseSummaryAdapterItem
    override val typePackagePurchaseSummaryAdapterItem: Int
        get() = PackageMembershipPurchaseSummaryAdapterItem.HEADER


    // Region: EventBookingTimeSlotAdapterItem
    override val typeEventBookingTimeSlotAdapter: Int
        get() = EventBookingTimeSlotAdapterItem.HEADER


    // Region: EventTimeSlotSelectAdapterItem
    override val typeEventTimeSlotSelectAdapterItem: Int
        get() = EventTimeSlotSelectAdapterItem.HEADER

    // Region: BookingProfileSelectAdapterItem
    override val typeBookingProfileSelectAdapterItem: Int
        get() = BookingProfileSelectAdapterItem.HEADER

    /**
     * Delegates to Any.equals, which compares references. A header is equal only to itself, so two
     * separately created headers compare unequal even though they report identical types for every
     * list.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    /**
     * Delegates to Any.hashCode, so the hash stays identity-based and consistent with equals
     * above.
     */
    override fun hashCode(): Int {
        return super.hashCode()
    }
}
