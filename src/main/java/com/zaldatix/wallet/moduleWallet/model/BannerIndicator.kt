/*
 * Pairs a position with a mutable selection flag that starts unselected.
 */
package com.zaldatix.wallet.moduleWallet.model

data class BannerIndicator(val position: Int, var isSelected: Boolean = false)
