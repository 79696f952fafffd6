/*
 * Wraps a list of transfer records with the boolean read from the hasRemain key; both default to
 * empty and false when absent.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Keep
@Parcelize
data class SendReceiveTransactionHistoryBean(
    @SerializedName("transactions") val transactions: List<SendReceiveTransaction> = emptyList(),
    @SerializedName("hasRemain") val hasRemain: Boolean = false
): Parcelable
