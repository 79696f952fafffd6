/*
 * Transaction-history response that Gson fills from the annotated JSON keys; it is Parcelable so
 * it can be passed between Android components.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every parameter has a default, so keys absent from the JSON keep these values.
 */
@Keep
@Parcelize
data class TransactionHistoryBean(
    @SerializedName("scanAddressUrl") val scanAddressUrl: String? = "",
    @SerializedName("hasRemain") val hasRemain: Boolean? = false,
    @SerializedName("lastTransactionTime") val lastTransactionTime: Long? = 0,
    @SerializedName("transactions") val transactions: List<Transaction> = listOf(),
) : Parcelable {
}
