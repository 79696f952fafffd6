package com.dz.moduleExchange.dialog

import CommonRes.R
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.zaldatix.business.discover.ui.dialog.TransparentSheetShowListener
import com.dz.data.common_model.FeeLevel
import com.dz.data.common_model.GasFeeData
import com.dz.data.common_model.TransactionInput
import com.dz.data.common_model.sign
import com.dz.moduleExchange.CustomFeeActivity
import com.dz.moduleExchange.ExchangeActivity
import com.dz.moduleExchange.ExchangeViewModel
import com.dz.moduleExchange.databinding.DialogExchangeAuthorizeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.getParcelableCompat
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.base.ext.showLoading
import com.braravel.base.ext.showToast
import com.braravel.base.ext.visibleOrGone
import kotlinx.coroutines.launch

/**
 * Bottom sheet that shows the approval for the selected source token, then signs the pending swap
 * transaction. On success it reports the txid through the EXCHANGE_DONE fragment result.
 */
class ExchangeAuthorizeDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogExchangeAuthorizeBinding
    private val exchangeViewModel: ExchangeViewModel by activityViewModels()

    /**
     * Set these before the dialog is shown. They are read only once, in onViewCreated, so later
     * changes are not displayed.
     */
    var serverProvider = ""
    var serverProviderIcon = ""
    var serverProviderUrl = ""

    /**
     * Stays null until approval succeeds, a custom fee comes back, or the custom button loads the
     * network default.
     */
    private var gasFeeData: GasFeeData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogExchangeAuthorizeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LOW is highlighted on open. The custom option shows a value only once gasFeeData is
        // known.
        updateFeeLevelView(FeeLevel.LOW)
        val token = exchangeViewModel.selectFromToken;
        val coin = token?.coin;
        val chain = token?.chain;
        binding.ivCoin.loadImage(coin?.icon, chain?.drawableRes, chain?.drawableRes)
        // Falls back to the Tron icon when no chain is selected.
        binding.ivChain.setImageResource(chain?.drawableRes ?: R.drawable.ic_default_tron)
        binding.tvCoinName.text = coin?.symbol.toString()
        binding.tvCoinAddress.text = coin?.contract.toString()
        binding.tvAuthorizeName.text = getString(R.string.exchange_authorize_to_montage, serverProvider)

        binding.ivAuthorize.loadImage(serverProviderIcon)
        binding.tvAuthorizeLink.text = serverProviderUrl

        // The balance text is blank when there is no coin or balance.
        val balance = coin?.balance?.let { formatNumber(it) } ?: ""
        binding.tvBalance.text =
            getString(R.string.send_balance_montage, coin?.symbol ?: "", balance)

        binding.ivClose.setOnSafeClickListener {
            dismiss()
        }

        binding.cancelAction.setOnSafeClickListener {
            dismiss()
        }

        binding.confirmAction.setOnSafeClickListener {
            doSwap()
        }

        binding.vFeeLow.setOnSafeClickListener {
            updateFeeLevelView(FeeLevel.LOW)
        }

        binding.vFeeMid.setOnSafeClickListener {
            updateFeeLevelView(FeeLevel.MID)
        }

        binding.vFeeHigh.setOnSafeClickListener {
            updateFeeLevelView(FeeLevel.HIGH)
        }

        binding.vFeeFastest.setOnSafeClickListener {
            updateFeeLevelView(FeeLevel.FASTEST)
        }

        binding.ivFeeCustom.setOnSafeClickListener {
            // Open custom fee selection
            lifecycleScope.launch {
                // With no selected chain, tapping custom fee does nothing.
                val network = exchangeViewModel.selectFromToken?.chain ?: return@launch
                startResultLauncher.launch(
                    CustomFeeActivity.getIntent(
                        requireContext(),
                        gasFeeData ?: network.fee.getFee().also {
                            gasFeeData = it
                        },
                        network
                    )
                )
            }
        }

        // 监听授权结果
        exchangeViewModel.swapApproveLiveData.observe(viewLifecycleOwner) {
            // The content group is revealed only after approval succeeds. A failed approval closes
            // the dialog.
            if (it.success()) {
                gasFeeData = it.data?.fee
                binding.groupContent.visibleOrGone(true)
            } else {
                showToast("授权失败，请重试或联系客服")
                dismiss()
            }
        }
    }

    // 支付
    private fun doSwap() {
        showLoading()
        lifecycleScope.launch {
            // Built from the latest swap response. With no response or no txn, nothing is signed.
            val transactionInput = exchangeViewModel.swapLiveDate.value?.data?.txn?.let {
                TransactionInput(
                    from = it.from,
                    to = it.to,
                    network = it.chain.network,
                    gas = it.gas.toString(),
                    gasLimit = it.gasLimit.toString(),
                    value = it.value,
                    extra = it.resData ?: ""
                )
            } ?: return@launch
            // 开始签名
            transactionInput.sign {
                if (it.success()) {
                    dismiss()
                    // On success the txid is assumed present. Failure keeps the dialog open so the
                    // user can retry.
                    setFragmentResult(
                        ExchangeActivity.EXCHANGE_DONE,
                        bundleOf(ExchangeActivity.EXCHANGE_TXID to it.data!!.txid)
                    )
                } else {
                    ToastUtils.showShort(R.string.send_failed)
                }
            }
        }
    }

    /**
     * Resets all five fee options to unselected, then highlights only the requested one.
     */
    private fun updateFeeLevelView(feeLevel: FeeLevel) {
        // 1. 清除所有选中状态
        binding.vFeeLow.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.vFeeMid.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.vFeeHigh.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.vFeeFastest.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        binding.ivFeeCustom.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        // 2. 重置文字颜色
        binding.tvFeeLowValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.tvFeeMidValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.tvFeeHighValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        binding.tvFeeFastestValue.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_2))
        // 重置自定义Gas图标
        binding.ivFeeCustom.setImageResource(R.drawable.ic_fee_custom)
        binding.tvFeeCustom.visibility = View.GONE
        // 3. 选中当前
        val (view, textView) = when (feeLevel) {
            FeeLevel.LOW -> binding.vFeeLow to binding.tvFeeLowValue
            FeeLevel.MID -> binding.vFeeMid to binding.tvFeeMidValue
            FeeLevel.HIGH -> binding.vFeeHigh to binding.tvFeeHighValue
            FeeLevel.FASTEST -> binding.vFeeFastest to binding.tvFeeFastestValue
            // CUSTOM has no value text view of its own. Its value is drawn in tvFeeCustom instead.
            FeeLevel.CUSTOM -> binding.ivFeeCustom to null
        }
        view.setBackgroundResource(R.drawable.shape_cd1_stroke_cd5_radius_8)
        textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
        if (view == binding.ivFeeCustom) {
            if (gasFeeData != null) {
                // Clears the icon so the gwei text takes its place. Without a fee, the icon stays.
                binding.ivFeeCustom.setImageResource(0)
                binding.tvFeeCustom.visibility = View.VISIBLE
                binding.tvFeeCustom.text = gasFeeData!!.gwei.toString()
            }
        }
    }

    /**
     * Registered as a property initializer because activity-result launchers must be registered
     * before the fragment is started.
     */
    private val startResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result?.resultCode == Activity.RESULT_OK) {
                // Missing extras or fee leave the current selection unchanged.
                val bundle = result.data?.extras ?: return@registerForActivityResult
                val gasFee =
                    bundle.getParcelableCompat(CustomFeeActivity.EXTRA_FEE, GasFeeData::class.java)
                        ?: return@registerForActivityResult
                gasFeeData = gasFee
                updateFeeLevelView(FeeLevel.CUSTOM)
            }
        }

    private val secondResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(TransparentSheetShowListener(dialog, 4))
        return dialog
    }
}
