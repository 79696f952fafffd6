/*
 * Runs a token swap screen: the user picks a source and a target token, types an amount on a
 * keypad attached to the activity root, and the fragment asks the shared ExchangeViewModel for a
 * quote, then shows the target amount, fiat values, rate, slippage, minimum received, network fee
 * and provider. Each LiveData result goes through a forward* handler that only updates views,
 * while every edit of etFromCount runs updateFromAmount, which either resets to zero or starts a
 * new quote. Pressing exchange first checks approval: if approved, the confirm dialog opens; if
 * not, the authorize dialog opens, and a later successful approval also opens the confirm dialog.
 * Both token pickers return through one activity-result launcher, and a tag extra decides which
 * side is set. Slippage comes back as a fragment result.
 */
package com.dz.moduleExchange

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.dz.moduleExchange.databinding.FragmentFastExchangeBinding
import com.dz.moduleExchange.databinding.LayoutExchangeKeyboardHeaderBinding
import com.dz.moduleExchange.dialog.ExchangeAuthorizeDialog
import com.dz.moduleExchange.dialog.ExchangeConfirmDialog
import com.dz.moduleExchange.dialog.ExchangeSlippageDialog
import com.dz.widget.CustomNumberKeyboardView
import com.dz.widget.toaster.showToastError
import com.braravel.base.BaseBindFragment
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.safeChangeBigDecimal
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ARouterConstants.WalletModule.Operator
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.http.livedata.wrapper.Result
import java.math.BigDecimal
import java.math.RoundingMode

class ExchangeFragment :
    BaseBindFragment<ExchangeViewModel, FragmentFastExchangeBinding>() {
    /**
     * One launcher serves both pickers and is registered as a field, because the Activity Result
     * API requires registration before the fragment is started; the tag extra in the result, not
     * the launcher, tells which side was picked.
     */
    private val tokenSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {forwardTokenSelectResult(it) }

    /**
     * Only the rate switch flips this; token changes and resetExchangeUi leave it as it is, so the
     * chosen direction carries over to new quotes.
     */
    private var rateInverted = false //汇率展示为反向
    /**
     * Lives in the activity's root layout rather than this fragment's view, so onDestroyView must
     * detach it; it stays null if setupNumberKeyboard never reaches its ConstraintLayout branch.
     */
    private var numberKeyboard: CustomNumberKeyboardView? = null //自定义数字键盘

    /**
     * Requires the activity root with id main_activity_root to be a ConstraintLayout; any other
     * root throws during init, so this screen cannot open inside a different host layout.
     */
    private fun setupNumberKeyboard() {
        // Not attached here because addHeader places it inside the keypad; viewBind.root only
        // supplies layout parameters for inflation.
        val headerBinding = LayoutExchangeKeyboardHeaderBinding.inflate(layoutInflater, viewBind.root, false)
        val root = requireActivity().findViewById<ViewGroup>(com.dz.ui.R.id.main_activity_root)
        if (root is ConstraintLayout) {
            //创建自定义键盘view
            numberKeyboard = CustomNumberKeyboardView(requireContext())
            // 添加header视图
            numberKeyboard?.addHeader(headerBinding.root)
            // 布局参数
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                //在屏幕底部
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            // Each call adds a new keypad, so it must be paired with the removal in onDestroyView
            // or keypads stack up on the activity root.
            root.addView(numberKeyboard, layoutParams)
            // Keypad input lands in etFromCount, whose TextWatcher then runs updateFromAmount, so
            // the keypad never talks to the view model directly.
            numberKeyboard?.bindEditTexts(viewBind.etFromCount)
            //按钮点击事件
            headerBinding.tvPercent25.setOnClickListener { forwardPercent25Click(it) }
            headerBinding.tvPercent50.setOnClickListener { forwardPercent50Click(it) }
            headerBinding.tvPercent75.setOnClickListener { forwardPercent75Click(it) }
            headerBinding.tvPercentMax.setOnClickListener { forwardPercentMaxClick(it) }
        } else {
            throw IllegalArgumentException("MainActivity的根布局不是ConstraintLayout，请检查代码")
        }
    }
    /**
     * Observers are tied to viewLifecycleOwner; because the view model is activity-scoped, a
     * recreated view gets each LiveData's latest value redelivered at once.
     */
    private fun observeViewModel() {
        // The wallet payload is ignored; its arrival only triggers default token selection.
        viewModel.walletDataLiveData.observe(
            viewLifecycleOwner
        ) {forwardDefaultCoin(it) }
        viewModel.selectCoinLiveData.observe(viewLifecycleOwner, Observer {forwardTokenPairChanged(it) })
        viewModel.fromTokenSupportLiveData.observe(viewLifecycleOwner, Observer {forwardFromTokenSupportResult(it) })
        // Quote payloads are not read here; the handler reads viewModel.swapQuoteData instead.
        viewModel.swapQuoteLiveData.observe(viewLifecycleOwner, Observer {forwardSwapQuoteResult(it) })
        viewModel.checkSwapApproveLiveData.observe(viewLifecycleOwner, Observer {forwardCheckApproveResult(it) })
        viewModel.swapApproveLiveData.observe(viewLifecycleOwner, Observer {forwardSwapApproveResult(it) })
    }

    /**
     * Reads the cached quote and does nothing when there is none. Example: rate 2000 shows 1
     * FROM≈2000 TO, while the inverted form shows 1 TO≈0.00050000 FROM.
     */
    private fun updateExchangeRateText() {
        val data = viewModel.swapQuoteData ?: return
        // A scale of 8 with HALF_UP is needed because 1/rate rarely terminates, and
        // BigDecimal.divide without a scale would throw ArithmeticException; a zero rate skips the
        // division.
        val tv =  if (rateInverted) "1${viewModel.selectToToken?.coin?.symbol ?: ""}≈${data.rate.takeIf { it.signum() != 0 }?.let {
            BigDecimal.ONE.divide(it, 8, RoundingMode.HALF_UP) }}${viewModel.selectFromToken?.coin?.symbol ?: ""}"
            else "1${viewModel.selectFromToken?.coin?.symbol ?: ""}≈${data.rate}${viewModel.selectToToken?.coin?.symbol ?: ""}"
            viewBind.tvExchangeRate.text = tv
    }

    @SuppressLint("SetTextI18n")
    private fun resetExchangeUi() {
        viewBind.apply {
            tvFromCurrency.text = "${CurrencyUtils.currencySymbol}0.00"
            tvToCurrency.text = "${CurrencyUtils.currencySymbol}0.00"
            clInfo.visibility = View.GONE
            tvExchange.isEnabled = false
            tvExchange.setTextColor(ContextCompat.getColor(requireContext(), CommonRes.R.color.text_4))
            tvExchange.setText(CommonRes.R.string.fast_exchange)
        }
    }

    /**
     * Set to true while the list of tokens the source can swap into is being fetched, and back to
     * false when forwardFromTokenSupportResult runs, whatever the outcome.
     */
    private fun setToLoading(isFinding: Boolean) {
        viewBind.apply {
            pbToLoading.visibility = if (isFinding) View.VISIBLE else View.GONE
            clToCount.visibility = if (isFinding) View.GONE else View.VISIBLE
            tvToBalance.visibility = if (isFinding) View.GONE else View.VISIBLE
            tvToCount.visibility = if (isFinding) View.GONE else View.VISIBLE
            tvToCurrency.visibility = if (isFinding) View.GONE else View.VISIBLE
        }
    }

    override fun destroy() {

    }

    override fun onDestroyView() {
        // The activity root outlives this view. Without removal, the keypad would stay on screen,
        // and the next setupNumberKeyboard would add a second one.
        numberKeyboard?.let { (it.parent as? ViewGroup)?.removeView(it) }
        numberKeyboard = null
        super.onDestroyView()
    }

    // The dialogs reach this view model through activityViewModels(), so it is kept in the activity's store.
    override fun createViewModel(): ExchangeViewModel = ViewModelProvider(requireActivity())[ExchangeViewModel::class.java]

    /**
     * Views and the keypad must exist before observers start writing to them, and the data load
     * comes last, once both are in place.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        observeViewModel()
        initData()
    }

    private fun initData() {
        // Its result reaches walletDataLiveData, whose observer then calls selectDefaultCoin.
        viewModel.initWalletData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        //自定义键盘
        setupNumberKeyboard()
        viewBind.apply {
            tvFromCurrency.text = "${CurrencyUtils.currencySymbol}0.00"
            tvToCurrency.text = "${CurrencyUtils.currencySymbol}0.00"
            root.setOnClickListener {
                //点击空白处 隐藏键盘
                forwardHideKeyboard(viewBind.root)
            }
            rlContentRoot.setOnClickListener {
                //点击非中心其他功能区 隐藏键盘
                forwardKeyboardDismiss()
            }
            ivHistory.setOnSafeClickListener{
                //交易记录
                onViewClick(it)
            }
            // Fires for typing and for programmatic setText alike, such as percentage buttons, the
            // balance fill and the "0" reset on token change, so each of these runs
            // updateFromAmount.
            etFromCount.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        updateFromAmount()
                    }
                }
            )
            // Writes the whole source balance, or 0 when no source token is selected.
            tvAll.setOnClickListener { forwardFromBalanceClick(viewBind) }
            // Recomputes the target's fiat value whenever tvToCount changes. Example: "1.5" at
            // rate 2 gives 3, formatted. Non-numeric text such as the error string makes
            // BigDecimal throw, and the label falls back to the currency symbol plus "0".
            tvToCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    var toCurrency: String? = null
                    try {
                        val toAmount = BigDecimal(s.toString())
                        // The rate is looked up by symbol; an empty symbol is passed when no
                        // target token is set.
                        toCurrency = viewModel.getExchangeRate(viewModel.selectToToken?.coin?.symbol ?: "")
                            ?.multiply(toAmount)?.let {
                                it.formatBigDecimal()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    tvToCurrency.text = "${CurrencyUtils.currencySymbol}${toCurrency ?: "0"}"
                }
            })
            vFromCoinClick.setOnSafeClickListener {
                //token1选择
                forwardFromTokenSelect(it)
            }
            // forwardToTokenSelect refuses to open the picker while the target arrow is hidden.
            clToCount.setOnSafeClickListener {
                //token2选择
                forwardToTokenSelect(viewBind)
            }
            //滑点
            setFragmentResultListener("SLIPPAGE_RESULT_KEY") { _, bundle ->
                forwardSlippageResult(bundle)
            }
            // The chosen value comes back through the fragment result listener registered just
            // above.
            ivSlippage.setOnSafeClickListener {
                forwardSlippageDialog(it)
            }
            // Only redraws the rate text from the cached quote; no new request is made.
            ivExchangeRateSwitch.setOnClickListener{
                forwardRateSwitchClick()
            }
            // The view model swaps the pair, and the UI is reset so the old quote is not shown for
            // the new direction.
            ivSwitch.setOnClickListener {
                forwardReverseToken()
            }
            // Parses the typed amount and asks the view model whether spending is approved;
            // forwardCheckApproveResult decides which dialog follows.
            tvExchange.setOnClickListener {
                forwardExchangeClick(viewBind)
            }
        }
    }

    /**
     * Both states disable the exchange button. In this class only forwardBalanceCheck, after a
     * successful quote, enables it again.
     */
    private fun setQuotingState(isQuoting: Boolean) {
        viewBind.apply {
            tvToCount.visibility = if (isQuoting) View.GONE else View.VISIBLE
            tvToCurrency.visibility = if (isQuoting) View.GONE else View.VISIBLE
            pbLoading.visibility = if (isQuoting) View.VISIBLE else View.GONE

            tvExchange.isEnabled = false
            tvExchange.setTextColor(ContextCompat.getColor(requireContext(), CommonRes.R.color.text_4))
            tvExchange.setText(CommonRes.R.string.fast_exchange)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateFromAmount() {
        val fromAmount = viewBind.etFromCount.text.toString().let { num ->
            try {
                BigDecimal(num)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        viewBind.tvFromCurrency.text = "${CurrencyUtils.currencySymbol}${
            viewModel
                .getExchangeRate(viewModel.selectFromToken?.coin?.symbol ?: "")
                ?.let { rate -> fromAmount?.let { rate.multiply(it) } }?.let {
                    it.formatBigDecimal()
                } ?: "0.00"
        }"
        // compareTo is used because BigDecimal.equals checks scale, so "0.00" would not equal ZERO
        // and would start a quote for nothing.
        if (fromAmount == null || fromAmount.compareTo(BigDecimal.ZERO) == 0) {
            viewBind.tvToCount.text = "0"
            viewBind.tvToCurrency.text = "${
                CurrencyUtils.currencySymbol
            }${fromAmount.formatBigDecimal()}"
            //置为初始状态
            setQuotingState(false)
            return
        }
        // The spinner goes on before the request and is turned off in forwardSwapQuoteResult on
        // every outcome.
        setQuotingState(true)
        viewModel.swapQuote(fromAmount)
    }

    @SuppressLint("SetTextI18n")
    private fun updateSwapQuoteDisplay() {
        try {
            val data = viewModel.swapQuoteData
            if (data == null) {
                setToAmountDisplay(
                    isError = true,
                    errorText = getString(CommonRes.R.string.data_error),
                    currencyText = "0.00"
                )
                return
            }
            viewBind.apply {
                //1. 设置目标代币数量
                tvToCount.text = data.destinationTokenAmount.formatBigDecimal()
                //2. 计算并显示法币价值
                val toCurrency =
                    viewModel.getExchangeRate(viewModel.selectToToken?.coin?.symbol ?: "") ?.multiply(data.destinationTokenAmount)?.let { it.formatBigDecimal() }
                setToAmountDisplay(
                    isError = false,
                    errorText = getString(CommonRes.R.string.data_error),
                    currencyText = toCurrency.toString()
                )
                //3. 更新兑换比率
                updateExchangeRateText()
                //4. 滑点
                tvSlippage.text = "${data.slippage.multiply(100.toBigDecimal()).toInt()}%"
                //5. 最小接收量
                tvLowCount.text = data.amountOutMin.toString()
                //6. 网络费用
                tvNetwork.text = "${data.gasEstimate}${viewModel.selectFromToken?.let { WalletManager.getInstance().getCurWalletMainCoinBalance(it.chain)?.symbol } ?: ""}"
                //7. 服务提供方
                tvProvider.text = data.currency
                //8. 余额不足检查
                etFromCount.text?.let {
                    it.safeChangeBigDecimal { amount ->
                        forwardBalanceCheck(amount)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            setToAmountDisplay(
                isError = true,
                errorText = getString(CommonRes.R.string.data_error),
                currencyText = "0.00"
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setToAmountDisplay(isError: Boolean, errorText: String, currencyText: String) {
        viewBind.apply {
            tvToCurrency.text = "${CurrencyUtils.currencySymbol}$currencyText"
            tvToCount.setTextColor(ContextCompat.getColor(
                requireContext(),
                if (isError) CommonRes.R.color.secondary_hint_red else CommonRes.R.color.text_1
            ))
            if (isError) {
                tvToCount.text = errorText
            }
            clInfo.visibility = if (isError) View.GONE else View.VISIBLE
        }
    }

    /**
     * Hiding the arrow also blocks the target picker, because forwardToTokenSelect checks the
     * arrow's visibility.
     */
    private fun setToCoinHint(enable: Boolean, textRes: Int) {
        viewBind.apply {
            tvToCoin.setText(textRes)
            ivToArrow.visibility = if (enable) View.VISIBLE else View.GONE
            ivToCoin.visibility = if (enable) View.VISIBLE else View.GONE
            ivToChain.visibility = if (enable) View.VISIBLE else View.GONE
        }
    }

    private fun forwardDefaultCoin(it: Any?){
        viewModel.selectDefaultCoin()
    }
    private fun forwardFromBalanceClick(dataBinding: FragmentFastExchangeBinding) {
        //将from的可用余额填入
        dataBinding.etFromCount.setText((viewModel.selectFromToken?.coin?.balance ?: 0).toString())
    }
    private fun forwardKeyboardDismiss() {
        numberKeyboard?.hideKeyboard()
    }
    /**
     * Flips the direction and redraws from the cached quote.
     */
    private fun forwardRateSwitchClick(){
        rateInverted = !rateInverted
        updateExchangeRateText()
    }
    private fun forwardReverseToken(){
        viewModel.reverseToken()
        resetExchangeUi()
    }
    private fun forwardExchangeClick(dataBinding: FragmentFastExchangeBinding) {
        dataBinding.etFromCount.text?.let {
            it.safeChangeBigDecimal { amount ->
                viewModel.checkSwapApprove(amount)
            }
        }
    }

    /**
     * Public and reached from two paths, an approval check that comes back true and a successful
     * approval. It re-reads the current input rather than keeping the amount that was checked.
     */
    fun showExchangeConfirmDialog() {
        viewBind.etFromCount.text?.let { it.safeChangeBigDecimal { bigDecimal -> forwardConfirmAmount(bigDecimal)
        } }
    }

    //余额不足时提示，否则启用兑换按钮
    private fun forwardBalanceCheck(it: BigDecimal) {
        val balance = viewModel.selectFromToken ?: return
        // The > operator maps to compareTo, so scale does not matter. Example: input 5 against
        // balance 3 only changes the button text; the button stays disabled from setQuotingState.
        if (it > balance.coin.balance) {
            //余额不足
            viewBind.tvExchange.text = "${balance.coin.symbol} ${getString(CommonRes.R.string.insufficient_balance)}"
            viewBind.tvExchange.setTextColor(ContextCompat.getColor(requireContext(), CommonRes.R.color.text_4))
            return
        }
        viewBind.apply {
            tvExchange.isEnabled = true
            tvExchange.setTextColor(ContextCompat.getColor(requireContext(), CommonRes.R.color.text_1))
            tvExchange.setText(CommonRes.R.string.fast_exchange)
        }
    }
    //显示兑换确认弹框 传入兑换数量
    private fun forwardConfirmAmount(it: BigDecimal) {
        // The amount is passed as a property; per the note on createViewModel, the dialog reads
        // everything else from the same activity-scoped view model.
        var  exchangeConfirm = ExchangeConfirmDialog()
        exchangeConfirm.amount = it
        exchangeConfirm.show(parentFragmentManager, "ExchangeConfirmDialog")
    }

    /**
     * Ignores cancelled results and results with no Token under SELECT_TOKEN_RESULT. API 33 and
     * above use the typed getParcelableExtra. A tag equal to RESULT_TO_TAG sets the target; any
     * other tag, or none, sets the source.
     */
    private fun onTokenSelectFromResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val token: Token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("SELECT_TOKEN_RESULT", Token::class.java) ?: return
        } else {
            @Suppress("DEPRECATION")
            result.data?.getParcelableExtra<Token>("SELECT_TOKEN_RESULT") ?: return
        }
        if (result.data?.getStringExtra("SELECT_TOKEN_RESULT_TAG") == RESULT_TO_TAG) {
            viewModel.setToToken(token)
        } else {
            viewModel.setFromToken(token)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onSlippageSet(slippage: Float) {
        viewModel.slippage = slippage
        viewBind.tvSlippage.text = "${viewModel.slippage}%"
        updateFromAmount()
    }
    private fun forwardPercent75Click(it: View){
        // Example: a balance of 10 writes 7.5 (after formatNumber), and a missing source token
        // writes zero.
        viewBind.etFromCount.setText((viewModel.selectFromToken?.coin?.balance ?: BigDecimal.ZERO).multiply(BigDecimal("0.75")).formatNumber())
    }
    private fun forwardPercent25Click(it: View){
        viewBind.etFromCount.setText((viewModel.selectFromToken?.coin?.balance ?: BigDecimal.ZERO).multiply(BigDecimal("0.25")).formatNumber())
    }
    private fun forwardPercent50Click(it: View){
        viewBind.etFromCount.setText((viewModel.selectFromToken?.coin?.balance ?: BigDecimal.ZERO).multiply(BigDecimal("0.50")).formatNumber())
    }
    private fun forwardPercentMaxClick(it: View){
        // Multiplying by 1 keeps the max path in the same formatNumber form as the other
        // shortcuts.
        viewBind.etFromCount.setText((viewModel.selectFromToken?.coin?.balance ?: BigDecimal.ZERO).multiply(BigDecimal("1")).formatNumber())
    }
    private fun forwardHideKeyboard(it: View) {
        numberKeyboard?.hideKeyboard()
    }
    private fun forwardSlippageDialog(it: View) {
        // The current value is handed in as the dialog's starting point; the chosen one returns
        // through the fragment result.
        var  exchangeConfirm = ExchangeSlippageDialog()
        exchangeConfirm.slippage = viewModel.slippage
        exchangeConfirm.show(parentFragmentManager,"ExchangeSlippageDialog")
    }
    private fun forwardFromTokenSelect(it: View) {
        // The source picker has no filter rules, so any token can be chosen.
        ModulesProviderManager.walletProvider.gotoTokenSelectActivity(
            requireActivity(),
            tokenSelectLauncher,
            RESULT_FROM_TAG,
        )
    }
    /**
     * Blocked while the arrow is hidden, which is the case when the support list is empty or
     * failed to load.
     */
    private fun forwardToTokenSelect(dataBinding: FragmentFastExchangeBinding){
        if (dataBinding.ivToArrow.visibility != View.VISIBLE) {
            //未查询到支持swap的 不可再次选择
            return
        }
        // One rule per supported entry, each requiring both chain and symbol to match; if the
        // support data is absent, null rules are passed.
        val filterRules =
            viewModel.fromTokenSupportTokens?.second?.map {
                TokenFilterRule(
                    mutableListOf(
                        Triple(
                            TokenFilterRule.TokenFilterField.CHAIN_CHAIN,
                            it.network,
                            Operator.EQUAL
                        ),
                        Triple(
                            TokenFilterRule.TokenFilterField.COIN_SYMBOL,
                            it.tokenSymbol,
                            Operator.EQUAL
                        )
                    ),
                    // any one supported token will do
                    TokenFilterRule.MatchType.ANY
                )
            }
        ModulesProviderManager.walletProvider.gotoTokenSelectActivity(
            requireActivity(),
            tokenSelectLauncher,
            RESULT_TO_TAG,
            filterRules,
        )
    }

    /**
     * Shared by both pickers; the side is decided inside onTokenSelectFromResult.
     */
    private fun forwardTokenSelectResult(it: ActivityResult) {
        onTokenSelectFromResult(it)

    }

    /**
     * A null pair is ignored. Any other pair change rewrites the input, and a missing target token
     * starts a lookup of the tokens the source can swap into.
     */
    private fun forwardTokenPairChanged(it: Pair<Token?, Token?>?) {
        val pair = it ?: return
        val fromToken = pair.first
        val toToken = pair.second
        // Through the TextWatcher, "0" sets tvToCount to "0" and clears the quoting state, so no
        // request is sent for the new pair.
        viewBind.etFromCount.setText("0")
        viewBind.apply {
            if (fromToken != null) {
                tvFromBalance.text = getString(
                    CommonRes.R.string.can_be_use_montage,
                    "${fromToken.coin.balance} ${fromToken.coin.symbol}"
                )
                ivFromCoin.loadImage(fromToken.coin.icon, fromToken.chain.drawableRes, fromToken.chain.drawableRes)
                ivFromChain.setImageResource(fromToken.chain.drawableRes)
                tvFromCoin.text = fromToken.coin.symbol
            }
            if (toToken != null) {
                ivToCoin.visibility = View.VISIBLE
                ivToChain.visibility = View.VISIBLE
                tvToBalance.visibility = View.VISIBLE
                tvToBalance.text = getString(
                    CommonRes.R.string.can_be_use_montage,
                    "${toToken.coin.balance} ${toToken.coin.symbol}"
                )
                ivToCoin.loadImage(toToken.coin.icon, toToken.chain.drawableRes, toToken.chain.drawableRes)
                ivToChain.setImageResource(toToken.chain.drawableRes)
                tvToCoin.text = toToken.coin.symbol
            } else {
                //未选择目标代币 查询支持兑换的代币
                setToLoading(true)
                viewModel.checkTokenSupportList()
            }
        }
    }

    /**
     * The spinner is cleared first. An empty success list shows the no-swap hint and hides the
     * target arrow; a non-empty list enables the picker. Either kind of failure shows a toast plus
     * an error hint. A success payload is expected to be a List.
     */
    private fun forwardFromTokenSupportResult(it: Result<*>) {
        setToLoading(false)
        when (it) {
            is Result.Success -> {
                if ((it.data as List<*>).isEmpty()) {
                    setToCoinHint(false, CommonRes.R.string.not_swap_coin)
                } else {
                    setToCoinHint(true, CommonRes.R.string.select_swap_coin)
                }
            }
            is Result.Exception, is Result.Failure -> {
                val message = when (it) {
                    is Result.Exception -> it.exception.message ?: getString(com.dz.http.R.string.net_error)
                    is Result.Failure -> it.msg
                    else -> getString(com.dz.http.R.string.net_error)
                }
                showToastError(message)
                setToCoinHint(false, CommonRes.R.string.data_error)
            }
        }
    }

    /**
     * The quoting spinner is cleared before branching, so it never stays on after a result
     * arrives.
     */
    private fun forwardSwapQuoteResult(it: Result<*>){
        setQuotingState(false)
        when (it) {
            is Result.Success -> updateSwapQuoteDisplay()
            is Result.Exception, is Result.Failure -> {
                val message = when (it) {
                    is Result.Exception -> it.exception.message ?: getString(com.dz.http.R.string.net_error)
                    is Result.Failure -> it.msg
                    else -> getString(com.dz.http.R.string.net_error)
                }
                // tvToCount always shows the generic network error, while the toast carries the
                // specific message.
                setToAmountDisplay(
                    isError = true,
                    errorText = getString(com.dz.http.R.string.net_error),
                    currencyText = "0.00"
                )
                showToastError(message)
                viewBind.clInfo.visibility = View.GONE
            }
        }
    }

    private fun forwardCheckApproveResult(it: Result<*>) {
        when (it) {
            is Result.Success -> {
                // A true payload means the spend is already approved.
                if (it.data as Boolean) {
                    showExchangeConfirmDialog()
                } else {
                    //未授权 显示授权弹框
                    val authorizeDialog = ExchangeAuthorizeDialog()
                    // The provider fields come from the current quote and are empty strings when
                    // there is none.
                    authorizeDialog.serverProvider = viewModel.swapQuoteData?.swapService ?: ""
                    authorizeDialog.serverProviderIcon = viewModel.swapQuoteData?.swapServiceIcon ?: ""
                    authorizeDialog.serverProviderUrl = viewModel.swapQuoteData?.swapServiceUrl ?: ""
                    authorizeDialog.show(parentFragmentManager, "ExchangeAuthorizeDialog")
                }
            }
            is Result.Exception, is Result.Failure -> {
                val message = when (it) {
                    is Result.Exception -> it.exception.message ?: getString(com.dz.http.R.string.net_error)
                    is Result.Failure -> it.msg
                    else -> getString(com.dz.http.R.string.net_error)
                }
                showToastError(message)
            }
        }
    }

    private fun forwardSwapApproveResult(it: Result<*>) {
        // Failures are not handled here; only a success moves on to the confirm dialog.
        if (it is Result.Success) {
            showExchangeConfirmDialog()
        }
    }

    private fun forwardSlippageResult(bundle: Bundle) {
        // Bundle.getFloat returns 0f when the key is missing, so a result without this key sets
        // the slippage to zero.
        onSlippageSet(bundle.getFloat("SLIPPAGE_RESULT"))
    }

    /**
     * These tags go to the token picker and come back in SELECT_TOKEN_RESULT_TAG to tell the two
     * sides apart.
     */
    companion object {
        const val RESULT_FROM_TAG = "RESULT_FROM_TAG"
        const val RESULT_TO_TAG = "RESULT_TO_TAG"

        /** The history button; it does nothing yet. */
        @JvmStatic
        fun onViewClick(view: View) {}
    }

}
