/*
 * Handles a tap on a chain row. It refreshes the list and hides the keyboard, then after 100 ms
 * passes the chain and tag to onResult and dismisses the sheet.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.wallet.moduleWallet.adapter.BuySelectChainProvider
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChainClickListener(
    private val dialog: BuySelectChainDialog
) : BuySelectChainProvider.OnItemClickListener {
    override fun onItemClick(data: ChainNetTabVO) {
        dialog.mChainAdapter.notifyDataSetChanged()
        KeyboardUtils.hideSoftInput(dialog.requireActivity())
        // The coroutine runs in the dialog's lifecycleScope, so if the dialog is destroyed during
        // the delay, it is cancelled and onResult never runs.
        dialog.lifecycleScope.launch {
            delay(100)
            dialog.onResult.invoke(data, "BuySelectChainDialog")
            dialog.dismiss()
        }
    }

}
