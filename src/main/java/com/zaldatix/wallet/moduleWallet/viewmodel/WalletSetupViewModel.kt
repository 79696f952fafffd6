/*
 * Creates a new wallet on viewModelScope and posts the outcome to walletLiveData. Success carries
 * the wallet name and its mnemonic; any error thrown along the way is posted as a failure result
 * instead.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import kotlinx.coroutines.launch

class WalletSetupViewModel : BaseViewModel() {

    private val _walletLiveData = ResultMutableLiveData<Pair<String, String>>()
    val walletLiveData: LiveData<Result<Pair<String, String>>>
        get() = _walletLiveData

    fun createWallet(context: Context) {
        viewModelScope.launch {
            runCatching {
                val existingWallets = WalletManager.instance.getWalletNames()
                // The limit is 20 wallets: with 20 or more existing, creation stops before any
                // wallet is made, while 19 still allows a twentieth.
                if (existingWallets.size >= 20) {
                    throw Exception(context.getString(CommonRes.R.string.wallets_number_exceeds_the_limit))
                }
                val name = WalletManager.instance.createWalletName()
                val mnemonic = WalletManager.instance.createWallet(context, name, true)
                // The new wallet becomes current before the mnemonic is checked, so this step also
                // runs when the mnemonic comes back empty.
                WalletManager.instance.setCurrentWallet(name)
                if (mnemonic.isNotEmpty()) {
                    Pair(name, mnemonic)
                } else {
                    throw Exception(context.getString(CommonRes.R.string.create_wallet_failed))
                }
            }.onSuccess { result ->
                _walletLiveData.postValue(Result.Success(result))
            }.onFailure { throwable ->
                // 网络异常带错误码，其它异常原样上报
                val result: Result<Pair<String, String>> = if (throwable is NetworkException) {
                    Result.Failure(
                        throwable.code,
                        throwable.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                    )
                } else {
                    Result.Exception(throwable)
                }
                _walletLiveData.postValue(result)
            }
        }
    }
}
