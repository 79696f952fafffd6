/*
 * Parcelable address-book entry pairing a name with an address on a chain, plus a mutable
 * blacklist flag.
 */
package com.dz.database.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class AddressBookBean(
    val name: String,
    val chain: String,
    val address: String,
    var blacklist: Boolean
) : Parcelable
