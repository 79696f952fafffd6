/*
 * Shows a DApp web page in a WebView and links it to the wallet through a JavaScript interface
 * backed by DappContainerViewModel and through ConnectManager session pairing. Callers open it
 * with start, which passes URL, name and content extras. init sets up the views and WebView,
 * starts loading the page and then subscribes to the view model's LiveData. The companion helpers
 * take the activity as an argument and work on its private binding: they run the overflow menu,
 * pass signing results back into page JavaScript and show a connect dialog for session proposals.
 * Navigations whose URL contains "wc?uri=" are not loaded; their uri parameter goes to
 * ConnectManager.pairUrl.
 */
package com.zaldatix.business.discover.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.PopupWindow

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.zaldatix.business.discover.databinding.ActivityDappContainerBinding
import com.zaldatix.business.discover.databinding.MenuDappContainerBinding
import com.zaldatix.business.discover.ui.dialog.ConnectDialog
import com.zaldatix.business.discover.ui.widget.Web3BridgeInterface
import com.zaldatix.business.discover.viewmodel.DappContainerViewModel
import com.zaldatix.business.discover.viewmodel.DappContainerViewModel.BridgeResp
import com.zaldatix.chain.ConnectManager
import com.zaldatix.chain.model.Chain
import com.braravel.base.BaseActivity
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.dp2Px
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.valtatix.android.Core
import com.valtatix.walletkit.client.Wallet

import java.io.IOException
import java.io.InputStreamReader

/**
 * DApp容器Activity，用于展示和交互DApp
 */
class DappContainerActivity : BaseActivity<BaseViewModel>() {

    /**
     * The extra keys are shared by start, setupViews, the share helper and onReceivedTitle, so
     * renaming one key means changing all of its readers.
     */
    companion object {
        private const val TAG = "DappContainerActivity"
        private const val EXTRA_DAPP_URL = "extra_dapp_url"
        private const val EXTRA_DAPP_NAME = "extra_dapp_name"
        private const val EXTRA_DAPP_CONTENT = "extra_dapp_content"

        /** Core events reach the page but none is acted on yet. */
        @JvmStatic
        fun handleCoreModel(event: Core.Model) {}


        /**
         * The URL extra is always set. Name and content are set only when they are non-null, so
         * readers get null for a missing extra and fall back on their own defaults.
         */
        fun start(context: Context, url: String, name: String? = null, content: String? = null) {
            logD(
                "start() called with: context = $context, url = $url, name = $name, content = $content",
                TAG
            )
            val intent = Intent(context, DappContainerActivity::class.java).apply {
                putExtra(EXTRA_DAPP_URL, url)
                name?.let { putExtra(EXTRA_DAPP_NAME, it) }
                content?.let { putExtra(EXTRA_DAPP_CONTENT, it) }
            }
            context.startActivity(intent)
        }

        /**
         * Builds the same extras as the Context overload, using the fragment's context for the
         * Intent, and launches through the fragment.
         */
        fun start(fragment: Fragment, url: String, name: String? = null, content: String? = null) {
            logD(
                "start() called with: fragment = $fragment, url = $url, name = $name, content = $content",
                TAG
            )
            val intent = Intent(fragment.context, DappContainerActivity::class.java).apply {
                putExtra(EXTRA_DAPP_URL, url)
                name?.let { putExtra(EXTRA_DAPP_NAME, it) }
                content?.let { putExtra(EXTRA_DAPP_CONTENT, it) }
            }
            fragment.startActivity(intent)
        }

        /**
         * The companion can reach the private binding because it is nested in the class. Each menu
         * helper acts on the WebView and then dismisses the popup it was handed.
         */
        @JvmStatic
        fun goBackFromMenuStatic(activity: DappContainerActivity, popupWindow: PopupWindow, view: View) {
            activity.binding.webView.goBack()
            popupWindow.dismiss()
        }

        @JvmStatic
        fun goForwardFromMenuStatic(activity: DappContainerActivity, popupWindow: PopupWindow, view: View) {
            activity.binding.webView.goForward()
            popupWindow.dismiss()
        }

        @JvmStatic
        fun reloadFromMenuStatic(activity: DappContainerActivity, popupWindow: PopupWindow, view: View) {
            activity.binding.webView.reload()
            popupWindow.dismiss()
        }

        /**
         * The URL falls back to the WebView's current URL when no extra was given. The name falls
         * back to the title on screen, which onReceivedTitle may have filled from the page. A
         * non-empty name picks the message that includes it; with no extra and an empty title, the
         * generic message is used.
         */
        @JvmStatic
        fun shareDappStatic(activity: DappContainerActivity, popupWindow: PopupWindow, view: View): Unit = with(activity) {
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"

                val dappUrl =
                    intent.getStringExtra(EXTRA_DAPP_URL) ?: binding.webView.url
                val dappName = intent.getStringExtra(EXTRA_DAPP_NAME)
                    ?: binding.title.text.toString()
                val text = if (dappName.isNotEmpty()) {
                    "我正在使用Vantor钱包浏览DApp: $dappName，快来看看吧！链接: $dappUrl"
                } else {
                    "我正在使用Vantor钱包浏览一个有趣的DApp，快来看看吧！链接: $dappUrl"
                }
                putExtra(Intent.EXTRA_TEXT, text)
            }
            startActivity(Intent.createChooser(shareIntent, "分享DApp到..."))
            popupWindow.dismiss()
        }

        @JvmStatic
        fun showMenuStatic(activity: DappContainerActivity, v: View): Unit = with(activity) {
            // The popup is 118dp wide with wrap-content height. Being focusable and
            // outside-touchable, it closes on a tap outside. Each item listener gets the popup
            // through this@apply so it can dismiss it.
            val dappContainerWindow = PopupWindow(activity).apply {
                val view = MenuDappContainerBinding.inflate(layoutInflater)
                contentView = view.root
                width = dp2Px(118)
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                isOutsideTouchable = true
                isFocusable = true
                setBackgroundDrawable(null)

                view.tvBack.setOnSafeClickListener { goBackFromMenuStatic(activity, this@apply, it) }
                view.tvForward.setOnSafeClickListener { goForwardFromMenuStatic(activity, this@apply, it) }
                view.tvReload.setOnSafeClickListener { reloadFromMenuStatic(activity, this@apply, it) }
                view.tvShare.setOnSafeClickListener { shareDappStatic(activity, this@apply, it) }
            }

            val screenWidth = resources.displayMetrics.widthPixels
            val location = IntArray(2)
            binding.ivMore.getLocationOnScreen(location) // 获取ivMore在屏幕上的位置
            val xOff = location[0]                     // ivMore左边距屏幕的距离
            val ivMoreWidth = binding.ivMore.width          // ivMore的实际宽度

            // ivMore右边缘在X轴上的位置
            val ivMoreRightEdgeX = xOff + ivMoreWidth

            // showAsDropDown measures xOffset from ivMore's left edge, so the popup's right edge
            // lands at screenWidth minus ivMore's width. Example: screen 1080px, density 3 (popup
            // 354px), ivMore at x=900 and 100px wide gives a right edge of 1000, so xOffset = 1080
            // − 354 − 1000 = −274. The popup then spans 626 to 980, which is 1080 − 100.
            val xOffset = screenWidth - dp2Px(118) - ivMoreRightEdgeX
            dappContainerWindow.showAsDropDown(binding.ivMore, xOffset, dp2Px(12))
        }

        /**
         * A success is ignored. A failure logs its code and message, and an exception is printed
         * and logged with its cause.
         */
        @JvmStatic
        fun handleDappInfoStatic(activity: DappContainerActivity, result: Result<BridgeResp>) {
            when (result) {
                is Result.Success -> {

                }

                is Result.Failure -> {
                    logE("获取DApp信息失败: code = ${result.code}; message = ${result.msg}", null, TAG)
                }

                is Result.Exception -> {
                    result.exception.printStackTrace()
                    logE("获取DApp信息异常: ${result.exception.message}", result.exception, TAG)
                }
            }
        }

        /**
         * A non-null signed result is passed as a single-quoted string argument to
         * window.walletCallback.onTransactionSigned in the page. A null result sends nothing to
         * the page.
         */
        @JvmStatic
        fun onTransactionSignedStatic(activity: DappContainerActivity, signedMessage: String?) {
            signedMessage?.let {
                val jsCallback = "javascript:window.walletCallback.onTransactionSigned('$it')"
                activity.binding.webView.evaluateJavascript(jsCallback, null)
            }
        }

        /**
         * Works the same way as the transaction callback but calls onMessageSigned.
         */
        @JvmStatic
        fun onMessageSignedStatic(activity: DappContainerActivity, signature: String?) {
            signature?.let {
                val jsCallback = "javascript:window.walletCallback.onMessageSigned('$it')"
                activity.binding.webView.evaluateJavascript(jsCallback, null)
            }
        }

        /**
         * The uri parameter taken from an intercepted navigation is handed to ConnectManager for
         * pairing.
         */
        @JvmStatic
        fun onSessionUriReceivedStatic(activity: DappContainerActivity, substring: String) {
            logD("substring = $substring", TAG)
            ConnectManager.pairUrl(substring)
        }

        @JvmStatic
        fun handleWalletEventStatic(activity: DappContainerActivity, walletEvent: Wallet.Model): Unit = with(activity) {
            logD("observeViewModel: walletEvent event = $walletEvent", TAG)
            when (walletEvent) {
                is Wallet.Model.Error -> {}
                is Wallet.Model.Session -> {}
                is Wallet.Model.SessionAuthenticate -> {}
                is Wallet.Model.SessionDelete -> {}
                is Wallet.Model.SessionProposal -> {
                    // The dialog always shows Chain.TON, the proposal name and its first icon, or
                    // an empty string when there is no icon. The session is approved only when the
                    // user confirms.
                    ConnectDialog(
                        Chain.TON,
                        walletEvent.name,
                        walletEvent.icons.firstOrNull()?.toString() ?: "",
                        onConfirmConnect = { ConnectManager.approveSession(walletEvent) }
                    ).show(supportFragmentManager, "ConnectDialog")
                }

                is Wallet.Model.SessionRequest -> {
                }

                is Wallet.Model.SettledSessionResponse -> {
                    when (walletEvent) {
                        is Wallet.Model.SettledSessionResponse.Error -> {
                            logE("SettledSessionResponse Error: ${walletEvent.errorMessage}", null, TAG)
                        }

                        is Wallet.Model.SettledSessionResponse.Result -> {

                        }
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Inflated on first access, which may come from the view getter, setupViews or any companion
     * helper.
     */
    private val binding: ActivityDappContainerBinding by lazy {
        ActivityDappContainerBinding.inflate(layoutInflater)
    }

    override val view: Any
        get() = binding.root

    //ViewModel
    val mViewModel: DappContainerViewModel by viewModels()

    /**
     * Returns the same viewModels() instance the activity observes, so the base class and this
     * activity share one view model.
     */
    override fun createViewModel(): BaseViewModel {
        return mViewModel
    }

    /**
     * The WebView starts loading inside setupViews before the observers attach. LiveData still
     * delivers each stream's latest value once the observers are registered.
     */
    override fun init(savedInstanceState: Bundle?) {
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        // Steps back through the page history first. When there is none, the callback disables
        // itself before re-dispatching, so the next handler (normally finishing the activity) runs
        // instead of this callback looping.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        })
        // The back and close buttons both go through the dispatcher, so close also steps back
        // through page history before it leaves.
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.ivClose.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // A missing extra sets null text, and that empty title lets the page's own title replace
        // it later.
        binding.title.text = intent.getStringExtra(EXTRA_DAPP_NAME)
        binding.subTitle.text = intent.getStringExtra(EXTRA_DAPP_CONTENT)
        binding.ivMore.setOnSafeClickListener { showMenuStatic(this, it) }
        setupWebView()
    }

    private fun observeViewModel() {
        mViewModel.dappInfo.observe(this) { result -> handleDappInfoStatic(this, result) }
        mViewModel.transactionSignResult.observe(this) { signedMessage -> onTransactionSignedStatic(this, signedMessage) }
        mViewModel.messageSignResult.observe(this) { signature -> onMessageSignedStatic(this, signature) }
        // Null values are ignored; non-null transaction data goes to handleTransactionData.
        mViewModel.showTransactionDialog.observe(this) { transactionData ->
            transactionData?.let {
                handleTransactionData(it)
            }
        }

        mViewModel.walletEvent.observe(this) { walletEvent -> handleWalletEventStatic(this, walletEvent) }

        mViewModel.coreEvent.observe(this) { event -> handleCoreModel(event) }

    }

    private fun loadUrl(url: String) {
        var formattedUrl = url.trim()
        when {
            formattedUrl.startsWith("http://") -> {
                formattedUrl = formattedUrl.replace("http://", "https://")
            }
            formattedUrl.startsWith("https://") -> {
            }
            formattedUrl.contains("://") -> {
                // 不做处理，可能是自定义协议
                return
            }
            else -> {
                formattedUrl = "https://$formattedUrl"
            }
        }
        binding.webView.loadUrl(formattedUrl)
    }

    /**
     * 设置并配置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        // Remote debugging is turned off. With multiple windows disabled, links that target a new
        // window load in this same WebView. DOM storage and geolocation are turned on for the
        // page.
        val webView = binding.webView
        WebView.setWebContentsDebuggingEnabled(false)
        val settings = webView.settings
        settings.apply {
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportMultipleWindows(false)
            setGeolocationEnabled(true)
            setDefaultTextEncodingName("utf-8")
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }
        // Keeps the progress bar in step with page start, finish and load errors, alongside the
        // chrome client's progress updates.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                logD("onPageFinished() called with: view = $view, url = $url", TAG)
                super.onPageFinished(view, url)
                binding.progressBar.hide()
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                logD("onPageStarted() called with: view = $view, url = $url, favicon = $favicon", TAG)
                super.onPageStarted(view, url, favicon)
                binding.progressBar.show()
            }

            // The progress bar is hidden on any reported load error, which can also come from a
            // subresource rather than the main page.
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                binding.progressBar.hide()
            }

            // Only logs and then defers to the default behaviour. Pairing interception lives only
            // in the request-based overload.
            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                logD("shouldOverrideUrlLoading() called with: view = $view, url = $url", TAG)
                return super.shouldOverrideUrlLoading(view, url)
            }


            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                logD("shouldOverrideUrlLoading() called with: view = $view, request = ${request?.url}", TAG)
                request?.run {
                    logD("shouldOverrideUrlLoading() called with: view = $view, request = ${request.url}", TAG)

                    if (request.url.toString().contains("wc?uri=")) {
                        val substring = request.url.getQueryParameter("uri") ?: return super.shouldOverrideUrlLoading(
                            view,
                            request
                        )
                        onSessionUriReceivedStatic(this@DappContainerActivity, substring)
                        return true
                    } else {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                } ?: return super.shouldOverrideUrlLoading(view, request)

            }

        }

        // Progress 100 hides the bar. Any lower value sets the progress and shows the bar again if
        // it is hidden, for example during a navigation that started after the last finish.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                binding.progressBar.setProgress(newProgress)
                if (newProgress == 100) {
                    binding.progressBar.hide()
                } else {
                    if (!binding.progressBar.isShown) {
                        binding.progressBar.show()
                    }
                }
            }

            // The page title replaces the header only when the launcher supplied no name extra.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title != null && intent.getStringExtra(EXTRA_DAPP_NAME) == null) {
                    binding.title.text = title
                }
            }
        }
        // 添加 JavaScript 接口
        webView.addJavascriptInterface(Web3BridgeInterface(mViewModel), "TonkeeperProvider")
        // A missing or blank URL extra falls back to a fixed default address, which then goes
        // through loadUrl's scheme handling.
        val dappUrl = intent.getStringExtra(EXTRA_DAPP_URL)
        loadUrl(dappUrl?.takeIf { it.isNotBlank() } ?: "https://www.orca.so/")
    }

    // 读取JS文件内容的方法
    fun readJsFile(fileName: String): String? {
        // Reads the whole asset into one string in chunks of 4096 characters, using
        // InputStreamReader's default charset. Any IOException is printed and null is returned.
        try {
            val inputStream = assets.open(fileName)
            val inputStreamReader = InputStreamReader(inputStream)
            val stringBuilder = StringBuilder()
            val buffer = CharArray(4096)
            var bytesRead: Int
            while (inputStreamReader.read(buffer).also { bytesRead = it } != -1) {
                stringBuilder.append(buffer, 0, bytesRead)
            }
            inputStreamReader.close()
            inputStream.close()
            return stringBuilder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
    }


    private fun handleTransactionData(transactionData: String) {
    }

    /**
     * Loads a blank page and clears history before detaching the WebView from its parent and
     * destroying it, all before super.onDestroy runs.
     */
    override fun onDestroy() {
        val webView = binding.webView
        webView.apply {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            parent?.let { (it as ViewGroup).removeView(this) }
            destroy()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home item finishes the activity directly, skipping the back callback and the
            // page history.
            android.R.id.home -> {
                // 处理返回按钮点击事件
                finish() // 关闭 Activity
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
