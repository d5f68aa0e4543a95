/*
 * Hosts the business event creation flow and keeps the single CreateBusinessEvent that its
 * fragments share through their callback interfaces. On a fresh start it shows
 * CreateEventBussinessFragment, built from the launcher extra. That extra also chooses whether
 * screens slide in from the left or from the bottom, on entry and exit alike. Fragments hand back
 * their edited object through one of the save overloads and read it again with load.
 */
package com.talbebex.android.ui.screens.events.create.business

import android.content.Intent
import android.os.Bundle

import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.events.create.additionals.preview.CreateEventBehaviour
import com.talbebex.android.ui.screens.events.create.additionals.preview.CreateEventPreviewFragment
import com.talbebex.android.ui.screens.events.create.additionals.privacy.CreateEventPrivacySkillFragment
import com.talbebex.android.ui.screens.events.create.additionals.privacy.ICreateEventPrivacySkill

class CreateEventBusinessActivity : BaseActivity(),
        CreateEventPreviewFragment.ActivityCallback,
        CreateEventPrivacySkillFragment.ActivityCallback,
        CreateEventBussinessFragment.ActivityCallback {

    /**
     * Set only through the save overloads, so calling load before any save throws
     * UninitializedPropertyAccessException.
     */
    lateinit var createEventBusiness: CreateBusinessEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher extra is required: the !! throws if the activity is started without args.
        overridePendingTransition(
            if (intent.getParcelableExtra<CreateEventBusinessPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!.animationFromLeft) R.anim.pull_in_from_left else R.anim.pull_in_from_bottom,
            R.anim.hold
        )
        // Adds the fragment only on first creation. After recreation, the fragment already
        // restored by the system is kept.
        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(CreateEventBussinessFragment.newInstance(intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!! ))
        }
    }

    override fun finish() {
        super.finish()
        // The exit animation goes out on the same side the screen came in from.
        overridePendingTransition(
            R.anim.hold,
            if ( intent.getParcelableExtra<CreateEventBusinessPreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!.animationFromLeft) R.anim.pull_out_to_left else R.anim.pull_out_to_bottom
        )
    }

    override fun load(): CreateBusinessEvent {
        return createEventBusiness
    }

    override fun save(iCreateEventPrivacySkill: ICreateEventPrivacySkill) {
        // The casts assume the caller passes a CreateBusinessEvent; any other implementation
        // throws a ClassCastException.
        createEventBusiness = iCreateEventPrivacySkill as CreateBusinessEvent
    }

    override fun save(createBusinessEvent: CreateBusinessEvent) {
        this.createEventBusiness = createBusinessEvent
    }

    override fun save(createEventPreviewBehaviour: CreateEventBehaviour) {
        createEventBusiness = createEventPreviewBehaviour as CreateBusinessEvent
    }

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an Intent extension that callers apply to their launch intent to attach the
         * launcher.
         */
        fun args(
            previewLauncher: CreateEventBusinessPreviewLauncher
        ) : Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }
}
