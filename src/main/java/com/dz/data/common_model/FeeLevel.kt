/*
 * Fee tiers keyed by a level string; fromValue returns the exact match, or null if none.
 */
package com.dz.data.common_model

/**
 * 费用等级
 */
enum class FeeLevel(val level: String) {
    LOW("SLOW"), MID("NORMAL"), HIGH("FAST"), FASTEST("URGENT"),

    //自定义
    CUSTOM("CUSTOM");

    companion object {
        fun fromValue(value: String): FeeLevel? {
            return entries.find { it.level == value }
        }
    }
}
