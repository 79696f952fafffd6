package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * amount is in sun and a Long, so sums above 2,147 TRX fit; both addresses default to empty.
 */
@Keep
@Parcelize
data class Value(
    @SerializedName("amount")
    val amount: Long = 0,
    @SerializedName("owner_address")
    val ownerAddress: String = "",
    @SerializedName("to_address")
    val toAddress: String = ""
):Parcelable
