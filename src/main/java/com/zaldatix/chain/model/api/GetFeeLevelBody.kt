/*
 * Carries one chain string; @Keep shields the class from code shrinking.
 */
package com.zaldatix.chain.model.api

import androidx.annotation.Keep

@Keep
data class GetFeeLevelBody(
    val chain: String,
)
