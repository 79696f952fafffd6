/*
 * Onboarding screen that shows a looping three-page feature banner and lets the user create or
 * import a wallet, with both actions gated by a PIN. If a PIN already exists, the user
 * authenticates through the setting provider. Otherwise PIN setup runs through an activity-result
 * launcher, and pendingCreate carries the chosen action into the result callback. Creating a
 * wallet shows a spinning overlay and asks the view model to build the wallet; walletLiveData then
 * either hides the overlay on null or opens the backup screen. While the screen is resumed, any
 * non-empty list of wallet names sends the user on to MainActivity.
 */
package com.zaldatix.wallet

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.databinding.ActivitySplashBinding
import com.zaldatix.wallet.moduleWallet.ui.activity.BackupActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.ImportWalletActivity
import com.dz.widget.DebouncedClickableSpan
import com.braravel.base.BaseWalletActivity
import com.braravel.base.CommonWebViewActivity
import com.braravel.base.ext.dp2Px
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ModulesProviderManager
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity :
    BaseWalletActivity<SplashViewModel, ActivitySplashBinding>() {

    /**
     * Built lazily by showLoading and set back to null by hideLoading, so each new loading phase
     * gets a fresh animator.
     */
    private var loadingAnimator: ObjectAnimator? = null
    /**
     * Written just before PIN setup is launched and read only in the pinCodeLauncher callback; the
     * startAuth path passes its choice as an argument instead.
     */
    private var pendingCreate = false
    /**
     * Assigned in initData; updateIndicators relies on it, so page callbacks must not fire before
     * then.
     */
    private lateinit var indicators: Array<View>

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * as the activity-result API requires.
     */
    private val pinCodeLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1000) {
                val create = result.data?.getBooleanExtra("request_pin_code_create_success", false)
                if (create == true) {
                    if (pendingCreate) {
                        showLoading()
                        viewModel.createWallet(this)
                    } else {
                        // After PIN setup, the import path also finishes the splash, while the
                        // import path in startAuth leaves it on the stack.
                        ImportWalletActivity.start(this)
                        finish()
                    }
                }

            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this activity is not the task's root, something already sits below it, so it closes
        // itself. super.onCreate has still run by then.
        if (!isTaskRoot) {
            finish()
        }
    }

    /**
     * Saves an empty PIN only when the wallet manager reports no wallet names.
     */
    private fun ensureDefaultPinCode() {
        if (WalletManager.getInstance().walletNames.size <= 0) {
            SecurityManager.savePinCode("")
        }
    }

    override fun subscribeUI() {
        lifecycleScope.launch {
            // Collection stops below RESUMED and starts again on each resume, so enterMain runs
            // only while this screen is in front.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                WalletManager.getInstance().walletNamesFlow.collect {
                    if (it.isNotEmpty()) {
                        enterMain()
                    }
                }
            }
        }


        // A null pair marks a failed creation and removes the spinner. Otherwise both pair values
        // go to BackupActivity, and the overlay stays visible behind it.
        viewModel.walletLiveData.observe(this) { pair ->
            if (pair == null) {
                hideLoading()
            } else {
                BackupActivity.start(this, pair.first, pair.second)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTermsText()

        // With a PIN already set, the user authenticates right away. Without one, the create
        // intent is recorded and PIN setup is launched.
        viewBind.tvNewWallet.setOnSafeClickListener {
            val settingProvider = ModulesProviderManager.settingProvider
            if (settingProvider.hasPinCode()) {
                startAuth(true)
            } else {
                pendingCreate = true
                settingProvider.gotoPinCodeActivity(pinCodeLauncher, this, false)
            }
        }

        viewBind.tvImportWallet.setOnSafeClickListener {
            val settingProvider = ModulesProviderManager.settingProvider
            if (settingProvider.hasPinCode()) {
                startAuth(false)
            } else {
                pendingCreate = false
                settingProvider.gotoPinCodeActivity(pinCodeLauncher, this, false)
            }
        }

        viewBind.layoutCreateWalletLoading.root.setBackgroundColor(getColor(CommonRes.R.color.bg_1))
    }


    override fun initData() {
        // The order must match the banner pages: position 0 lights indicatorStart, 1
        // indicatorMiddle, 2 indicatorEnd.
        indicators = arrayOf(
            viewBind.indicatorStart,
            viewBind.indicatorMiddle,
            viewBind.indicatorEnd
        )
        val items = listOf(
            OnboardingItem(
                CommonRes.R.drawable.splash_feature_one,
                getString(CommonRes.R.string.splash_feature_one)
            ),
            OnboardingItem(
                CommonRes.R.drawable.splash_feature_two,
                getString(CommonRes.R.string.splash_feature_two)
            ),
            OnboardingItem(
                CommonRes.R.drawable.splash_feature_three,
                getString(CommonRes.R.string.splash_feature_three)
            )
        )

        // The banner loops on its own every 3000 ms and is tied to this activity's lifecycle
        // through the observer.
        viewBind.banner.setAdapter(OnboardingAdapter(items))
            .addBannerLifecycleObserver(this)
            .isAutoLoop(true)
            .setLoopTime(3000)
        viewBind.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page changes drive the dot indicators; scroll callbacks are ignored.
            override fun onPageSelected(position: Int) {
                updateIndicators(position)
            }

        })
    }

    /**
     * Finishing here keeps Back from returning to onboarding once a wallet exists.
     */
    fun enterMain() {
        enterActivity(MainActivity::class.java)
        finish()
    }

    /**
     * Example: for position 1, the middle dot gets the active drawable at 19×8 dp, and the start
     * and end dots get the inactive drawable at 8×8 dp.
     */
    private fun updateIndicators(position: Int) {
        indicators.forEachIndexed { index, view ->
            view.background = ContextCompat.getDrawable(
                this, if (index == position) {
                    R.drawable.indicator_active
                } else {
                    R.drawable.indicator_inactive
                }
            )
            // Update width and height
            val layoutParams = view.layoutParams
            if (index == position) {
                layoutParams.width = dp2Px(19)
                layoutParams.height = dp2Px(8)
            } else {
                layoutParams.width = dp2Px(8)
                layoutParams.height = dp2Px(8)
            }
        }
    }


    private fun setupTermsText() {
        val fullText = getString(CommonRes.R.string.splash_terms_full)
        val spannable = SpannableString(fullText)

        val privacyText = getString(CommonRes.R.string.splash_terms_privacy)
        // privacyText must occur inside fullText. If indexOf returns -1, the start is negative and
        // setSpan throws. Only the first occurrence is linked.
        val privacyStart = fullText.indexOf(privacyText)
        // End is exclusive. Example: "Agree to Privacy Policy" with "Privacy Policy" gives start
        // 9, length 14, end 23.
        val privacyEnd = privacyStart + privacyText.length
        spannable.setSpan(
            object : DebouncedClickableSpan() {
                override fun onDebouncedClick(widget: View) {
                    // Opens the shared web view, using the phrase itself as the title.
                    CommonWebViewActivity.start(
                        this@SplashActivity,
                        "https://www.baidu.com/",
                        privacyText
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Turns off the underline that a clickable span draws by default.
                    ds.isUnderlineText = false
                }
            },
            privacyStart,
            privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colours the same range as the click span, so the link stands out from the plain text.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, CommonRes.R.color.secondary_hint_blue)),
            privacyStart,
            privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        val termsText = getString(CommonRes.R.string.splash_terms_service)
        // Same precondition as the privacy phrase: the terms phrase must be present in fullText.
        val termsStart = fullText.indexOf(termsText)
        val termsEnd = termsStart + termsText.length
        spannable.setSpan(
            object : DebouncedClickableSpan() {
                override fun onDebouncedClick(widget: View) {
                    CommonWebViewActivity.start(
                        this@SplashActivity,
                        "https://www.baidu.com/",
                        termsText
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            termsStart,
            termsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, CommonRes.R.color.secondary_hint_blue)),
            termsStart,
            termsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        viewBind.tvTerms.text = spannable
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        viewBind.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the selection flash when a link is pressed.
        viewBind.tvTerms.highlightColor = 0
    }

    private fun showLoading() {
        viewBind.layoutCreateWalletLoading.root.visibility = View.VISIBLE
        val loadingIcon = viewBind.layoutCreateWalletLoading.loadingIcon
        // An existing animator is reused, and it is only started when idle, so repeated calls
        // don't reset the spin.
        if (loadingAnimator == null) {
            // One full linear turn every 1000 ms, repeated until cancelled.
            loadingAnimator = ObjectAnimator.ofFloat(loadingIcon, "rotation", 0f, 360f).apply {
                duration = 1000L
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        loadingAnimator?.let { animator -> if (!animator.isRunning) animator.start() }
    }

    private fun hideLoading() {
        viewBind.layoutCreateWalletLoading.root.visibility = View.GONE
        // The animator is cancelled and dropped, and the icon is set back upright, so the next
        // showLoading starts from 0°.
        loadingAnimator?.takeIf { it.isRunning }?.cancel()
        loadingAnimator = null
        viewBind.layoutCreateWalletLoading.loadingIcon.rotation = 0f
    }

    /**
     * Fade-in and fade-out options, built anew each time the property is read.
     */
    override val enterExitTransitionBundle: ActivityOptionsCompat?
        get() = ActivityOptionsCompat.makeCustomAnimation(
            this,
            CommonRes.R.anim.anim_fade_in1,
            CommonRes.R.anim.anim_fade_out1
        )

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun startAuth(createAction: Boolean) {
        // The error string is ignored, and a failed authentication does nothing. On success,
        // create shows the spinner and builds the wallet, while import opens the import screen
        // without finishing this one.
        ModulesProviderManager.settingProvider.startAuth(this) { success: Boolean, _: String? ->
            if (success) {
                if (createAction) {
                    showLoading()
                    viewModel.createWallet(this)
                } else {
                    ImportWalletActivity.start(this)
                }
            }
        }
    }

}
