/*
 * One advertisement entry; every field defaults to empty or zero, so partial data still
 * constructs.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class AdvertiseItemBean(
    val title: String = "",
    val img: String = "",
    val content: String = "",
    val jumpUrl: String = "",
    val startTimestamp: Long = 0,
    val endTimestamp: Long = 0
)
