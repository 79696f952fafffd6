/*
 * Holds a token id and success flag, read from JSON by Gson under their serialized names.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TokenActionResult(
    @SerializedName("tokenId")
    val tokenId: String = "",

    @SerializedName("success")
    val success: Boolean = false
)
