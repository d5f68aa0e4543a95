/*
 * Adapts a no-argument callback to View.OnClickListener, so every click invokes it once and the
 * view is ignored.
 */
package com.talbebex.android.ui.screens.gym

import android.view.View

private class ParticipationInformationOpenEntryClickListener(
    private val onParticipationInformationOpenEntryClick: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) = onParticipationInformationOpenEntryClick()
}
