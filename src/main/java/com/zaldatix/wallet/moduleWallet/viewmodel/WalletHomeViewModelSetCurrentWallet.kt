/*
 * Passes the wallet name to the wallet manager singleton to become current.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager

internal fun WalletHomeViewModel.setCurrentWallet(
    walletName: String,
) {
    WalletManager.instance
        .setCurrentWallet(walletName)
}
