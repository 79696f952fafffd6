/*
 * Runs a token purchase screen: the user picks a fiat currency and a token, enters a pay amount on
 * an in-screen keypad, and is sent on to a web checkout with both amounts. Lifecycle overrides
 * wire views to companion-object functions, which take the activity explicitly and do the work
 * through its viewModel and viewBind. Keypad taps rewrite etPayAmount, its TextWatcher asks the
 * view model to convert, and coinAmountLiveData writes the result into tvReceiveAmount. Selector
 * results come back through two launchers: a token result sets selectedTokenLiveData, whose
 * observer refreshes icons, address and provider, and a currency result goes to setPayCurrency.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.databinding.ActivityPurchaseTokenBinding
import com.zaldatix.wallet.moduleWallet.model.BuyChannel
import com.zaldatix.wallet.moduleWallet.ui.OrderHistoryActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.PurchaseTokenViewModel
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.dp2Px
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import java.math.BigDecimal

/**
 * The base class supplies the viewModel and viewBind used throughout, typed by the two type
 * arguments.
 */
class PurchaseTokenActivity : BaseWalletActivity<PurchaseTokenViewModel, ActivityPurchaseTokenBinding>() {
    
    /**
     * Functions here are members of the companion, so they may read the activity's private
     * members, such as keyPadBinding and the launchers, through the activity argument.
     */
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PurchaseTokenActivity::class.java))
        }

        /**
         * Clicks on the payment, token, network and provider rows; none of them acts yet.
         */
        @JvmStatic
        fun onPaymentClick(view: View) {}

        @JvmStatic
        fun onTokenClick(view: View) {}

        @JvmStatic
        fun onNetworkClick(view: View) {}

        @JvmStatic
        fun onProviderClick(view: View) {}

        /** The receive amount is shown only; a tap on it does nothing. */
        @JvmStatic
        fun onViewClick(view: View) {}

        /** A keypad key: [keyView] is the key that was tapped. */
        @JvmStatic
        fun onViewClick(activity: PurchaseTokenActivity, keyView: Any?, view: View) =
            activity.clickKeyPadByMultiClickListener(keyView as View)

        /**
         * The activity itself serves as the Context for starting the order history screen.
         */
        @JvmStatic
        fun forwardOpenOrderHistory(activity: PurchaseTokenActivity, view: View) = OrderHistoryActivity.start(activity)

        /**
         * The current currency is passed so the selector knows the present choice; its result
         * returns through currencySelectLauncher to forwardCurrencyResult.
         */
        @JvmStatic
        fun forwardOpenCurrencySelect(activity: PurchaseTokenActivity, view: View) =
            SelectCurrencyToPurchaseActivity.startSelectCurrencyForResult(
                activity,
                activity.viewModel.curCurrency,
                activity.currencySelectLauncher
            )

        /**
         * The chosen token returns through tokenSelectLauncher to forwardTokenResult.
         */
        @JvmStatic
        fun forwardOpenTokenSelect(activity: PurchaseTokenActivity, view: View) =
            TokenSelectActivity.startForResult(activity, activity.tokenSelectLauncher)

        @JvmStatic
        fun forwardBuyClick(activity: PurchaseTokenActivity, view: View): Unit = with(activity) {
            // Nothing happens until a token has been selected; the amounts and address are taken
            // as displayed text, not recomputed.
            viewModel.selectedTokenLiveData.value?.let { token ->
                val paymentAmount = viewBind.etPayAmount.text.toString()
                val receiveAmount = viewBind.tvReceiveAmount.text.toString()
                val walletAddress = viewBind.tvAddressValue.text.toString()
                // This is the token's coin name; the fiat code travels separately as
                // viewModel.curCurrency. The channel name passed is fixed to BuyChannel.MOON_PAY,
                // whatever provider the row shows.
                val currency = token.coin.name

                // MoonPay 下单页（WebView）
            BuyCryptoWebActivity.startWithAmounts(
                    view.context,
                    walletAddress,
                    viewModel.curCurrency,
                BuyChannel.MOON_PAY.channelName,
                    paymentAmount,
                    receiveAmount,
                    currency
                )
            }
        }

        /**
         * Runs on every selectedTokenLiveData emission, including the one from
         * initDefaultTokenChain and each token picked in the selector.
         */
        @JvmStatic
        fun forwardTokenChanged(activity: PurchaseTokenActivity, token: Token): Unit = with(activity) {
            // Update token display
            viewBind.tvReceiveCurrency.text = token.coin.name
            viewBind.ivCoinIcon.loadImage(
                token.coin.icon,
                R.drawable.tron,
                R.drawable.tron
            )
            
            // Update chain display
            viewBind.ivChainIcon.setImageResource(token.chain.drawableRes)
            
            // Update receive address based on selected chain
            val receiverAddress = WalletManager.getInstance().getAddress(
                this,
                viewModel.curWalletName,
                token.chain
            )
            // The address depends on both the wallet name and the token's chain, so a token on
            // another chain changes the address forwardBuyClick sends.
            viewBind.tvAddressValue.text = receiverAddress

            // Update purchase channel display when token changes
            viewModel.getPurchaseChannel(token)?.let { channel ->
                viewBind.tvProviderName.text = channel.channelName
                // When getPurchaseChannel returns null, the provider row keeps its previous name
                // and icon.
                viewBind.ivProviderIcon.setImageResource(channel.channelIcon)
            }
        }

        @JvmStatic
        fun forwardAmountChanged(activity: PurchaseTokenActivity, coinAmount: BigDecimal) {
            // toPlainString avoids exponent notation: a value of 1E-7 shows as 0.0000001.
            activity.viewBind.tvReceiveAmount.text = coinAmount.toPlainString()
        }

        @JvmStatic
        fun forwardCurrencyResult(activity: PurchaseTokenActivity, result: ActivityResult) {
            // A cancelled result leaves the current currency unchanged.
            if (result.resultCode == Activity.RESULT_OK) {
                // If the result carries no currency extra, the app-wide CurrencyUtils.currency is
                // used instead.
                val selectedCurrency = result.data?.getStringExtra("SELECT_CURRENCY_RESULT") ?: CurrencyUtils.currency
                activity.setPayCurrency(selectedCurrency)
            }
        }

        @JvmStatic
        fun forwardTokenResult(activity: PurchaseTokenActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // API 33 added the typed getParcelableExtra; older releases need the deprecated
                // generic form.
                val selectedToken = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    result.data?.getParcelableExtra("SELECT_TOKEN_RESULT", Token::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    result.data?.getParcelableExtra<Token>("SELECT_TOKEN_RESULT")
                }
                // A null token is ignored; otherwise setting the value triggers
                // forwardTokenChanged through the observer in subscribeUI.
                selectedToken?.let { token ->
                    activity.viewModel.selectedTokenLiveData.value = token
                }
            }
        }
    }
    
    /**
     * Keypad binding
     */
    private lateinit var keyPadBinding: LayoutPinCodeKeyPadBinding
    
    override fun getTitleBarTitle(): String = getString(R.string.purchase_token_title)
    
    override fun initData() {
        // Initialize default payment currency based on user's selected currency
        val userCurrencyCode = try {
            // Any exception while reading the user's currency falls back to USD.
            CurrencyUtils.userCurrency.currencyCode
        } catch (e: Exception) {
            CurrencyUtils.CurrencyWarp.USD.code
        }
        
        // Check if user's currency is in supported list
        val supportedCurrencies = CurrencyUtils.supportCurrencies()
        // A user currency missing from supportCurrencies() also falls back to USD, so the pay
        // currency is always one from that list or USD.
        val defaultCurrency = supportedCurrencies.firstOrNull { it == userCurrencyCode }
            ?: CurrencyUtils.CurrencyWarp.USD.code
        
        // This stores the code on viewModel.curCurrency, which the conversion in the text watcher
        // reads.
        setPayCurrency(defaultCurrency)
        
        // Initialize default token and chain
        viewModel.initDefaultTokenChain()
        
        // Add default values to UI
        viewBind.etPayAmount.setText("300")
        // The receive amount starts as the same literal, not a converted value; it changes once
        // coinAmountLiveData emits.
        viewBind.tvReceiveAmount.setText("300")
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // Open currency selector
        viewBind.svPayBg.setOnSafeClickListener { forwardOpenCurrencySelect(this, it) }
        
        // Unlike the rows set with setOnSafeClickListener, this uses a plain click listener.
        viewBind.ivOrderHistory.setOnClickListener { forwardOpenOrderHistory(this, it) }

        // Amount is entered through the keypad only
        viewBind.etPayAmount.showSoftInputOnFocus = false
        // Keypad edits call setText, so every key press ends up here and starts a conversion.
        viewBind.etPayAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // Keep cursor at the end; empty input resets both amounts to 0
                viewBind.etPayAmount.setSelection(s.length)
                // Setting "0" re-enters this watcher with non-empty text, so the nested call
                // converts 0 and recursion stops after one level.
                if (s.isEmpty()) {
                    viewBind.etPayAmount.setText("0")
                    viewBind.tvReceiveAmount.setText("0")
                    return
                }
                // A trailing point still parses: "12." becomes BigDecimal 12. No conversion runs
                // while no token is selected.
                viewModel.selectedTokenLiveData.value?.coin?.name?.let { name ->
                    viewModel.calculateConvertedValue(viewModel.curCurrency, BigDecimal(s.toString()), name)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // This calls the one-argument onViewClick, which does nothing.
        viewBind.tvReceiveAmount.setOnSafeClickListener { onViewClick(it) }

        // Open token selection page
        viewBind.svReceiveBg.setOnSafeClickListener { forwardOpenTokenSelect(this, it) }

        // Setup key pad
        setupKeyPad()
        
        // Setup click listeners
        setupClickListeners()
    }
    
    private fun setupClickListeners() {
        // These four rows point at companion functions with empty bodies.
        viewBind.ivPayArrow.setOnClickListener(::onPaymentClick)
        
        viewBind.ivReceiveArrow.setOnClickListener(::onTokenClick)
        
        viewBind.tvAddressValue.setOnClickListener(::onNetworkClick)
        
        viewBind.ivProviderIcon.setOnClickListener(::onProviderClick)
        
        // Next step button
        viewBind.btnNextStep.setOnClickListener { forwardBuyClick(this, it) }
    }
    
    /**
     * Both observers follow this activity's lifecycle, so updates stop once it is destroyed.
     */
    override fun subscribeUI() {
        // Observe selected token
        viewModel.selectedTokenLiveData.observe(this) { token -> forwardTokenChanged(this, token) }
        
        // Observe coin amount calculation
        viewModel.coinAmountLiveData.observe(this) { coinAmount -> forwardAmountChanged(this, coinAmount) }
    }
    
    /**
     * Setup key pad
     */
    private fun setupKeyPad() {
        // Use LayoutPinCodeKeyPadBinding
        keyPadBinding = LayoutPinCodeKeyPadBinding.inflate(layoutInflater, viewBind.root)
        
        // Move keypad up a bit by setting the bottom margin
        val cs = keyPadBinding.vLineBottom.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // 113 dp is converted to pixels for the screen density before it is set as the margin.
        cs.bottomMargin = dp2Px(113)

        // ensure empty key shows '.'
        keyPadBinding.tvEmpty.text = "."

        // Key pad number click
        val views = listOf(
            keyPadBinding.tvDigit1, keyPadBinding.tvDigit2, keyPadBinding.tvDigit3,
            keyPadBinding.tvDigit4, keyPadBinding.tvDigit5, keyPadBinding.tvDigit6,
            keyPadBinding.tvDigit7, keyPadBinding.tvDigit8, keyPadBinding.tvDigit9,
            keyPadBinding.tvDigit0, keyPadBinding.tvEmpty, keyPadBinding.ivDelete
        )
        // Each key goes through the companion onViewClick to clickKeyPadByMultiClickListener,
        // passing the key itself.
        views.forEach { keyView ->
            keyView.setOnClickListener { onViewClick(this, keyView, it) }
        }
    }
    
    /**
     * Input digit using Pin code keypad
     */
    private fun clickKeyPadByMultiClickListener(view: View) {
        // Keys are told apart by view id; any key that is neither delete nor the point key counts
        // as a digit.
        when (view.id) {
            keyPadBinding.ivDelete.id -> {
                // Delete last number
                val currentInput = viewBind.etPayAmount.text.toString()
                // Delete on empty text does nothing.
                if (currentInput.isNotEmpty()) {
                    val newInput = currentInput.dropLast(1)
                    // Deleting the only character leaves empty text, which the watcher turns into
                    // "0": "5" becomes "" and then "0".
                    viewBind.etPayAmount.setText(newInput)
                }
            }
            keyPadBinding.tvEmpty.id -> {
                // Add decimal point (only one allowed)
                val currentInput = viewBind.etPayAmount.text.toString()
                // Only one point is allowed: "12" becomes "12.", while "12.5" ignores the key.
                if (!currentInput.contains(".")) {
                    viewBind.etPayAmount.setText("$currentInput.")
                }
            }
            else -> {
                // Add number 0-9
                val currentInput = viewBind.etPayAmount.text.toString()
                // The digit is read from the key's label, so every digit key must be an
                // AppCompatTextView.
                val num = (view as AppCompatTextView).text.toString()
                // Digits are appended, so a leading zero stays: "0" then 5 gives "05", which
                // BigDecimal reads as 5.
                viewBind.etPayAmount.setText("$currentInput$num")
            }
        }
    }

    /**
     *  set currency and icon
     */
    private fun setPayCurrency(selectedCurrencyCode: String) {
        // The view model keeps the code for later conversions and for the checkout in
        // forwardBuyClick.
        viewModel.curCurrency = selectedCurrencyCode
        val currencyWarp = CurrencyUtils.CurrencyWarp.fromCode(selectedCurrencyCode)
        viewBind.ivPayFlag.setImageResource(currencyWarp.icon)
        // The label shows the code of the resolved CurrencyWarp, not the raw argument.
        viewBind.tvPayCurrency.text = currencyWarp.code
    }
    
    /**
     * ActivityResult API for currency selection
     */
    private val currencySelectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> forwardCurrencyResult(this, result) }
    
    /**
     * ActivityResult API for token selection
     */
    private val tokenSelectLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> forwardTokenResult(this, result) }
}
