/*
 * Shows one web page inside the app. start packs the URL and title into an Intent, init reads them
 * back, configures the WebView and loads the URL, and destroy releases the WebView. The progress
 * bar is shared by two callbacks: onPageStarted shows it, and onProgressChanged fills it and hides
 * it at 100. Both the back arrow and the system back key go through the back-press dispatcher, so
 * they behave the same.
 */
package com.braravel.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import com.dz.base.R

/**
 * 通用网页页面：标题栏（返回、标题）+ 进度条 + WebView。
 * Links of the page open inside it; back steps through the page history before closing.
 */
class CommonWebViewActivity : BaseActivity<BaseViewModel>() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    override val view: Any get() = R.layout.activity_common_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun init(savedInstanceState: Bundle?) {
        // requireViewById throws when an id is absent. These lateinit fields are set before any
        // callback below can read them.
        webView = ActivityCompat.requireViewById(this, R.id.web_view)
        progressBar = ActivityCompat.requireViewById(this, R.id.progress_bar)
        ActivityCompat.requireViewById<TextView>(this, R.id.tv_title).text = intent.getStringExtra(EXTRA_TITLE)
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener(::onViewClick)

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets this WebView load the link; true cancels it. For example, a
            // tel: link yields true and nothing opens, and a URL with no scheme is cancelled too.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Only web links stay in this page; other schemes are not followed.
                return request.url.scheme !in setOf("http", "https")
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                progressBar.visibility = View.VISIBLE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // For example, 40 sets the bar to 40 and keeps it visible, while 100 hides it
                // until the next onPageStarted.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
        // Registering with this activity as owner ties the callback to its lifecycle. Being
        // enabled from the start, it replaces the default finish on back.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else finish()
            }
        })
        // A missing or empty URL loads nothing, leaving a blank page under the title.
        intent.getStringExtra(EXTRA_URL)?.takeIf { it.isNotEmpty() }?.let(webView::loadUrl)
    }

    fun onViewClick(v: View) {
        // Sending the arrow through the dispatcher reuses the callback above, so it steps back
        // through the page history before closing.
        if (v.id == R.id.iv_back) onBackPressedDispatcher.onBackPressed()
    }

    override fun destroy() {
        // Relies on init having set webView; otherwise the lateinit access throws.
        webView.destroy()
    }

    companion object {
        private const val EXTRA_URL = "extra_url"
        private const val EXTRA_TITLE = "extra_title"

        fun start(context: Context, url: String, title: String) {
            val intent = Intent(context, CommonWebViewActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // A context that is not an Activity, such as the Application, has no task to launch
            // into, so NEW_TASK is required for startActivity to work.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
