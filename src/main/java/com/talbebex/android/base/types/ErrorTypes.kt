/*
 * Names error sources, each with a lowercase string label in errorSource.
 */
package com.talbebex.android.base.types

enum class ErrorTypes(val errorSource: String) {
    API("api"),
    STRIPE("stripe"),
    HTTP("http"),
    OS("os");
}
