/*
 * Extends the package wrapper with membership data: price detail text, course eligibility, term
 * and period credit caps per category, and the installment count. Each cap falls back to -1 when
 * the model has no creditCaps, which billing-period text treats as unlimited.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.utils.addPeriod
import com.talbebex.android.domain.models.packages.PackageMembershipModel
import com.talbebex.android.domain.models.packages.PackageModel

import java.util.Calendar

class PackageMembershipDataModel(
    private val packageModel: PackageMembershipModel
) : PackageDataModel(packageModel) {

    // props
    val priceDetailText: String
        get() = packageModel.priceDetailText

    val validForCourses: Boolean
        get() = validForObjects(PackageModel.ValidObjects.COURSES)

    val sessionsTermCreditCaps: Int
        get() = packageModel.creditCaps?.termEvents ?: -1
    val sessionsPeriodCreditCaps: Int
        get() = packageModel.creditCaps?.periodEvents ?: -1

    val coursesTermCreditCaps: Int
        get() = packageModel.creditCaps?.termCourses ?: -1
    val coursesPeriodCreditCaps: Int
        get() = packageModel.creditCaps?.periodCourses ?: -1

    val onDemandTermCreditCaps: Int
        get() = packageModel.creditCaps?.termOnDemand ?: -1
    val onDemandPeriodCreditCaps: Int
        get() = packageModel.creditCaps?.periodOnDemand ?: -1

    val numberOfInstallments: Long
        get() = packageModel.numberOfInstallments

    // override
    override val futureBookingLimitDate: Calendar? get() =
        expiryDurationPeriod?.let {
            val cal = Calendar.getInstance()
            (1..numberOfInstallments).forEach { _ ->
                cal.addPeriod(it)
            }

            cal
        }
}
