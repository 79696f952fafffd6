/*
 * Wraps a single JSON result flag, false by default, in a parcelable class.
 */
package com.zaldatix.chain.model.api.tron

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Result(
    @SerializedName("result") val result: Boolean = false
) : Parcelable
