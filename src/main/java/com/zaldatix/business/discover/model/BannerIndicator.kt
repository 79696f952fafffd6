/*
 * Selection state for one banner page; isSelected is mutable and starts false.
 */
package com.zaldatix.business.discover.model

data class BannerIndicator(
    val position: Int,
    var isSelected: Boolean = false
)
