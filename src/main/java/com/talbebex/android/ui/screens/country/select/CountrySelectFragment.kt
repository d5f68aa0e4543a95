/*
 * Shows the country list and returns the chosen country to the calling activity. The launcher
 * stored in the arguments builds the presenter. onViewCreated then builds the adapter from the
 * presenter's launcher code and routes taps back to the presenter, which answers through
 * showCountries, showProgress and closeWithSuccess. Only the country code is returned as the
 * result.
 */
package com.talbebex.android.ui.screens.country.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.ui.wigets.ProgressView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CountrySelectFragment : BaseMvpFragment<CountrySelectPresenter>(), CountrySelectView {

    companion object {

        private const val ARG_LAUNCHER = "ARG_LAUNCHER"
        const val EXTRA_COUNTRY_CODE = "EXTRA_COUNTRY_CODE"

        /**
         * The launcher goes into the arguments bundle so providePresenter can read it back,
         * including after the fragment is recreated.
         */
        fun newInstance(launcher: CountrySelectLauncher): CountrySelectFragment {
            val fragment = CountrySelectFragment()
            val args = Bundle()
            args.putParcelable(ARG_LAUNCHER, launcher)
            fragment.arguments = args
            return fragment
        }

    }

    override val layoutId = R.layout.country_select_fragment

    /**
     * Each view is looked up on first access, so the fragment's view must already exist at that
     * point.
     */
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.list) }

    @InjectPresenter
    lateinit var presenter: CountrySelectPresenter
    lateinit var adapter: CountrySelectAdapter

    // Presenter if it has already been injected, otherwise null
    override val providePresenter: CountrySelectPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): CountrySelectPresenter {
        // The launcher argument is required, and newInstance sets it.
        presenter = CountrySelectPresenter(args.getParcelable<CountrySelectLauncher>(ARG_LAUNCHER)!!)
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(vToolbar, R.string.country_select) { onBackPressed() }
        // Relies on the presenter already being injected. The launcher's code marks the
        // preselected row, and the disposable supplier is handed to the adapter's base class.
        adapter = CountrySelectAdapter(presenter.launcher.countryCode, { presenter.onCountrySelected(it) },
                { presenter.adapterCompositeDisposable })
        vList.layoutManager = LinearLayoutManager(activity)
        vList.adapter = adapter
    }

    override fun showCountries(countries: List<CountryDataModel>) {
        adapter.setItems(countries)
    }

    /**
     * Sends RESULT_OK with the country code under EXTRA_COUNTRY_CODE and finishes the host
     * activity, whose finish plays the slide-out animation.
     */
    override fun closeWithSuccess(country: CountryDataModel) {
        val intent = Intent()
        intent.putExtra(EXTRA_COUNTRY_CODE, country.countryCode)
        activity!!.setResult(Activity.RESULT_OK, intent)
        activity!!.finish()
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

}
