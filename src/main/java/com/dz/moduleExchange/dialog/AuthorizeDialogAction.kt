/*
 * Routes one event from ExchangeAuthorizeDialog to a dialog operation, picked by an integer action
 * code fixed at construction, so each listener can be its own instance with its own code. Only
 * code 2 (a BigDecimal amount) and code 3 (a network Result) read the invoked value. Code 6 leads
 * into code 2: with a PIN present it parses the amount field and passes a new code-2 instance as
 * the callback, otherwise it launches PIN creation.
 */
package com.dz.moduleExchange.dialog

import com.dz.data.common_model.FeeLevel
import com.dz.widget.toaster.showToastError
import com.braravel.base.ext.safeChangeBigDecimal
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.http.livedata.wrapper.Result
import java.math.BigDecimal

class AuthorizeDialogAction(
    private val dialog: ExchangeAuthorizeDialog,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                dialog.updateFeeLevelView(FeeLevel.FASTEST)
            }
            1 -> {
                ModulesProviderManager.walletProvider.gotoGasSettingActivity(
                    dialog.requireContext(),
                    dialog.secondResultLauncher
                )
            }
            2 -> {
                // The cast throws if value is not a BigDecimal, so this code must only receive an
                // already parsed amount, as codes 6 and AuthorizeResultCallback supply.
                dialog.exchangeViewModel.swapApprove(value as BigDecimal)
            }
            3 -> {
                // A null or non-Result value throws on this cast; an error shows a toast and keeps
                // the dialog open, while success closes it.
                when(value as Result<*>) {
                    is Result.Exception,
                    is Result.Failure -> {
                        val msg = when(value) {
                            is Result.Exception<*> -> {
                                // An exception without a message falls back to the generic network
                                // error string.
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
                        dialog.dismiss()
                    }
                }
            }
            4 -> {
                dialog.dismiss()
            }
            5 -> {
                dialog.dismiss()
            }
            6 -> {
                val settingProvider = ModulesProviderManager.settingProvider
                val hasPinCode = settingProvider.hasPinCode()
                if(hasPinCode){
                    // The code-2 instance passed here means a parsed amount ends in swapApprove.
                    dialog.binding.etAuthorizeCount.text?.safeChangeBigDecimal(
                        AuthorizeDialogAction(dialog, 2)
                    )
                }else {
                    // Without a PIN no approval is attempted now; whether it resumes depends on
                    // the result delivered to startResultLauncher.
                    settingProvider.gotoPinCodeActivity(
                        dialog.startResultLauncher,
                        dialog.requireContext(),
                        false
                    )
                }
            }
            7 -> {
                dialog.updateFeeLevelView(FeeLevel.LOW)
            }
            8 -> {
                dialog.updateFeeLevelView(FeeLevel.MID)
            }
            else -> {
                // Any code outside 0 to 8, e.g. 9 or -1, selects the HIGH fee level.
                dialog.updateFeeLevelView(FeeLevel.HIGH)
            }
        }
    }


}
