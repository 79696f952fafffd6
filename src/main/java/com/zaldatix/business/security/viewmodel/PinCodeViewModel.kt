package com.zaldatix.business.security.viewmodel

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.zaldatix.business.security.SecurityManager
import com.dz.data.mmkv.MMKVUtil
import com.braravel.base.BaseViewModel
import kotlinx.coroutines.launch

class PinCodeViewModel : BaseViewModel() {

    companion object {
        const val PIN_LENGTH = 6
        const val ERROR_COUNT = "error_count"
        /**
         * Stored values live under this exact key string, so changing it loses any saved lockout.
         */
        const val TOO_MANY_ERROR_EXPIRE_TIME = "too_many_error_expire_tim"
        const val FIRST_ERROR_TIME = "first_error_time"
    }

    enum class PinStage {
        VALIDATE, // 验证当前密码
        CREATE,   // 创建新密码
        CONFIRM,  // 确认新密码
        ERROR     // 错误提示状态
    }

    enum class FlowType {
        VERIFY, // 校验已保存的密码
        FORGOT  // 忘记密码：身份已通过其他方式验证
    }

    var flowType: FlowType = FlowType.VERIFY

    /**
     * 获取当前已保存的 PIN 码 (its saved, hashed form; compare through isCreatedPinCode)
     */
    val createdPinCode: String? = getPinCode()

    fun isCreatedPinCode(pinCode: String): Boolean = SecurityManager.matchesPinCode(createdPinCode, pinCode)

    private fun getPinCode(): String? {
        return SecurityManager.getPinCode()
    }

    fun loadErrorCount(): Int {
        return MMKVUtil.getInt(ERROR_COUNT)
    }

    /**
     * Writes the errorCount field, so update that field before calling.
     */
    fun saveErrorCount() {
        viewModelScope.launch {
            MMKVUtil.putInt(ERROR_COUNT, errorCount)
        }
    }

    fun saveTooManyErrorTime() {
        viewModelScope.launch {
            // The lockout ends one hour from now (1000 * 60 * 60 = 3,600,000 ms) on the since-boot
            // clock.
            MMKVUtil.putLong(TOO_MANY_ERROR_EXPIRE_TIME, SystemClock.elapsedRealtime() + 1000 * 60 * 60)
        }
    }

    /**
     * Whole minutes left, rounded down but never below 1 while time remains. For example, 150,000
     * ms gives 2 and 30,000 ms gives 1. Returns 0 once expired or if never set.
     */
    fun getLeftTime(): Int {
        val left = MMKVUtil.getLong(TOO_MANY_ERROR_EXPIRE_TIME, 0L) - SystemClock.elapsedRealtime()
        if (left <= 0) return 0
        val min = left / 1000 / 60
        if (min == 0L) return 1
        return min.toInt()
    }

    fun saveFirstErrorTime() {
        viewModelScope.launch {
            MMKVUtil.putLong(FIRST_ERROR_TIME, SystemClock.elapsedRealtime())
        }
    }

    fun withinHalfAnHour(): Boolean {
        val firstTime = MMKVUtil.getLong(FIRST_ERROR_TIME, 0L)
        // The window is 30 minutes (1,800,000 ms). With no saved time this compares against total
        // uptime.
        return SystemClock.elapsedRealtime() - firstTime <= 1000 * 60 * 30
    }

    var creatingPinCode: String = ""
    var confirmPin: String = ""
    var createSuccess: Boolean = false
    var validateSuccess: Boolean = false
    var errorCount: Int = 0

    // 当前阶段
    var currentStage: PinStage = PinStage.CREATE

    /**
     * Enters the given flow with an empty entry at the VALIDATE stage. FORGOT is entered once the
     * identity was proven another way, so the stored failures and the lockout are cleared.
     */
    fun setFlowTypeAndEnter(type: FlowType) {
        flowType = type
        creatingPinCode = ""
        confirmPin = ""
        currentStage = PinStage.VALIDATE
        if (type == FlowType.FORGOT) {
            errorCount = 0
            saveErrorCount()
            MMKVUtil.putLong(TOO_MANY_ERROR_EXPIRE_TIME, 0L)
        }
    }

    /**
     * Adds one digit to the entered PIN, up to PIN_LENGTH. The first digit after an error leaves
     * the ERROR stage.
     */
    fun appendDigit(digit: Int) {
        if (confirmPin.length >= PIN_LENGTH) return
        confirmPin += digit
        if (currentStage == PinStage.ERROR) {
            currentStage = PinStage.VALIDATE
        }
    }

    /**
     * Removes the last entered digit; nothing happens on an empty entry.
     */
    fun onBackspace() {
        if (confirmPin.isNotEmpty()) {
            confirmPin = confirmPin.dropLast(1)
        }
    }

    fun savePinCode(pinCode: String) {
        createSuccess = true
        SecurityManager.savePinCode(pinCode)
    }
}
