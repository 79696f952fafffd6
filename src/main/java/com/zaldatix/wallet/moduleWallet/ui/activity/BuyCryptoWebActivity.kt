/*
 * Shows a purchase page in a WebView for the buying channel named in the launching Intent.
 * initView sets up the WebView and, for the MoonPay channel, doWithMoonPay builds a query string
 * and hands it to the view model for signing. Nothing loads until the view model emits a
 * ReplySignerUrl effect; handleEffect then stores the URL in signerUrl and loads it. The top-right
 * button copies that stored URL, so it does nothing until the signed URL has arrived. Back presses
 * step through the WebView history first and leave the screen only when there is no history left.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.wallet.moduleWallet.databinding.ActivityBuyCryptoWebBinding
import com.zaldatix.wallet.moduleWallet.model.BuyChannel
import com.zaldatix.wallet.moduleWallet.viewmodel.BuyCryptoWebEffect
import com.zaldatix.wallet.moduleWallet.viewmodel.BuyCryptoWebViewModel
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.utils.MoonPayUrlSigner
import com.braravel.utils.logE
import java.util.Locale

class BuyCryptoWebActivity : BaseBindActivity<BuyCryptoWebViewModel, ActivityBuyCryptoWebBinding>() {

    /**
     * Set only by handleEffect from the view model's reply and null until then; onCloseClick reads
     * it.
     */
    private var signerUrl: String? = null

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initClicks()
        observeEffect()
    }

    private fun initClicks() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewBind.webView.canGoBack()) {
                    viewBind.webView.goBack()
                } else {
                    // The callback turns itself off before dispatching again, so the dispatcher
                    // skips it and falls through to the default back handling. Without this,
                    // onBackPressed would call this same callback again and never leave the
                    // screen.
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        // The back icon goes through the dispatcher, so it follows the same history-first rule as
        // the system back gesture.
        viewBind.ivBack.setOnSafeClickListener { onBackClick(this, it) }

        // Despite the handler's name, this button copies the signed URL; it does not close the
        // screen.
        viewBind.ivMore.setOnSafeClickListener { onCloseClick(this, it) }
    }

    private fun observeEffect() {
        viewModel.effect.observe(this) { handleEffect(this, it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initView() {
        viewBind.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            webChromeClient = object : WebChromeClient() {
                // Progress runs from 0 to 100. At 100 the bar hides, and any lower value shows it
                // again, so a later navigation that reports 10 brings it back. The isShown check
                // avoids calling show on every update.
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    viewBind.progressBar.progress = newProgress
                    if (newProgress == 100) {
                        viewBind.progressBar.hide()
                    } else {
                        if (!viewBind.progressBar.isShown) {
                            viewBind.progressBar.show()
                        }
                    }
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {

                }
            }

            webViewClient = object : WebViewClient() {

            }

            // Activities launched through start() carry only the first three extras, so the amount
            // and crypto-code values read below are null in that case.
            val walletAddress = intent.getStringExtra(EXTRA_WALLET_ADDRESS)
            val fiatCoinCode = intent.getStringExtra(EXTRA_CURRENCY_CODE)
            val channelName = intent.getStringExtra(EXTRA_CHANNEL_NAME)

            // 从Intent中获取金额参数
            val fiatAmount = intent.getStringExtra(EXTRA_FIAT_AMOUNT)
            val cryptoAmount = intent.getStringExtra(EXTRA_CRYPTO_AMOUNT)
            val cryptoCode = intent.getStringExtra(EXTRA_CRYPTO_CODE)

            // Only the MoonPay channel starts a request; any other channel name leaves the WebView
            // empty.
            if (channelName == BuyChannel.MOON_PAY.channelName) {
                doWithMoonPay(walletAddress, fiatCoinCode, fiatAmount, cryptoAmount, cryptoCode)
            }
        }
    }

    fun doWithMoonPay(
        walletAddress: String?,
        currencyCode: String?,
        fiatAmount: String?,
        cryptoAmount: String?,
        cryptoCode: String?
    ) {
        // Without an address or a fiat code, nothing is requested and the page stays blank.
        if (walletAddress.isNullOrEmpty() || currencyCode.isNullOrEmpty()) {
            return
        }

        // 使用实际交易的货币信息
        val baseCurrencyCode = currencyCode.lowercase(Locale.ROOT)  // 传入的法币代码
        // If no crypto code was passed, the fiat code is reused. For example, "USD" with a null
        // cryptoCode gives "usd" for both parameters, while "USD" with "ETH" gives "usd" and
        // "eth".
        val cryptoCurrencyCode = cryptoCode?.lowercase(Locale.ROOT) ?: currencyCode.lowercase(Locale.ROOT)  // 传入的加密货币代码

        val paramsMap = mutableListOf<String>()
        paramsMap.add("apiKey=YOUR_MOONPAY_PUBLISHABLE_KEY")
        paramsMap.add("walletAddress=$walletAddress")
        paramsMap.add("baseCurrencyCode=$baseCurrencyCode")
        paramsMap.add("currencyCode=$cryptoCurrencyCode")
        // The amount is optional; a null or empty value leaves the parameter out.
        if (!fiatAmount.isNullOrEmpty()) {
            paramsMap.add("baseCurrencyAmount=$fiatAmount")
        }
        // For example:
        // apiKey=…&walletAddress=0xabc&baseCurrencyCode=usd&currencyCode=eth&baseCurrencyAmount=100.
        val paramsString = paramsMap.joinToString("&")
        val url = "https://buy-sandbox.moonpay.com?$paramsString"

        // The reply comes back through the effect stream into handleEffect, which is where the
        // page actually loads.
        viewModel.signMoonPayUrl(url)

        val moonPayUrl = MoonPayUrlSigner.generateUrl(
            baseUrl = "https://buy-sandbox.moonpay.com",
            secretKey = "YOUR_MOONPAY_SECRET_KEY",
            params = paramsString
        )
        logE("MoonPay URL: $moonPayUrl")
    }

    companion object {
        const val EXTRA_WALLET_ADDRESS = "extra_wallet_address"
        const val EXTRA_CURRENCY_CODE = "extra_currency_code"
        const val EXTRA_CHANNEL_NAME = "extra_channel_name"
        // 交易金额参数
        const val EXTRA_FIAT_AMOUNT = "extra_fiat_amount"      // 法币金额
        const val EXTRA_CRYPTO_AMOUNT = "extra_crypto_amount"  // 加密货币金额
        const val EXTRA_CRYPTO_CODE = "extra_crypto_code"      // 加密货币代码

        fun start(
            context: Context,
            walletAddress: String,
            currencyCode: String,
            channelName: String,
        ) {
            val starter =
                Intent(context, BuyCryptoWebActivity::class.java).apply {
                    putExtra(EXTRA_WALLET_ADDRESS, walletAddress)
                    putExtra(EXTRA_CURRENCY_CODE, currencyCode)
                    putExtra(EXTRA_CHANNEL_NAME, channelName)
                }
            context.startActivity(starter)
        }

        fun startWithAmounts(
            context: Context,
            walletAddress: String,
            currencyCode: String,
            channelName: String,
            fiatAmount: String,
            cryptoAmount: String,
            cryptoCode: String,
        ) {
            val starter =
                Intent(context, BuyCryptoWebActivity::class.java).apply {
                    putExtra(EXTRA_WALLET_ADDRESS, walletAddress)
                    putExtra(EXTRA_CURRENCY_CODE, currencyCode)
                    putExtra(EXTRA_CHANNEL_NAME, channelName)
                    putExtra(EXTRA_FIAT_AMOUNT, fiatAmount)
                    putExtra(EXTRA_CRYPTO_AMOUNT, cryptoAmount)
                    putExtra(EXTRA_CRYPTO_CODE, cryptoCode)
                }
            context.startActivity(starter)
        }

        @JvmStatic
        fun onBackClick(activity: BuyCryptoWebActivity, view: View) = activity.onBackPressedDispatcher.onBackPressed()

        /** The top-right button: copies the signed URL to the clipboard once it is available. */
        @JvmStatic
        fun onCloseClick(activity: BuyCryptoWebActivity, view: View): Unit = with(activity) {
            // Before the signed URL arrives this shows no toast and copies nothing.
            if (!signerUrl.isNullOrEmpty()) {
                ClipboardUtils.copyText(signerUrl)
                showToastSuccess(R.string.link_copy_to_clipboard)
            }
        }

        @JvmStatic
        fun handleEffect(activity: BuyCryptoWebActivity, effect: BuyCryptoWebEffect): Unit = with(activity) {
            when (effect) {
                is BuyCryptoWebEffect.ReplySignerUrl -> {
                    // A null URL is ignored, so the previous signerUrl and page stay as they are.
                    effect.url?.let { url ->
                        signerUrl = url
                        logE(url)
                        viewBind.webView.loadUrl(url)
                    }
                }
            }
        }
    }
}
