/*
 * Hosts the personal-event creation flow: it reads a preview launcher from the intent, sets the
 * draft's date from it and shows the personal event fragment. Both fragments read the draft
 * through load() and write it back through save(), so this activity holds the one shared
 * CreatePersonalEvent between them. Entry and exit animations mirror each other according to the
 * launcher's animationFromLeft flag.
 */
package com.talbebex.android.ui.screens.events.create.personal

import android.content.Intent
import android.os.Bundle
import com.talbebex.android.R
import com.talbebex.android.base.ext.createFragmentIfNotExists
import com.talbebex.android.base.ext.replaceFragment
import com.talbebex.android.base.mvp.BaseActivity
import com.talbebex.android.ui.screens.events.create.CreateEventDateTime
import com.talbebex.android.ui.screens.events.create.additionals.privacy.CreateEventPrivacySkillFragment
import com.talbebex.android.ui.screens.events.create.additionals.privacy.ICreateEventPrivacySkill

class CreateEventPersonalActivity : BaseActivity(),
    CreateEventPersonalFragment.ActivityCallback,
        CreateEventPrivacySkillFragment.ActivityCallback {

    companion object {
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        /**
         * Returns an intent-configuring lambda that stores the parcelable launcher under the key
         * that onCreate and finish read back.
         */
        fun args(previewLauncher: CreateEventPersonalPreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, previewLauncher)
        }
    }

    var createEvent = CreatePersonalEvent()

    override fun load() = createEvent

    override fun save(createPersonalEvent: CreatePersonalEvent) {
        createEvent = createPersonalEvent
    }

    override fun save(iCreateEventPrivacySkill: ICreateEventPrivacySkill) {
        // The cast requires the privacy fragment to pass a CreatePersonalEvent; any other
        // implementation throws ClassCastException.
        createEvent = iCreateEventPrivacySkill as CreatePersonalEvent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val launcher: CreateEventPersonalPreviewLauncher =
            intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!

        // Runs on every onCreate, replacing the draft's date with one built from the launcher's
        // last selected date.
        createEvent.eventDateTime = CreateEventDateTime.create(launcher.lastSelectedDate)

        overridePendingTransition(
            if (!launcher.animationFromLeft)
                R.anim.pull_in_from_bottom
            else
                R.anim.pull_in_from_left,
            R.anim.hold
        )

        createFragmentIfNotExists(savedInstanceState) {
            replaceFragment(CreateEventPersonalFragment.newInstance(launcher))
        }
    }

    override fun finish() {
        super.finish()
        val launcher: CreateEventPersonalPreviewLauncher =
            intent.getParcelableExtra(EXTRA_PREVIEW_LAUNCHER)!!

        // Runs after super.finish() so the exit pair applies: hold, then slide out to the bottom
        // or to the left, mirroring the entry.
        overridePendingTransition(
            R.anim.hold,
            if (!launcher.animationFromLeft)
                R.anim.pull_out_to_bottom
            else
                R.anim.pull_out_to_left
        )
    }
}
