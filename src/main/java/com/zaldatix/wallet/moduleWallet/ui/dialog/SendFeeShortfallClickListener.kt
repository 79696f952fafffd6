/*
 * Click handler that dismisses the fee-shortfall dialog; both `kind` values take the same path.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.view.View

class SendFeeShortfallClickListener(val dialog: SendFeeShortfallDialog, val kind: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }

    }
}
