package com.zaldatix.business.setting.vm

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zaldatix.business.setting.api.NotificationApi
import com.zaldatix.push.JPushManager
import com.zaldatix.push.MessageListener
import com.braravel.base.BaseViewModel
import com.braravel.basearouter.ModulesProviderManager
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonBuilder

/**
 * Settings page state: the chosen language index, the display currency (read and stored through
 * walletProvider) and whether unread notifications wait.
 */
class SettingViewModel : BaseViewModel() {

    /**
     * The language index the user picked; observers apply it.
     */
    val languageLiveData = MutableLiveData<Int>()

    /**
     * The currency code, emitted now and on every change.
     */
    val currencyLiveData: LiveData<String> =
        ModulesProviderManager.walletProvider.currencyFlow().asLiveData()

    val hasUnReadNotifyEvent = MutableLiveData<Boolean>()

    /**
     * A push only says something new arrived, so the unread count is asked again.
     */
    private val pushListener = object : MessageListener {
        override fun onNotifyMessageArrived(context: Context, notificationMessage: String?) {
            checkHasUnreadNotify()
        }

        override fun onNotifyMessageOpened(context: Context, notificationMessage: String?) {
            checkHasUnreadNotify()
        }
    }

    fun getCurrency(): String {
        return ModulesProviderManager.walletProvider.currency
    }

    fun setCurrency(currency: Int) {
        ModulesProviderManager.walletProvider.setCurrency(currency)
    }

    fun supportCurrency(): List<String> {
        return ModulesProviderManager.walletProvider.supportCurrency()
    }

    fun registerPushListener() {
        JPushManager.getInstance().addMessageListener(pushListener)
    }

    /**
     * A failed request leaves the badge as it is.
     */
    fun checkHasUnreadNotify() {
        viewModelScope.launch {
            runCatching {
                NotificationApi.service.getUnreadCount()
            }.onSuccess {
                hasUnReadNotifyEvent.postValue((it?.unreadCount ?: 0) > 0)
            }
        }
    }

    override fun onCleared() {
        JPushManager.getInstance().removeMessageListener(pushListener)
        super.onCleared()
    }

    companion object {
        /**
         * Settings for the kotlinx Json that reads push payloads: fields the app does not know
         * are skipped.
         */
        @JvmStatic
        fun configureJson(builder: JsonBuilder) {
            builder.ignoreUnknownKeys = true
        }
    }
}
