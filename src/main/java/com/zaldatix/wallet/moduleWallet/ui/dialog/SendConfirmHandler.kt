package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.view.View
import com.zaldatix.business.defi.ui.DispatchFunction1
import com.zaldatix.business.security.ui.SecurityConfirmFunction
import com.zaldatix.chain.model.api.FeeLevelResponse
import com.zaldatix.wallet.moduleWallet.ui.activity.GasSettingActivity
import com.dz.data.common_model.FeeLevel
import com.braravel.basearouter.ModulesProviderManager

/**
 * Mode picks the action. Modes 5–8 select LOW, MID, HIGH and FASTEST, and any unlisted mode opens
 * custom gas settings.
 */
class SendConfirmHandler(
  private val dialog: SendConfirmDialog,
  private val mode: Int
) : Function1<Any?, Unit> {

  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        dialog.dismiss()
      }
      1 -> {
        val it = value as FeeLevelResponse
        // The fee options are only shown once at least three levels are known
        if (it.feeLevel.size >= 3) {
          // INVISIBLE keeps the placeholder's space, so the layout does not jump when the fee
          // block appears.
          dialog.binding.vGasFeeBg.visibility = View.INVISIBLE
          dialog.binding.clFee.visibility = View.VISIBLE
          val mUsdRateFee = DispatchFunction1(it, 6)
          dialog.binding.tvFeeLowValue.text = mUsdRateFee.invoke(FeeLevel.LOW) as CharSequence?
          dialog.binding.tvFeeMidValue.text = mUsdRateFee.invoke(FeeLevel.MID) as CharSequence?
          dialog.binding.tvFeeHighValue.text = mUsdRateFee.invoke(FeeLevel.HIGH) as CharSequence?
          dialog.binding.tvFeeFastestValue.text = mUsdRateFee.invoke(FeeLevel.FASTEST) as CharSequence?

          if (it.feeLevel.size < 4) {
            // With exactly three levels, the fastest row is hidden and the custom fee icon takes
            // its place.
            dialog.binding.groupFeeFastest.visibility = View.GONE
            dialog.binding.ivFeeCustom.visibility = View.VISIBLE
          }

        }
      }
      2 -> {
        val it = value as String?
        dialog.binding.tvReceiveAddressPlatform.text = it
        // The value must be non-null. An empty address hides the label entirely.
        dialog.binding.tvReceiveAddressPlatform.visibility = if (it!!.isNotEmpty()) View.VISIBLE else View.GONE
      }
      3 -> {
        dialog.dismiss()
      }
      4 -> {
        // A failed local fee check closes the dialog. Otherwise sending needs PIN authentication,
        // or PIN setup first when no PIN exists.
        if (!dialog.viewModel.checkFeeLocal(dialog.toAddress, dialog.amount, dialog.feeLevel)) {
          dialog.dismiss()
        } else {
          val settingProvider = ModulesProviderManager.settingProvider
          if (settingProvider.hasPinCode()) {
            (ModulesProviderManager.settingProvider)
              .startAuth(dialog.requireContext(), SecurityConfirmFunction(dialog, 3))
          } else {
            // The PIN setup result returns through firstLauncher.
            settingProvider.gotoPinCodeActivity(dialog.firstLauncher, dialog.requireContext(), false)
          }
        }
      }
      5 -> {
        dialog.updateFeeSelection(feeLevel = FeeLevel.LOW)
      }
      6 -> {
        dialog.updateFeeSelection(feeLevel = FeeLevel.MID)
      }
      7 -> {
        dialog.updateFeeSelection(feeLevel = FeeLevel.HIGH)
      }
      8 -> {
        dialog.updateFeeSelection(feeLevel = FeeLevel.FASTEST)
      }
      else -> {
        // The custom gas result returns through secondLauncher.
        GasSettingActivity.startGasSettingForResult(dialog.requireActivity(), dialog.secondLauncher)
      }
    }
  }
}
