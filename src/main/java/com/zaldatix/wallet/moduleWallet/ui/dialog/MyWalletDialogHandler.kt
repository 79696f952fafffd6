/*
 * Reacts to events for the wallet list dialog, with the mode fixed at construction deciding what
 * the incoming value means: the selected wallet name, a balance update, a changed wallet, or the
 * full wallet list. The remaining modes close the dialog, and mode 5 first opens wallet setup.
 * Rows are matched by wallet name and updated in place. Only the matched row is refreshed, at its
 * position from adapter.data.indexOf. The list branch reads the view model's current balance and
 * the dialog's selected name to bring the new rows in line.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.wallet.moduleWallet.databinding.DialogMyWalletBinding
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.zaldatix.wallet.moduleWallet.ui.activity.WalletSetupActivity
import com.braravel.utils.logD

class MyWalletDialogHandler(
  private val dialog: MyWalletDialog,
  private val mode: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    val function = mode

    if (function != 0) {
      if (function != 1) {
        if (function != 2) {
          if (function != 3) {
            if (function != 4) {
              if (function != 5) {
                dialog.dismiss()
              } else {
                val it = dialog.requireContext()
                // The context is taken before dismiss, while the dialog fragment is still
                // attached.
                WalletSetupActivity.start(it)
                dialog.dismiss()
              }
            } else {
              val it = value as Int
              dialog.dismiss()
            }
          } else {
            @Suppress("UNCHECKED_CAST")
            val wallets = value as List<Wallet>?
            dialog.adapter.setList(wallets)

            // Apply the latest balance of the current wallet to its list entry
            val currentWalletBalance = dialog.viewModel.curWalletBalanceLiveData.value
            currentWalletBalance?.let {
              // The first row with the same name wins; if none matches, nothing changes.
              dialog.adapter.data.find { wallet -> (wallet as Wallet).name == currentWalletBalance.name }
                ?.apply {
                  this.price = currentWalletBalance.currentPrice
                  // The change is current minus bench price, so a current price of 105 and a bench
                  // price of 100 give 5.
                  this.priceChange = currentWalletBalance.currentPrice - currentWalletBalance.benchPrice
                  dialog.adapter.notifyItemChanged(dialog.adapter.data.indexOf(this))
                }
            }

            var index = -1

            wallets!!.run {
              // Because the scan runs from the end, duplicate names resolve to the last matching
              // position.
              for (i in this.indices.reversed()) {
                if ((this[i] as Wallet).name == dialog.selectedAddress) {
                  index = i
                  break
                }
              }
            }

            // The bounds check keeps the scroll target inside the adapter's current data.
            if (index >= 0 && index < dialog.adapter.data.size) {
              (dialog.binding as DialogMyWalletBinding).recyclerView.scrollToPosition(index)
            }
          }
        } else {
          val it = value as Wallet
          // Only the matching row is rebound, from its existing entry; no fields are copied from
          // the incoming wallet.
          dialog.adapter.data.find { wallet -> wallet?.name == it.name }?.apply {
            dialog.adapter.notifyItemChanged(dialog.adapter.data.indexOf(this))
          }
        }
      } else {
        val it = value as WalletBalance
        logD(dialog, "Received wallet balance update for wallet: " + it.name)
        dialog.adapter.data.find { wallet -> wallet?.name == it.name }?.apply {
          this.price = it.currentPrice
          this.priceChange = it.currentPrice - it.benchPrice
          dialog.adapter.notifyItemChanged(dialog.adapter.data.indexOf(this))
        }
      }
    } else {
      // A null name becomes an empty string. The whole list is redrawn only when the selection
      // really changes, because both the old and the new selected rows need rebinding.
      val it = value as String? ?: ""
      val temp = dialog.selectedAddress
      dialog.selectedAddress = it
      if (it != temp) {
        dialog.adapter.notifyDataSetChanged()
      }
    }
  }
}
