package com.zaldatix.wallet.moduleWallet.ui.dialog

import CommonRes.R

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import coil.load
import com.zaldatix.business.discover.ui.dialog.TransparentSheetShowListener
import com.zaldatix.wallet.moduleWallet.databinding.DialogSendTransactionBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.SendActionViewModel
import com.dz.data.common_model.FeeLevel
import com.dz.data.common_model.GasFeeData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.setOnSafeClickListener

class SendConfirmDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Addresses longer than 10 characters keep the first and last 5 around "...", e.g.
         * "0x1234567890" becomes "0x123...67890". Shorter ones are returned unchanged, so the two
         * ends never overlap.
         */
        private fun shortenAddress(address: String): String {
            return if (address.length > 10) {
                "${address.substring(0, 5)}...${address.substring(address.length - 5)}"
            } else {
                address
            }
        }
    }

    private lateinit var binding: DialogSendTransactionBinding
    private val viewModelLazy by activityViewModels<SendActionViewModel>()
    private val viewModel: SendActionViewModel get() = viewModelLazy

    /**
     * Both are set by the caller before showing. They are only read when fee info arrives, so
     * changes made after that only appear on the next fee update.
     */
    var toAddress: String = ""
    var amount: String = ""
    private var feeLevel: FeeLevel = FeeLevel.LOW
    private var gasFeeData: GasFeeData? = null

    private val firstLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    private val secondLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(TransparentSheetShowListener(dialog))
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSendTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            ivClose.setOnSafeClickListener {
                dismiss()
            }
            cancelAction.setOnSafeClickListener {
                dismiss()
            }
            confirmAction.setOnSafeClickListener {
                viewModel.verifyMnemonic()
            }
            // Fee selection listeners
            vFeeLow.setOnSafeClickListener {
                viewModel.feeLevelLiveData.postValue(FeeLevel.LOW)
            }
            vFeeMid.setOnSafeClickListener {
                viewModel.feeLevelLiveData.postValue(FeeLevel.MID)
            }
            vFeeHigh.setOnSafeClickListener {
                viewModel.feeLevelLiveData.postValue(FeeLevel.HIGH)
            }
            vFeeFastest.setOnSafeClickListener {
                viewModel.feeLevelLiveData.postValue(FeeLevel.FASTEST)
            }
            ivFeeCustom.setOnSafeClickListener {
                viewModel.feeLevelLiveData.postValue(FeeLevel.CUSTOM)
            }
        }

        // This applies the default LOW styling and fee text before any LiveData delivers, so the
        // sheet never opens with nothing selected.
        updateFeeSelection(feeLevel)

        // Observe FeeInfo if needed for dynamic updates
        var lastTo = ""
        viewModel.feeInfoLiveData.observe(viewLifecycleOwner) { feeInfo ->
            val token = viewModel.tokenLiveData.value ?: return@observe

            binding.run {
                tvWalletTokenValue.text = token.amount.toString() + token.contractSymbol
                tvTokenValue.text = token.getSymbolDisPrice()

                tvTokenName.text = token.contractSymbol
                ivToken.load(token.icon) {
                    error(R.drawable.ic_history_eth)
                }
            }
            if (lastTo != toAddress) {
                lastTo = toAddress
                binding.run {
                    tvToAddress.text = shortenAddress(toAddress)
                    tvAmount.text = amount
                }
            }
            // Reapplies the stored level so the fee text picks up the new fee info.
            updateFeeSelection(feeLevel)
        }

        viewModel.tokenLiveData.observe(viewLifecycleOwner) { token ->
            binding.run {
                tvWalletTokenValue.text = token.amount.toString() + token.contractSymbol
                tvTokenValue.text = token.getSymbolDisPrice()

                tvTokenName.text = token.contractSymbol
                ivToken.load(token.icon) {
                    error(R.drawable.ic_history_eth)
                }
            }
            val qrDecode = viewModel.qrDecodeLiveData.value
            binding.run {
                tvNetworkName.text = token.getNetworkName().uppercase()
                qrDecode?.let {
                    val message = it.amount
                    if (!message.isNullOrEmpty()) {
                        tvAmountMessage.visibility = View.VISIBLE
                        tvAmountMessage.text = message
                    } else {
                        tvAmountMessage.visibility = View.GONE
                    }
                }
            }
            // Posted, so feeLiveData observers see the fee on a later main-thread pass, not inside
            // this callback.
            viewModel.feeLiveData.postValue(viewModel.calculateAndFormatFee())
        }

        viewModel.feeLevelLiveData.observe(this) { feeLevel ->
            updateFeeSelection(feeLevel)
            binding.run {
                // Overwrites the unit-suffixed text that updateFeeSelection just wrote with the
                // view model's formatted fee.
                tvGasFeeValue.text = viewModel.calculateAndFormatFee()
            }
        }

        viewModel.checkOwnAddressLiveData.observe(this) { (isOwn, message, error) ->
            if (!isOwn) {
                viewModel.showToastMessage(error ?: message)
                dismiss()
            } else {
                viewModel.verifyMnemonic()
            }
        }
    }

    fun updateFeeSelection(feeLevel: FeeLevel) {
        binding.run {
            // Stored so later fee-info updates reapply the user's last choice.
            this@SendConfirmDialog.feeLevel = feeLevel

            // Reset all fee level backgrounds to default state
            vFeeLow.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            vFeeMid.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            vFeeHigh.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            vFeeFastest.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            ivFeeCustom.setBackgroundResource(R.drawable.shape_cd1_radius_8)

            tvFeeLowValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
            tvFeeMidValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
            tvFeeHighValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
            tvFeeFastestValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))

            ivFeeCustom.setImageResource(R.drawable.ic_fee_custom)
            tvFeeCustom.visibility = View.GONE

            // Set active view and text color
            val (activeView, activeTextView) = when (feeLevel) {
                FeeLevel.LOW -> vFeeLow to tvFeeLowValue
                FeeLevel.MID -> vFeeMid to tvFeeMidValue
                FeeLevel.HIGH -> vFeeHigh to tvFeeHighValue
                FeeLevel.FASTEST -> vFeeFastest to tvFeeFastestValue
                // CUSTOM has no value text view, so only its background changes unless custom gas
                // data exists.
                FeeLevel.CUSTOM -> ivFeeCustom to null
            }

            activeView.setBackgroundResource(R.drawable.shape_cd1_stroke_cd5_radius_8)
            activeTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
            if (activeView == ivFeeCustom && gasFeeData != null) {
                // Resource 0 clears the icon so the gwei text replaces it.
                ivFeeCustom.setImageResource(0)
                tvFeeCustom.visibility = View.VISIBLE
                tvFeeCustom.text = gasFeeData!!.gwei.toString()
            }

            // Update fee info
            val fee = viewModel.calculateFee(feeLevel)
            // With no fee info the fee is shown without a unit.
            val symbol = viewModel.feeInfo?.symbol ?: ""
            tvGasFeeValue.text = "$fee$symbol"
        }
    }

}
