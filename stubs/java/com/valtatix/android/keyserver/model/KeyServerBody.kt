// Stands in for the renamed pairing/sign SDK's key-server request bodies (com.valtatix.android.keyserver.model),
// as the tree's generated KeyServerBody_*JsonAdapter classes read and write them.
package com.valtatix.android.keyserver.model

import com.squareup.moshi.JsonClass

internal sealed class KeyServerBody {
    @JsonClass(generateAdapter = true)
    data class UnregisterInvite(val idAuth: String) : KeyServerBody()
}
