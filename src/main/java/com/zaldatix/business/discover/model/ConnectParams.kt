/*
 * Holds a parcelable connect request that Gson reads: named payload items plus a manifest URL.
 * Each field defaults to empty when it is absent, and @Keep preserves the names that reflection
 * relies on.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class ConnectParams(
    @SerializedName("items")
    val items: List<Item> = listOf(),
    @SerializedName("manifestUrl")
    val manifestUrl: String = ""
) : BridgeParams() {
    /**
     * Item is parcelable too, because the outer parcel writes each list element.
     */
    @Keep
    @Parcelize
    data class Item(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("payload")
        val payload: String = ""
    ) : Parcelable
}
