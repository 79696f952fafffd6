/*
 * Handles taps in the wallet list dialog. A row tap switches the current wallet, and taps on a
 * row's backup or address views start a backup or copy the address. Each callback reads the Wallet
 * at the tapped position from the dialog's own adapter rather than from the adapter argument.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.view.View
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.model.Wallet
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.setCurrentWallet
import com.dz.widget.toaster.showToastSuccess
import com.braravel.utils.logD
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemChildClickListener
import com.elronor.library.adapter.listener.OnItemClickListener

class WalletListClickListener(
  private val dialog: MyWalletDialog
) : OnItemChildClickListener, OnItemClickListener {

  override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val it = dialog.adapter.getItem(position) as Wallet
    logD(dialog, "wallet name is " + it.name)

    // Tapping the wallet that is already selected changes nothing and keeps the dialog open.
    if (dialog.selectedAddress != it?.name) {
      dialog.viewModel.setCurrentWallet(it.name)
      dialog.dismiss()
    }

  }

  override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    val it = dialog.adapter.getItem(position) as Wallet

    if (view.id == R.id.tv_backup) {
      logD(dialog, "backup wallet " + it?.name)
      // The mnemonic and the backed-up flag are both read for this wallet name and handed to
      // BackupActivity together.
      val mnemonic = WalletManager.getInstance().getMnemonic(dialog.requireContext(), it.name)
      val backedUp = WalletManager.getInstance().isBackedUp(it.name)
      BackupActivity.start(dialog.requireContext(), it.name, mnemonic, false, backedUp)
      dialog.dismiss()
    } else if (view.id == R.id.tv_address) {
      logD(dialog, "view address of wallet " + it?.name)
      // The copied text is the tag stored under R.id.tv_address on the tapped view, not the wallet
      // name.
      ClipboardUtils.copyText(view.getTag(R.id.tv_address) as String?)
      dialog.showToastSuccess(CommonRes.R.string.copy_success_tips)
    }

  }
}
