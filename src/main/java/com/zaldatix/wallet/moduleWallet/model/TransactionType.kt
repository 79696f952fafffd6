/*
 * Lists five categories that label a Transaction in the model classes.
 */
package com.zaldatix.wallet.moduleWallet.model

enum class TransactionType {
    SEND,
    RECEIVE,
    GAS_FEE,
    OTHER,
    OWNER,
}
