/*
 * Broadcast request body for a signed TRON transaction, with chainType defaulting to TRON.
 */
package com.zaldatix.chain.model.api.tron

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * signedTransaction is typed Any, so Gson writes whatever object is passed by its runtime type.
 */
@Keep
data class TronBroadcastBody(
    @SerializedName("chainType")
    val chainType: String = "TRON",
    @SerializedName("signedTransaction")
    val signedTransaction: Any
) : BroadcastBody()
