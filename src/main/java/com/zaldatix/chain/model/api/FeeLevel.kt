/*
 * Describes one fee tier: its price, display names, sort position and token precision.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class FeeLevel(
    val level: String,
    val levelName: String,
    val price: Long,
    val sortNum: Int,
    val symbol: String,
    val symbolAccuracy: Int,
    val unitName: String
)
