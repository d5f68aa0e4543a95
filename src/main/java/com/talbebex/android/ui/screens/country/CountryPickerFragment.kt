/*
 * Country picker screen. The presenter drives it through showCountries, showProgress and
 * closeWithSuccess. The fragment enables OK only while the adapter holds a selection and passes
 * that country to onCountrySelected. On success the host activity finishes with RESULT_OK, and
 * taps outside the content go to onBackPressed.
 */
package com.talbebex.android.ui.screens.country

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class CountryPickerFragment : BaseMvpFragment<CountryPickerPresenter>(),CountryPickerView {

    @InjectPresenter
    lateinit var presenter: CountryPickerPresenter

    /**
     * Null until Moxy has injected presenter, so reading it early does not throw on the lateinit.
     */
    override val providePresenter get() = if(::presenter.isInitialized) presenter else null

    override val layoutId = R.layout.popup_country_picker

    /**
     * These lookups dereference view, so the first read must happen after the view exists, as in
     * onViewCreated.
     */
    val vRoot : FrameLayout by lazy { view!!.findViewById<FrameLayout> (R.id.data_warning_outer_layout) }
    val vOk : RobotoButton by lazy { view!!.findViewById<RobotoButton> (R.id.popup_country_picker_ok) }
    val vContent : LinearLayout by lazy { view!!.findViewById<LinearLayout> (R.id.popup_country_picker_content) }
    val vList : RecyclerView by lazy { view!!.findViewById<RecyclerView> (R.id.popup_country_picker_items) }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress)}

    lateinit var adapter: CountryPickerAdapter

    @ProvidePresenter
    override fun providePresenter() : CountryPickerPresenter {
        presenter = CountryPickerPresenter()
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disabled at first because nothing is selected yet; the adapter callback below turns it
        // on and off.
        vOk.isEnabled = false
        vList.layoutManager = LinearLayoutManager(requireActivity())
        adapter = CountryPickerAdapter({
            vOk.isEnabled = it != null
        }, { presenter.adapterCompositeDisposable })
        vList.adapter = adapter

        // Consume touches on the content so they don't reach the dismissing root
        vContent.setOnTouchListener { _, _ -> true }

        vRoot.setOnTouchListener { _, _ ->
            onBackPressed()
            // Returning false leaves the touch unconsumed.
            false
        }
        vOk.setOnClickListener {
            // Does nothing when no country is selected.
            adapter.selectedCountry?.let {
                presenter.onCountrySelected(it)
            }
        }
    }

    override fun showCountries(countries: List<CountryDataModel>) {
        adapter.setItems(countries)
    }

    override fun closeWithSuccess() {
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    override fun showProgress(show: Boolean) {
       // Progress and content are shown one at a time, never both.
       vProgress.visible(show)
        vContent.visible(!show)
    }
}
