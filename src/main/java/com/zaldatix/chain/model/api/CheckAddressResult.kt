/*
 * Parcelable pair of a mutable validity flag and a message, defaulting to false and empty.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CheckAddressResult(
    var valid: Boolean = false,
    val message: String = ""
) : Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
