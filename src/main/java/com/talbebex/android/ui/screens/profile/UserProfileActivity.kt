/*
 * Hosts UserProfileFragment for the user described by a UserProfilePreviewLauncher carried in an
 * intent extra. args builds the intent setup that stores the launcher; onCreate reads it back,
 * closes at once if its userId matches the logged-in user, and otherwise plays the slide-in
 * animation and adds the fragment. finish plays the matching slide-out animation.
 */
package com.talbebex.android.ui.screens.profile

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import com.talbebex.android.R
import com.talbebex.android.injector
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity

class UserProfileActivity : BaseActivity() {

    companion object {
        const val PREVIEW_PROFILE = "PREVIEW_PROFILE"
        fun args(previewLauncher: UserProfilePreviewLauncher): (Intent) -> Unit {
            return {
                it.putExtra(PREVIEW_PROFILE, previewLauncher)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra must be present and of this type: a missing extra throws on !!, and any other
        // Parcelable type fails the cast.
        val previewLauncher = intent.getParcelableExtra<Parcelable>(PREVIEW_PROFILE)!!
            .let { previewLauncher -> previewLauncher as UserProfilePreviewLauncher }

        // 自分のプロフ画面を開こうとしたら画面を閉じる
        if (previewLauncher.userId == injector.currentLoginUserProvider.loginUserId) {
            finish()
            return
        }
        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(fragment = UserProfileFragment.newInstance(previewLauncher))
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }
}
