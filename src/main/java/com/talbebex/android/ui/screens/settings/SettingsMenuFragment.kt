/*
 * Shows the settings menu, whose rows and buttons open settings sub-screens or log the user out.
 * Every view is a lazy lookup into the fragment's inflated view, and onViewCreated attaches all
 * the click listeners. Moxy's generated binder gets the presenter through providePresenter(). The
 * SettingsMenuView callbacks then show or hide the privacy, pro and cancel-account entries. Logout
 * runs the data manager's logout on a new thread, then sets LOGGED_OUT as the hosting activity's
 * result and finishes that activity.
 */
package com.talbebex.android.ui.screens.settings

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.getInjector
import com.talbebex.android.ui.screens.settings.about.SettingsAboutFragment
import com.talbebex.android.ui.screens.settings.calendar.SettingsCalendarFragment
import com.talbebex.android.ui.screens.settings.cancel.SettingsCancelFragment
import com.talbebex.android.ui.screens.settings.location.SettingsLocationFragment
import com.talbebex.android.ui.screens.settings.notifications.SettingsNotificationFragment
import com.talbebex.android.ui.screens.settings.password.SettingsPasswordFragment
import com.talbebex.android.ui.screens.settings.payments.SettingsPaymentMethodsFragment
import com.talbebex.android.ui.screens.settings.privacy.SettingsPrivacyFragment
import com.talbebex.android.ui.screens.settings.pro.SettingsProFragment
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

/**
 * Result code passed to the hosting activity's setResult once logout completes.
 */
private const val LOGGED_OUT = 100

class SettingsMenuFragment : BaseMvpFragment<SettingsMenuPresenter>(), SettingsMenuView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SettingsMenuPresenter

    // Null until the presenter has been injected or provided
    override val providePresenter: SettingsMenuPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    override val layoutId = R.layout.settings_fragment

    /**
     * The generated binder calls this method. It creates a new presenter and also stores it in the
     * presenter field, so the providePresenter property returns it from then on instead of null.
     */
    @ProvidePresenter
    override fun providePresenter(): SettingsMenuPresenter {
        presenter = SettingsMenuPresenter()
        return presenter
    }

    /**
     * Each lazy property calls findViewById on the first read and keeps that result for the life
     * of this fragment instance. A first read before the view exists throws, because view is
     * dereferenced with !!.
     */
    val vToolbar by lazy {
        view!!.findViewById<Toolbar>(R.id.toolbar)
    }

    val vPayment by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_payment)
    }

    val vPassword by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_password)
    }

    val vNotifications by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_notifications)
    }

    val vPrivacyPolicy by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_privacy)
    }

    val vLocation by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_location)
    }

    val vCalendar by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_calendar)
    }

    val vAbout by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_about)
    }

    val vProSettings by lazy {
        view!!.findViewById<RelativeLayout>(R.id.settings_fragment_pro)
    }

    val vLogout by lazy {
        // The logout button is looked up under the id settings_fragment_btn_location.
        view!!.findViewById<RobotoButton>(R.id.settings_fragment_btn_location)
    }

    val vCancelAccount by lazy {
        view!!.findViewById<RobotoButton>(R.id.settings_fragment_btn_account_cancel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, getString(R.string.settings_toolbar_title)) { onBackPressed() }

        vLogout.setOnClickListener {
            // Logout is subscribed on a new thread and observed on the main thread, so the
            // completion block that touches the activity runs on the UI thread. The error handler
            // is empty, so a failed logout leaves the screen open with no result set.
            getInjector().dataManager.logout()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete {
                        // activity!! throws if the fragment has been detached before logout
                        // completes.
                        activity!!.setResult(LOGGED_OUT)
                        activity!!.finish()
                    }
                    .subscribe({ }, { })
        }

        // Each row opens its sub-screen through replaceFragmentWithAnimation and adds the
        // transaction to the back stack with a null name. Pressing Back pops that transaction and
        // returns to this menu.
        vAbout.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsAboutFragment()) {
                addToBackStack(null)
            }
        }

        vPayment.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsPaymentMethodsFragment()) {
                addToBackStack(null)
            }
        }

        vPrivacyPolicy.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsPrivacyFragment()) {
                addToBackStack(null)
            }
        }

        vCalendar.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsCalendarFragment()) {
                addToBackStack(null)
            }
        }

        vNotifications.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsNotificationFragment()) {
                addToBackStack(null)
            }
        }

        vLocation.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsLocationFragment()) {
                addToBackStack(null)
            }
        }

        vPassword.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsPasswordFragment()) {
                addToBackStack(null)
            }
        }

        vProSettings.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsProFragment()) {
                addToBackStack(null)
            }
        }

        // Cancel account opens a sub-screen of its own and does not cancel anything at this point.
        vCancelAccount.setOnClickListener {
            baseActivity.replaceFragmentWithAnimation(SettingsCancelFragment()) {
                addToBackStack(null)
            }
        }

    }

    /**
     * These visibility callbacks read the lazy views, so they must only run once the fragment's
     * view exists. Otherwise the first lookup throws.
     */
    override fun showPrivacySettings(visible: Boolean) {
        vPrivacyPolicy.visible(visible)
    }

    override fun showProSettings(visible: Boolean) {
        vProSettings.visible(visible)
    }

    override fun showCancelAccount(visible: Boolean) {
        vCancelAccount.visible(visible)
    }

}
