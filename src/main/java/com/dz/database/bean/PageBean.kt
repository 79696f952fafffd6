/*
 * Pagination state: a mutable current page starting at 0 and an optional size defaulting to 20.
 */
package com.dz.database.bean

import androidx.annotation.Keep

@Keep
data class PageBean(var current: Long = 0L, val size: Long? = 20L)
