/*
 * Presents notification settings. On creation it subscribes to the data manager's settings stream,
 * folds the raw entries into one adapter item per notification key, sorts them by display order
 * and pushes non-pro and pro items to the view as two lists. onUpdate sends the user's choices as
 * flag-and-key pairs, closing the screen on completion or redrawing the lists on error.
 */
package com.talbebex.android.ui.screens.settings.notifications

import com.talbebex.android.base.mvp.BasePresenter
import moxy.InjectViewState

@InjectViewState
class SettingsNotificationsPresenter : BasePresenter<SettingsNotificationsView>() {

    init {
        bindSubscribe(dataManager.observeSettingsNotifications()
                .map { rawList ->
                    // One adapter item per notification key, merging its email and non-email entries
                    rawList.groupBy { it.notificationKey }.values.asSequence()
                            .filter { it.isNotEmpty() }
                            .map { items ->
                                val item = items[0]

                                // Metadata comes from the group's first entry, and each flag comes
                                // from the first entry of its kind, defaulting to false. For
                                // example, a key with only an enabled email entry yields email
                                // true and notification false.
                                val email = items.firstOrNull { it.isEmailNotifications }
                                val notification = items.firstOrNull { !it.isEmailNotifications }

                                SettingsNotificationAdapterItem(item.isPro, item.notificationKey, item.title,
                                    item.mobileOnly, email?.enabled ?: false, notification?.enabled ?: false, item.displayOrder,
                                    item.description)
                            }.sortedBy { it.displayOrder }
                            .toList()
                }
                .doOnNext {
                    // Each emission replaces both lists, and every item lands in exactly one of
                    // them by isPro.
                    viewState.showSimpleSettings(it.filter { item -> !item.isPro })
                    viewState.showProSettings(it.filter { item -> item.isPro })
                })

        bindSubscribe(dataManager.requestNotificationSetting())
    }

    fun onUpdate(
            simpleSettings: List<Pair<Boolean, SettingsNotificationAdapterItem>>,
            proSettings: List<Pair<Boolean, SettingsNotificationAdapterItem>>,
            simpleMobileSettings: List<Pair<Boolean, SettingsNotificationAdapterItem>>,
            proMobileSettings: List<Pair<Boolean, SettingsNotificationAdapterItem>>
    ) {
        // Without a connection, the screen closes through the success callback and no update is
        // sent.
        if (!checkInternetConnections()) {
            viewState.closeWithSuccess()
            return
        }

        viewState.showProgress(true)

        // Each list is reduced to (flag, notificationKey) pairs, so only keys and flags reach the
        // data manager.
        bindSubscribe(dataManager.updateNotificationSettings(
                simpleSettings.map { it.first to it.second.notificationKey },
                proSettings.map { it.first to it.second.notificationKey },
                simpleMobileSettings.map { it.first to it.second.notificationKey },
                proMobileSettings.map { it.first to it.second.notificationKey }
        )
                .doOnComplete { viewState.closeWithSuccess() }
                .doOnError {
                    // On failure, progress is hidden and the lists are redrawn from the passed
                    // items, keeping non-pro simple items and pro items.
                    viewState.showProgress(false)
                    viewState.showSimpleSettings(simpleSettings.filter { !it.second.isPro }.map { it.second })
                    viewState.showProSettings(proSettings.filter { it.second.isPro }.map { it.second })
                })

    }

}
