/*
 * Groups the ContractContract list with the expiration, fee limit, reference block and timestamp
 * values, each read by Gson from the snake_case key given in its SerializedName.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default (an empty list, zeros or empty strings), so Kotlin emits a
 * no-argument constructor that Gson can use when building instances.
 */
@Keep
@Parcelize
data class ContractRawData(
    @SerializedName("contract")
    val contract: List<ContractContract> = emptyList(),
    @SerializedName("expiration")
    val expiration: Long = 0,
    @SerializedName("fee_limit")
    val feeLimit: Int = 0,
    @SerializedName("ref_block_bytes")
    val refBlockBytes: String = "",
    @SerializedName("ref_block_hash")
    val refBlockHash: String = "",
    @SerializedName("timestamp")
    val timestamp: Long = 0
) : Parcelable
