/*
 * Has the same shape as Contract but nests a ContractParameter, and ContractRawData lists these;
 * since every field has a default, a JSON key that is absent leaves the default empty value.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ContractContract(
    @SerializedName("parameter")
    val parameter: ContractParameter = ContractParameter(),
    @SerializedName("type")
    val type: String = ""
) : Parcelable
