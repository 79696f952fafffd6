/*
 * Creates a new wallet and publishes the result through LiveData: a name-and-mnemonic pair on
 * success, or null after a toast when the wallet limit is hit, the mnemonic is empty or creation
 * throws. The work runs in viewModelScope, so it stops when the ViewModel is cleared.
 */
package com.zaldatix.wallet

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.zaldatix.chain.WalletManager
import com.braravel.base.BaseViewModel
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    private val _walletLiveData = MutableLiveData<Pair<String, String>?>()

    val walletLiveData: LiveData<Pair<String, String>?> = _walletLiveData

    fun createWallet(
        context: Context
    ) {
        viewModelScope.launch {

            val walletNames = WalletManager.getInstance().walletNames
            // With 20 or more existing wallets, creation is refused before any wallet name is
            // generated.
            if (walletNames.size >= 20) {
                ToastUtils.showShort(CommonRes.R.string.wallets_number_exceeds_the_limit)
                _walletLiveData.value = null
                return@launch
            }

            try {
                val walletName = WalletManager.getInstance().createWalletName()
                val mnemonic = WalletManager.getInstance()
                    .createWallet(context, walletName, true)
                if (mnemonic.isNotEmpty()) {
                    _walletLiveData.value = walletName to mnemonic
                } else {
                    ToastUtils.showShort(CommonRes.R.string.create_wallet_failed)
                    _walletLiveData.value = null
                }
            } catch (e: Throwable) {
                // Catching Throwable means any failure posts null, and the generic message is used
                // when the exception carries none.
                ToastUtils.showShort(e.message ?: context.getString(CommonRes.R.string.create_wallet_failed))
                _walletLiveData.value = null
            }
        }
    }
}
