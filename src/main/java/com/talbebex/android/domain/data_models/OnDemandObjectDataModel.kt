/*
 * Adapts an OnDemandObjectModel to both the data layer and the on-demand list adapter, passing
 * most fields straight through. Dates are converted to Calendar once at construction. The default
 * image is built lazily from the provider, object, category and picture ids. Related profiles,
 * status and purchase are fetched from the data manager as observables on each read. Price text
 * joins the billing symbol with the formatted amount.
 */
package com.talbebex.android.domain.data_models

import com.talbebex.android.base.callbacks.Optional
import com.talbebex.android.base.images.OnDemandObjectImage
import com.talbebex.android.base.images.images.Image
import com.talbebex.android.base.utils.DateUtils
import com.talbebex.android.base.utils.PriceFormatUtils
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectModel
import com.talbebex.android.ui.screens.on_demand.list.OnDemandObjectListAdapterItem
import io.reactivex.Observable
import java.util.Calendar

class OnDemandObjectDataModel(
    val onDemandObjectModel: OnDemandObjectModel
) : DataModel, OnDemandObjectListAdapterItem {

    /**
     * Tells the list adapter to render this entry as a regular item.
     */
    override val typeOnDemandObjectListAdapter: Int = OnDemandObjectListAdapterItem.ITEM

    val defaultImage: Image by lazy {
        OnDemandObjectImage(
            providerId,
            id,
            categoryId,
            defaultPictureId
        )
    }

    /**
     * Converted once when the object is constructed; a null in the model stays null.
     */
    val availableFrom: Calendar? = onDemandObjectModel.availableFrom?.let {
        DateUtils.createFrom(it)
    }

    val availableTill: Calendar? = onDemandObjectModel.availableTill?.let {
        DateUtils.createFrom(it)
    }

    val id: Long
        get() = onDemandObjectModel.id

    val title: String?
        get() = onDemandObjectModel.title

    val providerId: Long
        get() = onDemandObjectModel.providerId

    val categoryId: Long
        get() = onDemandObjectModel.categoryId

    val about: String?
        get() = onDemandObjectModel.about

    val defaultPictureId: String?
        get() = onDemandObjectModel.defaultPictureId

    val suitabilityText: String?
        get() = onDemandObjectModel.suitabilityText

    val billingCurrency: String?
        get() = onDemandObjectModel.billingCurrency

    val billingCurrencySymbol: String?
        get() = onDemandObjectModel.billingCurrencySymbol

    /**
     * Raw purchase price as stored; priceFormatted is its display form.
     */
    val price: Long
        get() = onDemandObjectModel.purchasePrice

    val priceFormatted: String
        get() = getCostFormatted(onDemandObjectModel.purchasePrice)

    /**
     * Each read calls the data manager again rather than caching, unlike the lazily built image.
     */
    val providerProfile: Observable<Optional<ProviderProfileDataModel>>
        get() = dataManager().observeProviderProfile(onDemandObjectModel.providerId)

    val hostProfile: Observable<Optional<UserProfileDataModel>>
        get() = dataManager().observeUserProfile(onDemandObjectModel.hostId)

    val objectStatus: Observable<Optional<OnDemandObjectStatusDataModel>>
        get() = dataManager().observeOnDemandObjectStatus(onDemandObjectModel.id)

    val objectPurchase: Observable<Optional<OnDemandObjectPurchaseDataModel>>
        get() = dataManager().observeOnDemandObjectPurchase(onDemandObjectModel.id)

    /**
     * Puts the currency symbol directly before the PriceFormatUtils output with no separator. Any
     * amount can be passed, not only this object's price.
     */
    fun getCostFormatted(amount: Long) = "%s%s".format(
        onDemandObjectModel.billingCurrencySymbol,
        PriceFormatUtils.format(amount)
    )
}
