package com.braravel.utils

import com.dz.data.mmkv.MMKVUtil

/**
 * Small settings kept by the utilities of this package (e.g. the 12/24-hour choice of TimeUtils),
 * stored in the app's key-value store.
 */
object SPUtils {

    fun getInt(key: String, defaultValue: Int): Int = MMKVUtil.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = MMKVUtil.putInt(key, value)
}
