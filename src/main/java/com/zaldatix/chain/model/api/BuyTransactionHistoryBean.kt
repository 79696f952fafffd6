/*
 * Holds a list of BuyTransaction records read from JSON by Gson, with a hasRemain flag, and can be
 * passed as a Parcelable.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields have defaults, so a JSON key that is absent leaves an empty list or false.
 */
@Keep
@Parcelize
data class BuyTransactionHistoryBean(
    @SerializedName("transactions")
    val transactions: List<BuyTransaction> = emptyList(),
    @SerializedName("hasRemain")
    val hasRemain: Boolean = false
) : Parcelable
