/*
 * Shows the phone's calendars in a list under a header whose toggle turns calendar sync on or off,
 * driven by a Moxy presenter through the SettingsCalendarView callbacks. onViewCreated inflates
 * the header, wires the toggle to the presenter and builds the adapter; the lateinit fields are
 * set only there, so showCalendars and showCalendarEnabled must arrive after it. Toggle changes
 * reach the presenter at once. On back, the toggle state and the adapter's chosen calendar id go
 * to onSaveSettings, and closeWithSuccess leaves the screen.
 */
package com.talbebex.android.ui.screens.settings.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.SettingsCalendarSyncDataModel
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.Toggle
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SettingsCalendarFragment : BaseMvpFragment<SettingsCalendarPresenter>(), SettingsCalendarView {
    /**
     * Moxy assigns this field through SettingsCalendarFragmentPresentersBinder.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: SettingsCalendarPresenter

    // Null until the presenter has been set.
    override val providePresenter: SettingsCalendarPresenter? get() =
        if (this::presenter.isInitialized) presenter else null

    override val layoutId: Int = R.layout.settings_calendar_fragment

    val vToolbar by lazy { requireView().findViewById<Toolbar>(R.id.toolbar) }
    val vProgress by lazy { requireView().findViewById<ProgressView>(R.id.progress) }

    val vList by lazy { requireView().findViewById<RecyclerView>(R.id.settings_calendar) }
    /**
     * Both header views are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var text: TextView
    lateinit var switchCompat: Toggle

    lateinit var adapter: CalendarSettingsAdapter

    /**
     * Stores the new presenter in the field as well, so providePresenter returns it from then
     * on.
     */
    @ProvidePresenter
    override fun providePresenter(): SettingsCalendarPresenter {
        presenter = SettingsCalendarPresenter()
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.calendar_settings_toolbar_title) { onBackPressed() }
        vList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        // Passing vList with attachToRoot false gives the header RecyclerView layout params
        // without adding it; the adapter receives it instead.
        val headerLayout =
            LayoutInflater.from(activity).inflate(R.layout.calendar_settings_item_header, vList, false)
        text = headerLayout.findViewById(R.id.calendar_settings_text)
        switchCompat = headerLayout.findViewById(R.id.calendar_settings_switch_enable_calendar)

        switchCompat.setOnCheckedListener { _, checked -> presenter.onEnableCalendar(checked); }
        adapter = CalendarSettingsAdapter(activity, headerLayout)
        vList.adapter = adapter
    }

    override fun closeWithSuccess() {
        // With no back stack entries the activity finishes, otherwise one entry is popped; a null
        // fragmentManager makes the check false and the safe-call pop does nothing.
        if (fragmentManager?.backStackEntryCount == 0) requireActivity().finish() else fragmentManager?.popBackStack()
    }

    override fun showCalendars(settingsCalendarDataModel: SettingsCalendarSyncDataModel?) {
        // A null model or null calendar list yields an empty list; otherwise only the calendar
        // whose id equals shareEventInPhoneCalendarId is flagged, so ids 3 and 7 with share id 7
        // give false, true.
        val list = if (settingsCalendarDataModel != null) {
            settingsCalendarDataModel.allPhoneCalendars?.map {
                CalendarSettingsAdapterItem(
                    it.id,
                    it.displayName,
                    it.id == settingsCalendarDataModel.shareEventInPhoneCalendarId
                )
            } ?: listOf()
        } else listOf()
        adapter.setData(list)
    }

    override fun showCalendarEnabled(isEnabled: Boolean) {
        switchCompat.isChecked = isEnabled
        adapter.setIsEnabled(isEnabled)
    }

    /**
     * The back press is consumed and saving is delegated rather than popping here.
     */
    override fun handleActivityBackPressed(): Boolean {
        presenter.onSaveSettings(switchCompat.isChecked, adapter.getTalbebexSyncCalendarId())
        return true
    }
}
