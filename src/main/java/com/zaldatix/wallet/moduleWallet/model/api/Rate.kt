/*
 * Holds one exchange rate of a symbol against convertCoin, with its timestamp, read from JSON by
 * Gson and passed between Android components as a Parcelable.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Every property has a default, so absent JSON keys keep empty or zero values.
 */
@Keep
@Parcelize
data class Rate(
	@SerializedName("convertCoin")
	val convertCoin: String = "",
	@SerializedName("dateTimestamp")
	val dateTimestamp: String = "",
	@SerializedName("rate")
	val rate: BigDecimal = BigDecimal.ZERO,
	@SerializedName("symbol")
	val symbol: String = ""
) : Parcelable
