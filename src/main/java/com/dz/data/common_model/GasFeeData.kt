/*
 * Parcelable gas fee settings: a price in gwei, a count and a nonce; toString prints all three.
 */
package com.dz.data.common_model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GasFeeData(
    val gwei: Float,
    val count: Int,
    val nonce: Int
) : Parcelable {
    override fun toString(): String {
        return "GasFeeData(gwei=$gwei, count=$count, nonce=$nonce)"
    }
}
