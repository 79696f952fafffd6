/*
 * One entry read from JSON: nullable id and timestamp default to 0, while amountOutMin, points and
 * type are non-null with no default.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PointRecord(
    @SerializedName("id")
    val id: Long? = 0,
    @SerializedName("timestamp")
    val timestamp: Long? = 0,
    @SerializedName("amountOutMin")
    val amountOutMin: String,
    @SerializedName("points")
    val points: Int,
    @SerializedName("type")
    val type: String,
) : Parcelable
