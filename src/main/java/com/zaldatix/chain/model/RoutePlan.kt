/*
 * Pairs a swap's info with its percent share of the route; Parcelize makes it storable in Android
 * bundles, and Gson maps it from JSON.
 */
package com.zaldatix.chain.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RoutePlan(
    @SerializedName("swapInfo")
    val swapInfo: SwapInfo,
    // Qtd de Porcentagem
    @SerializedName("percent")
    val percent: Long
) : Parcelable
