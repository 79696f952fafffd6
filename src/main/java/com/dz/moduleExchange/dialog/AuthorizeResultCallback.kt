/*
 * Handles activity results for ExchangeAuthorizeDialog: code 0 resumes an approval after a PIN was
 * created, and any other code applies a returned gas setting as the CUSTOM fee level.
 */
package com.dz.moduleExchange.dialog

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dz.data.common_model.FeeLevel
import com.braravel.base.ext.safeChangeBigDecimal

class AuthorizeResultCallback(
    private val dialog: ExchangeAuthorizeDialog,
    private val action: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (action) {
            0 -> {
                // Only result code 1000 together with a true success extra counts; a missing
                // intent or extra reads as false and nothing happens.
                if (result.resultCode == 1000) {
                    val hasSuccess = result.data?.getBooleanExtra(
                        "request_pin_code_create_success",
                        false
                    ) ?: false

                    if (hasSuccess) {
                        dialog.binding.etAuthorizeCount.text?.safeChangeBigDecimal(
                            AuthorizeDialogAction(dialog, 2)
                        )
                    }
                }
            }
            else -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    // A RESULT_OK without this extra sets gasFeeData to null, clearing any earlier
                    // custom value, and leaves the fee level as it was.
                    dialog.gasFeeData = result.data?.getParcelableExtra("GAS_SETTING_RESULT_DATA_KEY")
                    dialog.gasFeeData?.let {
                        dialog.updateFeeLevelView(FeeLevel.CUSTOM)
                    }
                }
            }
        }
    }
}
