/*
 * Writes server DTOs into the local AppDatabase, turning each into a stored model through the
 * injected mappers or the models' own fromDto and updateFromDto functions. Most save methods first
 * store the entities a DTO embeds, such as providers, user profiles, events, packages, locations
 * and waivers, and then the DTO's own row, inside runInTransaction so the group commits or rolls
 * back together. Entity saves compare against the stored row and write only when there is none or
 * the stored one needs updating. List-style methods instead delete an owner's existing links and
 * insert the given ids. Many saves return 0 or an empty string when the DTO, its id or the login
 * state rules them out, and otherwise return the saved key.
 */
package com.talbebex.android.domain.helpers.impl

import com.talbebex.android.base.android.EncodedArray
import com.talbebex.android.data.api.dto.CancellationPolicyDetailDto
import com.talbebex.android.data.api.dto.CardDto
import com.talbebex.android.data.api.dto.CountryDto
import com.talbebex.android.data.api.dto.CourseBookingDto
import com.talbebex.android.data.api.dto.CourseBookingRecordDto
import com.talbebex.android.data.api.dto.CourseDto
import com.talbebex.android.data.api.dto.CourseStatusDto
import com.talbebex.android.data.api.dto.CustomerRecordDto
import com.talbebex.android.data.api.dto.EventBookingDto
import com.talbebex.android.data.api.dto.EventDto
import com.talbebex.android.data.api.dto.EventItemStatusDto
import com.talbebex.android.data.api.dto.ExternalUserDto
import com.talbebex.android.data.api.dto.FeatureFlagStateDto
import com.talbebex.android.data.api.dto.TalbebexCancellationPolicyItemDto
import com.talbebex.android.data.api.dto.InterestDto
import com.talbebex.android.data.api.dto.LocationDto
import com.talbebex.android.data.api.dto.NotificationSettingItemDto
import com.talbebex.android.data.api.dto.OnDemandObjectDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseDto
import com.talbebex.android.data.api.dto.OnDemandObjectPurchaseStatusDto
import com.talbebex.android.data.api.dto.OnDemandObjectStatusDto
import com.talbebex.android.data.api.dto.PackageBandItemDto
import com.talbebex.android.data.api.dto.PackageBundleDto
import com.talbebex.android.data.api.dto.PackageMembershipBillingPeriodDto
import com.talbebex.android.data.api.dto.PackageMembershipDto
import com.talbebex.android.data.api.dto.PackageMembershipPaymentRecordDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseDto
import com.talbebex.android.data.api.dto.PackageMembershipPurchaseStatusDto
import com.talbebex.android.data.api.dto.PackagePassDto
import com.talbebex.android.data.api.dto.PackagePurchaseDto
import com.talbebex.android.data.api.dto.ParticipationConsentDto
import com.talbebex.android.data.api.dto.ParticipationWaiverDto
import com.talbebex.android.data.api.dto.PartnerRewardDto
import com.talbebex.android.data.api.dto.ProviderExternalLinkDto
import com.talbebex.android.data.api.dto.ProviderProfileDto
import com.talbebex.android.data.api.dto.RewardPointsDto
import com.talbebex.android.data.api.dto.SponsoredPromotionViewDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDto
import com.talbebex.android.data.api.dto.UserAvailablePaymentMethodsDtoV2
import com.talbebex.android.data.api.dto.UserGymPermissionsDto
import com.talbebex.android.data.api.dto.UserProfileDto
import com.talbebex.android.data.api.dto.UserProfilePrivacyItemDto
import com.talbebex.android.data.api.dto.v2.DirectMessageDto
import com.talbebex.android.data.api.dto.v2.FeedDto
import com.talbebex.android.data.api.dto.v2.NotificationDto
import com.talbebex.android.data.db.AppDatabase
import com.talbebex.android.domain.helpers.CurrentLoginUserProvider
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.mappers.CancellationPolicyMapper
import com.talbebex.android.domain.mappers.CardMapper
import com.talbebex.android.domain.mappers.EventMapper
import com.talbebex.android.domain.mappers.FeedMapper
import com.talbebex.android.domain.mappers.InterestsMapper
import com.talbebex.android.domain.mappers.LocationMapper
import com.talbebex.android.domain.mappers.MessagesMapper
import com.talbebex.android.domain.mappers.NotificationsMapper
import com.talbebex.android.domain.mappers.OnDemandObjectMapper
import com.talbebex.android.domain.mappers.PackageMapper
import com.talbebex.android.domain.mappers.ParticipationConsentRequirementsMapper
import com.talbebex.android.domain.mappers.PartnerRewardMapper
import com.talbebex.android.domain.mappers.ProviderMapper
import com.talbebex.android.domain.mappers.SponsoredPromotionMapper
import com.talbebex.android.domain.mappers.UserMapper
import com.talbebex.android.domain.models.GCStatus
import com.talbebex.android.domain.models.Scope
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.domain.models.courses.CourseBookingRecordModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.courses.CourseOnDemandObjectModel
import com.talbebex.android.domain.models.courses.CourseStatusModel
import com.talbebex.android.domain.models.customer_records.CustomerRecordModel
import com.talbebex.android.domain.models.event.EventAlternativeModel
import com.talbebex.android.domain.models.event.UserEventModel
import com.talbebex.android.domain.models.feature_flags.FeatureFlagStateModel
import com.talbebex.android.domain.models.feed.FeedModel
import com.talbebex.android.domain.models.info.CountryModel
import com.talbebex.android.domain.models.packages.CoursePackageModel
import com.talbebex.android.domain.models.packages.EventPackageModel
import com.talbebex.android.domain.models.packages.OnDemandObjectPackageModel
import com.talbebex.android.domain.models.participation_consent.ParticipationConsentRequirementsModel
import com.talbebex.android.domain.models.participation_consent.ParticipationWaiverModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel
import com.talbebex.android.domain.models.provider.TalbebexCancellationPolicyModel
import com.talbebex.android.domain.models.provider.PackageBandNameModel
import com.talbebex.android.domain.models.provider.ProviderFollowerModel
import com.talbebex.android.domain.models.provider.ProviderSearchModel
import com.talbebex.android.domain.models.provider.UserProviderPermissionModel
import com.talbebex.android.domain.models.settings.SettingsPrivacyModel
import com.talbebex.android.domain.models.settings.UserNotificationSettingItemModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.domain.models.user.ProviderCustomerModel
import com.talbebex.android.domain.models.user.ProviderInstructorModel
import com.talbebex.android.domain.models.user.UserAdminProviderModel
import com.talbebex.android.domain.models.user.UserNetworkModel
import com.talbebex.android.domain.models.user.UserProfileModel
import com.talbebex.android.domain.models.user.UserProviderModel
import com.talbebex.android.domain.models.user.UserSubProfileModel
import com.talbebex.android.injector

/**
 * Implements SaveEntityHelper over one AppDatabase, writing only through its DAOs; methods call
 * each other (saveEvent calls saveProvider and saveUserProfile, for instance), so inner
 * runInTransaction blocks run inside the caller's transaction. The constructor only stores
 * collaborators: currentLoginUserProvider gates many saves on isLoggedIn and supplies loginUserId
 * for event compat conversions, and each mapper converts one family of DTOs. No mutable state is
 * kept between calls, so every decision rests on the rows already in the database.
 */
class SaveEntityHelperImpl(
    val appDatabase: AppDatabase,
    val currentLoginUserProvider: CurrentLoginUserProvider,
    val userMapper: UserMapper,
    val gymMapper: ProviderMapper,
    val interestMapper: InterestsMapper,
    val cardMapper: CardMapper,
    val partnerRewardMapper: PartnerRewardMapper,
    val messagesMapper: MessagesMapper,
    val eventMapper: EventMapper,
    val packageMapper: PackageMapper,
    val locationMapper: LocationMapper,
    val notificationsMapper: NotificationsMapper,
    val feedMapper: FeedMapper,
    val cancellationPolicyMapper: CancellationPolicyMapper,
    val onDemandObjectMapper: OnDemandObjectMapper,
    val sponsoredPromotionMapper: SponsoredPromotionMapper,
    val participationConsentRequirenmentsMapper: ParticipationConsentRequirementsMapper
) : SaveEntityHelper {

    /**
     * Stores a country keyed by its countryCode and returns that code. Missing text fields become
     * empty strings and missing flags become false, so a DTO with only countryCode set still
     * yields a complete row. A null DTO or null countryCode writes nothing and returns an empty
     * string.
     */
    override fun saveCountry(countryDto: CountryDto?): String {
        countryDto?.let { dto ->
            dto.countryCode?.let { code ->
                appDatabase.countryDao.insert(
                    CountryModel(
                        countryCode = code,
                        currencyCode = dto.currencyCode.orEmpty(),
                        currencySymbol = dto.currencySymbol.orEmpty(),
                        locale = dto.locale.orEmpty(),
                        name = dto.name.orEmpty(),
                        rewardsAvailable = dto.rewardsAvailable ?: false,
                        timezone = dto.timezone.orEmpty(),
                        vatApplicable = dto.vatApplicable ?: false
                    )
                )

                return code
            }
        }

        return ""
    }

    /**
     * Stores one privacy setting row for userId and returns its privacyKey. The trailing let
     * discards the insert result, so the returned key comes from the DTO, not from the database. A
     * userId of 0 or a null item writes nothing and returns an empty string.
     */
    override fun saveUserPrivacyPolicy(
        userId: Long,
        userProfilePrivacyItemDto: UserProfilePrivacyItemDto?
    ): String {
        if (userId == 0L || userProfilePrivacyItemDto == null) {
            return ""
        }
        return appDatabase.userPrivacySettingsDao.insert(
            SettingsPrivacyModel(
                userId = userId,
                description = userProfilePrivacyItemDto.description,
                displayOrder = userProfilePrivacyItemDto.displayOrder,
                privacyKey = userProfilePrivacyItemDto.privacyKey,
                title = userProfilePrivacyItemDto.title,
                visibility = userProfilePrivacyItemDto.visibility
            )
        ).let { userProfilePrivacyItemDto.privacyKey }
    }

    /**
     * Stores a notification together with the provider, event, user profile, feed entry and
     * package purchase it refers to, so reads of the notification row can find those objects on
     * disk. Each nested save applies its own null and login checks, so a missing sub-object is
     * simply skipped. Returns the notification id, or 0 when the DTO or its id is null.
     */
    override fun saveNotification(notificationDto: NotificationDto?): Long {
        if (notificationDto == null) {
            return 0L
        }
        val id = notificationDto.id ?: return 0L

        // Related objects are written before the notification row inside one transaction; an
        // exception in any of them rolls back the whole set, the notification included.
        appDatabase.runInTransaction {
            saveProvider(notificationDto.gymProfile?.compat)
            saveEvent(
                notificationDto.eventItem?.compat(currentLoginUserProvider.loginUserId),
            )
            saveUserProfile(notificationDto.userProfile?.userProfileCompat)
            // Called without enableReplaceLoadMoreItem, so the interface default decides whether a
            // stored load-more placeholder with this id may be overwritten.
            saveFeed(notificationDto.feedEntry)
            notificationDto.packagePurchase?.compat?.let {
                savePackagePurchase(it)
            }
            appDatabase.notificationsDao.insert(
                notificationsMapper.mapToNotificationsMapper(
                    notificationDto
                )
            )
        }


        return id
    }

    /**
     * Stores a feed entry with its related providers, user profiles and event, plus its comments,
     * and returns feedId. The related objects are saved before the placeholder and delete checks,
     * so they land in the database even when the feed row itself is skipped or removed.
     * enableReplaceLoadMoreItem decides whether an incoming entry may overwrite a stored
     * placeholder that shares its id.
     */
    override fun saveFeed(feedDto: FeedDto?, enableReplaceLoadMoreItem: Boolean): Long {
        if (feedDto == null) {
            return 0L
        }
        val feedId = feedDto.id ?: return 0L
        appDatabase.runInTransaction {
            saveProvider(feedDto.feedGymProfile?.compat)
            saveProvider(feedDto.objectGymProfile?.compat)
            saveUserProfile(feedDto.authorProfile?.userProfileCompat)
            saveUserProfile(feedDto.objectUserProfile?.userProfileCompat)
            saveUserProfile(feedDto.feedUserProfile?.userProfileCompat)
            saveEvent(feedDto.objectEventItem?.compat(currentLoginUserProvider.loginUserId))
            // The stored row is read inside the same transaction as the following write, so the
            // placeholder check and the insert act on the same state.
            val oldFeed = appDatabase.feedDao.getFeedById(feedId)
            // Post type 901 marks a "load more" placeholder, which is kept unless replacing is allowed
            if(oldFeed != null && oldFeed.postType == FeedModel.POST_TYPE_TALBEBEX_LOADMORE && enableReplaceLoadMoreItem.not()) {
                return@runInTransaction
            }
            val feed = feedMapper.mapToFeedModel(feedDto)
            // A feed that maps to a deleted status removes the feed row and every comment stored
            // under its id, then leaves without inserting, so none of the DTO's comments are
            // stored either.
            if(GCStatus.isDelete(feed)){
                appDatabase.feedDao.deleteById(feed.id)
                appDatabase.feedCommentDao.deleteAllFeedComments(feed.id)
                return@runInTransaction
            }
            appDatabase.feedDao.insert(feed)
            // A null comments list leaves stored comments untouched; a present list is applied
            // item by item, so stored comments whose ids are absent from it are neither inserted
            // nor deleted.
            feedDto.comments?.let {commentsDto ->
                commentsDto.forEach { commentDto ->
                    saveUserProfile(commentDto.authorProfile?.userProfileCompat)
                }
                // Every comment's author is saved first, including authors of comments about to be
                // deleted; each comment DTO is then mapped with feed.id as its owner.
                val comments = commentsDto.map {commentDto ->
                    feedMapper.mapToFeedCommentModel(feed.id, commentDto)
                }
                // Live comments are inserted one at a time and deleted ones are removed by id in
                // one call; for example comment 7 live and 8 deleted give one insert for 7 and
                // deleteAllByIds([8]). When nothing is deleted, deleteAllByIds still runs with an
                // empty list.
                comments.filter { GCStatus.isDelete(it).not() }.forEach { commentModel ->
                    appDatabase.feedCommentDao.insert(commentModel)
                }
                appDatabase.feedCommentDao.deleteAllByIds(comments.asSequence().filter { GCStatus.isDelete(it) }.map { it.id }.toList())
            }
        }

        // Returns the feed id on every path, including when the feed row is skipped or deleted.
        return feedId
    }

    /**
     * Replaces every event link of one package and type: rows for packageId and packageType are
     * deleted, then one EventPackageModel per id is inserted as a single batch. An empty list
     * therefore clears the package's events. Returns the ids it was given, not ids read back from
     * the database.
     */
    override fun savePackageEvents(
        packageId: Long,
        packageType: String,
        eventsIds: List<Long>
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.eventPackagesDao.deletePackageEvents(packageId, packageType)
            appDatabase.eventPackagesDao.insert(
                eventsIds.map {
                    EventPackageModel(
                        eventId = it,
                        packageId = packageId,
                        packageType = packageType
                    )
                }
            )
        }

        return eventsIds
    }

    /**
     * Same replacement as the overload above, except the delete is limited by startDate and
     * endDate, with the window filtering done by deletePackageEvents. Returns eventsIds unchanged.
     */
    override fun savePackageEvents(
        packageId: Long,
        packageType: String,
        startDate: Long,
        endDate: Long,
        eventsIds: List<Long>
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.eventPackagesDao.deletePackageEvents(
                packageId, packageType,
                startDate, endDate
            )
            appDatabase.eventPackagesDao.insert(
                eventsIds.map {
                    EventPackageModel(
                        eventId = it,
                        packageId = packageId,
                        packageType = packageType
                    )
                }
            )
        }

        return eventsIds
    }

    /**
     * Replaces the course links of packageId and packageType: existing rows for that pair are
     * deleted and one CoursePackageModel per courseId is inserted in a batch. Both steps share one
     * transaction, so a failed insert restores the old links. Returns courseIds unchanged.
     */
    override fun savePackageCourses(
        packageId: Long,
        packageType: String,
        courseIds: List<Long>
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.coursePackageDao.deletePackageCourses(packageId, packageType)
            appDatabase.coursePackageDao.insert(
                courseIds.map {
                    CoursePackageModel(
                        courseId = it,
                        packageId = packageId,
                        packageType = packageType
                    )
                }
            )
        }

        return courseIds
    }

    /**
     * Replaces the on-demand object links of packageId and packageType by delete then batch
     * insert, in one transaction; an empty objectIds clears them. Returns objectIds unchanged.
     */
    override fun savePackageOnDemandObjects(
        packageId: Long,
        packageType: String,
        objectIds: List<Long>
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.onDemandObjectPackagesDao.deletePackageOnDemandObjects(packageId, packageType)
            appDatabase.onDemandObjectPackagesDao.insert(
                objectIds.map {
                    OnDemandObjectPackageModel(
                        onDemandObjectId = it,
                        packageId = packageId,
                        packageType = packageType
                    )
                }
            )
        }

        return objectIds
    }

    /**
     * Stores a package purchase after its bundle and pass packages. The stored row is read before
     * the transaction: no row maps a fresh model, a stale row (needToUpdate true) is merged
     * through the mapper overload that takes the old model, and an up-to-date row gives null so
     * only the packages are rewritten. An id of 0 writes nothing and returns 0; otherwise the
     * DTO's id is returned whether or not the purchase row changed.
     */
    override fun savePackagePurchase(packagePurchaseDto: PackagePurchaseDto): Long {
        if (packagePurchaseDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.purchasePackageDao.getPurchaseInstance(packagePurchaseDto.id)
        val purchaseItem = if (item == null) {
            packageMapper.mapToPackagePurchaseModel(packagePurchaseDto)
        } else if (item.needToUpdate(packagePurchaseDto)) {
            packageMapper.mapToPackagePurchaseModel(packagePurchaseDto, item)
        } else null

        appDatabase.runInTransaction {
            packagePurchaseDto.packageBundle?.also { savePackage(it) }
            packagePurchaseDto.packagePass?.also { savePackage(it) }
            purchaseItem?.also { appDatabase.purchasePackageDao.insert(it) }
        }

        return packagePurchaseDto.id
    }

    /**
     * Same read, compare and write flow as savePackagePurchase for a pass package: the owning
     * provider is saved first, then the pass row only when it is new or needToUpdate reports it
     * stale. Returns the DTO's id, or 0 for an id of 0.
     */
    override fun savePackage(packageDto: PackagePassDto): Long {
        if (packageDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.packagePassDao.getPassPackage(packageDto.id)
        val packageItem = if (item == null) {
            packageMapper.mapToPackageModel(packageDto)
        } else if (item.needToUpdate(packageDto)) {
            packageMapper.mapToPackageModel(packageDto, item)
        } else null

        appDatabase.runInTransaction {
            packageDto.providerProfile?.also { saveProvider(it) }
            packageItem?.also { appDatabase.packagePassDao.insert(it) }
        }

        return packageDto.id
    }

    /**
     * Bundle counterpart of the pass save: provider first, then the bundle row only when missing
     * or stale, returning the DTO id or 0 for id 0.
     */
    override fun savePackage(packageDto: PackageBundleDto): Long {
        if (packageDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.packageBundleDao.getBundlePackage(packageDto.id)
        val packageItem = if (item == null) {
            packageMapper.mapToPackageModel(packageDto)
        } else if (item.needToUpdate(packageDto)) {
            packageMapper.mapToPackageModel(packageDto, item)
        } else null

        appDatabase.runInTransaction {
            packageDto.providerProfile?.also { saveProvider(it) }
            packageItem?.also { appDatabase.packageBundleDao.insert(it) }
        }

        return packageDto.id
    }

    /**
     * Membership counterpart of the pass save: provider first, then the membership row only when
     * missing or stale, returning the DTO id or 0 for id 0.
     */
    override fun savePackage(packageDto: PackageMembershipDto): Long {
        if (packageDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.packageMembershipDao.getPackageMembership(packageDto.id)
        val packageItem = if (item == null) {
            packageMapper.mapToPackageModel(packageDto)
        } else if (item.needToUpdate(packageDto)) {
            packageMapper.mapToPackageModel(packageDto, item)
        } else null

        appDatabase.runInTransaction {
            packageDto.providerProfile?.also { saveProvider(it) }
            packageItem?.also { appDatabase.packageMembershipDao.insert(it) }
        }

        return packageDto.id
    }

    /**
     * Writes the membership purchase status under the caller's packageId with no comparison
     * against a stored status, so each call inserts the freshly mapped model. A packageId of 0 is
     * rejected with 0; otherwise packageId is returned.
     */
    override fun savePackagePurchaseStatus(
        packageId: Long,
        packagePurchaseStatusDto: PackageMembershipPurchaseStatusDto
    ): Long {
        if (packageId == 0L) {
            return 0L
        }

        val packagePurchaseStatus =
            packageMapper.mapToPackagePurchaseStatusModel(packageId, packagePurchaseStatusDto)
        appDatabase.runInTransaction {

            appDatabase.packageMembershipPurchaseStatusDao.insert(packagePurchaseStatus)
        }

        return packageId
    }

    /**
     * Stores a membership purchase with its membership package, payment records and billing
     * periods. The purchase row follows the same new, stale or unchanged decision as the other
     * package saves, while the child lists are processed on every call regardless of that
     * decision.
     */
    override fun savePackagePurchase(packagePurchaseDto: PackageMembershipPurchaseDto): Long {
        if (packagePurchaseDto.id == 0L) {
            return 0L
        }

        val item =
            appDatabase.packageMembershipPurchaseDao.getPackageMembershipPurchase(packagePurchaseDto.id)
        val purchaseItem = if (item == null) {
            packageMapper.mapToPackagePurchaseModel(packagePurchaseDto)
        } else if (item.needToUpdate(packagePurchaseDto)) {
            packageMapper.mapToPackagePurchaseModel(packagePurchaseDto, item)
        } else null

        appDatabase.runInTransaction {
            packagePurchaseDto.membership?.also { savePackage(it) }
            // A non-null paymentRecords list replaces the purchase's stored records: all are
            // deleted, then each is saved through savePackagePaymentRecord. An empty list thus
            // clears them, while a null list leaves stored records alone.
            packagePurchaseDto.paymentRecords?.also { payments ->
                appDatabase.packageMembershipPaymentRecordDao.deletePurchasePaymentRecords(
                    packagePurchaseDto.id
                )
                payments.forEach { paymentRecordDto ->
                    savePackagePaymentRecord(packagePurchaseDto.id, paymentRecordDto)
                }
            }

            // Billing periods follow the same rule: null keeps what is stored, and any list, even
            // an empty one, deletes this purchase's periods before saving the given ones.
            packagePurchaseDto.billingPeriods?.also { periods ->
                appDatabase.packageMembershipBillingPeriodDao.deletePurchaseBillingPeriods(
                    packagePurchaseDto.id
                )
                periods.forEach { billDto ->
                    savePackageBillingPeriod(packagePurchaseDto.id, billDto)
                }
            }


            // The purchase row is written last, after its membership and child rows, all within
            // the same transaction.
            purchaseItem?.also { appDatabase.packageMembershipPurchaseDao.insert(it) }
        }

        return packagePurchaseDto.id
    }

    /**
     * Stores one payment record under packagePurchaseId: a freshly mapped model when none is
     * stored, a merged model when needToUpdate reports the stored one stale, and nothing
     * otherwise. A record id of 0 returns 0; any other call returns the record id.
     */
    override fun savePackagePaymentRecord(
        packagePurchaseId: Long,
        paymentRecordDto: PackageMembershipPaymentRecordDto
    ): Long {
        if (paymentRecordDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.packageMembershipPaymentRecordDao.getPaymentRecord(paymentRecordDto.id)
        val paymentRecordItem = if(item == null) {
            packageMapper.mapToPackagePaymentRecordModel(packagePurchaseId, paymentRecordDto)
        } else if (item.needToUpdate(paymentRecordDto)) {
            packageMapper.mapToPackagePaymentRecordModel(packagePurchaseId, paymentRecordDto, item)
        } else null
        appDatabase.runInTransaction {
            paymentRecordItem?.also {
                appDatabase.packageMembershipPaymentRecordDao.insert(it)
            }
        }

        return paymentRecordDto.id
    }

    /**
     * Inserts one billing period for the purchase without reading the stored row, so each call
     * writes the mapped model. A period with id 0 is skipped and returns 0.
     */
    override fun savePackageBillingPeriod(
        packagePurchaseId: Long,
        billingPeriodDto: PackageMembershipBillingPeriodDto
    ): Long {
        if(billingPeriodDto.id == 0L) {
            return 0L
        }
        val billingPeriodItem =
            packageMapper.mapToPackageBillingPeriodModel(packagePurchaseId, billingPeriodDto)

        appDatabase.runInTransaction {
            appDatabase.packageMembershipBillingPeriodDao.insert(billingPeriodItem)

        }

        return billingPeriodDto.id
    }

    /**
     * Adds one EventPackageModel per package id for eventId and packageType. Unlike
     * savePackageEvents nothing is deleted first, so links from earlier calls stay in place.
     * Returns packagesIds unchanged.
     */
    override fun saveEventPackages(
        eventId: Long,
        packagesIds: List<Long>,
        packageType: String,
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.eventPackagesDao.insert(packagesIds.map {
                EventPackageModel(eventId, it, packageType)
            })
        }

        return packagesIds
    }

    /**
     * Inserts the mapped external user and returns its id when both the DTO and its id are
     * present; the return inside the nested lambdas leaves the whole method. Any missing piece
     * returns 0 with nothing written.
     */
    override fun saveProviderExternalUser(externalUserDto: ExternalUserDto?): Long {
        externalUserDto?.also { dto ->
            dto.id?.also { id ->
                appDatabase.providerExternalUserDao.insert(gymMapper.mapToExternalGymUser(dto))
                return id
            }
        }

        return 0L
    }

    /**
     * Saves a list of items as one transaction and returns the filtered results. The lambdas run
     * with this helper as receiver, so they can call any save method directly: beforeSaving sees
     * the raw list first, for example to delete rows the list replaces; saveSingle turns each item
     * into a result; filter drops unwanted results; afterSaving receives only the kept ones. A
     * null list or a logged-out user returns an empty list without opening a transaction.
     */
    override fun <T, F> saveListInTransaction(
        items: List<T>?,
        saveSingle: SaveEntityHelper.(T) -> F,
        filter: SaveEntityHelper.(F) -> Boolean,
        beforeSaving: SaveEntityHelper.(AppDatabase, List<T>) -> Unit,
        afterSaving: SaveEntityHelper.(AppDatabase, List<F>) -> Unit
    ): List<F> {
        if (items == null || currentLoginUserProvider.isLoggedIn().not()) {
            return emptyList()
        }

        // beginTransaction is paired with endTransaction in the finally block below;
        // runInTransaction calls made by saveSingle run inside this outer transaction.
        appDatabase.beginTransaction()
        val saved = try {
            beforeSaving.invoke(this, appDatabase, items)
            val result = items.map { saveSingle(this, it) }.filter {
                filter.invoke(this, it)
            }
            afterSaving.invoke(this, appDatabase, result)
            // Reached only when every lambda returned normally; if any throws, endTransaction
            // rolls back all writes, the beforeSaving deletes included, and the exception
            // propagates to the caller.
            appDatabase.setTransactionSuccessful()
            result
        } finally {
            appDatabase.endTransaction()
        }

        return saved
    }

    /**
     * Replaces one customer's booking on one event: the row matching eventId, customerType and
     * customerId is deleted and the mapped booking inserted in one transaction. Returns the
     * booking's eventId rather than a booking id, and 0 when the DTO is null or no user is logged
     * in.
     */
    override fun saveEventBooking(eventBookingDto: EventBookingDto?): Long {
        if (eventBookingDto == null || currentLoginUserProvider.isLoggedIn().not()) {
            return 0L
        }

        val model = eventMapper.mapToEventBookingModel(eventBookingDto)

        appDatabase.runInTransaction {
            appDatabase.eventBookingDao.deleteEventBooking(
                model.eventId,
                model.customerType,
                model.customerId
            )
            appDatabase.eventBookingDao.insert(model)
        }

        return model.eventId
    }

    /**
     * Maps and inserts a payment card without a transaction or comparison to a stored card,
     * returning the model's string id. A null card or a logged-out user writes nothing and returns
     * an empty string.
     */
    override fun saveCard(card: CardDto?): String {
        if (card == null || currentLoginUserProvider.isLoggedIn().not()) {
            return ""
        }

        val model = cardMapper.mapToCardModel(card)
        appDatabase.cardDao.insert(model)

        return model.id
    }

    /**
     * Stores a user profile and its home and work locations, returning the user id, or 0 when the
     * DTO, its id or the login state rules the save out. The id is returned even when the stored
     * row is kept, so callers can still link to the user.
     */
    override fun saveUserProfile(userProfileDto: UserProfileDto?): Long {
        val userId = userProfileDto?.id
        if (userProfileDto == null || userId == null ||
            currentLoginUserProvider.isLoggedIn().not()
        ) {
            return 0L
        }
        val oldUserProfile = appDatabase.userProfileDao.getUserProfile(userId)

        val objectScope = userProfileDto.objectScope
        val updated =  userProfileDto.updated

        // A write happens when nothing is stored, when the incoming updated value is strictly
        // newer, or when objectScope ranks above the stored one. For example, stored updated 100
        // with incoming 120 writes; incoming 100 or null writes only if the scope is higher; a
        // null objectScope never counts as higher.
        val isObjectScopePreciser = oldUserProfile != null && objectScope != null && objectScope > oldUserProfile.objectScope
        if(oldUserProfile == null || (updated != null && oldUserProfile.updated < updated) || isObjectScopePreciser) {
            appDatabase.runInTransaction {
                // Location object types: 2 = home, 3 = work
                saveLocation(userId, LocationModel.TYPE_USER_HOME, userProfileDto.locationHome)
                saveLocation(userId, LocationModel.TYPE_USER_WORK, userProfileDto.locationWork)
                var toSaveUser = userMapper.mapToUserProfileModel(userProfileDto)
                oldUserProfile?.also {
                    // With a stored row and an incoming scope that is null or not Scope.FULL, the
                    // mapped model is discarded for the result of updateOldValues on the stored
                    // profile and the DTO; only a FULL-scope DTO is written exactly as mapped.
                    if(objectScope == null || objectScope != Scope.FULL) {
                        toSaveUser = userMapper.updateOldValues(oldUserProfile,userProfileDto)
                    }
                }
                appDatabase.userProfileDao.insert(toSaveUser)

            }
        }

        return userId
    }

    /**
     * Stores one notification setting keyed by notificationKey for userId, flagged by isPro and
     * isEmailNotification. Missing title and description become empty, displayOrder becomes 0,
     * mobileOnly defaults to true and enabled to false. A null DTO or a null or empty key writes
     * nothing and returns an empty string; otherwise the key is returned.
     */
    override fun saveUserEmailNotificationSettings(
        userId: Long,
        isPro: Boolean,
        isEmailNotification: Boolean,
        notificationSettingItemDto: NotificationSettingItemDto?
    ): String {
        val key = notificationSettingItemDto?.notificationKey
        if (notificationSettingItemDto == null || key.isNullOrEmpty()) {
            return ""
        }

        appDatabase.userEmailNotificationsSettingsDao.insert(
            UserNotificationSettingItemModel(
                isPro, isEmailNotification, userId, key,
                title = notificationSettingItemDto.title ?: "",
                description = notificationSettingItemDto.description ?: "",
                displayOrder = notificationSettingItemDto.displayOrder ?: 0,
                mobileOnly = notificationSettingItemDto.mobileOnly ?: true,
                enabled = notificationSettingItemDto.enabled ?: false
            )
        )

        return key
    }

    /**
     * Replaces the user's provider links: all rows for userId are deleted, then one
     * UserProviderModel per id is inserted, in one transaction. An empty list clears the user's
     * providers; providerIds is returned unchanged.
     */
    override fun saveUserNetworkGyms(userId: Long, providerIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.userProviderDao.deleteUserProviders(userId)
            providerIds.forEach { providerId ->
                appDatabase.userProviderDao.insert(UserProviderModel(userId, providerId))
            }
        }

        return providerIds
    }

    /**
     * Saves the providers the user follows and makes them the user's whole provider list.
     */
    override fun saveUserNetworkProviders(userId: Long, providers: List<ProviderProfileDto>): List<Long> =
        saveListInTransaction(providers, { saveProvider(it) }) { _, providerIds -> saveUserNetworkGyms(userId, providerIds) }

    /**
     * Replaces only the links of userId in the given state, leaving other states alone; for
     * example state 1 with ids [4, 5] deletes the state-1 rows and inserts (userId, 4, 1) and
     * (userId, 5, 1). Returns userIds unchanged.
     */
    override fun saveUserNetwork(userId: Long, state: Int, userIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.userNetworkDao.deleteUserNetwork(userId, state)
            userIds.forEach { friendId ->
                appDatabase.userNetworkDao.insert(UserNetworkModel(userId, friendId, state))
            }
        }

        return userIds
    }

    /**
     * Replaces the sub-profile links of userId for one parentStatus: the delete is filtered by
     * parentStatus.value, while each inserted UserSubProfileModel holds just the two user ids.
     * Returns userIds unchanged.
     */
    override fun saveUserSubProfiles(
        userId: Long,
        userIds: List<Long>,
        parentStatus: UserProfileModel.ParentStatus
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.userSubProfileDao.deleteUserSubProfiles(
                userId = userId,
                parentStatus = parentStatus.value
            )
            userIds.forEach { friendId ->
                appDatabase.userSubProfileDao.insert(UserSubProfileModel(userId, friendId))
            }
        }

        return userIds
    }

    /**
     * Saves the sub-profile's user row and links it under userId in one transaction, returning the
     * id saveUserProfile produced. The var is needed because runInTransaction's block result is
     * not used here.
     */
    override fun addUserSubProfile(userId: Long, subProfile: UserProfileDto): Long {
        var subProfileId = 0L
        appDatabase.runInTransaction {
            subProfileId = saveUserProfile(subProfile)
            val subProfileModel = UserSubProfileModel(userId, subProfileId)
            appDatabase.userSubProfileDao.insert(subProfileModel)
        }
        return subProfileId
    }

    /**
     * Stores an interest tree depth first and returns the ids inserted at this level only. Items
     * with a null id are dropped first; each remaining item recurses into its children with its
     * own id as their parentId, then is inserted, or deleted when its status marks it deleted.
     * Results of the recursive calls are discarded, so child ids never appear in the returned
     * list.
     */
    override fun saveInterests(list: List<InterestDto>, parentId: Long?): List<Long> {
        val ids: MutableList<Long> = mutableListOf()
        appDatabase.runInTransaction {
            list.filter {
                return@filter it.id != null
            }.forEach { interestDto ->
                interestDto.children?.also {
                    saveInterests(it, interestDto.id)
                }

                val interest = interestMapper.mapToInterestModel(interestDto)
                // A null parentId, as on the top-level call, stores 0 as the parent.
                interest.parentId = parentId ?: 0L

                // Status 102 marks a deleted interest
                if (interestDto.status == null || interestDto.status != 102L) {
                    appDatabase.interestsDao.insert(interest)
                    ids.add(interest.id)
                } else {
                    appDatabase.interestsDao.deleteInterest(interest)
                }
            }
        }

        return ids
    }

    /**
     * Stores a provider and its location under the same freshness rule as saveUserProfile: write
     * when nothing is stored, when updated is strictly newer, or when objectScope ranks above the
     * stored scope. Returns the provider id whenever the DTO, id and login checks pass, even if
     * nothing was written.
     */
    override fun saveProvider(gymDto: ProviderProfileDto?): Long {
        val gymId = gymDto?.id
        if (gymDto == null || gymId == null || currentLoginUserProvider.isLoggedIn().not()) {
            return 0L
        }
        val oldGym = appDatabase.providerDao.getProvider(gymId)
        val objectScope = gymDto.objectScope
        val updated =  gymDto.updated

        val isObjectScopePreciser = oldGym != null && objectScope != null && objectScope > oldGym.objectScope
        if(oldGym == null || (updated != null && oldGym.updated < updated) || isObjectScopePreciser) {
            appDatabase.runInTransaction {
                // saveLocation deletes the provider's stored location first, so a DTO with a null
                // location clears it whenever this branch runs.
                saveLocation(gymId, LocationModel.TYPE_PROVIDER, gymDto.location)
                val providerModel = gymMapper.mapToGymModel(gymDto)
                // Here the scope test uses the mapped model's objectScope: with a stored row and a
                // non-FULL scope the result of updateOldValus(gymDto, it) is written, while a FULL
                // scope or no stored row writes providerModel as mapped.
                val toSaveProvider = oldGym?.let {
                    if (providerModel.objectScope != Scope.FULL) {
                        gymMapper.updateOldValus(gymDto, it)
                    } else {
                        providerModel
                    }
                } ?: providerModel
                appDatabase.providerDao.insert(toSaveProvider)
            }
        }

        return gymId
    }

    /**
     * Stores a direct message after its author, recipient and provider, returning the mapped
     * message's id. The model is mapped before the transaction; a null DTO, null id or logged-out
     * user returns 0.
     */
    override fun saveMessage(directMessageDto: DirectMessageDto?): Long {
        val messageId = directMessageDto?.id
        if (directMessageDto == null || messageId == null || currentLoginUserProvider.isLoggedIn().not()) {
            return 0L
        }
        val message = messagesMapper.mapToMessageModel(directMessageDto)
        appDatabase.runInTransaction {
            directMessageDto.authorProfile?.also { saveUserProfile(it.userProfileCompat) }
            directMessageDto.recipientProfile?.also { saveUserProfile(it.userProfileCompat) }
            directMessageDto.gymProfile?.also { saveProvider(it) }


            appDatabase.messagesDao.insert(message)
        }

        return message.id
    }

    /**
     * Maps and inserts a partner reward without a transaction or freshness check and returns the
     * model's id. A null DTO, null id or no login returns 0.
     */
    override fun savePartnerReward(partnerRewardDto: PartnerRewardDto?): Long {
        if (partnerRewardDto == null || partnerRewardDto.id == null || currentLoginUserProvider.isLoggedIn().not()) {
            return 0L
        }
        val partnerReward = partnerRewardMapper.mapToPartnerRewardModel(partnerRewardDto)
        appDatabase.partnerRewardDao.insert(partnerReward)

        return partnerReward.id
    }

    /**
     * Stores a reward point after the provider, user profile, partner reward and event it refers
     * to, all in one transaction; each nested save skips its own null inputs. Returns the mapped
     * reward point's id.
     */
    override fun saveRewardPoint(rewardPointsDto: RewardPointsDto?): Long {
        val rewardId = rewardPointsDto?.id
        if (rewardPointsDto == null || rewardId == null || currentLoginUserProvider.isLoggedIn().not()) {
            return 0L
        }
        val rewardPoint = partnerRewardMapper.mapToRewardPoint(rewardPointsDto)
        appDatabase.runInTransaction {
            saveProvider(rewardPointsDto.gymProfile)
            saveUserProfile(rewardPointsDto.userProfile?.userProfileCompat)
            savePartnerReward(rewardPointsDto.partnerReward)
            saveEvent(rewardPointsDto.eventItem?.compat(currentLoginUserProvider.loginUserId))

            appDatabase.rewardPointDao.insert(rewardPoint)
        }

        return rewardPoint.id
    }

    /**
     * Stores a user's permission list for one provider and returns the providerId.
     * EncodedArray.createEncodedArray serializes the permissions with the injected Gson as a
     * string array, with a null list stored as an empty one. A null DTO, null providerId or userId
     * of 0 writes nothing and returns 0.
     */
    override fun saveUserPermission(userId: Long, userGymPermissionsDto: UserGymPermissionsDto?): Long {
        val providerId = userGymPermissionsDto?.providerId
        if (userGymPermissionsDto != null && providerId != null) {
            if (userId != 0L) {
                val userProviderPermissionModel = UserProviderPermissionModel(
                    providerId,
                    userId,
                    EncodedArray.createEncodedArray(
                        userGymPermissionsDto.permissions.orEmpty(),
                        injector.gson,
                        Array<String>::class
                    )
                )
                appDatabase.userProviderPermissionDao.insert(userProviderPermissionModel)
                return providerId
            }
        }

        return 0L
    }

    /**
     * Stores an event with its location, host profile, cancellation policy, status, provider and
     * course. Whether the event row is written is decided before the transaction: a fresh mapping
     * when nothing is stored, updateOldValue when needToUpdate reports the stored row stale,
     * otherwise null. The related objects are saved on every call, so an unchanged event still
     * refreshes its status and host. Returns the event id, or 0 for a null DTO, null id or no
     * login.
     */
    override fun saveEvent(eventDto: EventDto?): Long {
        val eventId = eventDto?.id
        if (eventDto == null || eventId == null || currentLoginUserProvider.isLoggedIn().not()) {
            return 0L
        }
        val oldEvent = appDatabase.eventDao.getEvent(eventId)

        val eventToInsert = if (oldEvent == null) {
            eventMapper.mapToEventModel(eventDto)
        } else if (oldEvent.needToUpdate(eventDto)) {
            eventMapper.updateOldValue(eventDto, oldEvent)
        } else null

        appDatabase.runInTransaction {
            // Because saveLocation deletes first, an event DTO without a location removes any
            // stored location for this event.
            saveLocation(eventId, LocationModel.TYPE_EVENT, eventDto.location)
            saveUserProfile(eventDto.hostProfile)
            saveCancellationPolicy(eventDto.cancellationPolicyDetail)
            saveEventStatus(eventId, eventDto.eventItemStatus)
            saveProvider(eventDto.provider)
            eventDto.course?.also { saveCourse(it) }
            eventToInsert?.also { appDatabase.eventDao.insert(it) }
        }

        return eventId
    }

    /**
     * Saves a provider's events for one time window as a single transaction: beforeSaving deletes
     * the provider's events between fromTimestamp and toTimestamp, then each DTO goes through
     * saveEvent. Events no longer returned for that window are thereby removed; the result passes
     * through saveListInTransaction's default filter, which this call does not override.
     */
    override fun saveProviderEvents(
        providerId: Long,
        fromTimestamp: Long,
        toTimestamp: Long,
        events: List<EventDto>
    ): List<Long> = saveListInTransaction(
        items = events,
        saveSingle = { saveEvent(it) },
        beforeSaving = { _, _ ->
            appDatabase.eventDao.deleteProviderDateEvents(providerId, fromTimestamp, toTimestamp)
        }
    )

    /**
     * Replaces the user's attended events inside a date window, then links each id to userId and
     * returns eventIds unchanged.
     */
    override fun saveUserEventAttending(
        userId: Long,
        startDate: Long,
        endDate: Long,
        eventIds: List<Long>
    ): List<Long> {
        appDatabase.runInTransaction {
            // Both bounds are divided by 1000 with truncating integer division before the
            // date-filtered delete; for example 5_999 becomes 5 and 6_000 becomes 6.
            appDatabase.userEventDao.deleteUserEventsByDate(userId, startDate / 1000, endDate / 1000)

            eventIds.forEach { eventId ->
                appDatabase.userEventDao.insert(UserEventModel(userId, eventId))
            }

        }

        return eventIds
    }

    /**
     * Stores the status of one event for userId and returns eventId, or 0 when the status DTO is
     * null. Every call past that check writes a row; only the way it is built varies.
     */
    override fun saveEventStatus(eventId: Long, eventItemStatusDto: EventItemStatusDto?, userId: Long): Long {
        if (eventItemStatusDto == null) {
            return 0L
        }
        val oldStatus = appDatabase.eventStatusDao.getStatus(eventId, userId)
        val eventUpdated = eventItemStatusDto.eventUpdated

        // A stored status is merged unless the event changed after it was saved
        val isEventNewer = oldStatus != null && eventUpdated != null && eventUpdated > oldStatus.eventUpdated
        // Example: stored eventUpdated 50 with incoming 60 maps a new status; incoming 50, 40 or
        // null merges into the stored status through updateOldValue; with no stored status a new
        // one is mapped.
        val newEventStatus = if (oldStatus != null && !isEventNewer) {
            eventMapper.updateOldValue(eventItemStatusDto, oldStatus, userId)
        } else eventMapper.mapToEventStatus(eventId, eventItemStatusDto, userId)

        // A waiver required for participation is saved before the status row, in the same
        // transaction.
        appDatabase.runInTransaction {
            eventItemStatusDto.participationConsent?.participationWaiverConsentRequired?.also {
                saveParticipationWaiver(it)
            }
            appDatabase.eventStatusDao.insert(newEventStatus)
        }

        return eventId
    }

    /**
     * Inserts the mapped cancellation policy without a transaction, freshness check or login
     * check, returning its id, or 0 when the DTO or its id is null.
     */
    override fun saveCancellationPolicy(cancellationPolicyDetailDto: CancellationPolicyDetailDto?): Long {
        val id = cancellationPolicyDetailDto?.id
        if (cancellationPolicyDetailDto == null || id == null) {
            return 0L
        }

        appDatabase.cancellationPolicyDao.insert(
            cancellationPolicyMapper.mapToCancellationPolicyModel(
                cancellationPolicyDetailDto
            )
        )

        return id
    }

    /**
     * Replaces the providers userId administers: all admin rows for the user are deleted, then one
     * UserAdminProviderModel per id is inserted, in one transaction. Returns providerIds
     * unchanged.
     */
    override fun saveUserAdminGyms(userId: Long, providerIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.userAdminProviderDao.deleteAdminProviders(userId)
            providerIds.forEach { providerId ->
                appDatabase.userAdminProviderDao.insert(
                    UserAdminProviderModel(
                        userId,
                        providerId
                    )
                )
            }
        }

        return providerIds
    }

    /**
     * Replaces the instructor links of one provider: rows for providerId are deleted and one
     * ProviderInstructorModel(userProfileId, providerId) is inserted per id.
     * saveInstructorProviders writes the same table from the instructor side, and each method
     * clears only its own side.
     */
    override fun saveProviderTrainers(providerId: Long, userProfileIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.providerInstructorDao.deleteProviderInstructors(providerId)

            userProfileIds.forEach { userProfileId ->
                appDatabase.providerInstructorDao.insert(
                    ProviderInstructorModel(
                        userProfileId,
                        providerId
                    )
                )
            }
        }

        return userProfileIds
    }

    /**
     * Replaces the customers of one provider by deleting its ProviderCustomerModel rows and
     * inserting one per user id, in one transaction; returns userProfileIds unchanged.
     */
    override fun saveProviderCustomers(providerId: Long, userProfileIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.providerCustomerDao.deleteProviderCustomers(providerId)

            userProfileIds.forEach { userProfileId ->
                appDatabase.providerCustomerDao.insert(
                    ProviderCustomerModel(
                        userProfileId,
                        providerId
                    )
                )
            }
        }

        return userProfileIds
    }

    /**
     * Mirror of saveProviderTrainers: deletes the rows of instructor userId across all providers,
     * then links userId to each providerId.
     */
    override fun saveInstructorProviders(userId: Long, providerIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.providerInstructorDao.deleteInstructorProviders(userId)

            providerIds.forEach { providerId ->
                appDatabase.providerInstructorDao.insert(
                    ProviderInstructorModel(
                        userId,
                        providerId
                    )
                )
            }
        }

        return providerIds
    }

    /**
     * Replaces the followers of one provider: its ProviderFollowerModel rows are deleted, then one
     * is inserted per user id. Returns usersIds unchanged.
     */
    override fun saveProviderNetwork(providerId: Long, usersIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.providerFollowerDao.deleteProviderFollowers(providerId)
            usersIds.forEach { userProfileId ->
                appDatabase.providerFollowerDao.insert(
                    ProviderFollowerModel(
                        userProfileId,
                        providerId
                    )
                )
            }
        }

        return usersIds
    }

    /**
     * Stores the display name of one package band for providerId, with a missing name stored as
     * empty. A null DTO, null band or band 0 returns 0; otherwise the band value is returned.
     */
    override fun saveProviderPackageBandName(
        providerId: Long,
        packageBandItemDto: PackageBandItemDto?
    ): Long {
        val packageBand = packageBandItemDto?.packageBand
        if (packageBandItemDto == null || packageBand == null || packageBand == 0L) {
            return 0L
        }

        appDatabase.packageBandNameDao.insert(
            PackageBandNameModel(
                packageBand!!, providerId, packageBandItemDto.name ?: ""
            )
        )

        return packageBand
    }

    /**
     * Stores a provider's external link with the same new, stale or unchanged decision as the
     * package saves; providerId is passed to the mapper so the row records its owner. An id of 0
     * returns 0; otherwise the link id is returned whether or not anything was written.
     */
    override fun saveProviderExternalLink(
        providerId: Long,
        providerExternalLinkDto: ProviderExternalLinkDto
    ): Long {
        if (providerExternalLinkDto.id == 0L) {
            return 0L
        }
        val item =
            appDatabase.providerExternalLinkDao.getProviderExternalLink(providerExternalLinkDto.id)
        val linkItem = if (item == null) {
            gymMapper.mapToExternalLink(providerId, providerExternalLinkDto)
        } else if (item.needToUpdate(providerExternalLinkDto)) {
            gymMapper.mapToExternalLink(
                providerId,
                providerExternalLinkDto,
                item
            )
        } else null

        appDatabase.runInTransaction {
            linkItem?.also {
                appDatabase.providerExternalLinkDao.insert(it)
            }
        }

        return providerExternalLinkDto.id
    }

    /**
     * Stores provider-wide consent requirements under the key built by
     * ParticipationConsentRequirementsModel.getKey(providerId), after saving any required waiver
     * in the same transaction. Returns providerId.
     */
    override fun saveParticipationConsentRequirements(
        providerId: Long,
        participationConsentDto: ParticipationConsentDto
    ): Long {
        val key = ParticipationConsentRequirementsModel.getKey(providerId)

        val participationConsentRequirements =
            participationConsentRequirenmentsMapper.mapToParticipationConsentRequirements(
                key,
                participationConsentDto
            )
        appDatabase.runInTransaction {
            participationConsentDto.participationWaiverConsentRequired?.also {
                saveParticipationWaiver(it)
            }
            appDatabase.participationConsentRequirementsDao.insert(
                participationConsentRequirements
            )
        }

        return providerId
    }

    /**
     * Per-user variant: the key combines providerId and userId, so each user's requirements are
     * stored apart from the provider-wide row. It still returns providerId, not userId.
     */
    override fun saveParticipationConsentRequirements(
        providerId: Long,
        userId: Long,
        participationConsentDto: ParticipationConsentDto
    ): Long {
        val key = ParticipationConsentRequirementsModel.getKey(providerId, userId)

        val participationConsentRequirements =
            participationConsentRequirenmentsMapper.mapToParticipationConsentRequirements(
                key,
                participationConsentDto
            )
        appDatabase.runInTransaction {
            participationConsentDto.participationWaiverConsentRequired?.also {
                saveParticipationWaiver(it)
            }
            appDatabase.participationConsentRequirementsDao.insert(
                participationConsentRequirements
            )
        }

        return providerId
    }

    /**
     * Stores a TalbebexCancellationPolicyModel by id, with a missing policy stored as empty text.
     * A null DTO, null id or id 0 returns 0.
     */
    override fun saveTalbebexCancellationPolicy(talbebexCancellationPolicyItemDto: TalbebexCancellationPolicyItemDto?): Long {
        val id = talbebexCancellationPolicyItemDto?.id
        if (talbebexCancellationPolicyItemDto == null || id == null || id == 0L) {
            return 0L
        }

        appDatabase.talbebexCancellationPolicyDao.insert(
            TalbebexCancellationPolicyModel(id!!, talbebexCancellationPolicyItemDto.policy ?: "")
        )

        return id
    }

    /**
     * Replaces alternative-event links of eventId: the delete is scoped to eventId and the given
     * ids, then each pair is inserted, in one transaction. An eventId of 0 or an empty list
     * returns the input without touching the database.
     */
    override fun saveAlternativeEvents(eventId: Long, alternativeEventIds: List<Long>): List<Long> {
        if (eventId == 0L || alternativeEventIds.isEmpty()) {
            return alternativeEventIds
        }

        appDatabase.runInTransaction {
            appDatabase.eventAlternativesDao.deleteEventAlternatives(eventId, alternativeEventIds)
            alternativeEventIds.forEach { alternativeEventId ->
                appDatabase.eventAlternativesDao.insert(
                    EventAlternativeModel(
                        eventId, alternativeEventId
                    )
                )
            }
        }


        return alternativeEventIds
    }

    /**
     * Stores a customer record and what it references: provider, customer profile, external user,
     * address and waivers. The record row follows the new, stale or unchanged decision through
     * CustomerRecordModel.fromDto and updateFromDto with the injected Gson, while the related
     * saves run on every call. Returns the record id, or 0 for id 0.
     */
    override fun saveCustomerRecord(customerRecordDto: CustomerRecordDto): Long {
        if (customerRecordDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.customerRecordDao.getCustomerRecord(customerRecordDto.id)
        val customerRecordItem = if (item == null) {
            CustomerRecordModel.fromDto(customerRecordDto, null, gson = injector.gson)
        } else if (item.needToUpdate(customerRecordDto)) {
            item.updateFromDto(customerRecordDto, gson = injector.gson)
        } else null
        appDatabase.runInTransaction {
            customerRecordDto.providerProfile?.also { saveProvider(it) }
            customerRecordDto.customerUserProfile?.also { saveUserProfile(it) }
            customerRecordDto.customerExternalUser?.also { saveProviderExternalUser(it) }
            // The address is touched only when present, so unlike saveEvent a missing address
            // keeps any stored location for this record.
            customerRecordDto.address?.also {
                saveLocation(
                    customerRecordDto.id,
                    LocationModel.TYPE_CUSTOMER_RECORD,
                    it
                )
            }
            // Stores both the waiver the consent requires and the waiver attached to each consent
            // entry, so either can be looked up later.
            customerRecordDto.participationConsent?.also { participationConsentDto ->
                participationConsentDto.participationWaiverConsentRequired?.also {
                    saveParticipationWaiver(it)
                }
                participationConsentDto.participationWaiverConsent?.forEach {
                    saveParticipationWaiver(it.participationWaiver)
                }
            }
            customerRecordItem?.also { appDatabase.customerRecordDao.insert(it) }
        }

        return customerRecordDto.id
    }

    /**
     * Inserts the waiver model built by ParticipationWaiverModel.fromDto, with no freshness check;
     * id 0 is rejected with 0.
     */
    override fun saveParticipationWaiver(participationWaiverDto: ParticipationWaiverDto): Long {
        if (participationWaiverDto.id == 0L) {
            return 0L
        }
        val participationWaiverItem = ParticipationWaiverModel.fromDto(participationWaiverDto)
        appDatabase.runInTransaction {
            appDatabase.participationWaiverDao.insert(participationWaiverItem)
        }

        return participationWaiverDto.id
    }

    /**
     * Replaces the whole provider search table with providerIds in one transaction; deleteAll
     * takes no scope, so only the latest result set is kept.
     */
    override fun saveProviderSearch(providerIds: List<Long>): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.providerSearchDao.deleteAll()
            providerIds.forEach { providerId ->
                appDatabase.providerSearchDao.insert(ProviderSearchModel(providerId))
            }
        }

        return providerIds
    }

    /**
     * Deletes every stored location of objectType for objectId, then inserts the mapped DTO when
     * present, so a null DTO clears the location. It opens no transaction itself; each caller runs
     * it inside its own runInTransaction, so the delete and insert commit together.
     */
    private fun saveLocation(objectId: Long, objectType: Int, dto: LocationDto?) {
        appDatabase.locationDao.deleteLocationModels(objectId, objectType)
        dto?.also {
            appDatabase.locationDao.insert(
                locationMapper.mapToLocationModel(
                    objectId, objectType, it
                )
            )
        }
    }

    /**
     * Stores a course with its provider and status. takeIf folds in the stale check: with a stored
     * row and needToUpdate false the chain yields null, and only the provider and status are
     * rewritten. Returns the course id, or 0 for id 0.
     */
    override fun saveCourse(courseDto: CourseDto): Long {
        if (courseDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.courseDao.getCourse(courseDto.id)
        val courseItem = if (item == null) {
            CourseModel.fromDto(courseDto, null, gson = injector.gson)
        } else item.takeIf {
            it.needToUpdate(courseDto)
        }?.updateFromDto(courseDto, gson = injector.gson)
        appDatabase.runInTransaction {
            courseDto.providerProfile?.also { saveProvider(it) }
            courseDto.courseStatus?.also { saveCourseStatus(courseDto.id, it) }
            courseItem?.also { appDatabase.courseDao.insert(it) }
        }

        return courseDto.id
    }

    /**
     * Writes the course status on every call with a non-zero courseId: a new model when none is
     * stored, otherwise the stored one updated from the DTO, with no needToUpdate check. Any
     * required waiver is saved first.
     */
    override fun saveCourseStatus(courseId: Long, courseStatusDto: CourseStatusDto): Long {
        if (courseId == 0L) {
            return 0L
        }
        val item = appDatabase.courseStatusDao.getStatus(courseId)
        val courseStatusItem = if (item == null) {
            CourseStatusModel.fromDto(courseId, courseStatusDto, null, gson = injector.gson)
        } else item.updateFromDto(courseStatusDto, gson = injector.gson)
        appDatabase.runInTransaction {
            courseStatusDto.participationConsent?.participationWaiverConsentRequired?.also {
                saveParticipationWaiver(it)
            }
            appDatabase.courseStatusDao.insert(courseStatusItem)
        }

        return courseId
    }

    /**
     * Stores a course booking, then its course and current booking record. The booking row is
     * inserted before the course inside the transaction, and saveCourse runs on every call because
     * course is a non-null parameter of saveCourse. Returns the booking id, or 0 for id 0.
     */
    override fun saveCourseBooking(courseBookingDto: CourseBookingDto): Long {
        if (courseBookingDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.courseBookingDao.getCourseBooking(courseBookingDto.id)
        val courseBookingItem = if (item == null) {
            CourseBookingModel.fromDto(courseBookingDto, null, gson = injector.gson)
        } else if (item.needToUpdate(courseBookingDto)) {
            item.updateFromDto(courseBookingDto, gson = injector.gson)
        } else null
        appDatabase.runInTransaction {
            courseBookingItem?.also { appDatabase.courseBookingDao.insert(it) }
            saveCourse(courseBookingDto.course)
            courseBookingDto.currentBookingRecord?.also { saveCourseBookingRecord(it) }
        }

        return courseBookingDto.id
    }

    /**
     * Stores a course booking record: a new model when none is stored, an updated one when
     * needToUpdate reports it stale, nothing otherwise. Returns the record id, or 0 for id 0.
     */
    override fun saveCourseBookingRecord(courseBookingRecordDto: CourseBookingRecordDto): Long {
        if (courseBookingRecordDto.id == 0L) {
            return 0L
        }
        val item =
            appDatabase.courseBookingRecordDao.getCourseBookingRecord(courseBookingRecordDto.id)
        val courseBookingRecordItem = if (item == null) {
            CourseBookingRecordModel.fromDto(
                courseBookingRecordDto,
                null,
                gson = injector.gson
            )
        } else if (item.needToUpdate(courseBookingRecordDto)) {
            item.updateFromDto(courseBookingRecordDto, gson = injector.gson)
        } else null
        appDatabase.runInTransaction {
            courseBookingRecordItem?.also { appDatabase.courseBookingRecordDao.insert(it) }
        }

        return courseBookingRecordDto.id
    }

    /**
     * Replaces the on-demand objects linked to courseId by deleting its rows and batch-inserting
     * one CourseOnDemandObjectModel per id. Returns onDemandObjectIds unchanged.
     */
    override fun saveCourseOnDemandObjects(
        courseId: Long,
        onDemandObjectIds: List<Long>
    ): List<Long> {
        appDatabase.runInTransaction {
            appDatabase.courseOnDemandObjectDao.deleteCourseOnDemandObjects(courseId)
            appDatabase.courseOnDemandObjectDao.insert(
                onDemandObjectIds.map {
                    CourseOnDemandObjectModel(
                        courseId = courseId,
                        onDemandObjectId = it
                    )
                }
            )
        }

        return onDemandObjectIds
    }

    /**
     * Inserts the state built by FeatureFlagStateModel.fromDto with no id check or comparison,
     * returning the model's featureFlag key.
     */
    override fun saveFeatureFlagState(featureFlagStateDto: FeatureFlagStateDto): String {
        val featureFlagStateItem =
            FeatureFlagStateModel.fromDto(featureFlagStateDto, null, gson = injector.gson)
        appDatabase.runInTransaction {
            appDatabase.featureFlagStateDao.insert(featureFlagStateItem)
        }

        return featureFlagStateItem.featureFlag
    }

    /**
     * Stores an on-demand object after its provider and host profile; the object row is written
     * only when missing or reported stale by needToUpdate. Returns the DTO id, or 0 for id 0.
     */
    override fun saveOnDemandObject(onDemandObjectDto: OnDemandObjectDto): Long {
        if (onDemandObjectDto.id == 0L) {
            return 0L
        }
        val item = appDatabase.onDemandObjectDao.getOnDemandObject(onDemandObjectDto.id)
        val onDemandObjectItem = if (item == null) {
            onDemandObjectMapper.mapToOnDemandObjectModel(onDemandObjectDto)
        } else if (item.needToUpdate(onDemandObjectDto)) {
            onDemandObjectMapper.mapToOnDemandObjectModel(onDemandObjectDto, item)
        } else null
        appDatabase.runInTransaction {
            onDemandObjectDto.providerProfile?.also { saveProvider(it) }
            onDemandObjectDto.hostProfile?.also { saveUserProfile(it) }
            onDemandObjectItem?.also { appDatabase.onDemandObjectDao.insert(it) }
        }

        return onDemandObjectDto.id
    }

    /**
     * Inserts the mapped status keyed by onDemandObjectId on each call; an id of 0 is rejected
     * with 0.
     */
    override fun saveOnDemandObjectStatus(onDemandObjectStatusDto: OnDemandObjectStatusDto): Long {
        if (onDemandObjectStatusDto.onDemandObjectId == 0L) {
            return 0L
        }
        val onDemandObjectStatusItem =
            onDemandObjectMapper.mapToOnDemandObjectStatusModel(onDemandObjectStatusDto)
        appDatabase.runInTransaction {
            appDatabase.onDemandObjectStatusDao.insert(onDemandObjectStatusItem)
        }

        return onDemandObjectStatusDto.onDemandObjectId
    }

    /**
     * Stores an on-demand purchase after saving its on-demand object, writing the purchase row
     * only when missing or stale. Returns the DTO id, or 0 for id 0.
     */
    override fun saveOnDemandPurchaseObject(onDemandObjectPurchaseDto: OnDemandObjectPurchaseDto): Long {
        if (onDemandObjectPurchaseDto.id == 0L) {
            return 0L
        }
        val item =
            appDatabase.onDemandObjectPurchaseDao.getOnDemandObjectPurchase(onDemandObjectPurchaseDto.id)
        val purchaseItem = if (item == null) {
            onDemandObjectMapper.mapToOnDemandObjectPurchaseModel(onDemandObjectPurchaseDto)
        } else if (item.needToUpdate(onDemandObjectPurchaseDto)) {
            onDemandObjectMapper.mapToOnDemandObjectPurchaseModel(onDemandObjectPurchaseDto, item)
        } else null

        appDatabase.runInTransaction {
            onDemandObjectPurchaseDto.onDemandObject?.also { saveOnDemandObject(it) }
            purchaseItem?.also { appDatabase.onDemandObjectPurchaseDao.insert(it) }
        }

        return onDemandObjectPurchaseDto.id
    }

    /**
     * Inserts the mapped purchase status on each call and returns the id read back from the mapped
     * model; a DTO purchase id of 0 returns 0.
     */
    override fun saveOnDemandPurchaseStatusObject(onDemandObjectPurchaseStatusDto: OnDemandObjectPurchaseStatusDto): Long {
        if (onDemandObjectPurchaseStatusDto.onDemandPurchaseId == 0L) {
            return 0L
        }
        val onDemandObjectPurchaseStatusItem =
            onDemandObjectMapper.mapToOnDemandObjectPurchaseStatusModel(onDemandObjectPurchaseStatusDto)
        appDatabase.runInTransaction {
            appDatabase.onDemandObjectPurchaseStatusDao.insert(onDemandObjectPurchaseStatusItem)
        }

        return onDemandObjectPurchaseStatusItem.onDemandPurchaseId
    }

    /**
     * Rebuilds the payment methods offered for objectId. All stored rows for that object are
     * deleted, then one row is inserted per source: memberships with credit (canUse true),
     * memberships without credit (canUse false), package passes, package bundles and cards. Each
     * purchase or card is saved before its row, and everything shares one transaction, so a
     * failure restores the previous list.
     */
    override fun saveUserPaymentMethods(
        objectId: String,
        userPaymentMethodsDto: UserAvailablePaymentMethodsDto
    ) {
        appDatabase.runInTransaction {
            appDatabase.paymentMethodDao.deleteAllForObject(objectId)
            // Entries whose membershipPurchase is null are skipped. availableCredits falls back to
            // -1 when absent; for example null stores -1 while 3 stores 3.
            userPaymentMethodsDto.membershipMethods?.also { membership ->
                membership.creditAvailable.forEach { paymentDto ->
                    paymentDto.membershipPurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            membershipPurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = true,
                            statusText = paymentDto.statusText,
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }
                }

                // Memberships without credit still get a row, marked canUse false and keeping
                // their statusText.
                membership.noCreditAvailable.forEach { paymentDto ->
                    paymentDto.membershipPurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            membershipPurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = false,
                            statusText = paymentDto.statusText
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }

                }
            }

            // In this DTO version passes and bundles have no credit split: each purchase is saved
            // and linked with canUse true and no availableCredits or statusText.
            userPaymentMethodsDto.packagePassMethods?.also { passes ->

                passes.forEach { packagePurchase ->
                    val packageId = savePackagePurchase(packagePurchase)
                    val paymentModel = ObjectPaymentMethodModel(
                        objectId = objectId,
                        packagePurchaseId = packageId,
                        canUse = true
                    )
                    appDatabase.paymentMethodDao.insert(paymentModel)
                }
            }

            userPaymentMethodsDto.packageBundleMethods?.also { bundles ->
                bundles.forEach { packagePurchase ->
                    val packageId = savePackagePurchase(packagePurchase)
                    val paymentModel = ObjectPaymentMethodModel(
                        objectId = objectId,
                        packagePurchaseId = packageId,
                        canUse = true
                    )
                    appDatabase.paymentMethodDao.insert(paymentModel)
                }
            }

            // Each card is saved with saveCard, and the string it returns becomes cardId.
            userPaymentMethodsDto.stripeMethods?.forEach { card ->
                val cardId = saveCard(card)
                val paymentModel = ObjectPaymentMethodModel(
                    objectId = objectId,
                    cardId = cardId,
                    canUse = true
                )
                appDatabase.paymentMethodDao.insert(paymentModel)
            }
        }
    }

    /**
     * Same rebuild as the overload above for the V2 DTO, where passes and bundles are split into
     * creditAvailable and noCreditAvailable like memberships, so they also carry availableCredits,
     * statusText and a canUse flag.
     */
    override fun saveUserPaymentMethods(
        objectId: String,
        userPaymentMethodsDto: UserAvailablePaymentMethodsDtoV2
    ) {
        appDatabase.runInTransaction {
            appDatabase.paymentMethodDao.deleteAllForObject(objectId)
            userPaymentMethodsDto.membershipMethods?.also { membership ->
                membership.creditAvailable.forEach { paymentDto ->
                    paymentDto.membershipPurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            membershipPurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = true,
                            statusText = paymentDto.statusText,
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }
                }

                membership.noCreditAvailable.forEach { paymentDto ->
                    paymentDto.membershipPurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            membershipPurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = false,
                            statusText = paymentDto.statusText
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }

                }
            }

            // Pass entries without a packagePurchase are skipped; the rest follow the membership
            // rules, with packagePurchaseId set in place of membershipPurchaseId.
            userPaymentMethodsDto.packagePassMethods?.also { passes ->
                passes.creditAvailable.forEach { paymentDto ->
                    paymentDto.packagePurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            packagePurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = true,
                            statusText = paymentDto.statusText,
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }
                }

                passes.noCreditAvailable.forEach { paymentDto ->
                    paymentDto.packagePurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            packagePurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = false,
                            statusText = paymentDto.statusText
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }

                }
            }

            // Bundles use the same split, fallbacks and packagePurchaseId field as passes.
            userPaymentMethodsDto.packageBundleMethods?.also { passes ->
                passes.creditAvailable.forEach { paymentDto ->
                    paymentDto.packagePurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            packagePurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = true,
                            statusText = paymentDto.statusText,
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }
                }

                passes.noCreditAvailable.forEach { paymentDto ->
                    paymentDto.packagePurchase?.also {
                        val packageId = savePackagePurchase(it)
                        val paymentModel = ObjectPaymentMethodModel(
                            objectId = objectId,
                            packagePurchaseId = packageId,
                            availableCredits = paymentDto.availableCredits ?: -1,
                            canUse = false,
                            statusText = paymentDto.statusText
                        )
                        appDatabase.paymentMethodDao.insert(paymentModel)
                    }

                }
            }

            userPaymentMethodsDto.stripeMethods?.forEach { card ->
                val cardId = saveCard(card)
                val paymentModel = ObjectPaymentMethodModel(
                    objectId = objectId,
                    cardId = cardId,
                    canUse = true
                )
                appDatabase.paymentMethodDao.insert(paymentModel)
            }
        }
    }

    /**
     * Inserts a sponsored promotion view keyed by viewId on each call; a viewId of 0 returns 0,
     * otherwise the mapped model's viewId is returned.
     */
    override fun saveSponsoredPromotionView(sponsoredPromotionViewDto: SponsoredPromotionViewDto): Long {
        if (sponsoredPromotionViewDto.viewId == 0L) {
            return 0L
        }
        val sponsoredPromotionViewModel =
            sponsoredPromotionMapper.mapToSponsoredPromotionViewModel(sponsoredPromotionViewDto)
        appDatabase.runInTransaction {
            appDatabase.sponsoredPromotionViewDao.insert(sponsoredPromotionViewModel)
        }

        return sponsoredPromotionViewModel.viewId
    }
}
