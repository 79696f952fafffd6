/*
 * Handles the lower key of a PinCodeDialog's pad: option 0 closes the dialog, and any other option
 * deletes the last entered digit.
 */
package com.zaldatix.business.setting.ui

import android.view.View
import com.zaldatix.business.security.viewmodel.PinCodeViewModel

class PinBackspaceListener(
    private val dialog: PinCodeDialog,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (option) {
            0 -> {
                dialog.dismiss()
            }
            else -> {
                with(dialog) {
                    // With an empty buffer nothing is removed; the stage is reset to CONFIRM and
                    // the dots are redrawn.
                    if (viewModel.confirmPin.isNotEmpty()) {
                        viewModel.confirmPin =
                            viewModel.confirmPin.substring(0, viewModel.confirmPin.length - 1)
                        refreshPinDots(false)
                    } else {
                        viewModel.currentStage = PinCodeViewModel.PinStage.CONFIRM
                        refreshPinDots(false)
                    }
                }
            }
        }
    }
}
