/*
 * Keeps one process-wide user id, loaded at init from MMKV or the Android ID, or else obtained
 * from a server callback keyed by a wallet address, with a random UUID as the fallback.
 * setWalletAddress does nothing once an id exists, and each newly chosen id is written under the
 * same storage key. Without init, the callback is null and a UUID is used.
 */
package com.dz.user

import com.blankj.utilcode.util.DeviceUtils
import com.dz.data.mmkv.MMKVUtil
import com.dz.user.bean.GetUserIdResponse
import com.braravel.utils.logD
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

object UserManager {
    /**
     * Volatile, so an id written on an IO thread is seen by getUserId callers on other threads.
     */
    @Volatile
    private var userId: String? = null
    private var generateUserIdCallback: (suspend (String) -> GetUserIdResponse)? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun init(generateUserIdCallback: suspend (String) -> GetUserIdResponse) {
        // Blank stored values count as absent, so the Android ID fallback runs.
        userId = MMKVUtil.getString("USER_ID_KEY").takeIf { !it.isNullOrBlank() }

        if (userId.isNullOrBlank()) {
            userId = DeviceUtils.getAndroidID().takeIf { it.isNotEmpty() }
            if (!userId.isNullOrBlank()) {
                MMKVUtil.putString("USER_ID_KEY", userId!!)
            }
            logD("UserManager -> getAndroidId : $userId")
        }
        this.generateUserIdCallback = generateUserIdCallback
    }

    suspend fun setWalletAddress(key: String): Unit = withContext(Dispatchers.IO) {
        if (!userId.isNullOrBlank()) {
            logD("UserManager -> setWalletAddress userId not null: $userId")
            return@withContext
        }

        if (key.isBlank()) {
            generateUserIdAndSave()
            return@withContext
        }

        val callback = generateUserIdCallback
        if (callback == null) {
            generateUserIdAndSave()
            return@withContext
        }

        kotlin.runCatching {
            val response = callback(key)
            // A null response, a null or blank id, or an exception from the callback all end in a
            // random id.
            if (response?.userId.isNullOrBlank()) {
                generateUserIdAndSave()
            } else {
                userId = response.userId
                MMKVUtil.putString("USER_ID_KEY", response.userId!!)
            }
        }.onFailure {
            it.printStackTrace()
            generateUserIdAndSave()
            logD("UserManager -> server fail -> userId : $userId")
        }
    }

    fun generateUserIdAndSave() {
        // A UUID without dashes, which is 32 hex characters.
        userId = UUID.randomUUID().toString().replace("-", "")
        logD("UserManager -> generateUserIdAndSave userId : $userId")
        MMKVUtil.putString("USER_ID_KEY", userId!!)
    }

    fun getUserId(): String? = userId
}
