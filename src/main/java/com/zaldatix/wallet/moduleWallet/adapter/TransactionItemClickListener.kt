/*
 * Callback a transaction row uses to report which TransactionModel was tapped.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.model.TransactionModel

interface TransactionItemClickListener {
    fun onClick(data: TransactionModel)
}
