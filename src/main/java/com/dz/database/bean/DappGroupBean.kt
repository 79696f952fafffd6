/*
 * Pairs a chain name with a mutable list of that chain's dapp entries.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class DappGroupBean(
    val chain: String,
    val dapps: MutableList<DappItemBean>
)
