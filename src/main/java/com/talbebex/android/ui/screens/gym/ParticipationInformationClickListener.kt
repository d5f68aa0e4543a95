/*
 * Wraps a no-argument callback as a click listener and calls it directly on every click.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class ParticipationInformationClickListener(
    private val onParticipationInformationClick: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) = onParticipationInformationClick()
}
