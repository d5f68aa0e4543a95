/*
 * Wraps a callback that takes an external link so it can be passed around as a function value,
 * forwarding each link to it unchanged.
 */
package com.talbebex.android.ui.screens.gym

import com.talbebex.android.domain.data_models.ProviderExternalLinkDataModel

private class ExternalLinkClickHandler(private val onExternalLinkClick: (ProviderExternalLinkDataModel) -> Unit) : (ProviderExternalLinkDataModel) -> Unit {
    override fun invoke(externalLink: ProviderExternalLinkDataModel) {
        onExternalLinkClick(externalLink)
    }
}
