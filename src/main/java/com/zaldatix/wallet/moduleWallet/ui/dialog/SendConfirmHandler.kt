/*
 * Runs the send-confirmation dialog's actions, with the constructor's mode selecting one branch
 * per callback. Fee responses fill the four fee-level labels, and address lookups show or hide the
 * receiving platform label. Mode 4 confirms the send: it checks the fee locally, then requires a
 * PIN through the settings provider. Only after a successful check does it send through the view
 * model. Modes 5 to 8 select a fee level on the dialog. Any other mode opens gas settings for a
 * result that returns through the dialog's second launcher.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.view.View
import com.zaldatix.chain.model.api.FeeLevelResponse
import com.zaldatix.wallet.moduleWallet.ui.activity.GasSettingActivity
import com.dz.data.common_model.FeeLevel
import com.braravel.basearouter.ModulesProviderManager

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
          // INVISIBLE keeps the placeholder's space in the layout while the fee panel appears.
          dialog.binding.vGasFeeBg.visibility = View.INVISIBLE
          dialog.binding.clFee.visibility = View.VISIBLE
          // Each level shows its price over its unit, e.g. "12\nGwei"; a level the response lacks
          // shows nothing.
          val mUsdRateFee = { level: FeeLevel ->
            it.feeLevel.firstOrNull { fee -> fee.level == level.level }?.let { fee -> "${fee.price}\n${fee.unitName}" } ?: ""
          }
          dialog.binding.tvFeeLowValue.text = mUsdRateFee.invoke(FeeLevel.LOW) as CharSequence?
          dialog.binding.tvFeeMidValue.text = mUsdRateFee.invoke(FeeLevel.MID) as CharSequence?
          dialog.binding.tvFeeHighValue.text = mUsdRateFee.invoke(FeeLevel.HIGH) as CharSequence?
          dialog.binding.tvFeeFastestValue.text = mUsdRateFee.invoke(FeeLevel.FASTEST) as CharSequence?

          if (it.feeLevel.size < 4) {
            dialog.binding.groupFeeFastest.visibility = View.GONE
            dialog.binding.ivFeeCustom.visibility = View.VISIBLE
          }

        }
      }
      2 -> {
        val it = value as String?
        dialog.binding.tvReceiveAddressPlatform.text = it
        // An empty platform name hides the label, so no blank row remains.
        dialog.binding.tvReceiveAddressPlatform.visibility = if (it!!.isNotEmpty()) View.VISIBLE else View.GONE
      }
      3 -> {
        dialog.dismiss()
      }
      4 -> {
        // If the local fee check fails, the dialog closes without sending.
        if (!dialog.viewModel.checkFeeLocal(dialog.toAddress, dialog.amount, dialog.feeLevel)) {
          dialog.dismiss()
        } else {
          val settingProvider = ModulesProviderManager.settingProvider
          if (settingProvider.hasPinCode()) {
            (ModulesProviderManager.settingProvider)
              .startAuth(dialog.requireContext()) { success, _ ->
                // Only a passed check sends, with the dialog's address, amount and fee level.
                if (success) {
                  dialog.viewModel.send(dialog.toAddress, dialog.amount, dialog.feeLevel)
                  dialog.dismiss()
                }
              }
          } else {
            // Without a PIN, the user is sent to set one up through firstLauncher, and nothing is
            // sent in this call.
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
        GasSettingActivity.startGasSettingForResult(dialog.requireActivity(), dialog.secondLauncher)
      }
    }
  }
}
