/*
 * Holds one chain with its icon, system and enable flags, and its token list.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class ChainBean(
    val chain: String,
    val system: Boolean,
    val iconUrl: String?,
    val tokens: List<ChainTokenBean>,
    val enable: Boolean
)
