/*
 * Wraps a ProviderModel as a read-only provider profile that can appear as an item in the network,
 * fitness sign-up, event business picker and search lists, each with its own fixed item type.
 * Plain fields are read straight from the model on every access. The images and the location and
 * permission streams are built once per instance on first use and then reused.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.callbacks.firstOptional
import com.talbebex.android.base.images.ProviderImage
import com.talbebex.android.base.images.ProviderLogoImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.types.TimeZoneDisplayType
import com.talbebex.android.domain.models.provider.ProviderModel
import com.talbebex.android.domain.models.provider.ProviderOpeningTimeModel
import com.talbebex.android.domain.models.user.LocationModel
import com.talbebex.android.ui.screens.after_sign_up.fitness.SignUpFitnessProviderAdapterItem
import com.talbebex.android.ui.screens.events.create.additionals.business_picker.CreateEventBusinessPickerAdapterItem
import com.talbebex.android.ui.screens.network.NetworkAdapterItem
import com.talbebex.android.ui.screens.search.SearchAdapterItem

import io.reactivex.Observable

import java.util.Locale
import java.util.TimeZone

class ProviderProfileDataModel(private val gymModel: ProviderModel) :
    DataModel,
    NetworkAdapterItem,
    SignUpFitnessProviderAdapterItem,
    CreateEventBusinessPickerAdapterItem,
    SearchAdapterItem {

    /**
     * Built on first read of logoImage and kept for the life of this object; gymModel is never
     * replaced, so the cached image always matches the id and logo it was built from.
     */
    private val logoImageLazy = lazy { ProviderLogoImage(gymModel.id, gymModel.logo) }
    private val defaultImageLazy =
        lazy { ProviderImage(gymModel.id, pictureId = gymModel.defaultPicture) }

    /**
     * Looks up the locations stored under this provider's id and the provider type, and turns each
     * emitted list into an Optional of its first entry. Every read of location returns this same
     * Observable.
     */
    private val locationLazy =
        lazy { dataManager().observeLocation(id, LocationModel.TYPE_PROVIDER).map { it.firstOptional() } }

    /**
     * The current login user id is read only once, when permissions is first accessed. The stream
     * built from it is not rebuilt afterwards.
     */
    private val permissionsLazy =
        lazy { dataManager().observeUserPermissions(dataManager().getCurrentLoginUserId()) }

    /**
     * Computed once at construction, unlike the getters below, which read the model on each
     * access. This works because visibility has no backing field and reads the constructor
     * argument directly.
     */
    val isPublicVisibility: Boolean = visibility == 1

    override val networkAdapterItemType: Int = NetworkAdapterItem.GYM_ITEM

    override val signUpFitnessProviderType: Int = SignUpFitnessProviderAdapterItem.GYM

    override val typeCreateEventBusinessPickerAdapter: Int = CreateEventBusinessPickerAdapterItem.BUSINESS

    override val typeSearchAdapterItem: Int = SearchAdapterItem.GYM

    val id: Long
        get() = gymModel.id

    val name: String
        get() = gymModel.name

    val gcStatus: Int
        get() = gymModel.gcStatus

    val branch: String
        get() = gymModel.branch

    val visibility: Int
        get() = gymModel.visibility

    val logoId: String
        get() = gymModel.logo

    val defaultPictureId: String
        get() = gymModel.defaultPicture

    val website: String
        get() = gymModel.website

    /**
     * An id that TimeZone does not recognise yields GMT rather than an error.
     */
    val timezone: TimeZone
        get() = TimeZone.getTimeZone(gymModel.timezone)

    /**
     * A missing value and a value that getFromValue does not recognise both fall back to NONE.
     */
    val timezoneDisplayType: TimeZoneDisplayType
        get() = gymModel.timezoneDisplay?.let {
            TimeZoneDisplayType.getFromValue(it) ?: TimeZoneDisplayType.NONE
        } ?: TimeZoneDisplayType.NONE

    val locale: Locale
        get() = Locale(gymModel.locale)

    val telephone: String
        get() = gymModel.telephone

    val about: String
        get() = gymModel.about

    val billingCurrency: String
        get() = gymModel.billingCurrency

    val billingCurrencySymbol: String
        get() = gymModel.billingCurrencySymbol

    val openingTimes: List<ProviderOpeningTimeModel>
        get() = gymModel.openingTimes.list

    /**
     * An empty logo id means the provider has no logo.
     */
    val hasLogo: Boolean
        get() = logoId.isNotEmpty()

    @Deprecated("")
    val compat: ProviderModel
        get() = gymModel

    /**
     * A gcStatus of 0 is the only value read as active.
     */
    val isActive: Boolean
        get() = gcStatus == 0

    val defaultImage: Image get() {
        return defaultImageLazy.value
    }

    val location: Observable<Optional<LocationDataModel>> get() {
        return locationLazy.value
    }

    val logoImage: Image get() {
        return logoImageLazy.value
    }

    val permissions: Observable<UserPermissionsDataModel> get() {
        return permissionsLazy.value
    }
}
