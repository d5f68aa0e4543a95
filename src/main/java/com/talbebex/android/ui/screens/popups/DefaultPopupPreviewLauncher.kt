/*
 * A Parcelable value that carries a popup's texts, button labels, optional link and flags through
 * an Intent extra. writeToParcel and the Parcel constructor must handle fields in exactly the same
 * order, because a Parcel has no field names. The nullable Url is preceded by an int marker (1 or
 * 0), and the Boolean is stored as an int. The nested Url class parcels its two strings in the
 * same paired way.
 */
package com.talbebex.android.ui.screens.popups

import android.os.Parcel
import android.os.Parcelable

data class DefaultPopupPreviewLauncher(
    val title: String = "",
    val message: String = "",
    val positive: String = "",
    val subText: String = "",
    val negative: String? = null,
    val code: String? = null,
    val url: Url? = null,
    val actionColorOnNegativeBtn: Boolean = false,
    val errorType: String? = null
): Parcelable {
    /**
     * Holds a link's visible label (urlText) and the address that is opened (url).
     */
    class Url(val urlText: String = "", val url: String = ""): Parcelable {
        /**
         * Reads urlText and then url, matching the write order. The !! holds because both
         * properties are non-null and so are always written as strings.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(urlText)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Url> {
                override fun createFromParcel(parcel: Parcel): Url {
                    return Url(parcel)
                }

                override fun newArray(size: Int): Array<Url?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Reads in write order. The first four strings are forced with !! because their properties are
     * non-null. If the marker int is 0, no Url fields follow, so the next readInt is the Boolean
     * flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) { Url.CREATOR.createFromParcel(parcel) } else { null },
        parcel.readInt() != 0,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(positive)
        parcel.writeString(subText)
        parcel.writeString(negative)
        parcel.writeString(code)
        // it.writeToParcel returns Unit, which is non-null, so the elvis branch runs only when url
        // is null.
        url?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)

        // Written as 1 or 0 and read back with != 0, so any non-zero value would also read as
        // true.
        parcel.writeInt(if (actionColorOnNegativeBtn) 1 else 0)
        parcel.writeString(errorType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion object CREATOR makes it the static CREATOR field that Android expects.
     */
    companion object CREATOR : Parcelable.Creator<DefaultPopupPreviewLauncher> {
        override fun createFromParcel(parcel: Parcel): DefaultPopupPreviewLauncher {
            return DefaultPopupPreviewLauncher(parcel)
        }

        override fun newArray(size: Int): Array<DefaultPopupPreviewLauncher?> {
            return arrayOfNulls(size)
        }
    }
}
