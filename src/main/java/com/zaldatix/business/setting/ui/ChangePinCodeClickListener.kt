/*
 * Handles the delete and cancel keys of ChangePinCodeDialog by editing the PIN state held in the
 * dialog's viewModel and then asking the dialog to redraw. Type 0 removes the last digit of the
 * PIN being entered at the current stage, and any other type dismisses the dialog. The viewModel's
 * currentStage picks which string is trimmed and which redraw method runs.
 */
package com.zaldatix.business.setting.ui

import android.view.View
import com.zaldatix.business.security.viewmodel.PinCodeViewModel

class ChangePinCodeClickListener(
    private val dialog: ChangePinCodeDialog,
    private val type: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {
            0 -> { // Delete
                // CREATE trims creatingPinCode, while CONFIRM, ERROR and VALIDATE all trim
                // confirmPin; for example "123" becomes "12".
                when (dialog.viewModel.currentStage) {
                    PinCodeViewModel.PinStage.CREATE -> {
                        if (dialog.viewModel.creatingPinCode.isNotEmpty()) {
                            dialog.viewModel.creatingPinCode =
                                dialog.viewModel.creatingPinCode.substring(
                                    0,
                                    dialog.viewModel.creatingPinCode.length - 1
                                )
                            // In CREATE only the dots are redrawn, while the other stages call
                            // updateStage.
                            dialog.updatePinDots()
                        }

                    }

                    PinCodeViewModel.PinStage.CONFIRM, PinCodeViewModel.PinStage.ERROR -> {
                        if (dialog.viewModel.confirmPin.isNotEmpty()) {
                            dialog.viewModel.confirmPin =
                                dialog.viewModel.confirmPin.substring(
                                    0,
                                    dialog.viewModel.confirmPin.length - 1
                                )
                            dialog.updateStage()
                        } else {
                            // Delete with nothing left to remove in CONFIRM or ERROR steps back a
                            // stage: to CONFIRM if validateSuccess is set, else to VALIDATE.
                            dialog.viewModel.currentStage = if (dialog.viewModel.validateSuccess) {
                                PinCodeViewModel.PinStage.CONFIRM
                            } else {
                                PinCodeViewModel.PinStage.VALIDATE
                            }
                            dialog.updateStage()
                        }
                    }

                    PinCodeViewModel.PinStage.VALIDATE -> {
                        // In VALIDATE an empty PIN leaves everything unchanged.
                        if (dialog.viewModel.confirmPin.isNotEmpty()) {
                            dialog.viewModel.confirmPin =
                                dialog.viewModel.confirmPin.substring(
                                    0,
                                    dialog.viewModel.confirmPin.length - 1
                                )
                            dialog.updateStage()
                        }
                    }
                }
            }

            else -> {//Cancel
                dialog.dismiss()
            }
        }
    }

}
