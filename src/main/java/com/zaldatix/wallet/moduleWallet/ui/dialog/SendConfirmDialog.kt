/*
 * Shows a bottom-sheet confirmation for sending funds, where the user picks a fee tier before
 * confirming. The binding is inflated in onCreateView, and onViewCreated then wires every click
 * and LiveData observer to SendConfirmHandler or SendConfirmObserver instances that receive this
 * dialog. The SendActionViewModel is scoped to the host activity and shared with those handlers.
 * updateFeeSelection redraws the fee tiles from the stored feeLevel and gasFeeData, so it needs
 * the binding to exist first.
 */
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

import com.zaldatix.business.discover.ui.dialog.TransparentSheetShowListener
import com.zaldatix.wallet.moduleWallet.databinding.DialogSendTransactionBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.SendActionViewModel
import com.dz.data.common_model.FeeLevel
import com.dz.data.common_model.GasFeeData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.setOnSafeClickListener
import kotlin.jvm.internal.Ref

class SendConfirmDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Keeps the first five and last five characters around "...", so "0123456789AB" becomes
         * "01234...789AB". Strings of ten characters or fewer come back unchanged.
         */
        fun shortenAddress(address: String): String {
            return if (address.length > 10) {
                "${address.substring(0, 5)}...${address.substring(address.length - 5)}"
            } else {
                address
            }
        }
    }

    lateinit var binding: DialogSendTransactionBinding
    /**
     * activityViewModels returns the instance owned by the host activity, so any fragment of that
     * activity sees the same fee and token state.
     */
    private val viewModelLazy by activityViewModels<SendActionViewModel>()
    val viewModel: SendActionViewModel get() = viewModelLazy

    var toAddress: String = ""
    var amount: String = ""
    var feeLevel: FeeLevel = FeeLevel.LOW
    /**
     * Read only when the CUSTOM tier is active; while it is null the custom tile keeps its icon.
     */
    var gasFeeData: GasFeeData? = null

    /**
     * Both launchers are property initializers, so they register during construction, as
     * registerForActivityResult requires. They differ only in the index passed to
     * SendConfirmResultCallback.
     */
    val firstLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SendConfirmResultCallback(this, 0)
    )

    val secondLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SendConfirmResultCallback(this, 1)
    )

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
        // binding is lateinit, so calling updateFeeSelection before this line throws
        // UninitializedPropertyAccessException.
        binding = DialogSendTransactionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Each view gets its own SendConfirmHandler told apart by an index. Clicks use 0 and 3
            // to 9, and the observers below use 1 and 2, so no index is repeated.
            ivClose.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 0))
            cancelAction.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 3))
            confirmAction.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 4))
            // Fee selection listeners
            vFeeLow.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 5))
            vFeeMid.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 6))
            vFeeHigh.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 7))
            vFeeFastest.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 8))
            ivFeeCustom.setOnSafeClickListener(onSafeClick = SendConfirmHandler(this@SendConfirmDialog, 9))
        }

        // Draws the tier stored before showing, before any LiveData value arrives.
        updateFeeSelection(feeLevel)

        // The token observer stores the coin name that the fee observer falls back to as its unit.
        val symbolRef = Ref.ObjectRef<String>().apply { element = "" }
        // Both observers hold the same symbolRef cell and are bound to viewLifecycleOwner, so they
        // stop when the view is destroyed.
        viewModel.tokenLiveData.observe(viewLifecycleOwner, SendConfirmObserver(this, symbolRef))
        viewModel.feeInfoLiveData.observe(viewLifecycleOwner, SendConfirmObserver(symbolRef, this))
        viewModel.feeLevelLiveData.observe(viewLifecycleOwner, SendConfirmHandler(this, 1))
        viewModel.checkOwnAddressLiveData.observe(viewLifecycleOwner, SendConfirmHandler(this, 2))
    }

    fun updateFeeSelection(feeLevel: FeeLevel) {
        binding.run {
            // Storing the level here keeps the field in step with what is drawn, whoever calls
            // this method.
            this@SendConfirmDialog.feeLevel = feeLevel

            // Reset all fee level backgrounds to default state
            vFeeLow.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            vFeeMid.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            vFeeHigh.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            vFeeFastest.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            // Every tile is reset first, so the previous highlight never lingers when the tier
            // changes.
            ivFeeCustom.setBackgroundResource(R.drawable.shape_cd1_radius_8)

            tvFeeLowValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
            tvFeeMidValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
            tvFeeHighValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
            tvFeeFastestValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))

            ivFeeCustom.setImageResource(R.drawable.ic_fee_custom)
            // Any earlier custom gwei text is hidden and the icon restored; both are set again
            // below only when custom is chosen with data.
            tvFeeCustom.visibility = View.GONE

            // Set active view and text color
            val (activeView, activeTextView) = when (feeLevel) {
                FeeLevel.LOW -> vFeeLow to tvFeeLowValue
                FeeLevel.MID -> vFeeMid to tvFeeMidValue
                FeeLevel.HIGH -> vFeeHigh to tvFeeHighValue
                FeeLevel.FASTEST -> vFeeFastest to tvFeeFastestValue
                // The custom tile has no value text view, so its text-colour step is skipped.
                FeeLevel.CUSTOM -> ivFeeCustom to null
            }

            activeView.setBackgroundResource(R.drawable.shape_cd1_stroke_cd5_radius_8)
            activeTextView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
            // For example, with CUSTOM selected and gwei 25, the icon is cleared and "25" is shown
            // in its place.
            if (activeView == ivFeeCustom && gasFeeData != null) {
                ivFeeCustom.setImageResource(0)
                tvFeeCustom.visibility = View.VISIBLE
                tvFeeCustom.text = gasFeeData!!.gwei.toString()
            }

            // Update fee info
            val fee = viewModel.calculateFee(feeLevel)
            // The symbol is appended without a space, so a fee of 0.0021 with symbol ETH reads
            // "0.0021ETH". The symbol is blank when feeInfo is null.
            val symbol = viewModel.feeInfo?.symbol ?: ""
            tvGasFeeValue.text = "$fee$symbol"
        }
    }

}
