/*
 * A bottom sheet that shows a pending token swap from the activity-scoped ExchangeViewModel, with
 * both tokens, the amount, the quoted output and the gas estimate. It enables confirm only when
 * the wallet balances cover the cost. Clicks on confirm and on the fee tiles go to
 * ConfirmDialogAction with a code per control, and updateFeeSelection repaints the fee tiles for
 * the chosen FeeLevel. Every swapLiveData result is also passed to ConfirmDialogAction, after a
 * successful one has opened the detail screen. amount must be set before the view is created,
 * because it is read only once, in onViewCreated.
 */
package com.dz.moduleExchange.dialog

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
import com.zaldatix.chain.WalletManager
import com.dz.data.common_model.FeeLevel
import com.dz.data.common_model.GasFeeData
import com.dz.moduleExchange.ExchangeViewModel
import com.dz.moduleExchange.databinding.DialogExchangeConfirmBinding
import com.dz.moduleExchange.page.detail.ExchangeDetailActivity
import com.dz.widget.toaster.showToastError
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import java.math.BigDecimal

class ExchangeConfirmDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView. Calling updateFeeSelection before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogExchangeConfirmBinding

    /**
     * Scoped to the host activity, so the token selections and quote made on the exchange screen
     * are the same instance here, and it outlives the dialog.
     */
    internal val viewModel: ExchangeViewModel by activityViewModels()

    /**
     * Read once in onViewCreated for the displayed text and the balance check. Changing it later
     * does not refresh either of them.
     */
    var amount: BigDecimal = BigDecimal.ZERO

    /**
     * Read only by updateFeeSelection. While it is null, choosing CUSTOM highlights the tile but
     * keeps the icon instead of a gwei value.
     */
    internal var gasFeeData: GasFeeData? = null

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
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = DialogExchangeConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The labelled run lets missing data end only this block. The close, cancel, fee and
        // confirm listeners and the swap observer below are still set up after a data error toast.
        run populate@{
            val fromToken = viewModel.selectFromToken
            if (fromToken == null) {
                binding.showToastError(R.string.data_error)
                return@populate
            }
            val toToken = viewModel.selectToToken
            if (toToken == null) {
                binding.showToastError(R.string.data_error)
                return@populate
            }
            val quoteData = viewModel.swapQuoteData
            if (quoteData == null) {
                binding.showToastError(R.string.data_error)
                return@populate
            }

            binding.ivCoin.loadImage(
                fromToken.coin.icon,
                fromToken.chain.drawableRes,
                fromToken.chain.drawableRes
            )
            binding.ivToCoin.loadImage(
                toToken.coin.icon,
                toToken.chain.drawableRes,
                toToken.chain.drawableRes
            )
            binding.ivChain.setImageResource(fromToken.chain.drawableRes)
            binding.ivToChain.setImageResource(toToken.chain.drawableRes)
            // The source amount is printed with BigDecimal.toString, while the destination amount
            // goes through formatBigDecimal, so the two sides can differ in format.
            binding.tvCoinName.text = "-${amount} ${fromToken.coin.symbol}"
            binding.tvToCoinName.text = "+${quoteData.destinationTokenAmount.formatBigDecimal()} ${toToken.coin.symbol}"
            binding.tvChainName.text = fromToken.chain.simpleName
            binding.tvToChainName.text = toToken.chain.simpleName
            binding.tvCoinAddress.text = fromToken.coin.address
            binding.tvToCoinAddress.text = toToken.coin.address
            binding.tvGasFeeChain.text = fromToken.chain.simpleName

            val walletManager = WalletManager.getInstance()
            // A null result shows an empty symbol after the gas value and counts as a zero main
            // coin balance below.
            val mainCoinBalance = walletManager.getCurWalletMainCoinBalance(fromToken.chain)

            binding.tvGasFeeValue.text =
                "${quoteData.gasEstimate.formatBigDecimal()} ${mainCoinBalance?.symbol ?: ""}"
            // Fills the format resource with the symbol first and the formatted token balance
            // second.
            binding.tvBalance.text = getString(
                R.string.send_balance_montage, fromToken.coin.symbol,
                fromToken.coin.balance.formatBigDecimal()
            )

            // The main coin balance has to cover the gas estimate, plus the swapped amount when the
            // main coin itself is swapped; otherwise the token balance has to cover the amount
            val mainCoinHaveBalance = mainCoinBalance?.amount ?: BigDecimal.ZERO
            // Swapping the main coin needs a main coin balance strictly greater than the gas
            // estimate plus the amount. A missing balance counts as zero. For example, with gas 0.01
            // and amount 1, a balance of 1.01 keeps confirm disabled and 1.02 enables it.
            val isMainCoin = fromToken.coin.symbol == mainCoinBalance?.symbol
            // If the sums match exactly, a main coin swap stays disabled, because the check is a
            // strict greater-than.
            val canSwap = if (isMainCoin) {
                mainCoinHaveBalance > quoteData.gasEstimate.add(amount)
            } else {
                // The main coin balance must strictly exceed the gas estimate, but the token
                // balance may equal the amount. For example, gas 0.01 with a main balance of 0.01
                // fails, while a token balance of 5 for an amount of 5 passes.
                mainCoinHaveBalance > quoteData.gasEstimate && fromToken.coin.balance >= amount
            }
            binding.confirmAction.isEnabled = canSwap
            // The user gets a toast as well as a disabled button, so the reason is visible.
            if (!canSwap) {
                binding.showToastError(R.string.insufficient_balance)
            }
        }

        binding.ivClose.setOnSafeClickListener {
            dismiss()
        }
        binding.cancelAction.setOnSafeClickListener {
            dismiss()
        }
        binding.confirmAction.setOnSafeClickListener {
            // If the source token was cleared since the dialog opened, the tap does nothing.
            viewModel.selectFromToken ?: return@setOnSafeClickListener
            // The action is invoked directly with the clicked view, because the null check above
            // has to run before it.
            ConfirmDialogAction(this, 5)(it)
        }
        // Each fee tile passes its own code to ConfirmDialogAction. These codes differ from the
        // confirm code 5 and the result code 0.
        binding.vFeeLow.setOnSafeClickListener(onSafeClick = ConfirmDialogAction(this, 6))
        binding.vFeeMid.setOnSafeClickListener(onSafeClick = ConfirmDialogAction(this, 7))
        binding.vFeeHigh.setOnSafeClickListener(onSafeClick = ConfirmDialogAction(this, 8))
        binding.vFeeFastest.setOnSafeClickListener(onSafeClick = ConfirmDialogAction(this, 1))
        binding.ivFeeCustom.setOnSafeClickListener(onSafeClick = ConfirmDialogAction(this, 2))
        // A failed swap shows its message and keeps the dialog open; success closes it.
        // The detail screen of the broadcast swap is opened before the dialog closes.
        viewModel.swapLiveData.observe(viewLifecycleOwner) { resp ->
            (resp as? Result.Success)?.data?.let {
                // A missing address or transaction hash becomes an empty string rather than
                // skipping the detail screen.
                startActivity(ExchangeDetailActivity.getStartIntent(viewModel.selectFromToken?.coin?.address ?: "", it.chain, it.txHash ?: ""))
            }
            // Every response is forwarded, including a success whose detail screen has just been
            // started above.
            ConfirmDialogAction(this, 0)(resp)
        }
    }

    /**
     * The launchers are registered as property initializers so they exist before the fragment
     * starts. Registering later in the lifecycle throws IllegalStateException.
     */
    // PIN creation result: ConfirmResultCallback 0 runs the swap once a PIN was set.
    internal val startLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ConfirmResultCallback(this, 0)
    )

    // Gas setting result: ConfirmResultCallback 1 keeps the custom fee and selects CUSTOM.
    internal val secondStartLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), ConfirmResultCallback(this, 1)
    )

    /**
     * All five tiles are first reset to the unselected background and text colour, so only the
     * chosen one ends up highlighted. requireContext means this may run only while the fragment is
     * attached.
     */
    fun updateFeeSelection(selected: FeeLevel) {
        binding.vFeeLow.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.vFeeMid.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.vFeeHigh.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.vFeeFastest.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.ivFeeCustom.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.tvFeeLowValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.tvFeeMidValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.tvFeeHighValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.tvFeeFastestValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.ivFeeCustom.setImageResource(R.drawable.ic_fee_custom)
        binding.tvFeeCustom.visibility = View.GONE

        // CUSTOM has no value label, so its pair carries null and the text colour step is skipped
        // for it.
        val (container, label) = when (selected) {
            FeeLevel.LOW -> binding.vFeeLow to binding.tvFeeLowValue
            FeeLevel.MID -> binding.vFeeMid to binding.tvFeeMidValue
            FeeLevel.HIGH -> binding.vFeeHigh to binding.tvFeeHighValue
            FeeLevel.FASTEST -> binding.vFeeFastest to binding.tvFeeFastestValue
            FeeLevel.CUSTOM -> binding.ivFeeCustom to null
        }
        container.setBackgroundResource(R.drawable.shape_cd1_stroke_cd5_radius_8)
        label?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
        val tmpGasFee = gasFeeData
        // Only the custom tile with gasFeeData set swaps its icon for text. setImageResource(0)
        // clears the icon so the gwei value shows instead.
        if (container == binding.ivFeeCustom && tmpGasFee != null) {
            binding.ivFeeCustom.setImageResource(0)
            binding.tvFeeCustom.visibility = View.VISIBLE
            binding.tvFeeCustom.text = "${tmpGasFee.gwei}"
        }
    }

}
