/*
 * Wraps a url string from JSON "url", defaulting to empty, and is Parcelable for Android bundles.
 */
package com.zaldatix.wallet.moduleWallet.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MoonPaySignUrl(
    @SerializedName("url")
    val url: String = "",
) : Parcelable
