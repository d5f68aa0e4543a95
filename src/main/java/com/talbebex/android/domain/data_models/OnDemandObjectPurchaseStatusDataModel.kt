/*
 * Exposes a purchase status model's active flag and object text, and turns its object URL into a
 * Uri and an HTML link text.
 */
package com.talbebex.android.domain.data_models

import android.net.Uri
import android.text.Spanned
import com.talbebex.android.R
import com.talbebex.android.base.utils.Html
import com.talbebex.android.domain.models.on_demand_objects.OnDemandObjectPurchaseStatusModel

class OnDemandObjectPurchaseStatusDataModel(
    val model: OnDemandObjectPurchaseStatusModel
) : DataModel {

    val active: Boolean
        get() = model.active

    val objectText: String?
        get() = model.objectText

    val objectUrl: Uri?
        get() {
            // A null or empty URL yields no Uri, so objectUrlText is null too.
            return model.objectUrl?.takeIf {
                it.isNotEmpty()
            }?.let {
                Uri.parse(it)
            }
        }

    val objectUrlText: Spanned?
        get() {
            // The Uri is inserted into the string resource, and the result is parsed as HTML.
            return objectUrl?.let { url ->
                Html.fromHtml(
                    application.getString(
                        R.string.on_demand_object_url_text,
                        url
                    )
                )
            }
        }
}
