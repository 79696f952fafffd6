/*
 * Builds the list of per-chain address rows shown on an address-copy screen. loadAddress puts a
 * tag row first and then one row for each chain whose address is non-empty. searchAddress posts
 * only the matching address rows. Both post a fresh list to the same LiveData, so the latest call
 * replaces whatever the observer showed before.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import CommonRes.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.braravel.base.BaseViewModel
import com.elronor.wgadapter.bean.IMultipleBean
import kotlinx.coroutines.launch

class CopyAddressViewModel : BaseViewModel() {

    private val _addressListLiveData = MutableLiveData<List<IMultipleBean>>()
    val addressListLiveData: MutableLiveData<List<IMultipleBean>> = _addressListLiveData

    fun loadAddress() {
        viewModelScope.launch {
            val list = mutableListOf<IMultipleBean>()
            val tag = StringUtils.getString(R.string.text_hot)
            list.add(TAGItem(tag))
            // Each chain is wrapped in its own runCatching, so a chain whose address lookup throws
            // is left out and the loop moves on to the rest.
            Chain.entries.forEach {
                runCatching {
                    val address = WalletManager.getInstance().getAddress(chain = it)
                    if(address.isNotEmpty()){
                        list.add(AddressItem(chain = it, address = address))
                    }
                }
            }
            _addressListLiveData.postValue(list)
        }
    }

    fun searchAddress(keyword: String) {
        viewModelScope.launch {
            val list = mutableListOf<IMultipleBean>()
            // No tag row is added here. Because contains is case-sensitive, "eth" does not match a
            // chain named "ETH". An empty keyword matches every chain that has an address, since
            // contains("") is always true.
            Chain.entries.forEach {
                runCatching {
                    val address = WalletManager.getInstance().getAddress(chain = it)
                    // A chain matches when its name or its address contains the keyword.
                    if(address.isNotEmpty() && (it.name.contains(keyword) || address.contains(keyword))){
                        list.add(AddressItem(chain = it, address = address))
                    }
                }
            }
            _addressListLiveData.postValue(list)
        }
    }

    data class TAGItem(val tag: String): IMultipleBean{
        override fun viewType(): Int {
            // The view type is the class's hash, so every tag row shares one type that differs
            // from the address rows' type.
            return TAGItem::class.java.hashCode()
        }
    }

    data class AddressItem(val chain: Chain, val address: String): IMultipleBean{
        override fun viewType(): Int {
            return AddressItem::class.java.hashCode()
        }
    }


}
