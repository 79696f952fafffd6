package com.zaldatix.chain

import android.app.Application

/**
 * Entry point of the chain layer, called once from Application.onCreate after MMKV is ready:
 * loads the saved wallets and starts the chain, ads and DApp flows of WalletManager.
 */
object ChainInitializer {

    fun initialize(application: Application) {
        WalletManager.getInstance().init(application)
    }
}
