/*
 * Holds one candlestick bar for a symbol against convertCoin: open, high, low and close prices,
 * volume, the interval and its start and end times. Gson reads it from JSON, and as a Parcelable
 * it can be passed between Android components.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

/**
 * Because every property has a default, Kotlin adds a no-argument constructor, so Gson leaves
 * absent keys at zero or empty values.
 */
@Keep
@Parcelize
data class StickChart(
	@SerializedName("close")
	val close: BigDecimal = BigDecimal.ZERO,
	@SerializedName("convertCoin")
	val convertCoin: String = "",
	@SerializedName("high")
	val high: BigDecimal = BigDecimal.ZERO,
	@SerializedName("intervals")
	val intervals: String = "",
	@SerializedName("low")
	val low: BigDecimal = BigDecimal.ZERO,
	@SerializedName("open")
	val open: BigDecimal = BigDecimal.ZERO,
	@SerializedName("symbol")
	val symbol: String = "",
	@SerializedName("timeEnd")
	val timeEnd: Long = 0,
	@SerializedName("timeStart")
	val timeStart: Long = 0,
	@SerializedName("volume")
	val volume: BigDecimal = BigDecimal.ZERO,
	@SerializedName("timestamp")
	val timestamp: Long = 0,
) : Parcelable
