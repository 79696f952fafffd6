/*
 * Two tabs, Token and NFT, each carrying a string resource id for its label.
 */
package com.zaldatix.wallet.moduleWallet.model

import CommonRes.R

sealed class WalletTab(val nameRes: Int) {
    data object Token : WalletTab(R.string.wallet_token)

    data object NFT : WalletTab(R.string.wallet_nft)
}
