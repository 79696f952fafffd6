package com.zaldatix.business.setting.api.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The newer version the upgrade check reports: its name, the change notes one per line, whether
 * the upgrade is forced, and where the new package is downloaded.
 */
@Parcelize
@Keep
data class VersionDetail(
    @SerializedName("version")
    val version: String? = "",
    @SerializedName("content")
    val content: List<String>? = listOf(),
    @SerializedName("forced")
    val forced: Boolean = false,
    @SerializedName("downloadUrl")
    val url: String? = "",
) : Parcelable
