/*
 * Gathers a private key and address for every Chain entry of the wallet named by walletName and
 * posts them as one list. walletName has to be set before getPrivateKeys runs. The lookups happen
 * synchronously on the calling thread.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.model.PrivateKeyModel
import com.braravel.base.BaseViewModel

class PrivateKeyViewModel : BaseViewModel() {

    var walletName: String = ""
    val privateKeys = MutableLiveData<List<PrivateKeyModel>>()

    fun getPrivateKeys() {
        val list = mutableListOf<PrivateKeyModel>()
        for(chain in Chain.entries){
            try {
                // If the key or address lookup throws, the error is printed and that chain is left
                // out, so the list can be shorter than Chain.entries.
                var privateKey = WalletManager.Companion.getInstance().getPrivateKey(
                    Utils.getApp().applicationContext, walletName, chain
                )
                // A leading "0x" is removed, so every key is stored without the prefix.
                if (privateKey.startsWith("0x")){
                    privateKey = privateKey.substring(2);
                }
                val address = WalletManager.Companion.getInstance().getAddress(
                    Utils.getApp(), walletName, chain
                )
                list.add(PrivateKeyModel("", chain.name, address,privateKey))
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        privateKeys.postValue(list)
    }


}
