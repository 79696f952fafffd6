/*
 * Advertisement lists for the home and dapp placements; either list may be null.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class AdvertiseBean(val home: List<AdvertiseItemBean>?, val dapp: List<AdvertiseItemBean>?)
