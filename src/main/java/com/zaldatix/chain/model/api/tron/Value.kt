package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * amount is an Int, so it cannot hold values above 2,147,483,647; both addresses default to empty.
 */
@Keep
@Parcelize
data class Value(
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("owner_address")
    val ownerAddress: String = "",
    @SerializedName("to_address")
    val toAddress: String = ""
):Parcelable
