/*
 * Full-screen host for the provider hosts picker fragment, sliding in from the left and back out
 * on close. Callers set up the launch Intent through args, which stores the
 * ProviderHostsPickerPreviewLauncher that the fragment then receives.
 */
package com.talbebex.android.ui.screens.events.create.additionals.host_picker

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class ProviderHostsPickerActivity : BaseActivity() {

  companion object {
    private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"
    const val EXTRA_HOSTS = "EXTRA_HOSTS"

    fun args(previewLauncher: ProviderHostsPickerPreviewLauncher): (Intent) -> Unit = {
      it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
    createFragmentIfNotExists(savedInstanceState) {
      // Throws if the Intent was not set up through args, since the launcher extra is required.
      val previewLauncher: ProviderHostsPickerPreviewLauncher = intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!
      replaceFragment(ProviderHostsPickerFragment.newInstance(previewLauncher))
    }
  }

  override fun finish() {
    super.finish()
    // Set after super.finish so the slide-out replaces the default closing animation.
    overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
  }
}
