/*
 * Mutable state for one filter button: label, checked, enabled, optional object id.
 */
package com.talbebex.android.ui.screens.search

class SearchFilterAdapterItem(
	val id: Int,
	var title: String,
	var isChecked: Boolean,
	var isEnabled: Boolean,
	var objectId: Long = 0
) {

}
