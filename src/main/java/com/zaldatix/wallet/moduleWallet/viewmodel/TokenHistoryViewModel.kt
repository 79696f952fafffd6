/*
 * Fetches one transaction's details by hash and chain from the wallet API. It then classifies the
 * transaction against the wallet's own address on that chain and posts either the model or the
 * error to loadTransactionLiveData. Separately, it keeps an in-memory copy of the local address
 * book, filled on the IO dispatcher by loadLocalAddressBook. getAddressName searches that copy for
 * a label, so it finds nothing until that load has run.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.api.QueryTransactionDetailBody
import com.zaldatix.chain.network.WalletApi
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.dz.address.AddressBookUtils
import com.dz.database.bean.AddressBookBean
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TokenHistoryViewModel: BaseViewModel() {

    private val addressBook = mutableListOf<AddressBookBean>()

    /**
     * Matches address and chain exactly and returns the name of the first matching entry, or null
     * when there is no match or the book is still empty.
     */
    fun getAddressName(address: String, chain: String): String?{
        return addressBook.firstOrNull {
            it.address == address && it.chain == chain
        }?.name
    }

    /**
     * A null or empty chain keeps every stored entry, otherwise only that chain's entries are
     * kept; results are appended to whatever the list already holds.
     */
    fun loadLocalAddressBook(chain: String?){
        viewModelScope.launch(Dispatchers.IO) {
            var addressBookList: List<AddressBookBean> = AddressBookUtils.getAddressBookList()
            if (!chain.isNullOrEmpty()) {
                addressBookList = addressBookList.filter {
                    it.chain == chain
                }
            }
            addressBook.addAll(addressBookList)
        }
    }

    var loadTransactionLiveData = ResultMutableLiveData<TransactionModel>()

    fun loadTransaction(
        txHash: String,
        chain: String,
    ){
        viewModelScope.launch {
            val data = loadTransactionLiveData
            // runCatching catches anything thrown by the request or the classification, so both
            // network and mapping errors reach onFailure.
            data.runCatching {
                val transaction = WalletApi.service.queryTransactionDetail(
                    QueryTransactionDetailBody(
                        txHash,
                        chain,
                    )
                )
                // A chain value that Chain.fromValue does not recognise falls back to TRON when
                // looking up the wallet address.
                val address = WalletManager.instance.getAddress(
                    chain = Chain.fromValue(transaction.chain) ?: Chain.TRON
                )
                // Branch order matters: both ends equal to the wallet address gives OWNER, only
                // the receiver matching gives RECEIVE, and everything else, including a
                // transaction not involving the wallet, gives SEND.
                val transactionType = when {
                    transaction.fromAddress == address && transaction.toAddress == address -> {
                        TransactionType.OWNER
                    }
                    transaction.toAddress == address -> {
                        TransactionType.RECEIVE
                    }
                    else -> TransactionType.SEND
                }
                TransactionModel(transactionType, transaction)
            }.onSuccess {
                data.postValue(Result.Success(it))
            }.onFailure { e ->
                data.postValue(
                    if (e is NetworkException) {
                        // A NetworkException keeps its code and uses the generic net_error string
                        // when its message is null; any other throwable is wrapped as
                        // Result.Exception.
                        Result.Failure(e.code, e.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error))
                    } else {
                        Result.Exception(e)
                    }
                )
            }
        }
    }
}
