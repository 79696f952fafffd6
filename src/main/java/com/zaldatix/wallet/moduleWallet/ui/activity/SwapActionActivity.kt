/*
 * Runs the token swap screen: the user picks a from-token and a to-token on a separate selection
 * screen, types an amount, and the view model fetches a quote. The quote is shown as minimum
 * received, fee, price impact, provider and rate. Two nullable selection fields are shared by the
 * text watchers, the selection result handler and the swap animation, which all read and replace
 * them. Typing in the from field stores that token's input amount and triggers a throttled quote
 * request, which goes out only once both tokens and a nonzero amount exist. Click and result
 * handling passes through static dispatch helpers in the companion object that call back into the
 * activity's private methods.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.GsonUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.SwapChainRequestRawData
import com.zaldatix.chain.model.SwapSelectTokenVO
import com.zaldatix.chain.model.TokenBalanceDTO
import com.zaldatix.chain.model.toSwapSelectTokenVO
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySwapActionBinding
import com.zaldatix.wallet.moduleWallet.ui.dialog.SwapSlippageSettingDialog
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapActionViewModel
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.utils.logE
import java.math.BigDecimal
import java.math.RoundingMode

class SwapActionActivity : BaseBindActivity<SwapActionViewModel, ActivitySwapActionBinding>() {
    /**
     * Current selections, null until the user picks a token; the text watchers write their
     * inputAmount, and the switch animation exchanges the two references.
     */
    private var fromToken: SwapSelectTokenVO? = null
    private var toToken: SwapSelectTokenVO? = null

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires; every token pick returns through dispatchSelectResult.
     */
    private val selectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            dispatchSelectResult(this, result)
        }

    /**
     * Listeners are attached before the quote observer, so text set by showQuoteResult already
     * reaches the to-field watcher.
     */
    override fun init(savedInstanceState: Bundle?) {
        initData()
        setupListeners()
        observeQuoteResult()
    }

    /**
     * Renders a parsed quote; writing amountOutMin into etToInput also fires that field's watcher,
     * which copies the value into toToken.inputAmount.
     */
    private fun showQuoteResult(result: SwapChainRequestQuoteResult, raw: SwapChainRequestRawData?) {
        viewBind.tvPriceImpact.text = raw?.priceImpactPct
        viewBind.etToInput.setText(result.amountOutMin)
        viewBind.tvMinimumReceived.text = result.amountOutMin
        viewBind.tvNetworkFee.text = result.gasEstimate

        // The provider label is chosen by matching the quote's chain string against each Chain
        // simpleName; any other chain leaves the label empty.
        val provider = when (result.chain) {
            Chain.SOLANA.simpleName -> "Raydium"
            Chain.TRON.simpleName -> "Sunswap"
            Chain.TON.simpleName -> "Ston"
            else -> ""
        }
        viewBind.tvProvider.text = provider

        val inAmount = raw?.inAmount?.toBigDecimalOrNull()
        val outAmount = raw?.outAmount?.toBigDecimalOrNull()
        // The rate is output per unit of input at scale 8, rounded half up; with inAmount 2 and
        // outAmount 5 it is 2.50000000. A missing or zero inAmount yields a null rate instead of a
        // division by zero.
        val exchangeRate = inAmount?.takeIf { it.signum() != 0 }?.let { outAmount?.divide(it, 8, RoundingMode.HALF_UP) }
        viewBind.tvUnitConversion.text = exchangeRate.toString()

        // The else branch sets the button clickable; the insufficient branch makes it
        // not clickable.
        if (hasInsufficientBalance(result)) {
            viewBind.tvConfirm.setText(R.string.insufficient_balance)
            viewBind.tvConfirm.isClickable = false
        } else {
            viewBind.tvConfirm.setText(R.string.confirm)
            viewBind.tvConfirm.isClickable = true
        }
    }

    /**
     * Wires every view to its companion dispatcher; the two text watchers feed amounts back into
     * fromToken and toToken.
     */
    private fun setupListeners() = with(viewBind) {
        ivBack.setOnClickListener { dispatchBackClick(this@SwapActionActivity, it) }
        llSlippageSetting.setOnClickListener { dispatchSlippageSettingClick(this@SwapActionActivity, it) }
        ivExchange.setOnClickListener { dispatchSwitchTokenClick(this@SwapActionActivity, it) }

        tvMax.setOnSafeClickListener { dispatchMaxAmountClick(this@SwapActionActivity, it) }
        llFromTokenContainer.setOnSafeClickListener { dispatchFromTokenClick(this@SwapActionActivity, it) }
        llFromSelect.setOnSafeClickListener { dispatchFromTokenClick(this@SwapActionActivity, it) }
        llToTokenContainer.setOnSafeClickListener { dispatchToTokenClick(this@SwapActionActivity, it) }
        llToSelect.setOnSafeClickListener { dispatchToTokenClick(this@SwapActionActivity, it) }
        // lastInputTime and pendingQuote are locals captured by the watcher, so they persist
        // across every edit of the from field for the life of this listener.
        var lastInputTime = 0L
        val pendingQuote = Runnable { requestQuote() }
        etFromInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Emptying the from amount also clears the to amount, so no stale quote output
                // remains.
                if (s.isNullOrEmpty()) {
                    etToInput.setText("")
                }
                // Text that is not a number, including an empty field, leaves inputAmount null,
                // and requestQuote then returns without calling the view model.
                fromToken?.inputAmount = s.toString().toBigDecimalOrNull()
                // Throttle quote requests while typing
                etFromInput.removeCallbacks(pendingQuote)
                if (System.currentTimeMillis() - lastInputTime > 300) {
                    requestQuote()
                    lastInputTime = System.currentTimeMillis()
                } else {
                    etFromInput.postDelayed(pendingQuote, 300)
                }
            }
        })
        etToInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                logE("to: $s")
                // Keeps toToken.inputAmount in step with the field, whether the user or
                // showQuoteResult wrote it.
                toToken?.inputAmount = s.toString().toBigDecimalOrNull()
            }
        })
        tvConfirm.setOnSafeClickListener { dispatchConfirmClick(this@SwapActionActivity, it) }
        ivUnitConversion.setOnSafeClickListener { dispatchUnitConversionClick(this@SwapActionActivity, it) }
    }
    /**
     * Direction of the next rate shown by refreshExchangeRate: false shows from-token per
     * to-token, true the inverse. Each successful refresh flips it.
     */
    private var reversed = false

    /**
     * Re-parses the raw JSON of the latest quote held in the view model and labels the rate with
     * both token names. With inAmount 2 and outAmount 5, the first click shows 1A=2.50000000B and
     * the second 1B=0.40000000A. Nothing changes and the direction does not flip when either token
     * is unset, no quote exists or the raw JSON fails to parse.
     */
    private fun refreshExchangeRate() {
        if (fromToken != null && toToken != null) {
            val rawData =
                viewModel.requestQuoteResult.value?.let {
                    runCatching { GsonUtils.fromJson(it.raw, SwapChainRequestRawData::class.java) }.getOrNull()
                }
            rawData?.let { raw ->
                val inAmount = raw.inAmount?.toBigDecimalOrNull()
                val outAmount = raw.outAmount?.toBigDecimalOrNull()
                if (!reversed) {
                    val exchangeRate = inAmount?.takeIf { it.signum() != 0 }?.let { outAmount?.divide(it, 8, RoundingMode.HALF_UP) }
                    viewBind.tvUnitConversion.text =
                        "1${fromToken?.token}=${exchangeRate}${toToken?.token}"
                }else{
                    val exchangeRate = outAmount?.takeIf { it.signum() != 0 }?.let { inAmount?.divide(it, 8, RoundingMode.HALF_UP) }
                    viewBind.tvUnitConversion.text =
                        "1${toToken?.token}=${exchangeRate}${fromToken?.token}"
                }
                reversed = !reversed
            }
        }
    }

    /**
     * Each quote emitted by the view model is routed through onQuoteResult, which renders it only
     * if its raw JSON parses.
     */
    private fun observeQuoteResult() {
        viewModel.requestQuoteResult.observe(this) { result -> onQuoteResult(this, result) }
    }

    private fun initData() {
    }

    /**
     * Reads the picked token as JSON and applies it to the side named by extra_select_type; a
     * failed parse or any type other than "from" or "to" changes nothing.
     */
    private fun handleSelectIntent(intent: android.content.Intent?) {
        val type = intent?.getStringExtra("extra_select_type")
        val json = intent?.getStringExtra("result")
        val selected = runCatching {
            GsonUtils.fromJson(json, TokenBalanceDTO::class.java)
        }.getOrNull() ?: return


        if (type == "from") {
            fromToken = selected.toSwapSelectTokenVO()
            setFromTokenView(fromToken)
            // Clear the target token when it is on another chain or is the same token
            if (toToken != null && fromToken?.chain != toToken?.chain || fromToken?.contractAddress == toToken?.contractAddress) {
                toToken = null
                setToTokenView(null)
            }
        } else if (type == "to") {
            toToken = selected.toSwapSelectTokenVO()
            setToTokenView(toToken)
        }

    }

    /**
     * A null token shows the select prompt instead of the token row. The icon placeholder comes
     * from the chain's drawable when Chain.fromValue recognises the chain, and is a translucent
     * color otherwise.
     */
    private fun setFromTokenView(dto: SwapSelectTokenVO?) {
        viewBind.run {
            if (dto == null) {
                llFromSelect.visibility = View.VISIBLE
                llFromTokenContainer.visibility = View.GONE
            } else {
                llFromSelect.visibility = View.GONE
                llFromTokenContainer.visibility = View.VISIBLE
            }
            this@SwapActionActivity.logE("setFromTypeViewData:${GsonUtils.toJson(dto)}")
            tvFromToken.text = dto?.token
            tvFromChain.text = dto?.chain
            if (dto?.tokenIcon.isNullOrEmpty()) {
                ivFromToken.loadImage(R.color.translucent)
            } else {
                val chain = dto?.chain ?: ""
                val holderRes =
                    com.zaldatix.chain.model.Chain.fromValue(chain)?.drawableRes
                        ?: R.color.translucent
                ivFromToken.loadImage(
                    dto?.tokenIcon!!,
                    placeHolderRes = holderRes,
                    errorRes = holderRes
                )
            }
            tvAvailable.text = getString(R.string.text_available_ex) + "${dto?.amount}"
            if (dto?.inputAmount == null || dto?.inputAmount == BigDecimal.ZERO) {
                // Setting the text fires the from watcher, so showing a token with an amount also
                // stores that amount and may request a quote.
                etFromInput.setText("")
            } else {
                etFromInput.setText(dto?.inputAmount?.toPlainString())
            }
            // Focus is cleared after the text is set, so the keyboard cursor does not stay in the
            // replaced field.
            etFromInput.clearFocus()
        }
    }

    /**
     * Mirrors setFromTokenView for the to side, without the available-balance line; writing
     * etToInput fires its watcher and updates toToken.inputAmount.
     */
    private fun setToTokenView(dto: SwapSelectTokenVO?) {
        viewBind.run {
            if (dto == null) {
                llToSelect.visibility = View.VISIBLE
                llToTokenContainer.visibility = View.GONE
            } else {
                llToSelect.visibility = View.GONE
                llToTokenContainer.visibility = View.VISIBLE
            }
            this@SwapActionActivity.logE("setToTypeViewData:${GsonUtils.toJson(dto)}")
            tvToToken.text = dto?.token
            tvToChain.text = dto?.chain
            if (dto?.tokenIcon.isNullOrEmpty()) {
                ivToToken.loadImage(R.color.translucent)
            } else {
                val chain = dto?.chain ?: ""
                val holderRes =
                    com.zaldatix.chain.model.Chain.fromValue(chain)?.drawableRes
                        ?: R.color.translucent
                ivToToken.loadImage(
                    dto?.tokenIcon!!,
                    placeHolderRes = holderRes,
                    errorRes = holderRes
                )
            }
            if (dto?.inputAmount == null || dto?.inputAmount == BigDecimal.ZERO) etToInput.setText(
                ""
            ) else etToInput.setText(
                dto?.inputAmount?.toPlainString()
            )
        }
    }

    private fun openFromTokenSelect() {
        // The from picker gets no chain or contract filter, while the to picker receives the
        // from-token's chain and contract address.
        SwapSelectTokenActivity.start(this, "from", null, null, selectLauncher)
    }

    private fun openToTokenSelect() {
        SwapSelectTokenActivity.start(this, "to", fromToken?.chain, fromToken?.contractAddress, selectLauncher)
    }

    /**
     * Slides each view to the other's on-screen position over 500 ms using translation, then makes
     * the swap permanent. Both views must carry MarginLayoutParams, or the cast in the end
     * callback throws.
     */
    private fun animateSwapViews(view1: View, view2: View) {
        val start1X = view1.x
        val start1Y = view1.y
        val start2X = view2.x
        val start2Y = view2.y
        val anim1X = ObjectAnimator.ofFloat(view1, "translationX", 0f, start2X - start1X)
        val anim1Y = ObjectAnimator.ofFloat(view1, "translationY", 0f, start2Y - start1Y)
        val anim2X = ObjectAnimator.ofFloat(view2, "translationX", 0f, start1X - start2X)
        val anim2Y = ObjectAnimator.ofFloat(view2, "translationY", 0f, start1Y - start2Y)
        AnimatorSet().apply {
            playTogether(anim1X, anim1Y, anim2X, anim2Y)
            duration = 500
            start()
            // The listener is added after start() but within the same call, so it is in place
            // before the animation can end.
            addListener(object :
                AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Translations are reset and the left and top margins exchanged, so the views
                    // keep their swapped places in the layout without any offset.
                    view1.translationX = 0f
                    view1.translationY = 0f
                    view2.translationX = 0f
                    view2.translationY = 0f
                    val params1 = view1.layoutParams as ViewGroup.MarginLayoutParams
                    val params2 = view2.layoutParams as ViewGroup.MarginLayoutParams
                    val tempLeft = params1.leftMargin
                    val tempTop = params1.topMargin
                    params1.leftMargin = params2.leftMargin
                    params1.topMargin = params2.topMargin
                    params2.leftMargin = tempLeft
                    params2.topMargin = tempTop
                    view1.layoutParams = params1
                    view2.layoutParams = params2

                    // The tokens are swapped only after the animation ends. Rebinding writes the
                    // new from amount into etFromInput, which fires its watcher and requests a
                    // quote in the new direction.
                    val temp = fromToken
                    fromToken = toToken
                    toToken = temp
                    setFromTokenView(fromToken)
                    setToTokenView(toToken)
                }
            })
        }
    }

    /**
     * True when the balance is missing or not positive, is below the swap amount, or does not
     * exceed the gas estimate. With
     * a balance of 0.5 and a gas estimate of "0.5", the result is insufficient. A gas estimate
     * that is not a number counts as zero.
     */
    private fun hasInsufficientBalance(result: SwapChainRequestQuoteResult): Boolean {
        if (fromToken?.amount == null) return true
        if (fromToken!!.amount!! <= BigDecimal.ZERO) return true
        // A null input amount passes this check, so only the balance and gas tests decide.
        if (fromToken!!.inputAmount?.let { it > fromToken!!.amount!! } == true) return true
        val networkFee = result.gasEstimate?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return fromToken!!.amount!! <= networkFee
    }

    /**
     * All three guards must pass before the view model is asked for a quote. compareTo ignores
     * scale, so an input of 0.00 also counts as zero.
     */
    private fun requestQuote() {
        logE("${fromToken?.inputAmount}")
        logE("${toToken?.token}")
        logE("${fromToken?.token}")
        if (toToken?.token.isNullOrEmpty()) return
        if (fromToken?.token.isNullOrEmpty()) return
        if (fromToken?.inputAmount == null || fromToken?.inputAmount?.compareTo(BigDecimal.ZERO) == 0) return
        viewModel.doRequestQuote(
            chain = fromToken?.chain,
            tokenIn = fromToken?.contractAddress,
            tokenOut = toToken?.contractAddress,
            inputAmount = fromToken?.inputAmount
        )
    }
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SwapActionActivity::class.java))
        }

        @JvmStatic
        fun dispatchSelectResult(activity: SwapActionActivity, result: ActivityResult) {
            // A cancelled or failed selection result is ignored, and the current tokens stay as
            // they are.
            if (result.resultCode != Activity.RESULT_OK) return
            activity.handleSelectIntent(result.data)
        }

        @JvmStatic
        fun dispatchSlippageSettingClick(activity: SwapActionActivity, view: View) =
            SwapSlippageSettingDialog.show(activity.supportFragmentManager) { value, tag ->
                dispatchSlippageChanged(activity, value, tag)
            }

        @JvmStatic
        fun dispatchSlippageChanged(activity: SwapActionActivity, value: String, tag: String) {
            // Only the label is updated, with a percent sign appended: a value of 0.5 is shown as
            // "0.5%".
            activity.viewBind.tvSlippage.text = "$value%"
        }

        @JvmStatic
        fun dispatchSwitchTokenClick(activity: SwapActionActivity, view: View): Unit = with(activity) {
            // The animation runs only when both tokens are chosen, because its end callback
            // rebinds both sides.
            if (fromToken != null && toToken != null) animateSwapViews(viewBind.llFromContainer, viewBind.llToContainer)
        }

        @JvmStatic
        fun dispatchMaxAmountClick(activity: SwapActionActivity, view: View) {
            // Putting the whole balance into the from field goes through its watcher, which sets
            // inputAmount and requests a quote.
            activity.fromToken?.let { activity.viewBind.etFromInput.setText(it.amount?.toPlainString()) }
        }

        @JvmStatic
        fun onQuoteResult(activity: SwapActionActivity, result: SwapChainRequestQuoteResult) {
            // A quote whose raw JSON throws while parsing is dropped without being shown. A
            // successful parse may still yield null, which showQuoteResult accepts.
            val parsed = runCatching { GsonUtils.fromJson(result.raw, SwapChainRequestRawData::class.java) }
            if (parsed.isSuccess) {
                activity.showQuoteResult(result, parsed.getOrNull())
            }
        }

        @JvmStatic
        fun dispatchUnitConversionClick(activity: SwapActionActivity, view: View) = activity.refreshExchangeRate()

        @JvmStatic
        fun dispatchBackClick(activity: SwapActionActivity, view: View) = activity.finish()

        @JvmStatic
        fun dispatchFromTokenClick(activity: SwapActionActivity, view: View) = activity.openFromTokenSelect()

        @JvmStatic
        fun dispatchToTokenClick(activity: SwapActionActivity, view: View) = activity.openToTokenSelect()

        @JvmStatic
        fun dispatchConfirmClick(activity: SwapActionActivity, view: View) =
            activity.viewModel.doChainPrepareTransaction(activity.fromToken?.address)

        @JvmStatic
        fun dispatchRefreshQuoteClick(activity: SwapActionActivity, view: View) = activity.requestQuote()

        /** Shows the route (provider, price impact, fees) of the last quote again. */
        @JvmStatic
        fun dispatchRouteInfoClick(activity: SwapActionActivity, view: View) {
            // Reads the view model's current value directly, so nothing is shown before the first
            // quote has arrived.
            activity.viewModel.requestQuoteResult.value?.let { onQuoteResult(activity, it) }
        }
    }

}
