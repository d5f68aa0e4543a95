/*
 * Shows a provider's hosts as a list and lets the activity return the chosen one. The presenter is
 * built from the launcher passed in the arguments. It pushes the host list, the progress state and
 * the preselected host through the view methods. On back press, the selected host's id is set as
 * the activity result and the activity finishes.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talbebex.android.R
import com.talbebex.android.base.ext.visible
import com.talbebex.android.base.mvp.BaseMvpFragment
import com.talbebex.android.domain.data_models.UserProfileDataModel
import com.talbebex.android.ui.screens.share.on_talbebex.ShareOnTalbebexAdapter
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ProviderHostsPickerFragment : BaseMvpFragment<ProviderHostsPickerPresenter>(), ProviderHostsPickerView {

  companion object {
    private const val ARG_PREVIEW_LAUNCHER = "ARG_PREVIEW_LAUNCHER"

    fun newInstance(
      previewLauncher: ProviderHostsPickerPreviewLauncher
    ): ProviderHostsPickerFragment {
      val fragment = ProviderHostsPickerFragment()
      Bundle().apply {
        putParcelable(ARG_PREVIEW_LAUNCHER, previewLauncher)
        fragment.arguments = this
      }
      return fragment
    }
  }

  override val layoutId = R.layout.gym_hosts_picker_fragment

  /**
   * These views are resolved lazily from the fragment's view, so they throw if first touched
   * before the view exists.
   */
  val vToolbar: Toolbar by lazy { view!!.findViewById<Toolbar>(R.id.toolbar) }
  val vList: RecyclerView by lazy { view!!.findViewById<RecyclerView>(R.id.recyclerView) }
  val vProgress: ProgressBar by lazy { view!!.findViewById<ProgressBar>(R.id.progress) }

  lateinit var adapter: ShareOnTalbebexAdapter

  @Inject @InjectPresenter
  lateinit var presenter: ProviderHostsPickerPresenter

  /**
   * Null until the presenter is injected or created by providePresenter.
   */
  override val providePresenter: ProviderHostsPickerPresenter? get() = if (::presenter.isInitialized) presenter else null

  @ProvidePresenter
  override fun providePresenter(): ProviderHostsPickerPresenter {
    // Throws unless the fragment was created through newInstance, which stores the launcher
    // argument.
    presenter = ProviderHostsPickerPresenter(
        args.getParcelable<ProviderHostsPickerPreviewLauncher>(ARG_PREVIEW_LAUNCHER)!!)
    return presenter
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupToolbar(vToolbar, R.string.create_event_host) { onBackPressed() }
    adapter = ShareOnTalbebexAdapter({ }, true)
    vList.adapter = adapter
    vList.layoutManager = LinearLayoutManager(activity)
  }

  override fun showHosts(hosts: List<UserProfileDataModel>) {
    adapter.setItems(hosts)
  }

  /**
   * Clearing first leaves exactly one selected host; a null host throws.
   */
  override fun selectHost(host: UserProfileDataModel?) {
    adapter.selectedItems.clear()
    adapter.selectedItems.put(host!!.id, host)
    adapter.notifyDataSetChanged()
  }

  override fun showProgress(show: Boolean) {
    vProgress.visible(show)
  }

  // Returns the selected host's id to the caller when a host has been picked
  override fun handleActivityBackPressed(): Boolean {
    // With nothing selected it returns false and sets no result.
    return if (!adapter.selectedItems.isEmpty()) {
      val baseActivity = requireActivity()
      val intent = Intent()
      // Only the id goes back to the caller, taken from the first selected entry.
      intent.putExtra(ProviderHostsPickerActivity.EXTRA_HOSTS, adapter.selectedItems.values.first().id)
      baseActivity.setResult(Activity.RESULT_OK, intent)
      baseActivity.finish()
      true
    } else {
      false
    }
  }
}
