/*
 * Describes one dapp entry; params is typed Any, so it accepts any value.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class DappItemBean(
    val id: String,
    val url: String,
    val name: String,
    val icon: String,
    val content: String,
    val params: Any,
)
