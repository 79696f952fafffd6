/*
 * One exchange-rate reply, mapped by Gson names. Every field has a default, so Kotlin also
 * generates a no-argument constructor. Parcelize lets a Rate be passed through a Bundle.
 */
package com.dz.moduleExchange.api.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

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
