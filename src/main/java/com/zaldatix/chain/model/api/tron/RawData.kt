/*
 * Maps a transaction's raw data JSON: a contract list, expiration and timestamp as Long numbers,
 * and the reference block bytes and hash as strings.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RawData(
    @SerializedName("contract") val contract: List<Contract> = emptyList(),
    @SerializedName("expiration") val expiration: Long = 0,
    @SerializedName("ref_block_bytes") val refBlockBytes: String = "",
    @SerializedName("ref_block_hash") val refBlockHash: String = "",
    @SerializedName("timestamp") val timestamp: Long = 0
) : Parcelable
