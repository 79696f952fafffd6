/*
 * Holds a list of PointRecord entries with nullable hasRemain and lastId values read from JSON;
 * being Parcelable requires each record to be Parcelable too.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PointHistory(
    @SerializedName("hasRemain")
    val hasRemain: Boolean? = false,
    @SerializedName("lastId")
    val lastId: Long? = 0,
    @SerializedName("records")
    val records: List<PointRecord>,
) : Parcelable
