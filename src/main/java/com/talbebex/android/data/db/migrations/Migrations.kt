/*
 * Defines the Room schema migrations for the app's SQLite database, each an anonymous Migration
 * whose migrate runs raw SQL through SupportSQLiteDatabase.execSQL to move the schema from one
 * version to the next. When an older database is opened, Room chains these steps by their start
 * and end versions and runs each one in turn, so every step relies on the tables and columns the
 * earlier steps left behind. Purely additive changes use ALTER TABLE ADD COLUMN, new entities use
 * CREATE TABLE plus CREATE INDEX, and a table whose shape must change is dropped and recreated, or
 * renamed, copied and dropped. ALL gathers the steps from version 31 to 77 into one array.
 */
package com.talbebex.android.data.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Each property is an object expression subclassing Migration, built once when Migrations is first
 * accessed; the two constructor arguments are the start and end schema versions Room uses to find
 * an upgrade path. All migrate bodies in one upgrade run inside the transaction that Android's
 * SQLiteOpenHelper opens for onUpgrade, so an exception from any execSQL rolls back the whole
 * upgrade instead of leaving a half-migrated schema.
 */
object Migrations {
    /**
     * Adds the canShare flag to event statuses. SQLite accepts ADD COLUMN with NOT NULL only when
     * a non-null DEFAULT is given, because existing rows need a value, so every old row receives 0
     * here.
     */
    val _24_25 = object : Migration(24, 25) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN canShare INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("UPDATE EventStatusModel SET canShare=0")
        }
    }

    /**
     * Adds a purchase package id to notifications with the same NOT NULL DEFAULT 0 pattern, so
     * notifications stored before this step read back 0. The column name must match the entity's
     * mapped column name exactly, since Room compares the migrated schema with its entities and
     * throws on any difference.
     */
    val _25_26 = object : Migration(25, 26) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE NotificationModel ADD COLUMN NotificationModel_purchasePackageId INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("UPDATE NotificationModel SET NotificationModel_purchasePackageId=0")
        }
    }

    /**
     * Adds nine participationConsent_ columns to EventStatusModel one statement at a time, because
     * SQLite's ALTER TABLE adds a single column per statement. None of them is NOT NULL and none
     * has a default, so every existing status row gets NULL in all nine, and code reading rows
     * cached before version 32 has to cope with NULL.
     */
    val _31_32 = object : Migration(31, 32) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationConsentRequired INTEGER;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationQuestionnaireRequired INTEGER;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationQuestionnaireDownloadURI TEXT;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationWaiverAdditionalInformation INTEGER;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationWaiverAdditionalInformationTitle TEXT;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationWaiverRequired INTEGER;")
            // This column is TEXT; the next step replaces it with
            // participationConsent_participationWaiverConsentRequiredId INTEGER by rebuilding the
            // table.
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_participationWaiverConsentRequired TEXT;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_personalInformationRequired INTEGER;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN participationConsent_personalInformationRequiredFields TEXT;")
        }
    }

    /**
     * Spans three versions, so Room can take a database from 32 straight to 35 in this single
     * step. It first rebuilds EventStatusModel with a new column set and then creates two new
     * tables with their indices; the rebuild and the new tables do not depend on each other, but
     * all of it runs in one upgrade transaction.
     */
    val _32_35 = object : Migration(32, 35) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Renaming first frees the EventStatusModel name. Without the rename, the CREATE TABLE
            // IF NOT EXISTS below would silently do nothing because the old table still holds that
            // name, and the INSERT would fail because EventStatusModel_tmp would not exist. The
            // renamed table keeps every row until the copy has finished.
            database.execSQL("ALTER TABLE EventStatusModel RENAME TO EventStatusModel_tmp;")
            // The new definition leaves out
            // participationConsent_participationWaiverConsentRequired (TEXT) and adds
            // participationConsent_participationWaiverConsentRequiredId (INTEGER) in its place,
            // with eventId still the only primary key. Fourteen columns are NOT NULL with no
            // default, so the copy below must supply a non-null value for each of them on every
            // row.
            database.execSQL("CREATE TABLE IF NOT EXISTS EventStatusModel (eventId INTEGER NOT NULL, canBook INTEGER NOT NULL, canShare INTEGER NOT NULL, canCancel INTEGER NOT NULL, userCheckedIn INTEGER NOT NULL, capacityText TEXT NOT NULL, eventUpdated INTEGER NOT NULL, placesAvailable INTEGER NOT NULL, statusText TEXT NOT NULL, totalPlacesBooked INTEGER NOT NULL, userAttendanceStatus TEXT NOT NULL, paymentOptions TEXT NOT NULL, userPlacesBooked INTEGER NOT NULL, waitListAvailable INTEGER NOT NULL, participationConsent_participationConsentRequired INTEGER, participationConsent_participationQuestionnaireRequired INTEGER, participationConsent_participationQuestionnaireDownloadURI TEXT, participationConsent_participationWaiverAdditionalInformation INTEGER, participationConsent_participationWaiverAdditionalInformationTitle TEXT, participationConsent_participationWaiverRequired INTEGER, participationConsent_participationWaiverConsentRequiredId INTEGER, participationConsent_personalInformationRequired INTEGER, participationConsent_personalInformationRequiredFields TEXT, PRIMARY KEY(eventId));")
            // INSERT ... SELECT pairs columns by position, not by name. The 21st selected
            // expression is the literal 0, which lands in participationWaiverConsentRequiredId,
            // and the old TEXT column is never read, so its values are discarded and every
            // migrated row starts with id 0. If an old row holds NULL in one of the NOT NULL
            // columns, the insert fails and the whole upgrade rolls back. When editing, keep both
            // lists at 23 entries in the same order.
            database.execSQL("INSERT INTO EventStatusModel (eventId, canBook, canShare, canCancel, userCheckedIn, capacityText, eventUpdated, placesAvailable, statusText, totalPlacesBooked, userAttendanceStatus, paymentOptions, userPlacesBooked, waitListAvailable, participationConsent_participationConsentRequired, participationConsent_participationQuestionnaireRequired, participationConsent_participationQuestionnaireDownloadURI, participationConsent_participationWaiverAdditionalInformation, participationConsent_participationWaiverAdditionalInformationTitle, participationConsent_participationWaiverRequired, participationConsent_participationWaiverConsentRequiredId, participationConsent_personalInformationRequired, participationConsent_personalInformationRequiredFields) SELECT eventId, canBook, canShare, canCancel, userCheckedIn, capacityText, eventUpdated, placesAvailable, statusText, totalPlacesBooked, userAttendanceStatus, paymentOptions, userPlacesBooked, waitListAvailable, participationConsent_participationConsentRequired, participationConsent_participationQuestionnaireRequired, participationConsent_participationQuestionnaireDownloadURI, participationConsent_participationWaiverAdditionalInformation, participationConsent_participationWaiverAdditionalInformationTitle, participationConsent_participationWaiverRequired, 0, participationConsent_personalInformationRequired, participationConsent_personalInformationRequiredFields FROM EventStatusModel_tmp;")
            // Dropped only after the copy has succeeded; if the INSERT threw, this line never runs
            // and the transaction restores the original table.
            database.execSQL("DROP TABLE EventStatusModel_tmp;")

            // CustomerRecordModel is new at this version, so CREATE TABLE IF NOT EXISTS simply
            // creates it. The six contact and emergency text columns are nullable, while the ids
            // and the four bookkeeping integers are NOT NULL.
            database.execSQL("CREATE TABLE IF NOT EXISTS `CustomerRecordModel` (`id` INTEGER NOT NULL, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `objectScope` INTEGER NOT NULL, `gcStatus` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `customerType` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `emailAddress` TEXT, `telephone` TEXT, `dob` TEXT, `emergencyName` TEXT, `emergencyRelationship` TEXT, `emergencyTelephone` TEXT, `emergencyEmailAddress` TEXT, PRIMARY KEY(`id`))")
            // Index names follow Room's index_<table>_<column> form. Room compares indices too
            // when it validates the migrated schema, so a renamed or missing index makes the open
            // fail. Plain CREATE INDEX, without IF NOT EXISTS, throws if an index of that name
            // already exists.
            database.execSQL("CREATE INDEX `index_CustomerRecordModel_customerId` ON `CustomerRecordModel` (`customerId`)")
            database.execSQL("CREATE INDEX `index_CustomerRecordModel_customerType` ON `CustomerRecordModel` (`customerType`)")
            // The table name is unquoted here while the other statements use backticks; SQLite
            // treats both forms as the same identifier.
            database.execSQL("CREATE INDEX `index_CustomerRecordModel_providerId` ON CustomerRecordModel (`providerId`)")

            // Only publishedAt is nullable; every inserted waiver must carry a versionName and a
            // waiverText.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ParticipationWaiverModel` (`id` INTEGER NOT NULL, `providerId` INTEGER NOT NULL, `publishedAt` TEXT, `versionName` TEXT NOT NULL, `waiverText` TEXT NOT NULL, PRIMARY KEY(`id`))")
            database.execSQL("CREATE INDEX `index_ParticipationWaiverModel_providerId` ON `ParticipationWaiverModel` (`providerId`)")

        }
    }

    /**
     * Adds search and external-booking fields and extends CustomerRecordModel. That table exists
     * only because the 32 to 35 step created it, so this step cannot run on a schema that skipped
     * that one. The NOT NULL columns give existing rows 0 through their defaults; the other
     * columns are nullable and start as NULL.
     */
    val _35_36 = object : Migration(35, 36) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE UserProfileModel ADD COLUMN excludeFromSearch INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE EventModel ADD COLUMN externalBookingUrl TEXT;")
            database.execSQL("ALTER TABLE EventStatusModel ADD COLUMN externalBookingAvailable INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE CustomerRecordModel ADD COLUMN participationConsent_participationQuestionnaireDownloadURI TEXT;")
            database.execSQL("ALTER TABLE CustomerRecordModel ADD COLUMN participationConsent_participationWaiverConsent TEXT;")
            database.execSQL("ALTER TABLE CustomerRecordModel ADD COLUMN participationConsent_participationWaiverConsentRequiredId INTEGER;")
            database.execSQL("ALTER TABLE CustomerRecordModel ADD COLUMN participationConsent_personalInformationRequired INTEGER;")
            database.execSQL("ALTER TABLE CustomerRecordModel ADD COLUMN participationConsent_participationWaiverAdditionalInformation TEXT;")
            database.execSQL("ALTER TABLE CustomerRecordModel ADD COLUMN participationConsent_participationWaiverAdditionalInformationTitle TEXT;")
        }
    }

    /**
     * The body is empty: the version moves from 36 to 37 with no SQL at all. The step still has to
     * exist, because Room needs an unbroken chain of migrations, and without it a database at 36
     * would have no path to later versions.
     */
    val _36_37 = object : Migration(36, 37) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // no changes
        }
    }

    val _37_38 = object : Migration(37, 38) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // ProviderSearchModel holds only an id primary key, so each provider id can appear at
            // most once.
            database.execSQL("CREATE TABLE IF NOT EXISTS `ProviderSearchModel` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Introduces courses: events get a courseId column, and two new tables hold course data and
     * per-course status.
     */
    val _38_39 = object : Migration(38, 39) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Events already stored get courseId 0 from the default.
            database.execSQL("ALTER TABLE EventModel ADD COLUMN courseId INTEGER NOT NULL DEFAULT 0;")

            // The CREATE statement is joined from string pieces. Every piece before the PRIMARY
            // KEY clause must end with a comma and a space, or SQLite rejects the statement when
            // execSQL runs.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CourseModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`billingCurrency` TEXT, " +
                        "`billingCurrencySymbol` TEXT, " +
                        "`cancelled` INTEGER, " +
                        "`colour` TEXT NOT NULL, " +
                        "`defaultPictureId` TEXT, " +
                        "`description` TEXT, " +
                        "`endsAt` INTEGER, " +
                        "`eventCancellationPolicy` TEXT, " +
                        "`eventCount` INTEGER, " +
                        "`firstOnSaleAt` INTEGER, " +
                        "`name` TEXT NOT NULL, " +
                        "`paymentOptions` TEXT NOT NULL, " +
                        "`price` INTEGER NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`startsAt` INTEGER, " +
                        "`status` TEXT, " +
                        "`terms` TEXT, " +
                        "`suitabilityText` TEXT, " +
                        "`eventDetails_cancellationPolicyDetailId` INTEGER, " +
                        "`eventDetails_capacity` INTEGER, " +
                        "`eventDetails_difficulty` INTEGER, " +
                        "`eventDetails_gender` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )
            // Four single-column indices on CourseModel; cancelled and status are nullable, and
            // SQLite indexes NULL values as well.
            database.execSQL("CREATE INDEX `index_CourseModel_createdAt` ON `CourseModel` (`createdAt`)")
            database.execSQL("CREATE INDEX `index_CourseModel_providerId` ON `CourseModel` (`providerId`)")
            database.execSQL("CREATE INDEX `index_CourseModel_status` ON `CourseModel` (`status`)")
            database.execSQL("CREATE INDEX `index_CourseModel_cancelled` ON `CourseModel` (`cancelled`)")

            // CourseStatusModel uses courseId as its primary key, so there is at most one status
            // row per course and no separate id column. It carries the same participationConsent_
            // columns that EventStatusModel has after the 32 to 35 rebuild, including the INTEGER
            // WaiverConsentRequiredId column.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CourseStatusModel` (" +
                        "`courseId` INTEGER NOT NULL, " +
                        "`canBook` INTEGER NOT NULL, " +
                        "`courseStatusText` TEXT, " +
                        "`eventsRemainingCount` INTEGER NOT NULL, " +
                        "`expired` INTEGER NOT NULL, " +
                        "`lastEventAt` INTEGER, " +
                        "`nextEventAt` INTEGER, " +
                        "`userAttendanceStatus` TEXT, " +
                        "`participationConsent_participationConsentRequired` INTEGER, " +
                        "`participationConsent_participationQuestionnaireRequired` INTEGER, " +
                        "`participationConsent_participationQuestionnaireDownloadURI` TEXT, " +
                        "`participationConsent_participationWaiverAdditionalInformation` INTEGER, " +
                        "`participationConsent_participationWaiverAdditionalInformationTitle` TEXT, " +
                        "`participationConsent_participationWaiverRequired` INTEGER, " +
                        "`participationConsent_participationWaiverConsentRequiredId` INTEGER, " +
                        "`participationConsent_personalInformationRequired` INTEGER, " +
                        "`participationConsent_personalInformationRequiredFields` TEXT, " +
                        "PRIMARY KEY(`courseId`))"
            )

            // Only userAttendanceStatus gets an extra index here; lookups by courseId go through
            // the primary key.
            database.execSQL("CREATE INDEX `index_CourseStatusModel_userAttendanceStatus` ON `CourseStatusModel` (`userAttendanceStatus`)")
        }
    }

    /**
     * Adds course bookings and their booking records as two separate tables.
     * currentBookingRecordId is a plain NOT NULL integer with no declared foreign key, so SQLite
     * does not check that the referenced record exists.
     */
    val _39_40 = object : Migration(39, 40) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CourseBookingModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`attendanceStatus` TEXT, " +
                        "`courseId` INTEGER NOT NULL, " +
                        "`currentBookingRecordId` INTEGER NOT NULL, " +
                        "`userId` INTEGER NOT NULL, " +
                        "`userType` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // One index per filtered column of CourseBookingModel; this statement leaves the table
            // name unquoted, which SQLite resolves to the same table.
            database.execSQL("CREATE INDEX `index_CourseBookingModel_createdAt` ON CourseBookingModel (`createdAt`)")
            database.execSQL("CREATE INDEX `index_CourseBookingModel_courseId` ON `CourseBookingModel` (`courseId`)")
            database.execSQL("CREATE INDEX `index_CourseBookingModel_attendanceStatus` ON `CourseBookingModel` (`attendanceStatus`)")
            database.execSQL("CREATE INDEX `index_CourseBookingModel_userId` ON `CourseBookingModel` (`userId`)")
            database.execSQL("CREATE INDEX `index_CourseBookingModel_userType` ON `CourseBookingModel` (`userType`)")

            // cancelledAt is the only nullable timestamp in this table and is indexed below;
            // paymentMethod is NOT NULL text.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CourseBookingRecordModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`actualCharge` INTEGER NOT NULL, " +
                        "`bookedAt` INTEGER NOT NULL, " +
                        "`cancelledAt` INTEGER, " +
                        "`cancelledById` INTEGER NOT NULL, " +
                        "`paymentMethod` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            database.execSQL("CREATE INDEX `index_CourseBookingRecordModel_createdAt` ON `CourseBookingRecordModel` (`createdAt`)")
            database.execSQL("CREATE INDEX `index_CourseBookingRecordModel_bookedAt` ON `CourseBookingRecordModel` (`bookedAt`)")
            database.execSQL("CREATE INDEX `index_CourseBookingRecordModel_cancelledAt` ON `CourseBookingRecordModel` (`cancelledAt`)")
        }
    }

    /**
     * Feature flags are keyed by their TEXT name, so each flag has exactly one row, and enabled is
     * kept as an INTEGER, which is how SQLite stores booleans.
     */
    val _40_41 = object : Migration(40, 41) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `FeatureFlagStateModel` (`featureFlag` TEXT NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`featureFlag`))")
        }
    }

    /**
     * Adds online-event support: a NOT NULL availability flag on events, which existing rows get
     * as 0, and two nullable URL fields on event statuses.
     */
    val _41_42 = object : Migration(41, 42) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `availableOnline` INTEGER NOT NULL DEFAULT 0;")
            database.execSQL("ALTER TABLE `EventStatusModel` ADD COLUMN `onlineUrl` TEXT;")
            database.execSQL("ALTER TABLE `EventStatusModel` ADD COLUMN `onlineUrlLoginText` TEXT;")
        }
    }

    /**
     * Replaces the package tables: PackageBundleModel is dropped and rebuilt, a membership table
     * and an event-to-package link table are created, and two older link tables are dropped. DROP
     * TABLE without IF EXISTS throws when the table is missing, so PackageBundleModel,
     * EventPassPackageModel and EventBundlePackageModel must all exist at version 42. Nothing is
     * copied across, so none of their old rows survive this step.
     */
    val _42_43 = object : Migration(42, 43) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // removing the initial package bundle table
            database.execSQL("DROP TABLE `PackageBundleModel`")
            // create a new package bundle table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageBundleModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`updated` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`allowMultiBook` INTEGER NOT NULL, " +
                        "`colour` TEXT NOT NULL, " +
                        "`cost` INTEGER NOT NULL, " +
                        "`eventCount` INTEGER NOT NULL, " +
                        "`eventType` INTEGER NOT NULL, " +
                        "`expiryDuration` TEXT NOT NULL, " +
                        "`firstPublishedTimestamp` INTEGER NOT NULL, " +
                        "`futureBookingLimit` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`paymentOptions` TEXT NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`status` INTEGER NOT NULL, " +
                        "`statusText` TEXT NOT NULL, " +
                        "`subTitle` TEXT NOT NULL, " +
                        "`termsText` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // SQLite ignores the doubled space in CREATE  INDEX. Dropping a table also drops its
            // indices, so these names are free again and plain CREATE INDEX does not collide with
            // the indices the old PackageBundleModel had.
            database.execSQL("CREATE  INDEX `index_PackageBundleModel_providerId` ON `PackageBundleModel` (`providerId`)")
            database.execSQL("CREATE  INDEX `index_PackageBundleModel_status` ON `PackageBundleModel` (`status`)")

            // creating the package membership table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageMembershipModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`updated` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`allowMultiBook` INTEGER NOT NULL, " +
                        "`colour` TEXT NOT NULL, " +
                        "`cost` INTEGER NOT NULL, " +
                        "`eventCount` INTEGER NOT NULL, " +
                        "`eventType` INTEGER NOT NULL, " +
                        "`expiryDuration` TEXT NOT NULL, " +
                        "`firstPublishedTimestamp` INTEGER NOT NULL, " +
                        "`futureBookingLimit` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`paymentOptions` TEXT NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`status` INTEGER NOT NULL, " +
                        "`statusText` TEXT NOT NULL, " +
                        "`subTitle` TEXT NOT NULL, " +
                        "`termsText` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`numberOfInstallments` INTEGER NOT NULL, " +
                        "`totalCost` INTEGER NOT NULL, " +
                        "`membershipTerm` TEXT NOT NULL, " +
                        "`priceDetailText` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // PackageMembershipModel repeats every PackageBundleModel column and adds four NOT
            // NULL ones: numberOfInstallments, totalCost, membershipTerm and priceDetailText.
            database.execSQL("CREATE  INDEX `index_PackageMembershipModel_providerId` ON `PackageMembershipModel` (`providerId`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipModel_status` ON `PackageMembershipModel` (`status`)")


            // create a new event package table, linking events to packages
            database.execSQL("CREATE TABLE IF NOT EXISTS `EventPackageModel` (`eventId` INTEGER NOT NULL, `packageId` INTEGER NOT NULL, `packageType` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
            // EventPackageModel's primary key is a TEXT id rather than the event and package pair,
            // so whether a link is unique depends on how the inserting code builds that id; the
            // three indices serve lookups by event, by package and by package type.
            database.execSQL("CREATE  INDEX `index_EventPackageModel_eventId` ON `EventPackageModel` (`eventId`)")
            database.execSQL("CREATE  INDEX `index_EventPackageModel_packageId` ON `EventPackageModel` (`packageId`)")
            database.execSQL("CREATE  INDEX `index_EventPackageModel_packageType` ON `EventPackageModel` (`packageType`)")

            // removing the old event pass and event bundle package tables
            database.execSQL("DROP TABLE `EventPassPackageModel`")
            // Dropped last, once the link table that takes their place exists; each of these drops
            // throws if its table is absent.
            database.execSQL("DROP TABLE `EventBundlePackageModel`")
        }

    }

    /**
     * Adds membership purchasing: a status table keyed by id with no indices, and a purchase table
     * with five indices. Many of the purchase table's timestamps are nullable, so a row may leave
     * its expiry and billing dates empty.
     */
    val _43_44 = object : Migration(43, 44) {
        override fun migrate(database: SupportSQLiteDatabase) {

            // creating a new table for the package membership purchase status
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageMembershipPurchaseStatusModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`purchaseTermsText` TEXT, " +
                        "`firstPaymentDate` INTEGER, " +
                        "`finalPaymentDate` INTEGER, " +
                        "`expiryDate` INTEGER, " +
                        "`paymentOptions` TEXT, " +
                        "`canPurchase` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )

            // creating a new package membership purchase table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageMembershipPurchaseModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`updated` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`actualCharge` INTEGER NOT NULL, " +
                        "`availableEvents` INTEGER NOT NULL, " +
                        "`discountCode` TEXT, " +
                        "`discountCodeId` INTEGER, " +
                        "`expiresAt` INTEGER, " +
                        "`expiryDuration` TEXT, " +
                        "`numberOfInstallments` INTEGER NOT NULL, " +
                        "`packageId` INTEGER NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`purchasedAt` INTEGER, " +
                        "`initialBillingAt` INTEGER, " +
                        "`nextBillingAt` INTEGER, " +
                        "`status` INTEGER NOT NULL, " +
                        "`userId` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // These index names are recreated by the 64 to 65 step after it drops this table, so a
            // rename here must be matched there.
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_packageId` ON `PackageMembershipPurchaseModel` (`packageId`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_providerId` ON `PackageMembershipPurchaseModel` (`providerId`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_userId` ON `PackageMembershipPurchaseModel` (`userId`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_status` ON `PackageMembershipPurchaseModel` (`status`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_expiresAt` ON `PackageMembershipPurchaseModel` (`expiresAt`)")
        }
    }

    /**
     * Adds ticket pricing to events. The two price bounds are nullable, so existing events get
     * NULL; ticketPriceType is NOT NULL and existing rows receive the text 'fixed' from its
     * default, while showSuggestedTicketPrice starts at 0.
     */
    val _44_45 = object : Migration(44, 45) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `ticketPriceMax` INTEGER")
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `ticketPriceMin` INTEGER")
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `ticketPriceType` TEXT NOT NULL DEFAULT 'fixed'")
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `showSuggestedTicketPrice` INTEGER NOT NULL DEFAULT 0")
        }

    }

    /**
     * Empties EventModel and EventStatusModel before adding hasPhysicalLocation. Because the
     * DELETEs run first, no stored event ever carries the default 0 in place of a real value, and
     * every event row written afterwards has to supply it. Neither DELETE has a WHERE clause, so
     * every row of both tables is removed, inside the same upgrade transaction.
     */
    val _45_46 = object : Migration(45, 46) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DELETE FROM `EventModel`")
            database.execSQL("DELETE FROM `EventStatusModel`")
            // Even though the table is now empty, SQLite still requires a non-null default for a
            // NOT NULL ADD COLUMN, so the default stays.
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `hasPhysicalLocation` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Creates the table for on-demand objects with four indices. categoryId, hostId, providerId
     * and purchasePrice are NOT NULL integers, while the availability window and currency fields
     * are nullable.
     */
    val _46_47 = object : Migration(46, 47) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // creating a table for on demand objects
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OnDemandObjectModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`about` TEXT, " +
                        "`availableFrom` INTEGER, " +
                        "`availableTill` INTEGER, " +
                        "`billingCurrency` TEXT, " +
                        "`billingCurrencySymbol` TEXT, " +
                        "`categoryId` INTEGER NOT NULL, " +
                        "`defaultPictureId` TEXT, " +
                        "`hostId` INTEGER NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`purchasePrice` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`suitabilityText` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
            database.execSQL("CREATE INDEX `index_OnDemandObjectModel_createdAt` ON `OnDemandObjectModel` (`createdAt`)")
            database.execSQL("CREATE INDEX `index_OnDemandObjectModel_providerId` ON `OnDemandObjectModel` (`providerId`)")
            database.execSQL("CREATE INDEX `index_OnDemandObjectModel_categoryId` ON `OnDemandObjectModel` (`categoryId`)")
            database.execSQL("CREATE INDEX `index_OnDemandObjectModel_title` ON `OnDemandObjectModel` (`title`)")
        }
    }

    /**
     * Adds four tables around on-demand objects: a status row keyed by onDemandObjectId, purchases
     * with three indices, a status row keyed by onDemandPurchaseId, and a payment-method table.
     * Keying each status table by the object or purchase id allows exactly one status row per
     * object or purchase.
     */
    val _47_48 = object : Migration(47, 48) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // creating the status model for on demand objects
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OnDemandObjectStatusModel` (" +
                        "`onDemandObjectId` INTEGER NOT NULL, " +
                        "`availableActions` TEXT NOT NULL, " +
                        "`paymentOptions` TEXT, " +
                        "`purchaseWouldExpireAt` INTEGER, " +
                        "PRIMARY KEY(`onDemandObjectId`))"
            )

            // creating the on-demand object purchases table
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OnDemandObjectPurchaseModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`onDemandId` INTEGER NOT NULL, " +
                        "`status` TEXT NOT NULL, " +
                        "`firstPurchasedAt` INTEGER, " +
                        "`expiresAt` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )
            // Purchases point at their object through onDemandId; status is NOT NULL TEXT and is
            // indexed for filtering.
            database.execSQL("CREATE INDEX `index_OnDemandObjectPurchaseModel_createdAt` ON `OnDemandObjectPurchaseModel` (`createdAt`)")
            database.execSQL("CREATE INDEX `index_OnDemandObjectPurchaseModel_onDemandId` ON `OnDemandObjectPurchaseModel` (`onDemandId`)")
            database.execSQL("CREATE INDEX `index_OnDemandObjectPurchaseModel_status` ON `OnDemandObjectPurchaseModel` (`status`)")

            // adding the status model for object purchases
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OnDemandObjectPurchaseStatusModel` (" +
                        "`onDemandPurchaseId` INTEGER NOT NULL, " +
                        "`active` INTEGER NOT NULL, " +
                        "`objectText` TEXT, " +
                        "`objectUrl` TEXT, " +
                        "PRIMARY KEY(`onDemandPurchaseId`))"
            )

            // adding table for object payment method
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ObjectPaymentMethodModel` (" +
                        "`objectId` TEXT NOT NULL, `cardId` TEXT, " +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)"
            )
            // ObjectPaymentMethodModel declares id INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite
            // generates an id when none is given and never reuses the id of a deleted row,
            // tracking the highest value in sqlite_sequence. objectId is NOT NULL TEXT and cardId
            // is nullable TEXT; both are indexed.
            database.execSQL("CREATE INDEX `index_ObjectPaymentMethodModel_objectId` ON `ObjectPaymentMethodModel` (`objectId`)")
            database.execSQL("CREATE INDEX `index_ObjectPaymentMethodModel_cardId` ON `ObjectPaymentMethodModel` (`cardId`)")
        }
    }

    /**
     * Stores sponsored promotion views keyed by viewId, with imageAspectRatio kept as REAL, the
     * only floating-point column created in this file. The index on promotionId serves lookups of
     * the views that share one promotion.
     */
    val _48_49 = object : Migration(48, 49) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `SponsoredPromotionViewModel` (" +
                        "`viewId` INTEGER NOT NULL, " +
                        "`promotionId` INTEGER NOT NULL, " +
                        "`defaultPictureId` TEXT NOT NULL, " +
                        "`imageAspectRatio` REAL NOT NULL, " +
                        "`promotionUrl` TEXT NOT NULL, " +
                        "`marketingText` TEXT, " +
                        "`legalText` TEXT, " +
                        "`buttonText` TEXT, " +
                        "PRIMARY KEY(`viewId`))"
            )
            database.execSQL("CREATE INDEX `index_SponsoredPromotionViewModel_promotionId` ON `SponsoredPromotionViewModel` (`promotionId`)")
        }
    }

    /**
     * Adds a nullable timezoneDisplay to ProviderModel; existing providers get NULL.
     */
    val _49_50 = object : Migration(49, 50) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `ProviderModel` ADD COLUMN `timezoneDisplay` TEXT")
        }
    }

    /**
     * Adds validForObjects to both package tables as NOT NULL with the default '', so existing
     * rows satisfy the constraint, and creates a link table from on-demand objects to packages.
     * The ALTER on PackagePassModel throws if that table does not exist at version 50.
     */
    val _50_51 = object : Migration(50, 51) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `PackageBundleModel` ADD COLUMN `validForObjects` TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE `PackagePassModel` ADD COLUMN `validForObjects` TEXT NOT NULL DEFAULT ''")

            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `OnDemandObjectPackageModel` (" +
                        "`onDemandObjectId` INTEGER NOT NULL, " +
                        "`packageId` INTEGER NOT NULL, " +
                        "`packageType` TEXT NOT NULL, " +
                        "`id` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // Follows the EventPackageModel layout from the 42 to 43 step: a TEXT id key and three
            // indices for lookups by object, package and package type.
            database.execSQL("CREATE  INDEX `index_OnDemandObjectPackageModel_onDemandObjectId` ON `OnDemandObjectPackageModel` (`onDemandObjectId`)")
            database.execSQL("CREATE  INDEX `index_OnDemandObjectPackageModel_packageId` ON `OnDemandObjectPackageModel` (`packageId`)")
            database.execSQL("CREATE  INDEX `index_OnDemandObjectPackageModel_packageType` ON `OnDemandObjectPackageModel` (`packageType`)")

        }
    }

    /**
     * Adds a nullable packagePurchaseId to payment methods, NULL for existing rows, and indexes
     * it.
     */
    val _51_52 = object : Migration(51, 52) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `ObjectPaymentMethodModel` ADD COLUMN `packagePurchaseId` INTEGER")
            database.execSQL("CREATE  INDEX `index_ObjectPaymentMethodModel_packagePurchaseId` ON `ObjectPaymentMethodModel` (`packagePurchaseId`)")
        }
    }

    /**
     * Rebuilds both package tables. validForObjects was added as NOT NULL in the previous step and
     * is nullable here, and SQLite's ALTER TABLE cannot change a column's constraint, so each
     * table is dropped and created again. PackagePassModel also gains allowAutoRenew, NOT NULL
     * with no default, which CREATE TABLE can declare but ADD COLUMN could not. Nothing is copied,
     * so all rows in both tables are lost.
     */
    val _52_53 = object : Migration(52, 53) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The drop has to come before CREATE TABLE IF NOT EXISTS; otherwise the old table
            // would survive unchanged and the create would do nothing.
            database.execSQL("DROP TABLE `PackagePassModel`")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackagePassModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`updated` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`allowMultiBook` INTEGER NOT NULL, " +
                        "`colour` TEXT NOT NULL, " +
                        "`cost` INTEGER NOT NULL, " +
                        "`eventCount` INTEGER NOT NULL, " +
                        "`eventType` INTEGER NOT NULL, " +
                        "`expiryDuration` TEXT NOT NULL, " +
                        "`firstPublishedTimestamp` INTEGER NOT NULL, " +
                        "`futureBookingLimit` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`paymentOptions` TEXT NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`status` INTEGER NOT NULL, " +
                        "`statusText` TEXT NOT NULL, " +
                        "`subTitle` TEXT NOT NULL, " +
                        "`termsText` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`validForObjects` TEXT, " +
                        "`allowAutoRenew` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )
            // The drop above removed the old indices along with the table, so these names can be
            // created again with plain CREATE INDEX.
            database.execSQL("CREATE  INDEX `index_PackagePassModel_providerId` ON `PackagePassModel` (`providerId`)")
            database.execSQL("CREATE  INDEX `index_PackagePassModel_status` ON `PackagePassModel` (`status`)")

            // Same drop and rebuild as PackagePassModel, without allowAutoRenew; the stored bundle
            // rows, including their validForObjects values, are discarded.
            database.execSQL("DROP TABLE `PackageBundleModel`")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageBundleModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`updated` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`allowMultiBook` INTEGER NOT NULL, " +
                        "`colour` TEXT NOT NULL, " +
                        "`cost` INTEGER NOT NULL, " +
                        "`eventCount` INTEGER NOT NULL, " +
                        "`eventType` INTEGER NOT NULL, " +
                        "`expiryDuration` TEXT NOT NULL, " +
                        "`firstPublishedTimestamp` INTEGER NOT NULL, " +
                        "`futureBookingLimit` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`paymentOptions` TEXT NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`status` INTEGER NOT NULL, " +
                        "`statusText` TEXT NOT NULL, " +
                        "`subTitle` TEXT NOT NULL, " +
                        "`termsText` TEXT NOT NULL, " +
                        "`type` TEXT NOT NULL, " +
                        "`description` TEXT NOT NULL, " +
                        "`validForObjects` TEXT, " +
                        "PRIMARY KEY(`id`))"
            )
            database.execSQL("CREATE  INDEX `index_PackageBundleModel_providerId` ON `PackageBundleModel` (`providerId`)")
            database.execSQL("CREATE  INDEX `index_PackageBundleModel_status` ON `PackageBundleModel` (`status`)")
        }
    }

    /**
     * Adds the external form URL to both status tables; CourseStatusModel must already exist from
     * the 38 to 39 step. The column is nullable, so existing rows get NULL.
     */
    val _53_54 = object : Migration(53, 54) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `EventStatusModel` ADD COLUMN `participationConsent_participationQuestionnaireExternalFormUrl` TEXT")
            database.execSQL("ALTER TABLE `CourseStatusModel` ADD COLUMN `participationConsent_participationQuestionnaireExternalFormUrl` TEXT")
        }
    }

    /**
     * Extends CustomerRecordModel with the same nullable external form URL.
     */
    val _54_55 = object : Migration(54, 55) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `CustomerRecordModel` ADD COLUMN `participationConsent_participationQuestionnaireExternalFormUrl` TEXT")
        }
    }

    /**
     * Adds two NOT NULL flags to customer records; existing records get 0 in both.
     */
    val _55_56 = object : Migration(55, 56) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `CustomerRecordModel` ADD COLUMN `participationExternalForm` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `CustomerRecordModel` ADD COLUMN `participationQuestionnaire` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Adds nullable booking-window timestamps to events, then sets objectScope to 0 on every event
     * row, since the UPDATE has no WHERE clause.
     */
    val _56_57 = object : Migration(56, 57) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `bookingsOpenAt` INTEGER")
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `bookingsCloseAt` INTEGER")
            database.execSQL("UPDATE `EventModel` SET objectScope=0")
        }
    }

    /**
     * Creates provider external links with indices on providerId and title; title and url are both
     * NOT NULL.
     */
    val _57_58 = object : Migration(57, 58) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `ProviderExternalLinkModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`title` TEXT NOT NULL, " +
                        "`url` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))"
            )

            database.execSQL("CREATE  INDEX `index_ProviderExternalLinkModel_providerId` ON `ProviderExternalLinkModel` (`providerId`)")
            database.execSQL("CREATE  INDEX `index_ProviderExternalLinkModel_title` ON `ProviderExternalLinkModel` (`title`)")
        }
    }

    /**
     * Links courses to on-demand objects through a TEXT id key, with courseId and onDemandObjectId
     * indexed separately so the links can be looked up from either side.
     */
    val _58_59 = object : Migration(58, 59) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // creating an association between courses and on-demand objects
            database.execSQL("CREATE TABLE IF NOT EXISTS `CourseOnDemandObjectModel` (`courseId` INTEGER NOT NULL, `onDemandObjectId` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")

            database.execSQL("CREATE  INDEX `index_CourseOnDemandObjectModel_courseId` ON `CourseOnDemandObjectModel` (`courseId`)")
            database.execSQL("CREATE  INDEX `index_CourseOnDemandObjectModel_onDemandObjectId` ON `CourseOnDemandObjectModel` (`onDemandObjectId`)")
        }
    }

    /**
     * Adds the expiry and final billing columns as nullable, so existing purchases get NULL, and
     * indexes expiredAt together with the existing purchasedAt column.
     */
    val _59_60 = object : Migration(59, 60) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // adding the display purchase method, expiry and final billing dates to membership purchase
            database.execSQL("ALTER TABLE `PackageMembershipPurchaseModel` ADD COLUMN `displayPurchaseMethod` TEXT")
            database.execSQL("ALTER TABLE `PackageMembershipPurchaseModel` ADD COLUMN `expiredAt` INTEGER")
            database.execSQL("ALTER TABLE `PackageMembershipPurchaseModel` ADD COLUMN `finalBillingAt` INTEGER")

            // These two indices disappear when the 64 to 65 step drops the table, and that step
            // creates them again.
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_expiredAt` ON `PackageMembershipPurchaseModel` (`expiredAt`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipPurchaseModel_purchasedAt` ON `PackageMembershipPurchaseModel` (`purchasedAt`)")
        }
    }

    /**
     * Stores payment records for membership purchases, linked by packagePurchaseId and indexed by
     * it and by date. The refund and payment-method columns are nullable, so a record with no
     * refund keeps them NULL.
     */
    val _60_61 = object : Migration(60, 61) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageMembershipPaymentRecordModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`createdAt` INTEGER NOT NULL, " +
                        "`updatedAt` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`packagePurchaseId` INTEGER NOT NULL, " +
                        "`actualCharge` INTEGER NOT NULL, " +
                        "`date` INTEGER NOT NULL, " +
                        "`refundedAt` INTEGER, " +
                        "`refundedBy` INTEGER, " +
                        "`refundedMethod` TEXT, " +
                        "`paymentMethod` TEXT, " +
                        "`paymentMethodRecordId` INTEGER, " +
                        "PRIMARY KEY(`id`))"
            )

            database.execSQL("CREATE  INDEX `index_PackageMembershipPaymentRecordModel_packagePurchaseId` ON `PackageMembershipPaymentRecordModel` (`packagePurchaseId`)")
            database.execSQL("CREATE  INDEX `index_PackageMembershipPaymentRecordModel_date` ON `PackageMembershipPaymentRecordModel` (`date`)")
        }
    }

    /**
     * Extends payment methods with a membership purchase link, a NOT NULL availableCredits whose
     * default gives existing rows -1, and a nullable statusText.
     */
    val _61_62 = object : Migration(61, 62) {

        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `ObjectPaymentMethodModel` ADD COLUMN `membershipPurchaseId` INTEGER")
            database.execSQL("ALTER TABLE `ObjectPaymentMethodModel` ADD COLUMN `availableCredits` INTEGER NOT NULL DEFAULT -1")
            database.execSQL("ALTER TABLE `ObjectPaymentMethodModel` ADD COLUMN `statusText` TEXT")

            database.execSQL("CREATE  INDEX `index_ObjectPaymentMethodModel_membershipPurchaseId` ON `ObjectPaymentMethodModel` (`membershipPurchaseId`)")
        }
    }

    /**
     * Adds validForObjects to memberships, sets objectScope to 0 on every membership row, and
     * creates the course-to-package link table. From this step on, CREATE INDEX uses IF NOT
     * EXISTS, so these statements do not throw when an index of that name already exists.
     */
    val _62_63 = object : Migration(62, 63) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `validForObjects` TEXT")
            database.execSQL("UPDATE `PackageMembershipModel` SET `objectScope` = 0")
            // adding the course package model
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `CoursePackageModel` (" +
                        "`courseId` INTEGER NOT NULL, " +
                        "`packageId` INTEGER NOT NULL, " +
                        "`packageType` TEXT NOT NULL, " +
                        "`id` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CoursePackageModel_courseId` ON `CoursePackageModel` (`courseId`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CoursePackageModel_packageId` ON `CoursePackageModel` (`packageId`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_CoursePackageModel_packageType` ON `CoursePackageModel` (`packageType`)")
        }
    }

    /**
     * Adds a NOT NULL canUse flag; existing payment methods get 0.
     */
    val _63_64 = object : Migration(63, 64) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `ObjectPaymentMethodModel` ADD COLUMN `canUse` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Drops and recreates PackageMembershipPurchaseModel instead of altering it: the new shape
     * leaves out actualCharge and availableEvents and adds NOT NULL columns with no default, such
     * as arrearsAmount, billingStatus, installmentsPaid and installmentsInArrears, which ADD
     * COLUMN alone cannot express. No rows are copied, so every stored membership purchase is
     * lost. DROP TABLE without IF EXISTS needs the table that the 43 to 44 step created.
     */
    val _64_65 = object : Migration(64, 65) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // adding the number of paid installments and number of arrears installments
            database.execSQL("DROP TABLE `PackageMembershipPurchaseModel`")
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageMembershipPurchaseModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`created` INTEGER NOT NULL, " +
                        "`updated` INTEGER NOT NULL, " +
                        "`objectScope` INTEGER NOT NULL, " +
                        "`gcStatus` INTEGER NOT NULL, " +
                        "`visibility` INTEGER NOT NULL, " +
                        "`arrearsAmount` INTEGER NOT NULL, " +
                        "`billingStatus` TEXT NOT NULL, " +
                        "`discountCode` TEXT, " +
                        "`discountCodeId` INTEGER, " +
                        "`displayPurchaseMethod` TEXT, " +
                        "`expiresAt` INTEGER, " +
                        "`expiredAt` INTEGER, " +
                        "`expiryDuration` TEXT, " +
                        "`numberOfInstallments` INTEGER NOT NULL, " +
                        "`installmentsPaid` INTEGER NOT NULL, " +
                        "`installmentsInArrears` INTEGER NOT NULL, " +
                        "`packageId` INTEGER NOT NULL, " +
                        "`providerId` INTEGER NOT NULL, " +
                        "`purchasedAt` INTEGER, " +
                        "`initialBillingAt` INTEGER, " +
                        "`nextBillingAt` INTEGER, " +
                        "`finalBillingAt` INTEGER, " +
                        "`status` INTEGER NOT NULL, " +
                        "`userId` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )

            // adding the indices
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_packageId` ON `PackageMembershipPurchaseModel` (`packageId`)")
            // All seven indices from the 43 to 44 and 59 to 60 steps went away with the dropped
            // table, so each one is created again; leaving any out would make Room's schema check
            // fail.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_providerId` ON `PackageMembershipPurchaseModel` (`providerId`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_userId` ON `PackageMembershipPurchaseModel` (`userId`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_status` ON `PackageMembershipPurchaseModel` (`status`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_expiresAt` ON `PackageMembershipPurchaseModel` (`expiresAt`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_expiredAt` ON `PackageMembershipPurchaseModel` (`expiredAt`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipPurchaseModel_purchasedAt` ON `PackageMembershipPurchaseModel` (`purchasedAt`)")
        }
    }

    /**
     * Adds six nullable credit-cap columns to memberships, NULL for existing rows, and a table of
     * billing periods per purchase.
     */
    val _65_66 = object : Migration(65, 66) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // adding the credit caps to the package membership model table
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `creditCaps_termEvents` INTEGER")
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `creditCaps_termCourses` INTEGER")
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `creditCaps_termOnDemand` INTEGER")
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `creditCaps_periodEvents` INTEGER")
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `creditCaps_periodCourses` INTEGER")
            database.execSQL("ALTER TABLE `PackageMembershipModel` ADD COLUMN `creditCaps_periodOnDemand` INTEGER")

            // creating a new table for the package membership periods
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `PackageMembershipBillingPeriodModel` (" +
                        "`id` INTEGER NOT NULL, " +
                        "`packagePurchaseId` INTEGER NOT NULL, " +
                        "`period` INTEGER NOT NULL, " +
                        "`startsAt` INTEGER NOT NULL, " +
                        "`endsAt` INTEGER NOT NULL, " +
                        "`coursesUsage` INTEGER NOT NULL, " +
                        "`eventsUsage` INTEGER NOT NULL, " +
                        "`onDemandUsage` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`id`)" +
                        ")"
            )

            // adding the indices
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipBillingPeriodModel_packagePurchaseId` ON `PackageMembershipBillingPeriodModel` (`packagePurchaseId`)")
            // Each billing period has its own id key and points at its purchase through
            // packagePurchaseId; the four indices serve lookups by purchase, by period number and
            // by start and end time.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipBillingPeriodModel_period` ON `PackageMembershipBillingPeriodModel` (`period`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipBillingPeriodModel_startsAt` ON `PackageMembershipBillingPeriodModel` (`startsAt`)")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_PackageMembershipBillingPeriodModel_endsAt` ON `PackageMembershipBillingPeriodModel` (`endsAt`)")
        }
    }

    /**
     * Adds a nullable purchaseMethod, then sets objectScope to 0 on every row of
     * PackageMembershipPurchaseModel and PurchasePackageModel; the second UPDATE throws if
     * PurchasePackageModel does not exist at version 67.
     */
    val _66_67 = object : Migration(66, 67) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `PackageMembershipPurchaseModel` ADD COLUMN `purchaseMethod` TEXT")
            database.execSQL("UPDATE `PackageMembershipPurchaseModel` SET `objectScope` = 0")
            database.execSQL("UPDATE `PurchasePackageModel` SET `objectScope` = 0")
        }
    }

    /**
     * ParticipationConsentRequirementsModel is keyed by providerId, which allows one requirements
     * row per provider; only participationConsentRequired is NOT NULL. The 73 to 74 step replaces
     * this key with a TEXT key column.
     */
    val _67_68 =
        object : Migration(67, 68) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ParticipationConsentRequirementsModel` (" +
                            "`providerId` INTEGER NOT NULL, " +
                            "`participationConsentRequired` INTEGER NOT NULL, " +
                            "`participationQuestionnaireRequired` INTEGER, " +
                            "`participationQuestionnaireExternalFormUrl` TEXT, " +
                            "`participationQuestionnaireDownloadURI` TEXT, " +
                            "`participationWaiverAdditionalInformation` INTEGER, " +
                            "`participationWaiverAdditionalInformationTitle` TEXT, " +
                            "`participationWaiverRequired` INTEGER, " +
                            "`participationWaiverConsentRequiredId` INTEGER," +
                            "`personalInformationRequired` INTEGER," +
                            "`personalInformationRequiredFields` TEXT," +
                            "PRIMARY KEY(`providerId`)" +
                            ")"
                )
            }
        }

    val _68_69 =
        object : Migration(68, 69) {
            override fun migrate(database: SupportSQLiteDatabase) { // adding a table that links provider customers to users
                // ProviderCustomerModel has its own id key, with providerId and userId as
                // separately indexed columns, so several rows may share a provider or a user.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ProviderCustomerModel` (" +
                            "`id` INTEGER NOT NULL, " +
                            "`providerId` INTEGER NOT NULL, " +
                            "`userId` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`id`)" +
                            ")"
                )
                database.execSQL("CREATE INDEX `index_ProviderCustomerModel_providerId` ON `ProviderCustomerModel` (`providerId`)")
                database.execSQL("CREATE INDEX `index_ProviderCustomerModel_userId` ON `ProviderCustomerModel` (`userId`)")
            }
        }

    /**
     * Existing events get displayEndTime 1 from the default, whereas most flags added in this file
     * default to 0.
     */
    val _69_70 = object : Migration(69, 70) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // adding the display end time flag to the event model
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `displayEndTime` INTEGER NOT NULL DEFAULT 1")
            // resetting the object scope so events are downloaded again
            database.execSQL("UPDATE `EventModel` SET `objectScope` = -1")
        }
    }

    /**
     * typeClassification is nullable, so existing events hold NULL until their rows are written
     * again.
     */
    val _70_71 = object : Migration(70, 71) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // recording the event's type classification
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `typeClassification` TEXT")
            // resetting the object scope so events are downloaded again
            database.execSQL("UPDATE `EventModel` SET `objectScope` = -1")
        }

    }

    /**
     * consolidateRecurringSeries is NOT NULL and defaults to 0 for existing events;
     * consolidationHash and recurringSeriesId are nullable.
     */
    val _71_72 = object : Migration(71, 72) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // recording the recurring series information for an event
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `consolidateRecurringSeries` INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `consolidationHash` TEXT")
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `recurringSeriesId` INTEGER")
            // resetting the object scope so events are downloaded again
            database.execSQL("UPDATE `EventModel` SET `objectScope` = -1")
        }
    }

    /**
     * Adds nullable imageSlug and parentStatus to user profiles and indexes parentStatus.
     * UserSubProfileModel has the composite primary key (userId, subProfileId), so a user can have
     * many sub-profiles but each pair can be stored only once.
     */
    val _72_73 = object : Migration(72, 73) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `UserProfileModel` ADD COLUMN `imageSlug` TEXT")
            database.execSQL("ALTER TABLE `UserProfileModel` ADD COLUMN `parentStatus` TEXT")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_UserProfileModel_parentStatus` ON `UserProfileModel` (`parentStatus`)")

            // adding the table to link sub-profiles to their main profiles
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `UserSubProfileModel` (" +
                        "`userId` INTEGER NOT NULL, " +
                        "`subProfileId` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`userId`, `subProfileId`)" +
                        ")"
            )
        }
    }
    // re-creating the participation consent requirements table keyed by `key`
    val _73_74 = object : Migration(73, 74) {
        // The drop discards every provider-keyed requirements row, and none is converted to the
        // new TEXT key; rebuilding is needed because SQLite's ALTER TABLE cannot change a primary
        // key.
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("DROP TABLE ParticipationConsentRequirementsModel;")
            database.execSQL("CREATE TABLE IF NOT EXISTS `ParticipationConsentRequirementsModel` (" +
                    "`key` TEXT NOT NULL, " +
                    "`participationConsentRequired` INTEGER NOT NULL, " +
                    "`participationQuestionnaireRequired` INTEGER, " +
                    "`participationQuestionnaireExternalFormUrl` TEXT, " +
                    "`participationQuestionnaireDownloadURI` TEXT, " +
                    "`participationWaiverAdditionalInformation` INTEGER, " +
                    "`participationWaiverAdditionalInformationTitle` TEXT, " +
                    "`participationWaiverRequired` INTEGER, " +
                    "`participationWaiverConsentRequiredId` INTEGER, " +
                    "`personalInformationRequired` INTEGER, " +
                    "`personalInformationRequiredFields` TEXT, " +
                    "PRIMARY KEY(`key`)" +
                    ")")
        }
    }

    /**
     * Existing events get allowLegacyMultiBook 0.
     */
    val _74_75 = object : Migration(74, 75) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // adding the legacy multi-book flag to the event model
            database.execSQL("ALTER TABLE `EventModel` ADD COLUMN `allowLegacyMultiBook` INTEGER NOT NULL DEFAULT 0")
        }
    }

    /**
     * Existing course statuses get placesAvailable -1 from the default.
     */
    val _75_76 = object : Migration(75, 76) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // adding placesAvailable to the course status model table
            database.execSQL("ALTER TABLE `CourseStatusModel` ADD COLUMN `placesAvailable` INTEGER NOT NULL DEFAULT -1")
        }
    }

    /**
     * The drop removes every stored event status together with its indices. No rows are copied,
     * since the old table had no userId column to fill the new NOT NULL key column. With eventId
     * and userId as the key, one event can hold a separate status row for each user.
     */
    val _76_77 = object : Migration(76, 77) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // re-creating the event status model table with the combined primary-key of eventId and userId
            database.execSQL("DROP TABLE `EventStatusModel`")
            // The column list brings together everything added to EventStatusModel since the 32 to
            // 35 rebuild, including externalBookingAvailable, onlineUrl, onlineUrlLoginText and
            // the external form URL; externalBookingAvailable is NOT NULL here with no default, so
            // every inserted status must supply it.
            database.execSQL("CREATE TABLE IF NOT EXISTS `EventStatusModel` (" +
                    "`eventId` INTEGER NOT NULL, " +
                    "`userId` INTEGER NOT NULL, " +
                    "`canBook` INTEGER NOT NULL, " +
                    "`canShare` INTEGER NOT NULL, " +
                    "`canCancel` INTEGER NOT NULL, " +
                    "`userCheckedIn` INTEGER NOT NULL, " +
                    "`capacityText` TEXT NOT NULL, " +
                    "`eventUpdated` INTEGER NOT NULL, " +
                    "`placesAvailable` INTEGER NOT NULL, " +
                    "`statusText` TEXT NOT NULL, " +
                    "`totalPlacesBooked` INTEGER NOT NULL, " +
                    "`userAttendanceStatus` TEXT NOT NULL, " +
                    "`paymentOptions` TEXT NOT NULL, " +
                    "`userPlacesBooked` INTEGER NOT NULL, " +
                    "`waitListAvailable` INTEGER NOT NULL, " +
                    "`externalBookingAvailable` INTEGER NOT NULL, " +
                    "`onlineUrl` TEXT, " +
                    "`onlineUrlLoginText` TEXT, " +
                    "`participationConsent_participationConsentRequired` INTEGER, " +
                    "`participationConsent_participationQuestionnaireRequired` INTEGER, " +
                    "`participationConsent_participationQuestionnaireExternalFormUrl` TEXT, " +
                    "`participationConsent_participationQuestionnaireDownloadURI` TEXT, " +
                    "`participationConsent_participationWaiverAdditionalInformation` INTEGER, " +
                    "`participationConsent_participationWaiverAdditionalInformationTitle` TEXT, " +
                    "`participationConsent_participationWaiverRequired` INTEGER, " +
                    "`participationConsent_participationWaiverConsentRequiredId` INTEGER, " +
                    "`participationConsent_personalInformationRequired` INTEGER, " +
                    "`participationConsent_personalInformationRequiredFields` TEXT, " +
                    "PRIMARY KEY(`eventId`, `userId`)" +
                    ")")

            // adding an index to the query field for user attendance status
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_EventStatusModel_userAttendanceStatus` ON `EventStatusModel` (`userAttendanceStatus`)")
        }
    }

    /**
     * Room looks up migrations by their start and end versions, so the order of this array does
     * not decide which step runs first. Its 44 entries form an unbroken chain from version 31 to
     * version 77, each step starting at the version where the previous one ends.
     */
    val ALL = arrayOf(
        _31_32, _32_35, _35_36, _36_37, _37_38, _38_39, _39_40, _40_41, _41_42, _42_43,
        _43_44, _44_45, _45_46, _46_47, _47_48, _48_49, _49_50, _50_51, _51_52, _52_53,
        _53_54, _54_55, _55_56, _56_57, _57_58, _58_59, _59_60, _60_61, _61_62, _62_63,
        _63_64, _64_65, _65_66, _66_67, _67_68, _68_69, _69_70, _70_71, _71_72, _72_73,
        _73_74, _74_75, _75_76, _76_77
    )
}
