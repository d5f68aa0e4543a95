/*
 * Connects course data between the local database and the remote API. The observe* and get*Flow
 * methods read cached courses, statuses, bookings and payment methods from the database, and the
 * Rx versions map them into data models. The request* methods fetch from the network, write the
 * response through saveEntityHelper or a consumer object, and complete without a value, so callers
 * see new data only by observing the database. The Rx chains hand the db or api executor plus the
 * ui executor to scheduleOn, and errors go through handleErrors with errorMapper. The suspend
 * variants switch to Dispatchers.IO and wrap network calls in apiCall from BaseDataManager.
 * Several requests first read one value of a feature flag to pick the endpoint version or a
 * request parameter.
 */
package com.talbebex.android.domain.interactors.impl

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.map
import com.talbebex.android.base.executors.ThreadsExecutors
import com.talbebex.android.base.ext.checkResponseOnError
import com.talbebex.android.base.ext.filterOutOptional
import com.talbebex.android.base.ext.handleErrors
import com.talbebex.android.base.ext.scheduleOn
import com.talbebex.android.base.types.FeatureFlag
import com.talbebex.android.data.api.ApiHelper
import com.talbebex.android.data.api.request.MakeCourseBookingRequest
import com.talbebex.android.data.api.request.MakeCourseBookingRequestV3
import com.talbebex.android.data.db.DatabaseHelper
import com.talbebex.android.data.db.dao.TemporaryPaymentCardsHelper
import com.talbebex.android.domain.data_models.CourseBookingDataModel
import com.talbebex.android.domain.data_models.CourseBookingRecordDataModel
import com.talbebex.android.domain.data_models.CourseBookingSuccessDataModel
import com.talbebex.android.domain.data_models.CourseDataModel
import com.talbebex.android.domain.data_models.CourseStatusDataModel
import com.talbebex.android.domain.data_models.PaymentMethodDataModel
import com.talbebex.android.domain.helpers.CacheHelper
import com.talbebex.android.domain.helpers.SaveEntityHelper
import com.talbebex.android.domain.interactors.BaseDataManager
import com.talbebex.android.domain.interactors.CoursesDataManager
import com.talbebex.android.domain.interactors.FeatureFlagsDataManager
import com.talbebex.android.domain.mappers.ErrorMapper
import com.talbebex.android.domain.models.courses.CourseBookingModel
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.domain.models.courses.CourseStatusModel
import com.talbebex.android.domain.models.payments.ObjectPaymentMethodModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * Every dependency comes in through the constructor as a public val. The ProviderCoursesConsumer,
 * PackageCoursesConsumer and UserCourseBookingsConsumer objects built below are passed this
 * instance together with the id they work on.
 */
class CoursesDataManagerImpl(
    val cacheHelper: CacheHelper,
    val temporaryPaymentCardsHelper: TemporaryPaymentCardsHelper,
    val saveEntityHelper: SaveEntityHelper,
    val databaseHelper: DatabaseHelper,
    val apiHelper: ApiHelper,
    val errorMapper: ErrorMapper,
    val threadsExecutors: ThreadsExecutors,
    val featureFlagsDataManager: FeatureFlagsDataManager
) : BaseDataManager(), CoursesDataManager {

    /*
     * COURSES
     */

    override fun observeProviderCourses(providerId: Long): Observable<List<CourseDataModel>> {
        // The stream emits again each time the database observable emits, and every emission maps
        // the whole list afresh. Work is given to the db executor and delivery to the ui executor.
        return databaseHelper
                .observeProviderCourses(providerId)
                .map { courses -> courses.map { CourseDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Unlike the observe* methods, this returns the database models as they are, with no mapping
     * and no scheduler change, and passes count through untouched.
     */
    override fun getProviderCoursesFlow(providerId: Long, count: Int): Flow<List<CourseModel>> =
        databaseHelper.getProviderCoursesFlow(providerId, count)

    /**
     * This follows the same pattern as observeProviderCourses but is keyed by both package id and
     * package type, so the same id under another type gives a different list.
     */
    override fun observePackageCourses(packageId: Long, packageType: String): Observable<List<CourseDataModel>> {
        return databaseHelper
                .observePackageCourses(packageId, packageType)
                .map { courses -> courses.map { CourseDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Optional.map wraps only a present course, so a missing row arrives as an empty Optional
     * rather than as an error.
     */
    override fun observeCourse(courseId: Long): Observable<Optional<CourseDataModel>> {
        return databaseHelper
                .observeCourseById(courseId)
                .map { course -> course.map { CourseDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * A missing status is likewise emitted as an empty Optional, which matches the nullable value
     * returned by getCourseStatusFlow.
     */
    override fun observeCourseStatus(courseId: Long): Observable<Optional<CourseStatusDataModel>> {
        return databaseHelper
                .observeCourseStatusById(courseId)
                .map { status -> status.map { CourseStatusDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /* Get the details of a specific course and save them. */
    override fun requestCourse(providerId: Long, courseId: Long): Completable =
        // the api endpoint depends on the USER_SUB_ACCOUNTS_BOOKING feature flag
        Single.fromObservable(
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
                .take(1)
        )
            // the api requests run on the api threads
            .observeOn(threadsExecutors.api.scheduler)
            // request course endpoint V2 if sub account feature is enabled, else V1
            .flatMap {
                // `it` is the first flag value only. take(1) keeps later flag changes from
                // re-running the request, and it keeps Single.fromObservable from failing on a
                // second item. If the flag stream completes empty, the Single errors and that
                // error reaches handleErrors.
                if (it) {
                    apiHelper.getCourseDetailsV2(providerId, courseId)
                } else {
                    apiHelper.getProviderCourseDetails(providerId, courseId)
                }
            }.map {
                // map is used here only for the save, whose return value ignoreElement then drops.
                // Because observeOn comes earlier in the chain, the save also runs on the api
                // scheduler.
                saveEntityHelper.saveCourse(it)
            }.ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /* Get the courses of a professional and save them. */
    override fun requestProviderCourses(providerId: Long): Completable =
        // the api endpoint depends on the USER_SUB_ACCOUNTS_BOOKING feature flag
        Single.fromObservable(
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
                .take(1)
        )
            // the api requests run on the api threads
            .observeOn(threadsExecutors.api.scheduler)
            // request provider courses endpoint V2 if sub account feature is enabled, else V1
            .flatMap {
                // Both endpoint versions must yield a type that ProviderCoursesConsumer accepts,
                // because whichever branch runs feeds the same doOnSuccess.
                if (it) {
                    apiHelper.getProviderCoursesV2(providerId)
                } else {
                    apiHelper.getProviderCourses(providerId)
                }
            }.doOnSuccess(ProviderCoursesConsumer(this, providerId))
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    // Suspending API : request the professional's courses from the network
    override suspend fun requestProviderCoursesSuspend(providerId: Long): Unit =
        withContext(Dispatchers.IO) {
            // apiCall is given errorMapper and true and returns a nullable result. When it is
            // null, the consumer is skipped and nothing is written. Otherwise the same consumer as
            // the Rx version saves the courses on the IO dispatcher.
            apiCall(errorMapper, true) { apiHelper.getProviderCoursesSuspend(providerId) }
                ?.let { ProviderCoursesConsumer(this@CoursesDataManagerImpl, providerId).accept(it) }
        }

    override fun requestPackageCourses(providerId: Long, packageId: Long, packageType: String): Completable {
        // Only "membership" is handled. Any other packageType throws at call time, before a
        // Completable exists, so the caller gets the exception directly instead of in the
        // subscriber's error handler.
        return when (packageType) {
            "membership" ->
                apiHelper.getPackageMembershipCourses(providerId, packageId)
                        .doOnSuccess(PackageCoursesConsumer(this, packageId, packageType))
                        .ignoreElement()
                        .handleErrors(errorMapper)
                        .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
            else -> throw RuntimeException("Unexpected value")
        }
    }

    override fun requestProviderCourseEvents(providerId: Long, courseId: Long): Completable {
        return apiHelper.getProviderCourseEvents(providerId, courseId)
                .doOnSuccess {
                    // Each event in the response goes to SaveEntityHelper::saveEvent through
                    // saveListInTransaction. handleErrors sits downstream, so a save failure
                    // surfaces like a network error.
                    saveEntityHelper.saveListInTransaction(it, SaveEntityHelper::saveEvent)
                }
                .ignoreElement()
                .handleErrors(errorMapper)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    /*
     * BOOKINGS
     */

    // Get all course bookings of the user.
    override fun requestUserCourseBookings(userId: Long): Completable {
        // UserCourseBookingsConsumer is keyed by userId, and the suspend variant below reuses it,
        // so both paths write bookings the same way.
        return apiHelper.getUserCourseBookings(userId)
                .doOnSuccess(UserCourseBookingsConsumer(this, userId))
                .ignoreElement()
                .handleErrors(errorMapper)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    // Suspending API : request the user's course bookings from the network
    override suspend fun requestUserCourseBookingsSuspend(userId: Long): Unit =
        withContext(Dispatchers.IO) {
            // A null result from apiCall skips the save, so the cached bookings are kept as they
            // are.
            apiCall(errorMapper, true) { apiHelper.getUserCourseBookingsSuspend(userId) }
                ?.let { UserCourseBookingsConsumer(this@CoursesDataManagerImpl, userId).accept(it) }
        }

    // Get the full info of a specific user's course booking
    override fun requestUserCourseBookingDetails(userId: Long, bookingId: Long): Completable =
        // the api endpoint depends on the USER_SUB_ACCOUNTS_BOOKING feature flag
        Single.fromObservable(
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.USER_SUB_ACCOUNTS_BOOKING)
                .take(1)
        )
            // the api requests run on the api threads
            .observeOn(threadsExecutors.api.scheduler)
            // request course booking endpoint V2 if sub account feature is enabled, else V1
            .flatMap {
                // The same one-shot read of USER_SUB_ACCOUNTS_BOOKING as requestCourse picks the
                // V2 or V1 booking-details endpoint.
                if (it) {
                    apiHelper.getUserCourseBookingDetailsV2(userId, bookingId)
                } else {
                    apiHelper.getUserCourseBookingDetails(userId, bookingId)
                }
            }.map {
                // The result is saved through saveCourseBooking, the same method bookCourse uses,
                // so observeCourseBooking picks up details from either path.
                saveEntityHelper.saveCourseBooking(it)
            }.ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)

    /**
     * Requests the status of a course.
     */
    override suspend fun requestCourseStatusSuspend(providerId: Long, courseId: Long): Unit =
        withContext(Dispatchers.IO) {
            // The status is saved together with courseId from the arguments, the id that
            // observeCourseStatus and getCourseStatusFlow are queried with. A null result writes
            // nothing.
            apiCall(errorMapper, true) { apiHelper.getCourseStatusSuspend(providerId, courseId) }
                ?.let { saveEntityHelper.saveCourseStatus(courseId, it) }
        }

    override fun observeUserCourseBookings(userId: Long): Observable<List<CourseBookingDataModel>> {
        // Both overloads pass the same literal 1 to the database. This one applies no expired
        // filter.
        return databaseHelper
                .observeUserCourseBookings(userId, 1)
                .map { bookings -> bookings.map { CourseBookingDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * This is the same query with the extra expired argument, so the caller picks which group of
     * bookings it gets.
     */
    override fun observeUserCourseBookings(userId: Long, expired: Boolean): Observable<List<CourseBookingDataModel>> {
        return databaseHelper
                .observeUserCourseBookings(userId, 1, expired)
                .map { bookings -> bookings.map { CourseBookingDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * A booking id with no row yields an empty Optional, not an error.
     */
    override fun observeCourseBooking(courseBookingId: Long): Observable<Optional<CourseBookingDataModel>> {
        return databaseHelper
                .observeCourseBooking(courseBookingId)
                .map { booking -> booking.map { CourseBookingDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * This reads a single booking record by its own id, not by booking id, and keeps absence as an
     * empty Optional.
     */
    override fun observeCourseBookingRecord(courseBookingRecordId: Long): Observable<Optional<CourseBookingRecordDataModel>> {
        return databaseHelper
                .observeCourseBookingRecord(courseBookingRecordId)
                .map { record -> record.map { CourseBookingRecordDataModel(it) } }
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Here the PACKAGE_RESTRICT_SUBPROFILE flag does not choose an endpoint; its first value is
     * passed as a request argument. The response is saved under getIdForCourse(courseId), the key
     * that observeCourseAvailablePaymentMethods reads.
     */
    override fun requestCourseAvailablePaymentMethods(providerId: Long, courseId: Long, placesToReserve: Int, includesSubProfiles: Boolean): Completable {
        return Single.fromObservable(
            featureFlagsDataManager.observeFeatureFlagEnabled(FeatureFlag.PACKAGE_RESTRICT_SUBPROFILE)
                .take(1)
        )
            .observeOn(threadsExecutors.api.scheduler)
            .flatMap { restrictSubProfile ->
                apiHelper.getCourseAvailablePaymentMethods(providerId, courseId, placesToReserve, includesSubProfiles, restrictSubProfile)
                    .doOnSuccess { saveEntityHelper.saveUserPaymentMethods(ObjectPaymentMethodModel.getIdForCourse(courseId), it) }
            }
            .ignoreElement()
            .handleErrors(errorMapper)
            .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    override fun observeCourseAvailablePaymentMethods(courseId: Long): Observable<List<PaymentMethodDataModel>> {
        // filterOutOptional drops empty values, so this stream stays silent until the course is in
        // the database.
        val courseObservable = databaseHelper
                .observeCourseById(courseId)
                .map { course -> course.map { CourseDataModel(it) } }
                .filterOutOptional()

        // This reads by the same derived key that requestCourseAvailablePaymentMethods saves
        // under.
        val paymentMethodsObservable = databaseHelper
            .observePaymentMethods(ObjectPaymentMethodModel.getIdForCourse(courseId))
            .map { paymentMethods -> paymentMethods.map { PaymentMethodDataModel.create(it) } }

        // combineLatest emits only once both sources have emitted, then again whenever either one
        // changes. The course value is discarded and serves only as a gate and a trigger. For
        // example, if methods are saved before the course, nothing is emitted until the course row
        // appears, and then the cached list comes out.
        return Observable.combineLatest(
                courseObservable,
                paymentMethodsObservable,
                BiFunction<CourseDataModel, List<PaymentMethodDataModel>, List<PaymentMethodDataModel>> { _, paymentMethods ->
                    paymentMethods
                }
            )
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /*
     * ACTIONS
     */

    override fun reserveCourseBooking(providerId: Long, courseId: Long): Completable {
        // Nothing is saved locally; the caller learns only success or failure. Unlike the request*
        // methods, this passes true to handleErrors and gives the db executor to scheduleOn.
        return apiHelper.reserveCourseBooking(providerId, courseId)
                .checkResponseOnError()
                .ignoreElement()
                .handleErrors(errorMapper, true)
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    // Suspending API : reserve a course
    override suspend fun reserveCourseBookingSuspend(providerId: Long, courseId: Long, placesToReserve: Int): Unit =
        withContext(Dispatchers.IO) { apiHelper.reserveCourseBookingSuspend(providerId, courseId, placesToReserve) }

    /**
     * This mirrors reserveCourseBooking for releasing the reserved place, with the same error
     * check, error flag and executors.
     */
    override fun cancelReservedCourseBooking(providerId: Long, courseId: Long): Completable {
        return apiHelper.cancelReservedCourseBooking(providerId, courseId)
                .checkResponseOnError()
                .ignoreElement()
                .handleErrors(errorMapper, true)
                .scheduleOn(threadsExecutors.db, threadsExecutors.ui)
    }

    /**
     * Suspending API : Cancel a reserved place
     */
    override suspend fun cancelReservedCourseBookingSuspend(providerId: Long, courseId: Long): Unit =
        withContext(Dispatchers.IO) { apiHelper.cancelReservedCourseBookingSuspend(providerId, courseId) }


    override fun bookCourse(providerId: Long, courseId: Long, bookingRequest: MakeCourseBookingRequest): Single<CourseBookingSuccessDataModel> {
        // The booking and any sponsored promotion are saved in doOnSuccess before map runs, so
        // database observers have the booking by the time the caller gets the success model.
        return apiHelper.bookCourse(providerId, courseId, bookingRequest)
                .doOnSuccess {
                    saveEntityHelper.saveCourseBooking(it.courseBooking)
                    // A null sponsoredPromotion is skipped, so responses without one save only the
                    // booking.
                    it.sponsoredPromotion?.let(saveEntityHelper::saveSponsoredPromotionView)
                }
                .map { CourseBookingSuccessDataModel(it) }
                .handleErrors(errorMapper, true)
                .scheduleOn(threadsExecutors.api, threadsExecutors.ui)
    }

    // Suspending API : booking a course.
    // Refresh course status from network after booking
    override suspend fun bookCourse(providerId: Long, courseId: Long, bookingRequest: MakeCourseBookingRequestV3): CourseBookingSuccessDataModel {
        // bookCourseResult runs on the IO dispatcher. If it throws, the method exits before the
        // status request, so a failed booking never triggers a status refresh.
        val res = withContext(Dispatchers.IO) { bookCourseResult(providerId, courseId, bookingRequest) }
        // The status is fetched only after the booking returns, and its result is stored through
        // requestCourseStatusSuspend rather than returned. The booking result is returned only
        // after this request finishes.
        requestCourseStatusSuspend(providerId, courseId)
        return res
    }

    // Flow of one specific course
    override fun getCourseFlow(courseId: Long): Flow<CourseModel?> =
        databaseHelper.appDatabase.courseDao.getCourseFlow(courseId)

    // Flow of one specific course status
    override fun getCourseStatusFlow(courseId: Long): Flow<CourseStatusModel?> =
        databaseHelper.appDatabase.courseStatusDao.getCourseStatusFlow(courseId)

    // Flow of the course bookings for a list of users and this specific course
    override fun getCourseBookingsFlow(courseId: Long, userIds: List<Long>): Flow<List<CourseBookingModel>> =
        databaseHelper.appDatabase.courseBookingDao.getCourseBookingsFlow(courseId, userIds)

    // Flow of the live or expired course bookings for a given user
    override fun getUserCourseBookingsFlow(userId: Long, live: Boolean): Flow<List<CourseBookingModel>> =
        if (live) databaseHelper.appDatabase.courseBookingDao.getUserCourseBookingsLiveFlow(userId)
        else databaseHelper.appDatabase.courseBookingDao.getUserCourseBookingsExpiredFlow(userId)
}
