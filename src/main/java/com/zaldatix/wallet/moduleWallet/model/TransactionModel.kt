/*
 * Pairs a TransactionType with a Transaction, can be passed in a Bundle through Parcelize, and
 * also serves as an adapter row.
 */
package com.zaldatix.wallet.moduleWallet.model

import android.os.Parcelable

import com.zaldatix.chain.model.api.Transaction
import com.elronor.wgadapter.bean.IMultipleBean

import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionModel(
    val type: TransactionType,
    val data: Transaction,
) : Parcelable, IMultipleBean {

    /**
     * The class hash is the same for every instance, so all transactions use one row layout.
     */
    override fun viewType(): Int {
        return TransactionModel::class.java.hashCode()
    }
}
