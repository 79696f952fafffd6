/*
 * Gson reads JSON "points" into points; @Parcelize lets it travel in Android bundles and intents.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DevicePoint(
    @SerializedName("points")
    val points: Int? = 0,
) : Parcelable
