/*
 * Bridge parameters for sending a transaction: a list of messages, each with a target address,
 * amount, payload and stateInit, plus a validUnit string, all read by Gson and parcelable.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The message list defaults to empty and validUnit to an empty string when their keys are absent.
 */
@Parcelize
@Keep
data class SendTransactionParams(
    @SerializedName("messages")
    val messages: List<Message> = listOf(),
    @SerializedName("validUnit")
    val validUnit: String = ""
): BridgeParams(), Parcelable{
    /**
     * amount is in nano units and a Long, so transfers above about 2.1 coins fit.
     */
    @Parcelize
    @Keep
    data class Message(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("amount")
        val amount: Long = 0,
        @SerializedName("payload")
        val payload: String = "",
        @SerializedName("stateInit")
        val stateInit: String = ""
    ): Parcelable
}
