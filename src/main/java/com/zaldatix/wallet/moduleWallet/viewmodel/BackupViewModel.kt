/*
 * Marks a wallet as backed up by name and reports the outcome as a Result through LiveData.
 * Callers set walletName before calling setBackup. Each call returns a new LiveData that receives
 * a single value when the coroutine finishes.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import kotlinx.coroutines.launch

class BackupViewModel() : BaseViewModel() {

    var mnemonic = ""
    var walletName = ""
    var createWallet = true

    // 设置钱包已备份
    fun setBackup(): LiveData<Result<Unit>> {
        val result = ResultMutableLiveData<Unit>()
        viewModelScope.launch {
            runCatching {
                WalletManager.getInstance().setBackup(walletName)
            }.onSuccess {
                result.postValue(Result.Success(Unit))
            }.onFailure { e ->
                if (e is NetworkException) {
                    result.postValue(
                        Result.Failure(
                            e.code,
                            e.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                        )
                    )
                } else {
                    result.postValue(Result.Exception(e))
                }
            }
        }
        return result
    }
}
