/*
 * Fetches one buy transaction's detail by its hash and posts the outcome to detailLiveData as a
 * Result. Success carries the BuyTransaction, a NetworkException becomes a Failure with its code
 * and message, and any other throwable becomes an Exception.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.model.api.BuyTransaction
import com.zaldatix.chain.model.api.QueryBuyTransactionDetailBody
import com.zaldatix.chain.network.WalletApi
import com.dz.http.R
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result

import kotlinx.coroutines.launch

class OrderDetailViewModel : BaseViewModel() {

    private val _detailLiveData = ResultMutableLiveData<BuyTransaction>()
    val detailLiveData: ResultMutableLiveData<BuyTransaction>
        get() = _detailLiveData

    fun loadOrderDetail(txHash: String) {
        viewModelScope.launch {
            // runCatching turns a thrown error from the API call into a failed kotlin Result
            // instead of letting it escape the coroutine.
            _detailLiveData.runCatching {
                WalletApi.service.getBuyTransactionDetail(QueryBuyTransactionDetailBody(txHash))
            }.onSuccess {
                _detailLiveData.postValue(Result.Success(it))
            }.onFailure {
                // A NetworkException with a null message falls back to the app's net_error string,
                // so the Failure always carries some text.
                val value = if (it is NetworkException) {
                    Result.Failure<BuyTransaction>(
                        it.code,
                        it.message ?: Utils.getApp().getString(R.string.net_error)
                    )
                } else {
                    Result.Exception<BuyTransaction>(it)
                }
                // postValue is used on both branches, so observers receive exactly one Result per
                // call.
                _detailLiveData.postValue(value)
            }
        }
    }

}
