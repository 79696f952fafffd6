/*
 * Asks the backend to sign a MoonPay URL and emits the signed result once through effect as a
 * ReplySignerUrl.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.zaldatix.wallet.moduleWallet.network.WalletApi
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 描述 ：BuyCryptoWebViewModel
 */
class BuyCryptoWebViewModel : BaseViewModel() {
    val effect = SingleLiveEvent<BuyCryptoWebEffect>()

    fun signMoonPayUrl(url: String) {
        // JSONObject.quote adds the surrounding quotes and escapes characters such as quotes and
        // backslashes, so the request body stays valid JSON.
        val buyCryptoSignerDto = "{\"url\": ${JSONObject.quote(url)}}"
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        viewModelScope.launch {
            runCatching {
                WalletApi.service.moonPaySignUrl(buyCryptoSignerDto)
            }.onSuccess {
                // The response url is passed on as-is and may be null, which ReplySignerUrl
                // accepts.
                effect.postValue(BuyCryptoWebEffect.ReplySignerUrl(it.url))
            }.onFailure { }
        }
    }
}
