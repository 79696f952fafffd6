/*
 * An immutable event that tells a screen which state view to show, with an optional message and
 * icon.
 */
package com.braravel.base.event

import androidx.annotation.Keep

@Keep
data class BaseStateEvent(
    val type: Int,
    val msg: String? = "",
    val icon: Int = 0
                                 )
