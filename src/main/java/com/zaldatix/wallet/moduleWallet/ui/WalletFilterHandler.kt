/*
 * Routes one kind of callback into WalletFilterDialog. The `kind` chosen at construction picks the
 * branch: 0 takes a selected name, 1 takes a wallet list, and any other value takes one wallet.
 * Every branch works through the dialog's adapter, its filter fields and its view model.
 */
package com.zaldatix.wallet.moduleWallet.ui

import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.model.Wallet

class WalletFilterHandler(
    private val dialog: WalletFilterDialog,
    private val kind: Int
) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            when (kind) {
                0 -> {
                    val name = p1 as String?
                    val walletName = dialog.walletFilterTag.also { dialog.walletFilterName = it }
                    dialog.walletFilterTag = name ?: ""

                    // A null name counts as "", so re-selecting the same value notifies nothing.
                    if ((name ?: "") == walletName) return Unit

                    // Refresh the previously and the newly selected wallet items
                    dialog.adapter.data.forEachIndexed { index, item ->
                        if (item is Wallet && (item.name == name || item.name == dialog.walletFilterName)) {
                            // Sends the change with a payload instead of a plain notify.
                            dialog.adapter.notifyItemChanged(index, "ITEM_CHANGE_CHECK")
                        }
                    }
                }

                1 -> {
                    (p1 as List<Wallet>?).run {
                        dialog.adapter.setList(this)

                        if (this?.isNotEmpty() == true) {
                            // Runs only for a non-empty list. `last()` throws if curWalletNameFlow
                            // has nothing replayed yet.
                            dialog.viewModel.currentWalletName.value =
                                WalletManager.getInstance().curWalletNameFlow.replayCache.last()
                        }
                    }
                }

                else -> {
                    (p1 as Wallet).run {
                        // Matches by name. Only the first matching row is refreshed, and nothing
                        // happens if no row matches.
                        val toDelete =
                            dialog.adapter.data.firstOrNull { (it is Wallet) && this.name == (it.name) }

                        if (toDelete != null) {
                            dialog.adapter
                                .notifyItemChanged(dialog.adapter.data.indexOf(toDelete))
                        }
                    }
                }
            }

            return Unit
        }
    }
