/*
 * Wraps a signed Solana transaction string as a broadcast request body whose chainType defaults to
 * SOLANA.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * signedTransaction has no default, so callers must always supply it.
 */
@Keep
@Parcelize
data class SolanaBroadcastBody(
    @SerializedName("chainType")
    val chainType: String="SOLANA",
    @SerializedName("signedTransaction")
    val signedTransaction: String
) : BroadcastBody(),Parcelable
