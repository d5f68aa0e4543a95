/*
 * Two integer user-type codes; since they are plain Ints, nothing limits a value to these two.
 */
package com.talbebex.android.domain.models

object GCUserType {

    const val TALBEBEX = 1

    const val EXTERNAL = 2
}
