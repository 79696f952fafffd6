/*
 * Pairs a Result with a ContractTransaction; unlike the other models here, neither field has a
 * default, so a caller must supply both to construct it.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContractResult(
    @SerializedName("result")
    val result: Result,
    @SerializedName("transaction")
    val transaction: ContractTransaction
) : Parcelable
