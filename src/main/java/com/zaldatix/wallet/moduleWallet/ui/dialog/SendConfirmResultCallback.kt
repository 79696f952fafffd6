/*
 * Handles two activity results for the send confirmation dialog, chosen by `kind`. Kind 0 is the
 * PIN screen: it sends with the dialog's address, amount and fee level and then dismisses, but
 * only for result code 1000 with the success extra set to true. Any other kind is the gas-setting
 * screen: it stores the returned `GasFeeData` and switches to the custom fee level.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dz.data.common_model.FeeLevel
import com.dz.data.common_model.GasFeeData

class SendConfirmResultCallback(val dialog: SendConfirmDialog, val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            0 -> { // PIN code result
                if (result.resultCode == 1000) {
                    val bundle: Intent? = result.data
                    if (bundle?.getBooleanExtra("request_pin_code_create_success", false) == true) {
                        dialog.viewModel.send(dialog.toAddress, dialog.amount, dialog.feeLevel)
                        dialog.dismiss()
                    }
                }
            }
            else -> { // gas setting result
                if (result.resultCode == Activity.RESULT_OK) {
                    // A missing intent or extra yields null, which clears any earlier `gasFeeData`
                    // on the next line but leaves the fee selection unchanged.
                    val gasFeeDataJson: GasFeeData? = result.data?.getParcelableExtra(
                        "GAS_SETTING_RESULT_DATA_KEY"
                    )
                    dialog.gasFeeData = gasFeeDataJson
                    gasFeeDataJson?.run {
                        dialog.updateFeeSelection(FeeLevel.CUSTOM)
                    }
                }
            }
        }

    }
}
