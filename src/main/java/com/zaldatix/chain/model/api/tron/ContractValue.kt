/*
 * Maps a JSON object's contract address, data and owner address keys, each defaulting to an empty
 * string.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContractValue(
    @SerializedName("contract_address") val contractAddress: String = "",
    @SerializedName("data") val data: String = "",
    @SerializedName("owner_address") val ownerAddress: String = ""
) : Parcelable
