/*
 * Handles taps in the wallet filter list. A checkbox tap and a whole-row tap both tick the row's
 * checkbox and then push the tapped wallet's name into the dialog's currentWalletName. The child
 * handler uses the tapped view itself, while the row handler looks up cb_select inside the row.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.braravel.utils.logD
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemChildClickListener
import com.elronor.library.adapter.listener.OnItemClickListener

class WalletItemClickHandler(private val dialog: WalletFilterDialog) :
    OnItemChildClickListener, OnItemClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A child view that is not a checkbox is skipped here, but the name below is still
        // updated.
        val cb = view as? AppCompatCheckBox
        if (cb != null) {
            cb.isChecked = true
        }

        (dialog.adapter.getItem(position) as Wallet).let {
            dialog.logD("wallet name is ${it.name}")
            dialog.viewModel.currentWalletName.value = it.name
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Relies on every row layout containing cb_select.
        val cb = view.findViewById<AppCompatCheckBox>(R.id.cb_select)
        cb.isChecked = true

        (dialog.adapter.getItem(position) as Wallet).run {
            dialog.viewModel.currentWalletName.value = name
        }
    }
}
