/*
 * Lets the user edit a single text value on its own screen and returns the text to the caller. The
 * caller applies args, which parcels a title, the current value and a hint under a private key.
 * onCreate reads these back, titles the toolbar, fills and focuses the field, and opens the
 * keyboard after a short delay. Back press and toolbar navigation both put the plain text under
 * EXTRA_DESCRIPTION with RESULT_OK. finish closes the keyboard before the exit animation runs.
 */
package com.talbebex.android.ui.screens.events.create.additionals.descriptions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import com.talbebex.android.R
import com.talbebex.android.base.ext.closeKeyboard
import com.talbebex.android.base.ext.openKeyboard
import com.talbebex.android.base.mvp.BaseActivity

class CreateEventDescriptionActivity : BaseActivity() {

    override
    val layoutId = R.layout.create_event_description_activity

    companion object {
        const val EXTRA_DESCRIPTION = "EXTRA_DESCRIPTION"
        /**
         * The input key is private and the result key is public, so callers build the input only
         * through args and read the result through EXTRA_DESCRIPTION.
         */
        private const val EXTRA_PREVIEW_LAUNCHER = "EXTRA_PREVIEW_LAUNCHER"

        fun args(preview: PreviewLauncher): Intent.() -> Unit = {
            putExtra(EXTRA_PREVIEW_LAUNCHER, preview)
        }
    }

    data class PreviewLauncher(
        val title: String,
        val value: String,
        val hint: String
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields must be written in the same order createFromParcel reads them: title, value,
         * hint.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(value)
            parcel.writeString(hint)
        }

        companion object CREATOR : Parcelable.Creator<PreviewLauncher> {
            override fun createFromParcel(parcel: Parcel): PreviewLauncher {
                // Each read is force-unwrapped, which holds because the non-null String fields
                // mean writeToParcel never writes a null.
                return PreviewLauncher(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PreviewLauncher?> = arrayOfNulls(size)
        }
    }

    val vToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    val vEditText: AppCompatEditText by lazy { findViewById(R.id.create_event_description) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold)

        val preview = intent.getParcelableExtra<PreviewLauncher>(EXTRA_PREVIEW_LAUNCHER)!!

        setupToolbar(vToolbar, preview.title) { onBackPressed() }

        vEditText.setText(preview.value)
        vEditText.hint = preview.hint
        vEditText.requestFocus()

        // Posted to the view with a 200 ms delay instead of being called directly, so it runs
        // after onCreate has returned.
        vEditText.postDelayed({ vEditText.openKeyboard() }, 200)
    }

    override fun finish() {
        // Every exit path ends here, including back press and toolbar navigation, so the keyboard
        // is closed on each of them.
        vEditText.closeKeyboard()
        super.finish()
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_left)
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The text is returned even when it is empty or unchanged, and the result is a plain
        // String rather than a PreviewLauncher.
        intent.putExtra(EXTRA_DESCRIPTION, vEditText.text.toString())

        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
