/*
 * Backs a wallet detail screen by passing the selected wallet's name to the WalletManager
 * singleton to read its creation time and mnemonic, delete it, rename it and check how it was
 * imported. Callers must set curWalletName before using the methods that read it. Delete and
 * rename run on the IO dispatcher and report through single-shot events posted to observers, while
 * the import check sets its event on the main thread.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.WalletManager
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent
import com.braravel.utils.logD
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class WalletDetailViewModel : BaseViewModel() {
    /**
     * Empty until set; every WalletManager call except checkWalletChain keys on this name.
     */
    public var curWalletName: String = ""
    public var editingWalletName: String? = ""
    public val newNameLiveEvent: SingleLiveEvent<String> = SingleLiveEvent()

    public val deleteWalletLiveEvent: SingleLiveEvent<String> = SingleLiveEvent()
    public val deleteSucceedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    public val deleteFailedEvent: SingleLiveEvent<String> = SingleLiveEvent()

    public val importFromTronEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    public fun getWalletCreateTime(): String {
        val walletCreateTime: Long = WalletManager.getInstance().getCreateTime(curWalletName)
        // Formatting uses the device's default locale and time zone, so the same timestamp can
        // render differently across devices.
        val walletCreateTimeStr: String =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(Date(walletCreateTime))
        return walletCreateTimeStr
    }

    public fun getMnemonic(): String {
        return WalletManager.getInstance().getMnemonic(Utils.getApp().applicationContext, curWalletName)
    }

    public fun deleteWallet() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                WalletManager.getInstance().removeWallet(Utils.getApp().applicationContext, curWalletName)
            }.onSuccess {
                logD(this, "deleteWallet: success")
                deleteSucceedEvent.postValue(true)
            }.onFailure {
                logD(this, "deleteWallet: failure ".toString() + it.message.toString())
                // The message may be null, and this event passes it on unchanged.
                deleteFailedEvent.postValue(it.message)
            }
        }
    }

    public fun updateWalletName(newName: String) {
        showLoading()
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                WalletManager.getInstance().renameWallet(
                    Utils.getApp().applicationContext,
                    curWalletName,
                    newName
                )
            }.onSuccess {
                // Only the new name is posted, so curWalletName keeps the old value.
                newNameLiveEvent.postValue(newName)
            }.onFailure {
                // A null name tells observers that the rename failed
                newNameLiveEvent.postValue(null)
            }
        }
    }

    fun checkWalletChain(name: String) {
        viewModelScope.launch {
            // Assigning value directly works here because viewModelScope launches on the main
            // dispatcher.
            importFromTronEvent.value = WalletManager.getInstance().isImportedFromPrivateKey(name)
        }
    }
}
