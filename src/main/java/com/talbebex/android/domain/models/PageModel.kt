/*
 * Pairs one page number with that page's items, for any item type.
 */
package com.talbebex.android.domain.models

class PageModel<T>(
    val page: Int,
    val items: List<T>,
)
