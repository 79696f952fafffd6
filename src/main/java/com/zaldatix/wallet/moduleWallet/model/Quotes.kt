/*
 * Holds three supply and market figures that Gson reads from the JSON names given.
 */
package com.zaldatix.wallet.moduleWallet.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and any figure absent from
 * the JSON stays BigDecimal.ZERO.
 */
@Keep
data class Quotes(
    @SerializedName("circulatingSupply")
    val circulatingSupply: BigDecimal = BigDecimal.ZERO,
    @SerializedName("marketCap")
    val marketCap: BigDecimal = BigDecimal.ZERO,
    @SerializedName("totalSupply")
    val totalSupply: BigDecimal = BigDecimal.ZERO,
)
