/*
 * Creates a wallet through WalletManager and publishes its name and mnemonic as one pair on
 * walletLiveData, or shows a toast when the wallet limit is reached or creation returns an empty
 * mnemonic. setWallet pushes a given pair straight onto the same LiveData.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils
import com.zaldatix.chain.WalletManager
import com.dz.data.mmkv.MMKVUtil
import com.braravel.base.BaseViewModel

import kotlinx.coroutines.launch

class MnemonicViewModel : BaseViewModel() {

    private val _walletLiveData = MutableLiveData<Pair<String, String>>()
    val walletLiveData: LiveData<Pair<String, String>> = _walletLiveData

    fun createWallet(context: Context) {
        viewModelScope.launch {
            val walletNames = WalletManager.getInstance().walletNames
            // Twenty or more existing wallets stop creation before any name is made.
            if (walletNames.size >= 20) {
                ToastUtils.showShort(CommonRes.R.string.wallets_number_exceeds_the_limit)
                return@launch
            }
            val name = createWalletName(walletNames)
            val mnemonic =
                WalletManager.getInstance().createWallet(context, name, false)
            if (mnemonic.isNotEmpty()) {
                _walletLiveData.value = Pair(name, mnemonic)
            } else {
                ToastUtils.showShort(CommonRes.R.string.create_wallet_failed)
            }
        }
    }

    fun createWalletName(names: Set<String>): String {
        // This method reads the stored counter but never writes it. For example, a stored 2 gives
        // "Wallet 3".
        val index = MMKVUtil.getInt("wallet_create_import_last_index", 0) + 1
        var name = "Wallet $index"

        // Append a numeric suffix until the name is not taken
        var repeatCount = 1
        // If "Wallet 3" is taken, the name becomes "Wallet 3-1". If that is taken too, the dash
        // branch rebuilds the name from the index, giving "Wallet 3-2", and so on.
        while (names.contains(name)) {
            name = if (name.contains("-")) {
                "Wallet $index-$repeatCount"
            } else {
                "$name-$repeatCount"
            }
            repeatCount++
        }
        return name
    }

    fun setWallet(name: String, mnemonic: String) {
        _walletLiveData.value = Pair(name, mnemonic)
    }
}
