/*
 * Shows the sign-up interests list and passes the chosen interests to the presenter. The
 * presenter's interest stream fills the adapter through showInterests. The toolbar's next button
 * and the activity back press both send the adapter's selected items to onNextClicked. On success,
 * showNextScreen opens the location step on Android M and later, or finishes the activity on older
 * versions.
 */
package com.talbebex.android.ui.screens.after_sign_up.interests

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.replaceFragmentWithAnimation
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.InterestDataModel
import com.talbebex.android.ui.screens.after_sign_up.location.LocationFragment
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoTextView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class InterestsFragment : BaseMvpFragment<InterestsPresenter>(), InterestsView {

    @InjectPresenter
    lateinit var presenter: InterestsPresenter

    // Null until Moxy has injected or provided the presenter
    override val providePresenter: InterestsPresenter?
        get() = if (this::presenter.isInitialized) presenter else null

    @ProvidePresenter
    override fun providePresenter(): InterestsPresenter {
        // The new instance is stored in the field as well as returned, so providePresenter and
        // later calls see it before the binder assigns it.
        presenter = InterestsPresenter()
        return presenter
    }

    override val layoutId: Int
        get() = R.layout.sign_up_interests_fragment

    /**
     * Each lookup uses view!!, so touching these before the view exists throws. The lazy delegate
     * keeps the first result for the fragment's lifetime.
     */
    val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.interests_fragment_rv_list) }
    val vProgress: ProgressView by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarBack: ImageView by lazy { view!!.findViewById<ImageView>(R.id.toolbar_back) }
    val vToolbarNext: RobotoTextView by lazy { view!!.findViewById<RobotoTextView>(R.id.toolbar_registration_right_menu) }

    lateinit var adapter: InterestsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(vToolbar, R.string.string_sign_up_interests_title) {
            onBackPressed()
        }

        vToolbarBack.visible(false)
        vToolbarNext.visible(true)

        vList.layoutManager = LinearLayoutManager(requireActivity())
        val header = LayoutInflater
                .from(requireActivity())
                .inflate(R.layout.interests_fragment_header, vList, false)
        // The item callback does nothing. The last argument lets the adapter fetch the presenter's
        // adapterCompositeDisposable when needed instead of at construction.
        adapter = InterestsAdapter(requireActivity(), {}, header, { presenter.adapterCompositeDisposable })
        vList.adapter = adapter

        // The label follows the same version check as showNextScreen: "next" where a location step
        // follows, "done" where the activity simply finishes.
        validateToolbarBtn()
        // selectedItems is read at click time, so the current selection is sent.
        vToolbarNext.setOnClickListener { presenter.onNextClicked(adapter.selectedItems) }
    }

    override fun showInterests(list: List<InterestDataModel>) {
        adapter.setItems(list)
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun showNextScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            baseActivity.replaceFragmentWithAnimation(LocationFragment())
        } else {
            requireActivity().finish()
        }
    }

    private fun validateToolbarBtn() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            vToolbarNext.setText(R.string.string_sign_up_next)
        } else {
            vToolbarNext.setText(R.string.string_sign_up_done)
        }
    }

    override fun handleActivityBackPressed(): Boolean {
        // Back does not go back here. It submits the selection exactly like the next button and
        // always returns true.
        presenter.onNextClicked(adapter.selectedItems)
        return true
    }
}
