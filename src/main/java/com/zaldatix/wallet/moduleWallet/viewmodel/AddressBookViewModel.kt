/*
 * Loads the stored address book on the IO dispatcher and publishes it through liveData, optionally
 * narrowed to one chain. Construction also reads the latest cached wallet balance, if one has been
 * emitted, and flattens each address's tokens into a private list.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.chain.model.toTokenBalanceVO
import com.dz.address.AddressBookUtils
import com.dz.database.bean.AddressBookBean
import com.braravel.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 描述 ：AddressBookViewModel
 */
class AddressBookViewModel : BaseViewModel() {

    val liveData = MutableLiveData<List<AddressBookBean>>()

    private val _tokenList = mutableListOf<TokenBalanceVO>()

    init {
        val balance = WalletManager.getInstance().curWalletBalanceFlow.replayCache.lastOrNull()

        balance?.addresses?.forEach {
            _tokenList.addAll(it.tokenBalance.map { token -> token.toTokenBalanceVO(it) })
        }
    }

    /**
     * 加载本地地址薄
     */
    fun loadLocalAddressBook(chain: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            var addressBookList = AddressBookUtils.getAddressBookList()
            // A null or empty chain skips filtering, so every stored entry is posted; otherwise
            // only entries whose chain equals the argument exactly remain.
            if (!chain.isNullOrEmpty()) {
                addressBookList = addressBookList.filter { chain == it.chain }.toMutableList()
            }
            liveData.postValue(addressBookList)
        }
    }
}
