/*
 * Adapts a course model for the domain layer and the course list, mostly forwarding fields and
 * adding derived flags, dates, a default image and formatted prices. The dates and the image are
 * built once per instance. The provider profile stream is requested from the data manager again on
 * every read.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.images.CourseImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.domain.models.courses.CourseModel
import com.talbebex.android.ui.screens.courses.list.CourseListAdapterItem
import io.reactivex.Observable
import java.util.Calendar

class CourseDataModel(val courseModel: CourseModel) : DataModel, CourseListAdapterItem {

    val id get() = courseModel.id

    val name get() = courseModel.name

    val colour get() = courseModel.colour

    val providerId get() = courseModel.providerId

    val description get() = courseModel.description

    /**
     * Null when the course has no default picture; otherwise the image is keyed by provider id,
     * course id and picture id.
     */
    val defaultImage: Image? by lazy {
        defaultPictureId?.let {
            CourseImage(providerId, id, it)
        }
    }

    val defaultPictureId get() = courseModel.defaultPictureId

    val eventCount get() = courseModel.eventCount

    val suitabilityText get() = courseModel.suitabilityText

    /**
     * Converted once at construction, so both dates keep the values courseModel held when this
     * object was created.
     */
    val startDate: Calendar? = courseModel.startsAt?.let { DateUtils.createFrom(it) }

    val endDate: Calendar? = courseModel.endsAt?.let { DateUtils.createFrom(it) }

    val terms get() = courseModel.terms

    val eventCancellationPolicy get() = courseModel.eventCancellationPolicy

    val billingCurrency get() = courseModel.billingCurrency

    val billingCurrencySymbol get() = courseModel.billingCurrencySymbol

    val price get() = courseModel.price

    fun hasPaymentMethod(paymentMethod: String) = courseModel.paymentOptions.list.contains(paymentMethod)

    /**
     * Any non-empty payment options list means payment is required, whichever methods it contains.
     */
    val paymentRequired get() = courseModel.paymentOptions.list.isNotEmpty()

    /**
     * Each read calls dataManager() again rather than caching the stream.
     */
    val providerProfile: Observable<Optional<ProviderProfileDataModel>>
        get() = dataManager().observeProviderProfile(courseModel.providerId)

    /**
     * The currency symbol is placed directly before the formatted amount, with no separator.
     */
    fun getCostFormatted(amount: Long) = "${courseModel.billingCurrencySymbol}${PriceFormatUtils.format(amount)}"

    fun getPriceFormatted() = getCostFormatted(courseModel.price)

    override val typeCourseListAdapter: Int = CourseListAdapterItem.ITEM

    val hasTerms get() = !courseModel.terms.isNullOrEmpty()

    val hasCancellationPolicy get() = !courseModel.eventCancellationPolicy.isNullOrEmpty()

    /**
     * A null event count is treated as zero, so it yields false.
     */
    val hasEvents get() = (courseModel.eventCount ?: 0) > 0
}
