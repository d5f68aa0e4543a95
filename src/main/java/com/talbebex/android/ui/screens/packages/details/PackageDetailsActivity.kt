/*
 * Shows one package's details: onCreate reads back the launcher that args put into the intent and
 * hands it to a fragment chosen by package type. Slide animations play on opening and on closing.
 */
package com.talbebex.android.ui.screens.packages.details

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.packages.details.membership.PackageMembershipDetailsFragment

class PackageDetailsActivity : BaseActivity() {

  companion object {

    private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

    /**
     * Returns a lambda that fills in an intent rather than the intent itself, so the caller
     * applies it to whatever intent it builds.
     */
    fun args(previewLauncher: PackageDetailsPreviewLauncher): (Intent) -> Unit {
      return {
        it.putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)
    createFragmentIfNotExists(savedInstanceState) {
      val previewLauncher = intent.getParcelableExtra<PackageDetailsPreviewLauncher>(
        EXTRA_PREVIEW_LAUNCHER
      )!!
      // Only the exact string "membership" selects the membership fragment; every other package
      // type gets the generic details fragment.
      when (previewLauncher.packageType) {
        "membership" -> replaceFragment(
          PackageMembershipDetailsFragment.newInstance(
            previewLauncher
          )
        )
        else -> replaceFragment(PackageDetailsFragment.newInstance(previewLauncher))
      }
    }
  }

  override fun finish() {
    super.finish()
    // Runs after super.finish() so the exit plays the reverse of the entry animation set in
    // onCreate.
    overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
  }
}
