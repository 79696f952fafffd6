/*
 * Toggles whether a token belongs to the current wallet on the server, then refreshes the balance
 * and reports the outcome through a result LiveData. Success posts the server's action result. A
 * NetworkException becomes a Failure carrying its code. Any other throwable becomes an Exception.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.EditTokenBody
import com.zaldatix.chain.model.api.TokenActionResult
import com.zaldatix.chain.network.WalletApi
import com.dz.http.R
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result

suspend fun addOrRemoveToken(resultLiveData: ResultMutableLiveData<TokenActionResult>, model: WalletHomeViewModel, token: Token) {
    kotlin.runCatching {
        val walletNo = WalletManager.getInstance().currentWallet.walletNo
        val tokenId = token.coin.tokenId
        // A token already added is deleted and any other token is added, so calling this twice in
        // a row returns the wallet to its first state.
        val tokenActionResult: TokenActionResult = if (model.isAddedToken(token)) {
            WalletApi.service.deleteTokenAction(EditTokenBody(walletNo, tokenId))
        } else {
            WalletApi.service.addTokenAction(EditTokenBody(walletNo, tokenId))
        }
        // This runs inside runCatching before the result is returned, so if the refresh throws,
        // the failure branch posts even though the server action already succeeded.
        model.loadCurWalletBalance()
        tokenActionResult
    }.onSuccess {
        resultLiveData.postValue(Result.Success(it))
    }.onFailure {
        val dataResult: Result<TokenActionResult> = if (it is NetworkException) {
            // When the exception has no message, the generic network-error string from resources
            // is used instead.
            val errorMsg = it.message ?: Utils.getApp().getString(R.string.net_error)
            Result.Failure(it.code, errorMsg)
        } else {
            Result.Exception(it)
        }
        resultLiveData.postValue(dataResult)
    }
}
