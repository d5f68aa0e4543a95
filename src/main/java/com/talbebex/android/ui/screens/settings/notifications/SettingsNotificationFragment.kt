/*
 * Moxy MVP view that renders notification settings into two LinearLayouts, one for user rows and
 * one for pro rows. Each row is a SettingsEntryView tagged with its
 * SettingsNotificationAdapterItem. On back press it rebuilds the choices from those tags and the
 * checkbox states and passes four lists to presenter.onUpdate. The screen closes only when
 * closeWithSuccess pops the back stack. The presenter instance is created in providePresenter and
 * also stored in the field the back-press path reads.
 */
package com.talbebex.android.ui.screens.settings.notifications

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.SettingsEntryView
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SettingsNotificationFragment : BaseMvpFragment<SettingsNotificationsPresenter>(), SettingsNotificationsView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsNotificationsPresenter

    // null until the presenter has been set
    override val providePresenter: SettingsNotificationsPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    override val layoutId: Int = R.layout.settings_notification_fragment

    @ProvidePresenter
    override fun providePresenter() = SettingsNotificationsPresenter().also { presenter = it }

    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vProTitle by lazy { view!!.findViewById<LinearLayout>(R.id.settings_notifications_fragment_pro_title) }
    val vProContainer by lazy { view!!.findViewById<LinearLayout>(R.id.settings_notifications_fragment_pro) }
    val vContainer by lazy { view!!.findViewById<LinearLayout>(R.id.settings_notifications_fragment_user) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, getString(R.string.notifications_toolbar_title)) {
            onBackPressed()
        }
    }

    override fun showSimpleSettings(items: List<SettingsNotificationAdapterItem>) {
        showSettings(vContainer, items)
    }

    override fun showProSettings(filter: List<SettingsNotificationAdapterItem>) {
        // The pro header is hidden when there are no pro items.
        vProTitle.visible(filter.isNotEmpty())
        showSettings(vProContainer, filter)
    }

    /**
     * Clears the layout before adding rows, so repeated calls replace the rows rather than
     * appending to them. The tag keeps the item so getUserSettings can recover it later.
     */
    private fun showSettings(vList: LinearLayout, items: List<SettingsNotificationAdapterItem>) {
        vList.removeAllViews()
        items.forEach {
            val entry = SettingsEntryView(requireActivity())
            entry.setEmailChecked(it.enabled)
            entry.setPushChecked(it.enabledOnMobile)
            entry.setText(it.description)
            entry.tag = it
            vList.addView(entry)
        }
    }

    override fun closeWithSuccess() {
        requireActivity().supportFragmentManager.popBackStack()
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }


    override fun handleActivityBackPressed(): Boolean {
        // Argument order is user email, pro email, user push, pro push. Returning true consumes
        // the back press, which leaves closing the screen to closeWithSuccess.
        presenter.onUpdate(
            getUserSettings(vContainer, false),
            getUserSettings(vProContainer, false),
            getUserSettings(vContainer, true),
            getUserSettings(vProContainer, true)
        )
        return true
    }

    /**
     * When getMobileOrMail is true it reads each row's push state, otherwise its email state.
     * Children without an item tag are skipped. An empty layout gives the range 0..-1, so the
     * result is an empty list. Three tagged rows give three pairs in layout order.
     */
    private fun getUserSettings(layout: LinearLayout, getMobileOrMail: Boolean): List<Pair<Boolean, SettingsNotificationAdapterItem>> {
        val l = mutableListOf<Pair<Boolean, SettingsNotificationAdapterItem>>()
        for (i in 0..layout.childCount - 1) {
            val v = layout.getChildAt(i)
            val tag = v.tag as? SettingsNotificationAdapterItem
            if (tag != null) {
                val settingsEntryView = layout.getChildAt(i) as SettingsEntryView
                val isChecked = if (getMobileOrMail) settingsEntryView.isPushChecked else settingsEntryView.isEmailChecked
                l.add(Pair(isChecked, tag))
            }
        }
        return l
    }
}
