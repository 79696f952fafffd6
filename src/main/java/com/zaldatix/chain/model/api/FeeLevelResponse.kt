/*
 * Groups a chain's name with its list of available fee tiers.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class FeeLevelResponse(
    val chain: String,
    val feeLevel: List<FeeLevel>
)
