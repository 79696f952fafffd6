/*
 * Reads, writes and removes string values in a private SharedPreferences file named
 * PushTokenPrefs. Each call logs its key and catches any exception, so a failed read comes back as
 * null and a failed write or removal is only logged. Both preference files are opened lazily on
 * first use.
 */
package com.zaldatix.chain.security

import android.content.Context
import androidx.core.content.edit
import com.braravel.utils.logD
import com.braravel.utils.logE

/**
 * 安全存储类，基于 SharedPreferences 存取字符串值
 */
class SecureStorage(private val context: Context) {
    
    // 使用懒加载来初始化 SharedPreferences
    private val backupPrefs by lazy {
        context.getSharedPreferences("encrypted_backup_prefs", Context.MODE_PRIVATE)
    }

    private val prefs by lazy {
        context.getSharedPreferences("PushTokenPrefs", Context.MODE_PRIVATE)
    }
    
    /**
     * 获取存储的值
     * @param key 键名
     * @return 存储的字符串值，如果不存在或读取失败则返回 null
     */
    fun getValue(key: String): String? {

        logD("get value: $key")

        return try {
            // A missing key and a failed read both return null, so callers cannot tell the two
            // apart.
            prefs.getString(key, null)
        } catch (e: Exception) {
            logE("Failed to get value: ${e.message}")
            null
        }
    }


    /**
     * 删除存储的值
     * @param key 键名
     */
    fun removeValue(key: String) {
        logD("remove value: $key")

        try {
            // The write is asynchronous, so this catch sees only errors raised while building the
            // edit, not disk failures.
            prefs.edit {
                remove(key)
                apply()
            }
        } catch (e: Exception) {
            logE("Failed to remove value: ${e.message}")
        }
    }
    
    /**
     * 保存值
     * @param key 键名
     * @param value 要存储的字符串值
     */
    fun saveValue(key: String, value: String) {
        logD("save value: $key",)
        try {
            prefs.edit {
                // A following getValue sees the new value at once, because SharedPreferences
                // updates its in-memory map before writing to disk.
                putString(key, value)
                apply()
            }
        } catch (e: Exception) {
            logE("Failed to save value: ${e.message}")
        }
    }
}
