/*
 * Drives the screen for sending a token: the user enters a recipient address and an amount, and
 * the activity passes each edit to SendActionViewModel and renders the LiveData it exposes.
 * Address text can come from typing, the clipboard, a QR scan, the address book or the
 * recent-address list, and every edit reruns form validation through checkConfirm. Pressing
 * confirm starts a chain: checkBlacklist, then estimateFee on a clean result, then a
 * SendConfirmDialog on a successful fee result. A later transaction result either opens the
 * history screen and finishes, or shows an error. The selected token is shared state: currentToken
 * is set only when tokenLiveData emits, and the amount watcher, max button and address book all
 * read it through requiredToken.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.KeyEvent
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.wallet.moduleWallet.adapter.AddressHistoryProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySendActionBinding
import com.zaldatix.wallet.moduleWallet.ui.dialog.SendConfirmDialog
import com.zaldatix.wallet.moduleWallet.ui.dialog.SendFeeShortfallDialog
import com.zaldatix.wallet.moduleWallet.viewmodel.SendActionViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.king.camera.scan.CameraScan
import com.braravel.base.BaseActivity
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.base.ext.showCustomDialog
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

import java.math.BigDecimal

/**
 * Most event logic lives in companion functions that take the activity, or its binding, as an
 * argument; the instance methods at the bottom render each LiveData.
 */
class SendActionActivity : BaseActivity<BaseViewModel>() {

    companion object {
        private const val TAG = "SendActionActivity"
        /**
         * Intent extra keys shared by both start overloads and initData; if the keys differ on the
         * two sides, the token and wallet name are not found and initData falls back or skips
         * them.
         */
        private const val TOKEN_EXTRA_KEY = "EXTRA_TOKEN"
        private const val WALLET_NAME_EXTRA_KEY = "extra_wallet_name"

        // 启动页面：支持 Activity 和 Fragment 两个入口
        fun start(
            context: Activity,
            token: Token,
            walletName: String = WalletManager.instance.curWalletNameFlow.replayCache.last()
        ) {
            // The default walletName reads the last entry of the wallet-name flow's replay cache,
            // which throws if the flow has not emitted yet; callers that pass a name skip that
            // read.
            val intent = Intent(context, SendActionActivity::class.java)
            intent.putExtra(TOKEN_EXTRA_KEY, token)
            intent.putExtra(WALLET_NAME_EXTRA_KEY, walletName)
            context.startActivity(intent)
        }

        /**
         * Same extras as the Activity overload, but launched through Fragment.startActivity;
         * requireContext throws if the fragment is not attached.
         */
        fun start(
            fragment: Fragment,
            token: Token,
            walletName: String = WalletManager.instance.curWalletNameFlow.replayCache.last()
        ) {
            val context = fragment.requireContext()
            val intent = Intent(context, SendActionActivity::class.java)
            intent.putExtra(TOKEN_EXTRA_KEY, token)
            intent.putExtra(WALLET_NAME_EXTRA_KEY, walletName)
            fragment.startActivity(intent)
        }

        /** The blacklist notice's confirm gets the dialog's text; the notice only informs, so nothing follows. */
        @JvmStatic
        fun onTextChanged(text: String?) {}

        /**
         * Used by the lazy binding property, so the layout is inflated on the first access of
         * binding, for example through the view getter.
         */
        @JvmStatic
        fun inflateBinding(activity: SendActionActivity): ActivitySendActionBinding =
            ActivitySendActionBinding.inflate(activity.layoutInflater)

        /**
         * Builds the recent-address adapter with a single AddressHistoryProvider; tapping a row
         * copies that address into etAddress with the cursor at its end, which fires the address
         * watcher and revalidates the form.
         */
        @JvmStatic
        fun createHistoryAdapter(activity: SendActionActivity): DzMultiAdapter<String> =
            DzAdapter.with(activity.binding.recAddressHistory)
                .addProvider(AddressHistoryProvider())
                .toMultiAdapter()
                .apply {
                    // position indexes the adapter's current data, which showAddressHistory
                    // replaces with setList; the cast assumes every item is a String.
                    setOnItemClickListener { _, _, position ->
                        val address = data[position] as String
                        activity.binding.etAddress.setText(address)
                        activity.binding.etAddress.setSelection(address.length)
                    }
                }

        /**
         * Only a RESULT_OK result carrying the CameraScan.SCAN_RESULT extra changes the field; a
         * cancelled scan or a missing extra leaves the address as it was. The scanned text still
         * passes through the whitespace filter on etAddress.
         */
        @JvmStatic
        fun onScanResult(activity: SendActionActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val scanResult = result.data?.getStringExtra(CameraScan.SCAN_RESULT)
                if (scanResult != null) {
                    // 处理扫描结果
                    println("Scanned QR Code: $scanResult")
                    activity.binding.etAddress.setText(scanResult)
                    activity.binding.etAddress.setSelection(scanResult.length)
                }
            }
        }

        /**
         * The picked token goes to the ViewModel, not to the views; the screen only changes when
         * tokenLiveData emits and updateTokenDisplay runs.
         */
        @JvmStatic
        fun onTokenSelectResult(activity: SendActionActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // Android 13 (TIRAMISU) and later use the typed getParcelableExtra, older versions
                // the untyped form; either branch returns early if the extra is missing.
                val selectedToken =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.data?.getParcelableExtra(
                            "SELECT_TOKEN_RESULT",
                            Token::class.java
                        ) ?: return
                    } else {
                        result.data?.getParcelableExtra<Token>("SELECT_TOKEN_RESULT")
                            ?: return
                    }
                activity.vm.setToken(selectedToken)
            }
        }

        /**
         * Address-book picks are handled like scans: only RESULT_OK with a non-null extra
         * overwrites the address field.
         */
        @JvmStatic
        fun onAddressSelectResult(activity: SendActionActivity, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                val selectedAddress = result.data?.getStringExtra("SELECT_ADDRESS_RESULT")
                if (selectedAddress != null) {
                    activity.binding.etAddress.setText(selectedAddress)
                    activity.binding.etAddress.setSelection(selectedAddress.length)
                }
            }
        }

        @JvmStatic
        fun onBackPressedClick(activity: SendActionActivity, view: View) =
            activity.onBackPressedDispatcher.onBackPressed()

        /**
         * Only the first clip item is used; no clip, an empty clip or an item with null text
         * leaves the field unchanged. Because setText runs through the input filter, a clip
         * containing any whitespace becomes empty, e.g. pasting "ab cd" clears the field instead
         * of filling it.
         */
        @JvmStatic
        fun onPasteClick(activity: SendActionActivity, view: View) {
            val clipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = clipboardManager.primaryClip
            if (clipData != null && clipData.itemCount > 0) {
                val pasteText = clipData.getItemAt(0).text?.toString() ?: return
                activity.binding.etAddress.setText(pasteText)
                activity.binding.etAddress.setSelection(pasteText.length) // 设置光标到文本末尾
            }
        }

        /**
         * The result comes back through scanQrLauncher to onScanResult.
         */
        @JvmStatic
        fun onQrScanClick(activity: SendActionActivity, view: View) {
            val scanIntent = Intent(activity, ScanQRCodeActivity::class.java)
            activity.scanQrLauncher.launch(scanIntent)
        }

        /**
         * Only the Done action is consumed (returns true); any other action returns false so
         * default handling still runs.
         */
        @JvmStatic
        fun onEditorAction(activity: SendActionActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean =
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    v.clearFocus() // 清除焦点并收起键盘
                    KeyboardUtils.hideSoftInput(activity)
                    true
                }

                else -> false
            }

        /**
         * Rejects the whole inserted chunk, not just its spaces: if any character of source is
         * whitespace the insertion becomes "", otherwise null keeps it as is. Typing "a" passes,
         * pasting "0x12 34" inserts nothing, and an empty source, as from setText(""), skips the
         * loop and is accepted.
         */
        @JvmStatic
        fun onInputFilter(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            for (i in 0 until source.length) {
                if (source[i].isWhitespace()) return "" // 返回空表示拦截空格
            }
            return null // 返回null表示接受原输入
        }

        @JvmStatic
        fun onClearAddressClick(binding: ActivitySendActionBinding, view: View) = binding.etAddress.setText("")

        @JvmStatic
        fun onClearPriceClick(binding: ActivitySendActionBinding, view: View) = binding.etPrice.setText("")

        /**
         * Passes requiredToken.chain.chain and the launcher; the pick returns through
         * addressBookLauncher to onAddressSelectResult. This throws if no token has been shown
         * yet.
         */
        @JvmStatic
        fun onAddressBookClick(activity: SendActionActivity, view: View) =
            AddressBookActivity.startAddressBookForResult(
                activity,
                activity.requiredToken.chain.chain,
                activity.addressBookLauncher
            )

        @JvmStatic
        fun onTokenSelectClick(activity: SendActionActivity, view: View) =
            TokenSelectActivity.startForResult(activity, activity.tokenSelectLauncher)

        /**
         * Bound to the root view, so a tap on empty space hides the recent-address block; the
         * amount watcher also hides it once an amount is typed.
         */
        @JvmStatic
        fun onHideHistoryClick(activity: SendActionActivity, view: View) {
            activity.binding.llSengAddressHistory.visibility = View.GONE
        }

        /**
         * These on*Changed functions forward to the instance render methods, which
         * observeViewModel binds directly by reference.
         */
        @JvmStatic
        fun onTransactionResult(activity: SendActionActivity, result: Result<*>) = activity.initTransactionResult(result)

        @JvmStatic
        fun onTokenChanged(activity: SendActionActivity, token: Token) = activity.updateTokenDisplay(token)

        @JvmStatic
        fun onConvertedValueChanged(activity: SendActionActivity, amount: Result<BigDecimal>) = activity.showConvertedValue(amount)

        @JvmStatic
        fun onAddressHistoryChanged(activity: SendActionActivity, history: List<String>) = activity.showAddressHistory(history)

        @JvmStatic
        fun onConfirmStateChanged(activity: SendActionActivity, result: Result<Boolean>) = activity.applyConfirmState(result)

        @JvmStatic
        fun onBlacklistChecked(activity: SendActionActivity, isBlacklisted: Boolean) = activity.handleBlacklistResult(isBlacklisted)

        @JvmStatic
        fun onFeeInfoChanged(activity: SendActionActivity, feeInfo: Result<FeeInfo>?) = activity.showFeeInfo(feeInfo)

        @JvmStatic
        fun onAddressErrorChanged(activity: SendActionActivity, result: Pair<Boolean, CharSequence>) = activity.showAddressError(result)

        @JvmStatic
        fun onCountErrorChanged(activity: SendActionActivity, result: Pair<Boolean, CharSequence>) = activity.showCountError(result)

        @JvmStatic
        fun onAddressBookNameChanged(activity: SendActionActivity, result: String) = activity.showAddressBookName(result)
    }

    /**
     * Lazy, so the view getter, the listeners and the companion helpers all share one binding
     * instance.
     */
    private val binding: ActivitySendActionBinding by lazy { inflateBinding(this) }

    private val vm: SendActionViewModel by viewModels()

    /**
     * 当前选中的Token，由tokenLiveData更新
     */
    private var currentToken: Token? = null

    /**
     * Throws IllegalStateException until tokenLiveData has delivered a token to
     * updateTokenDisplay; the amount watcher, max button, address book and transaction success
     * path all depend on that having happened.
     */
    private val requiredToken: Token
        get() = currentToken ?: throw IllegalStateException("Token cannot be null")

    /**
     * Lazy, so the adapter is attached to recAddressHistory only when the first history list
     * arrives.
     */
    private val historyAdapter: DzMultiAdapter<String> by lazy { createHistoryAdapter(this) }

    // 注册扫描结果回调
    private val scanQrLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onScanResult(this, it) }

    // 注册代币选择结果回调
    private val tokenSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onTokenSelectResult(this, it) }

    // 注册地址本选择结果回调
    private val addressBookLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onAddressSelectResult(this, it) }

    /**
     * Hands the base class the same instance obtained by viewModels(), so both work with one
     * ViewModel.
     */
    override fun createViewModel(): BaseViewModel {
        return vm
    }

    /**
     * Listeners are attached before initData, so the text watchers exist when fields change;
     * observers come last, and a LiveData observer still receives the latest value set before it
     * was registered.
     */
    override fun init(savedInstanceState: Bundle?) {
        initListeners()
        initData()
        observeViewModel()
    }

    /**
     * Reading this triggers the lazy inflation of binding.
     */
    override val view: ConstraintLayout
        get() = binding.root

    /**
     * initData 设置钱包名称，优先使用intent传过来的
     */
    private fun initData() {
        // 获取传递过来的钱包名称
        val walletName = intent.getStringExtra(WALLET_NAME_EXTRA_KEY)
            ?: WalletManager.instance.curWalletNameFlow.replayCache.last()
        // The intent's name wins; the replay-cache fallback throws if the wallet-name flow has
        // never emitted.
        vm.walletName = walletName
        val token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(TOKEN_EXTRA_KEY, Token::class.java)
        } else {
            intent.getParcelableExtra<Token>(TOKEN_EXTRA_KEY)
        }
        // Without a token extra nothing is set, currentToken stays null, and later requiredToken
        // reads throw.
        if (token != null) {
            vm.setToken(token)
        }
    }


    /**
     * Wires every input path; both text watchers call checkConfirm with the current address and
     * amount, so the confirm state follows whichever field changed last.
     */
    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        binding.ivBack.setOnSafeClickListener { onBackPressedClick(this, it) }

        // 点击粘贴按钮，将粘贴板中的内容粘贴到地址输入框
        binding.tvPaste.setOnClickListener { onPasteClick(this, it) }

        // 扫码
        binding.ivQrCode.setOnSafeClickListener { onQrScanClick(this, it) }

        // 监听转账金额输入
        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text runs the count layout's transition back to its start and hides the
                // clear icon; any text runs it to the end and shows the icon.
                if (s?.toString().isNullOrEmpty()) {
                    binding.mlCount.transitionToStart() // 空内容 → 0%
                    binding.ivCountClear.visibility = View.GONE
                } else {
                    binding.mlCount.transitionToEnd() // 非空 → 100%
                    binding.ivCountClear.visibility = View.VISIBLE
                }

                // Empty or unparsable text counts as zero, e.g. "" or "-" both give
                // BigDecimal.ZERO, so validation and conversion always get a number. Conversion
                // also reads requiredToken, so an amount typed before any token is shown throws.
                val amount =
                    if (s.isNullOrEmpty()) BigDecimal.ZERO else s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                vm.checkConfirm(
                    binding.etAddress.text.toString(),
                    amount
                ) // 调用ViewModel进行表单校验
                vm.calculateConvertedValue( // 计算转账金额的等值
                    amount, requiredToken.coin.name
                )
                // 如果已经输入了内容，则不显示地址历史记录
                if (!s.isNullOrEmpty()) {
                    binding.llSengAddressHistory.visibility = View.GONE
                }
            }
        })
        // 监听收款地址输入
        binding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // An empty address shows the paste button and hides the clear icon; any text swaps
                // them.
                if (binding.etAddress.text.isNullOrEmpty()) {
                    // 如果地址输入框为空，显示粘贴按钮
                    binding.tvPaste.visibility = View.VISIBLE
                    binding.ivClear.visibility = View.GONE
                } else {
                    // 如果地址输入框不为空，隐藏粘贴按钮
                    binding.tvPaste.visibility = View.GONE
                    binding.ivClear.visibility = View.VISIBLE
                }

                // Re-parses the amount field with the same zero fallback as the amount watcher, so
                // editing the address revalidates against the current amount.
                val amount =
                    if (binding.etPrice.text.isNullOrEmpty()) BigDecimal.ZERO else
                        binding.etPrice.text.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
                vm.checkConfirm(
                    s?.toString() ?: "",
                    amount
                ) // 调用ViewModel进行表单校验
                // The answer arrives through checkOwnAddressLiveData in showAddressBookName.
                vm.checkOwnAddress(s?.toString() ?: "") // 检查地址是否为当前钱包地址
            }
        })
        // Sets the Done key so that onEditorAction can clear focus and hide the keyboard.
        binding.etAddress.imeOptions = EditorInfo.IME_ACTION_DONE
        binding.etAddress.setOnEditorActionListener { v, actionId, event -> onEditorAction(this, v, actionId, event) }

        // 自动过滤掉空格
        binding.etAddress.setFilters(arrayOf(InputFilter { source, start, end, dest, dstart, dend -> onInputFilter(source, start, end, dest, dstart, dend) }))

        // Fills the amount with the current token's formatted balance; setText fires the amount
        // watcher, which revalidates and recalculates the converted value, and the cursor goes to
        // the end of the same formatted string.
        binding.tvMax.setOnClickListener {
            binding.etPrice.setText(requiredToken.coin.balance.formatNumber())
            binding.etPrice.setSelection(requiredToken.coin.balance.formatNumber().length) // 设置光标到文本末尾
        }

        binding.ivClear.setOnClickListener { onClearAddressClick(binding, it) }
        binding.ivCountClear.setOnClickListener { onClearPriceClick(binding, it) }

        binding.ivAddressBook.setOnClickListener { onAddressBookClick(this, it) }
        // The coin icon, the token name and the background behind them all open the token picker.
        listOf(
            binding.ivCoin,
            binding.tvTokenName,
            binding.vSelectBg
        ).forEach { v ->
            v.setOnSafeClickListener { onTokenSelectClick(this@SendActionActivity, it) }
        }
        // Confirm does not send directly: it starts the blacklist check, and the chain continues
        // in handleBlacklistResult.
        binding.tvConfirm.setOnSafeClickListener {
            // 黑名单检查
            vm.checkBlacklist(binding.etAddress.text.toString())
        }

        // 点击页面空白处隐藏地址历史记录
        binding.root.setOnClickListener { onHideHistoryClick(this, it) }
    }

    /**
     * 监听 ViewModel 的数据变化
     */
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Each LiveData maps to one render method, all bound to this activity's lifecycle.
        vm.transactionResult.observe(this, ::initTransactionResult)
        vm.tokenLiveData.observe(this, ::updateTokenDisplay)
        vm.priceLiveData.observe(this, ::showConvertedValue)
        vm.addressHistoryLivedata.observe(this, ::showAddressHistory)
        vm.canConfirmLiveData.observe(this, ::applyConfirmState)
        vm.blacklistCheckLiveData.observe(this, ::handleBlacklistResult)
        vm.feeInfoLiveData.observe(this, ::showFeeInfo)

        vm.addressLiveData.observe(this, ::showAddressError)
        vm.countLiveData.observe(this, ::showCountError)
        vm.checkOwnAddressLiveData.observe(this, ::showAddressBookName)
    }

    /**
     * Success expects data to be a TransactionResult; any other type throws ClassCastException at
     * the cast.
     */
    private fun initTransactionResult(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                // A successful transaction shows a toast, opens the history screen with the hash
                // and the chain's simpleName, then finishes; an unsuccessful one only shows its
                // errorMessage and keeps the form.
                if ((result.data as TransactionResult).success) {
                    showToastSuccess(R.string.send_success)
                    TokenHistoryActivity.start(
                        this@SendActionActivity,
                        (result.data as TransactionResult).txHash,
                        requiredToken.chain.simpleName
                    )
                    finish() // 跳转成功后关闭当前页面
                } else {
                    showToastError((result.data as TransactionResult).errorMessage)
                }
            }

            is Result.Failure -> {
                // Code -1001 with a message of exactly three "|"-separated parts opens
                // SendFeeShortfallDialog, e.g. "A|B|C" gives title "A", netFee "B", balance "C".
                // Any other part count, and any other code, falls back to a toast of the raw
                // message.
                if (result.code == -1001) {
                    // 显示手续费不足提示对话框
                    val split = result.msg.split("|")
                    if (split.size == 3) {
                        val feeShortfallDialog = SendFeeShortfallDialog()
                        feeShortfallDialog.title = split[0]
                        feeShortfallDialog.netFee = split[1]
                        feeShortfallDialog.balance = split[2]
                        feeShortfallDialog.show(
                            supportFragmentManager, "SendConfirmDialogSendFeeShortfallDialog"
                        )
                    } else {
                        showToastError(result.msg)
                    }
                } else {
                    showToastError(result.msg)
                }
                // Logged for every failure, whichever branch showed it.
                logE("initObserver: code = ${result.code}; msg = ${result.msg}", tag = TAG)
            }

            is Result.Exception -> {
                // The toast shows the exception's message, which may be null.
                showToastError(result.exception.message)
                result.exception.printStackTrace()
                logE(
                    "initObserver: msg = ${result.exception.stackTraceToString()}",
                    result.exception,
                    TAG
                )
            }
        }
    }

    /**
     * 显示当前选中的Token
     */
    private fun updateTokenDisplay(token: Token) {
        // Assigned before the fields below are cleared, because clearing etPrice fires the amount
        // watcher, which reads requiredToken.
        currentToken = token
        binding.tvAbleBalance.text = getString(
            R.string.able_balance,
            token.coin.balance.formatNumber(),
            token.coin.symbol
        )
        binding.ivCoin.loadImage(
            token.coin.icon,
            token.chain.drawableRes,
            token.chain.drawableRes
        )
        binding.ivChain.setImageResource(token.chain.drawableRes)
        // The protocol label shows only when the protocol string is non-empty.
        binding.tvCoinStandard.isVisible = token.coin.protocol.isNotEmpty()
        binding.tvCoinStandard.text = token.coin.protocol
        binding.tvTokenName.text = token.coin.name
        binding.tvTokenCountName.text = token.coin.name
        // Resets the converted-value line for the new token; the amount watcher fired by the clear
        // below then requests a conversion of zero.
        binding.tvCurrency.text = "≈${CurrencyUtils.currencySymbol} 0" // 重置转账金额等值显示
        binding.etPrice.text = null
        binding.etAddress.text = null
        binding.llSengAddressHistory.visibility = View.GONE
    }

    /**
     * Success writes the formatted value in the normal text colour; Exception and Failure show
     * their message in warning red instead of a number.
     */
    private fun showConvertedValue(amount: Result<BigDecimal>) {
        when (amount) {
            is Result.Success<BigDecimal> -> {
                binding.tvCurrency.setTextColor(getColor(R.color.text_2))
                binding.tvCurrency.text =
                    "${CurrencyUtils.currencySymbol} ${amount.data.formatBigDecimal()}" // 显示转账金额的等值
            }

            is Result.Exception -> {
                binding.tvCurrency.setTextColor(getColor(R.color.secondary_hint_red))
                binding.tvCurrency.text = "${amount.exception.message}" // 显示异常信息
            }

            is Result.Failure -> {
                binding.tvCurrency.setTextColor(getColor(R.color.secondary_hint_red))
                binding.tvCurrency.text = amount.msg // 显示失败信息
            }
        }
    }

    /**
     * An empty list hides both the heading and the list, but the adapter receives the list either
     * way.
     */
    private fun showAddressHistory(history: List<String>) {
        //地址历史记录为空的时候隐藏
        logD("initObserver: history = $history", TAG)
        historyAdapter.setList(history)
        binding.tvRecent.isVisible = history.isNotEmpty()
        binding.recAddressHistory.isVisible = history.isNotEmpty()
    }

    /**
     * Failure and Exception disable the button and grey it; Success enables it only when data is
     * true, yet always uses the normal text colour.
     */
    private fun applyConfirmState(result: Result<Boolean>) {
        when (result) {
            is Result.Failure -> {
                //失败的时候显示灰色按钮，并且不可点击
                if (result.code == -2) {
                    //错误码为-2时恢复按钮文字
                    binding.tvConfirm.text = getString(R.string.confirm)
                }
                // Any failure code other than -2 leaves the button's current label as it is.
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.text_4))
            }

            is Result.Success -> {
                //成功的时候按结果设置按钮是否可点击
                binding.tvConfirm.text = getString(R.string.confirm)
                binding.tvConfirm.isEnabled = result.data == true
                binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.text_1))
            }

            is Result.Exception -> {
                //异常的时候显示灰色按钮，并且不可点击
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.text = getString(R.string.confirm)
                binding.tvConfirm.setTextColor(ContextCompat.getColor(this, R.color.text_4))
            }
        }
    }

    /**
     * A blacklisted address only gets a notice with no cancel button, and the flow stops there;
     * otherwise the raw address and amount text go to estimateFee, whose result reaches
     * showFeeInfo.
     */
    private fun handleBlacklistResult(isBlacklisted: Boolean) {
        if (isBlacklisted) {
            showCustomDialog(
                getString(R.string.blacklist_hint),
                hideCancelBtn = true,
                onConfirm = { onTextChanged(it) }
            )
        } else {
            vm.estimateFee(
                binding.etAddress.text.toString(),
                binding.etPrice.text.toString()
            )
        }
    }

    /**
     * 检查通过，显示确认支付弹窗
     */
    private fun showFeeInfo(feeInfo: Result<FeeInfo>?) {
        // The confirm dialog receives the raw text of both fields at the moment the fee result
        // arrives, not the FeeInfo itself.
        when (feeInfo) {
            is Result.Success<FeeInfo> -> {
                val toAddress = binding.etAddress.text.toString()
                val amount = binding.etPrice.text.toString()
                val sendConfirmDialog = SendConfirmDialog()
                sendConfirmDialog.toAddress = toAddress
                sendConfirmDialog.amount = amount
                sendConfirmDialog.show(supportFragmentManager, "SendConfirmDialog")
            }

            is Result.Failure -> {
                showToastError(feeInfo.msg)
            }

            is Result.Exception -> {
                showToastError(feeInfo.exception.message)
            }

            else -> {
                // A null value is only logged; nothing is shown to the user.
                logE("feeInfoLiveData: null")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAddressError(result: Pair<Boolean, CharSequence>) {
        // first is read as "valid", so the error text shows only when it is false.
        binding.tvAddressError.isVisible = !result.first
        binding.tvAddressError.text = result.second

        // The border is chosen from the visibility set just above, so this must stay after that
        // line.
        binding.vInputAddressBg.setBackgroundResource(
            if (binding.tvAddressError.isVisible) R.drawable.shape_warn_stroke_radius_8
            else R.drawable.shape_wallet_send_stroke
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showCountError(result: Pair<Boolean, CharSequence>) {
        // Same rule as the address error: false shows the message and the warning border.
        binding.tvCountError.isVisible = !result.first
        binding.tvCountError.text = result.second

        binding.vInputCountBg.setBackgroundResource(
            if (binding.tvCountError.isVisible) R.drawable.shape_warn_stroke_radius_8
            else R.drawable.shape_wallet_send_stroke
        )
    }

    /**
     * An empty name hides the label; any non-empty string is shown as is.
     */
    private fun showAddressBookName(result: String) {
        binding.tvAddressBook.text = result
        binding.tvAddressBook.isVisible = result.isNotEmpty()
    }
}
