/*
 * Shows a bottom sheet that asks the user to authorize a provider to spend the selected "from"
 * token, with its icon, contract, balance and a fee-level picker. Each control and the approval
 * LiveData are wired to an AuthorizeDialogAction with a numeric code, and two activity-result
 * launchers pass results to AuthorizeResultCallback. The ExchangeViewModel is shared with the host
 * activity, so the token chosen on the exchange screen is the one shown here. The provider name,
 * icon and URL are read once in onViewCreated, so the caller has to set them before the dialog's
 * view is created. updateFeeLevelView keeps exactly one fee option highlighted.
 */
package com.dz.moduleExchange.dialog

import CommonRes.R
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.zaldatix.business.discover.ui.dialog.TransparentSheetShowListener
import com.dz.data.common_model.FeeLevel
import com.dz.data.common_model.GasFeeData
import com.dz.moduleExchange.ExchangeViewModel
import com.dz.moduleExchange.databinding.DialogExchangeAuthorizeBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener

class ExchangeAuthorizeDialog : BottomSheetDialogFragment() {

    internal lateinit var binding: DialogExchangeAuthorizeBinding
    /**
     * activityViewModels returns the activity-scoped instance, so this dialog and the exchange
     * screen see the same selection and LiveData.
     */
    internal val exchangeViewModel: ExchangeViewModel by activityViewModels()

    /**
     * These are empty until the caller assigns them, and changes made after onViewCreated are not
     * shown.
     */
    var serverProvider = ""
    var serverProviderIcon = ""
    var serverProviderUrl = ""

    /**
     * This is read only when CUSTOM is highlighted. While it is null, the custom option keeps its
     * icon and tvFeeCustom stays hidden.
     */
    internal var gasFeeData: GasFeeData? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DialogExchangeAuthorizeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LOW is highlighted every time the view is created, before the user picks a fee.
        updateFeeLevelView(FeeLevel.LOW)
        val token = exchangeViewModel.selectFromToken;
        val coin = token?.coin;
        val chain = token?.chain;
        // When no token is selected, every argument is null. The chain drawable is used as both
        // fallbacks.
        binding.ivCoin.loadImage(coin?.icon, chain?.drawableRes, chain?.drawableRes)
        binding.ivChain.setImageResource(chain?.drawableRes ?: R.drawable.ic_default_tron)
        binding.tvCoinName.text = coin?.symbol.toString()
        binding.tvCoinAddress.text = coin?.contract.toString()
        binding.tvAuthorizeName.text = getString(R.string.exchange_authorize_to_montage, serverProvider)

        binding.ivAuthorize.loadImage(serverProviderIcon)
        binding.tvAuthorizeLink.text = serverProviderUrl

        // The balance is formatted only when present. Otherwise the template gets an empty string
        // next to the symbol.
        val balance = coin?.balance?.let { it.formatNumber() } ?: ""
        binding.tvBalance.text =
            getString(R.string.send_balance_montage, coin?.symbol ?: "", balance)

        // Each control gets its own code. Codes 4 to 9 and 0 to 2 go to buttons, and 3 goes to the
        // approval observer.
        binding.ivClose.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 4))

        binding.cancelAction.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 5))

        // PIN check, then approval of the amount typed in etAuthorizeCount.
        binding.confirmAction.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 6))

        binding.vFeeLow.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 7))

        binding.vFeeMid.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 8))

        binding.vFeeHigh.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 9))

        binding.vFeeFastest.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 0))

        // Custom fee through the wallet module's gas setting screen.
        binding.ivFeeCustom.setOnSafeClickListener(onSafeClick = AuthorizeDialogAction(this, 1))

        // 监听授权结果
        exchangeViewModel.swapApproveLiveData.observe(viewLifecycleOwner) { AuthorizeDialogAction(this, 3)(it) }
    }

    /**
     * All five options are reset before one is highlighted, so the result does not depend on the
     * previous choice. For example, MID gives vFeeMid the stroke background and tvFeeMidValue
     * text_1, while the rest get shape_cd1 and text_2.
     */
    internal fun updateFeeLevelView(feeLevel: FeeLevel) {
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
            // The custom option has no value label, so textView is null and the colour change is
            // skipped.
            FeeLevel.CUSTOM -> binding.ivFeeCustom to null
        }
        view.setBackgroundResource(R.drawable.shape_cd1_stroke_cd5_radius_8)
        textView?.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_1))
        if (view == binding.ivFeeCustom) {
            if (gasFeeData != null) {
                // Clearing the icon lets the gwei text of gasFeeData take its place.
                binding.ivFeeCustom.setImageResource(0)
                binding.tvFeeCustom.visibility = View.VISIBLE
                binding.tvFeeCustom.text = gasFeeData!!.gwei.toString()
            }
        }
    }

    /**
     * Property initializers run at construction, so both launchers are registered before the
     * fragment starts, as the Activity Result API requires. The index 0 or 1 tells the shared
     * callback which launch it is answering.
     */
    internal val startResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthorizeResultCallback(this, 0))

    internal val secondResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AuthorizeResultCallback(this, 1))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is returned, so it runs on the first show.
        dialog.setOnShowListener(TransparentSheetShowListener(dialog))
        return dialog
    }
}
