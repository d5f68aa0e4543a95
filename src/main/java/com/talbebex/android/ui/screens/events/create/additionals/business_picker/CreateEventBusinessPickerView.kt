package com.talbebex.android.ui.screens.events.create.additionals.business_picker

import com.talbebex.android.base.mvp.BaseView
import com.talbebex.android.domain.data_models.ProviderProfileDataModel
import com.talbebex.android.ui.screens.events.create.business.CreateEventBusinessPreviewLauncher
import com.talbebex.android.ui.screens.share.gym_followers.ShareProviderFollowersPreviewLauncher

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * MVP View экрана выбора бизнеса для создания события или поста
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CreateEventBusinessPickerView : BaseView {

    // Метод для установки заголовка
    fun showTitle(title : String, subTitle : String?)

    // Метод для поста
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateBusinessPost(
        shareGymFollowersPreviewLauncher: ShareProviderFollowersPreviewLauncher
    )

    // Метод для ивента
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showCreateBusinessEvent(
        createEventBusinessPreviewLauncher: CreateEventBusinessPreviewLauncher
    )

    // Отображение провайдеров
    fun showProviders(
        list: List<ProviderProfileDataModel>
    )
}
