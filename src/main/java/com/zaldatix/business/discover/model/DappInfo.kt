/*
 * Carries a dapp's icon, name, privacy policy, terms and site links, read through Gson serialized
 * names and passable as a Parcelable.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, which a Gson parse keeps for any key missing from the
 * JSON.
 */
@Keep
@Parcelize
data class DappInfo(
    @SerializedName("iconUrl")
    val iconUrl: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("privacyPolicyUrl")
    val privacyPolicyUrl: String = "",
    @SerializedName("termsOfUseUrl")
    val termsOfUseUrl: String = "",
    @SerializedName("url")
    val url: String = ""
): Parcelable
