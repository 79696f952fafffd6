package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * messages defaults to an empty list, so a request may carry nothing to send.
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
     * amount is an Int, so it holds at most 2,147,483,647.
     */
    @Parcelize
    @Keep
    data class Message(
        @SerializedName("address")
        val address: String = "",
        @SerializedName("amount")
        val amount: Int = 0,
        @SerializedName("payload")
        val payload: String = "",
        @SerializedName("stateInit")
        val stateInit: String = ""
    ): Parcelable
}
