/*
 * Shows a provider's external users below a header form for entering a new user, and returns the
 * id of the chosen or created user to the calling activity. The Moxy presenter is built from a
 * Parcelable launcher read from the fragment arguments, so the fragment has to be created through
 * newInstance. onViewCreated wires the toolbar, inflates the form header and hands it to the
 * adapter. The presenter then drives the screen through showUsers, showProgress and
 * closeWithSuccess. The Add action stays disabled until the first-name field has text.
 */
package com.talbebex.android.ui.screens.events.external

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talbebex.android.R
import com.talbebex.android.base.ext.addTextWatcher
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.ui.wigets.ProgressView
import com.talbebex.android.ui.wigets.fonts.RobotoButton

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProviderExternalUserFragment : BaseMvpFragment<ProviderExternalUserPresenter>(),
    ProviderExternalUserView {
    @Inject
    @InjectPresenter
    lateinit var presenter: ProviderExternalUserPresenter

    @ProvidePresenter
    override fun providePresenter(): ProviderExternalUserPresenter {
        // The !! throws if the arguments lack the launcher, and only newInstance puts it there.
        val previewLauncher = args.getParcelable<ProviderExternalUserPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!
        // The new instance is also stored in the field so the click handlers set up in
        // onViewCreated can reach it.
        presenter =   ProviderExternalUserPresenter(previewLauncher)
        return presenter
    }

    /**
     * Returns null instead of throwing while the presenter field is still unassigned.
     */
    override val providePresenter: ProviderExternalUserPresenter? get() {
            if (::presenter.isInitialized) {
                return presenter
            }
            return null
    }


    override val layoutId = R.layout.external_users_fragment

    /**
     * These lazy lookups read the fragment's view, so they must first be used from onViewCreated
     * or later, or the !! throws.
     */
    val vToolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
    val vToolbarLeft by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_left) }
    val vToolbarRight by lazy { view!!.findViewById<RobotoButton>(R.id.toolbar_action_right) }
    val vProgress by lazy { view!!.findViewById<ProgressView>(R.id.progress) }
    val vList by lazy { view!!.findViewById<RecyclerView>(R.id.external_users_fragment) }

    lateinit var adapter: ProviderExternalUserAdapter
    lateinit var edFirstName: EditText
    lateinit var edLastName: EditText
    lateinit var edEmail: EditText
    lateinit var tvChooseFrom: View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        setupToolbar(vToolbar, "")
        vToolbarLeft.setOnClickListener { onBackPressed() }
        vToolbarRight.setText(R.string.add)
        vToolbarRight.setOnClickListener {
            presenter.onCreateNewUser(
                edFirstName.text.toString(),
                edLastName.text.toString(),
                edEmail.text.toString()
            )
        }
        // Starts disabled; the watcher below enables it only while the first name is non-empty,
        // and last name and email are never checked.
        vToolbarRight.isEnabled = false

        // List
        vList.layoutManager = LinearLayoutManager(activity)

        // attachToRoot is false, so the header gets layout params from the list without being
        // added to it; it is handed to the adapter instead.
        val headerView =
            LayoutInflater.from(activity).inflate(R.layout.invite_external_user_header, vList, false)
        edFirstName = headerView.findViewById(R.id.invite_external_user_ed_name)
        edLastName = headerView.findViewById(R.id.invite_external_user_ed_last_name)
        edEmail = headerView.findViewById(R.id.invite_external_user_ed_email)
        tvChooseFrom = headerView.findViewById(R.id.invite_external_user_tv_choose_from)

        adapter = ProviderExternalUserAdapter(
            headerView,
            { presenter.onUserClicked(it) },
            { presenter.adapterCompositeDisposable })
        vList.adapter = adapter

        edFirstName.addTextWatcher {
            vToolbarRight.isEnabled = it.isNotEmpty()
        }

        // Starts the adapter with no user items until the presenter's first showUsers call.
        adapter.setItems(emptyList())
    }

    override fun showUsers(list: List<ProviderExternalUserAdapterItem>) {
        adapter.setItems(list)
        // The "choose from" label appears only when at least one user is left after the excluded
        // ids are filtered out.
        tvChooseFrom.visible(list.isNotEmpty())
    }

    override fun showProgress(show: Boolean) {
        vProgress.visible(show)
    }

    override fun closeWithSuccess(userProfileId: Long) {
        // The id travels as a Long under the key "EXTRA_USER", so the caller must read it with the
        // same key and type.
        requireActivity().setResult(Activity.RESULT_OK, Intent().apply { putExtra("EXTRA_USER", userProfileId) })
        requireActivity().finish()
    }

    companion object {
        private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"
        fun newInstance(previewLauncher: ProviderExternalUserPreviewLauncher) =
                ProviderExternalUserFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
                    }
                }
    }
}
