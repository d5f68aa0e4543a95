package com.talbebex.android.ui.screens.popups

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * One reason checked in ReportPopup: the tag of its check box, sent with the report.
 */
@Parcelize
data class ReasonResult(val reason: String) : Parcelable
