/*
 * Routes one event from ExchangeConfirmDialog to a dialog operation, picked by an integer action
 * code fixed at construction. The codes resemble AuthorizeDialogAction's but are numbered
 * differently, e.g. the Result handler is 0 here and 3 there. Only code 0 reads the invoked value,
 * which must be a network Result. Code 5 starts the swap: it swaps dialog.amount at once when a
 * PIN exists, otherwise it launches PIN creation first.
 */
package com.dz.moduleExchange.dialog

import CommonRes.R
import com.dz.data.common_model.FeeLevel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.http.livedata.wrapper.Result

class ConfirmDialogAction(
    private val dialog: ExchangeConfirmDialog,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                // A null or non-Result value throws; an error toasts and keeps the dialog open for
                // another try, success toasts and closes it.
                when(value as Result<*>) {
                    is Result.Exception,
                    is Result.Failure -> {
                        val msg = when(value) {
                            is Result.Exception<*> -> {
                                value.exception.message ?: dialog.getString(com.dz.http.R.string.net_error)
                            }
                            is Result.Failure<*> -> {
                                value.msg
                            }
                            else -> {dialog.getString(com.dz.http.R.string.net_error)}
                        }
                        dialog.showToastError(msg)
                    }
                    is Result.Success -> {
                        dialog.showToastSuccess(R.string.success)
                        dialog.dismiss()
                    }
                }
            }
            1 -> {
                dialog.updateFeeSelection(FeeLevel.FASTEST)
            }
            2 -> {
                ModulesProviderManager.walletProvider.gotoGasSettingActivity(
                    dialog.requireContext(),
                    dialog.secondStartLauncher
                )
            }
            3 -> {
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                val settingProvider = ModulesProviderManager.settingProvider
                val hasPinCode = settingProvider.hasPinCode()
                if(hasPinCode){
                    // The amount is taken from the dialog itself rather than parsed from an input
                    // field as in the authorize flow.
                    dialog.viewModel.swap(dialog.amount)
                }else{
                    settingProvider.gotoPinCodeActivity(
                        dialog.startLauncher,
                        dialog.requireContext(),
                        false
                    )
                }
            }
            6 -> {
                dialog.updateFeeSelection(FeeLevel.LOW)
            }
            7 -> {
                dialog.updateFeeSelection(FeeLevel.MID)
            }
            else -> {
                // Any code outside 0 to 7 selects the HIGH fee level.
                dialog.updateFeeSelection(FeeLevel.HIGH)
            }
        }
    }


}
