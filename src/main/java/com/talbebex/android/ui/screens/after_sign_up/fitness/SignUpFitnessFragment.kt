/*
 * Shows the after-sign-up step for picking fitness providers: a list whose header holds a search
 * box and a country selector. User input (search text, country tap, Next, Enter and back) goes to
 * the presenter. The presenter drives the screen back through the view methods, which set list
 * items, progress, the country name and navigation. The header views are looked up only once the
 * header is inflated in onViewCreated, so the lateinit fields must not be read before that. Back
 * is treated as Next, so leaving this screen submits the current selection.
 */
package com.talbebex.android.ui.screens.after_sign_up.fitness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.closeKeyboard
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.setOnEnterKeyListener
import com.talbebex.android.base.ext.startNewActivity
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.CountryDataModel
import com.talbebex.android.ui.screens.after_sign_up.interests.InterestsFragment
import com.talbebex.android.ui.screens.country.CountryPickerPopup
import com.talbebex.android.ui.screens.country.select.CountrySelectActivity
import com.talbebex.android.ui.screens.country.select.CountrySelectLauncher
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class SignUpFitnessFragment : BaseMvpFragment<SignUpFitnessPresenter>(), SignUpFitnessView{

    @InjectPresenter
    lateinit var presenter: SignUpFitnessPresenter

    /**
     * Besides returning the new presenter, this assigns it to the field, so presenter holds it as
     * soon as it is created and not only once the binder's bind runs.
     */
    @ProvidePresenter
    override fun providePresenter(): SignUpFitnessPresenter = SignUpFitnessPresenter().also { presenter = it }

    // Null until the presenter has been injected
    override val providePresenter: SignUpFitnessPresenter?
        get() = if (::presenter.isInitialized) presenter else null

    override val layoutId: Int
        get() = R.layout.sign_up_fitness_fragment

    /**
     * Each lazy lookup uses view!!, so its first access must come after the fragment has a view,
     * or it throws NullPointerException; the found reference is then cached for the life of the
     * fragment object.
     */
    val providersRecyclerView: RecyclerView by lazy {
        view!!.findViewById<RecyclerView>(R.id.fitness_provider_rv_provider_list)
    }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vFocusableStub: View by lazy { view!!.findViewById<View>(R.id.focusable_stub) }

    val vToolbarBack: ImageView by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarNext: RobotoTextView by lazy {
        view!!.findViewById<RobotoTextView>(R.id.toolbar_registration_right_menu)
    }
    lateinit var vSearch: EditText
    lateinit var vSearchProgress: View
    lateinit var adapter: SignUpFitnessProviderAdapter
    lateinit var vCountry: View
    lateinit var vCountryName: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.fitness_provider_title) { onBackPressed() }

        // Focus starts on the stub view, not the search box; requestFocusToSearch later makes the
        // stub non-focusable when search should take over. The back arrow is hidden and Next is
        // shown instead.
        with(vToolbarBack) {
            vFocusableStub.requestFocus()
            visible(false)
        }

        with(vToolbarNext) {
            visible(true)
            setText(R.string.fitness_provider_next)
        }

        val context = activity
        val layoutManager = LinearLayoutManager(context)

        // The RecyclerView is passed as parent only for layout params (attachToRoot false); the
        // adapter receives the header view itself.
        val selectProvidersInfoView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.sign_up_fitness_item_header, providersRecyclerView, false)

        with(selectProvidersInfoView) {
            vSearch = findViewById(R.id.fitness_provider_header_ed_search)
            vSearchProgress = findViewById(R.id.fitness_provider_progressbar)
            // These two ids come from the com.talbebex.android.prod R class, not the module's own
            // R.
            vCountry = findViewById(com.talbebex.android.prod.R.id.country)
            vCountryName = findViewById(com.talbebex.android.prod.R.id.country_name)
        }
        adapter = SignUpFitnessProviderAdapter(selectProvidersInfoView) { }

        with(providersRecyclerView) {
            setLayoutManager(layoutManager)
            // The qualifier is needed because, inside with(RecyclerView), a bare adapter means the
            // RecyclerView's own property.
            adapter = this@SignUpFitnessFragment.adapter
        }

        vToolbarNext.setOnClickListener {
            // selectedItems is a map; only its values go to the presenter, in the map's iteration
            // order.
            presenter.onNextClicked(adapter.selectedItems.values.toList())
        }

        vSearch.addTextWatcher {
            presenter.onSearch(it.toString())
        }

        // Enter submits through the Next button only when at least one item is selected; the
        // keyboard closes either way, and returning true consumes the key.
        vSearch.setOnEnterKeyListener {
            if (adapter.selectedItems.isNotEmpty()) {
                vToolbarNext.callOnClick()
            }
            vSearch.closeKeyboard()
            true
        }

        vCountry.setOnClickListener { presenter.onCountryClick() }

    }

    /**
     * Calling with false does nothing. The focus listener is cleared before focus is requested, so
     * no previous listener fires on this change.
     */
    override fun requestFocusToSearch(enable: Boolean) {
        if (enable) {
            with(vSearch) {
                onFocusChangeListener = null
                requestFocus()
                openKeyboard()
            }
            vFocusableStub.isFocusable = false
        }
    }

    override fun showSearchQuery(searchQuery: String) {
        vSearch.setText(searchQuery)
    }

    override fun showCountry(countryDataModel: CountryDataModel?) {
        // A null model or a null name shows empty text.
        vCountryName.text = countryDataModel?.name.orEmpty()
    }

    override fun showCountryPicker(request: Int) {
        requireActivity().startNewActivity(CountryPickerPopup::class, request)
    }

    override fun showCountrySelectScreen(request: Int, countryCode: String?) {
        requireActivity().startNewActivity(
            CountrySelectActivity::class,
            request,
            CountrySelectActivity.args(CountrySelectLauncher(countryCode))
        )
    }

    override fun showGyms(items: List<SignUpFitnessProviderAdapterItem>) {
        adapter.setItems(items)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showSearchProgress(show: Boolean) {
        vSearchProgress.visible(show)
    }

    override fun showNextScreen() {
        // Closes the keyboard before the screen is replaced.
        closeKeyboard()
        // The interests step follows; it ends the after-sign-up steps itself.
        baseActivity.replaceFragmentWithAnimation(InterestsFragment())
    }

    /**
     * Back never pops this screen: it submits the selection as Next does, and returning true marks
     * the press as handled.
     */
    override fun handleActivityBackPressed(): Boolean {
        presenter.onNextClicked(adapter.selectedItems.values.toList())
        return true
    }
}
