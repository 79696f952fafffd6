/*
 * Pairs a type_url string with a ContractValue and is nested inside ContractContract; @Keep keeps
 * the class through minification so Gson can still reflect on it.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContractParameter(
    @SerializedName("type_url")
    val typeUrl: String = "",
    @SerializedName("value")
    val value: ContractValue = ContractValue()
) : Parcelable
