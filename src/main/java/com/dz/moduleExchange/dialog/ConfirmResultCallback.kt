/*
 * Handles activity results for ExchangeConfirmDialog: code 0 starts the swap once a new PIN was
 * created, and any other code stores a returned gas setting and selects the CUSTOM fee level.
 */
package com.dz.moduleExchange.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dz.data.common_model.FeeLevel

class ConfirmResultCallback(
    private val dialog: ExchangeConfirmDialog,
    private val action: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // Requires result code 1000 and a true success extra; a missing intent counts as
                // no success.
                if (result.resultCode == 1000) {
                    val hasSuccess = result.data?.getBooleanExtra(
                        "request_pin_code_create_success",
                        false
                    ) ?: false

                    if (hasSuccess) {
                        //设置成功
                        dialog.viewModel.swap(dialog.amount)
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // Overwritten even when the extra is absent, which leaves it null and the
                    // selection unchanged.
                    dialog.gasFeeData = result.data?.getParcelableExtra("GAS_SETTING_RESULT_DATA_KEY")
                    dialog.gasFeeData?.let {
                        dialog.updateFeeSelection(FeeLevel.CUSTOM)
                    }
                }
            }
        }
    }
}
