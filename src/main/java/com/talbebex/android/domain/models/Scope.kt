package com.talbebex.android.domain.models

/**
 * Codes are compared numerically elsewhere, so a higher value must mean a wider scope.
 */
object Scope {

    /**
     * Reference item - only for link
     */

    const val REFERENCE = 0

    /**
     * Public item - can be interacted by anyone
     */
    const val PUBLIC = 1

    /**
     * Protected item - you can interact with it by your ID
     */
    const val PROTECTED = 2

    /**
     * Private item - you can interact with it only if you are authorized
     */
    const val PRIVATE = 3

    /**
     * Full but admin items - you can interact if you are not owner but has special admin permissions
     */
    const val ADMIN = 4

    /*
    * Full scope - if you are owner for this item
    * */
    const val FULL = 9

    /**
     * Deleted items - deleted by original owner
     */
    const val DELETED = 99

    /**
     * NO_SCOPE is -1, below every real scope, so any real scope compares above it.
     */
    const val NO_SCOPE = -1

}
