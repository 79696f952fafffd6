/*
 * Shows one token held in a wallet: its chain, icon, address, balance, price, price change and a
 * list of its recent transactions. The Token and wallet name arrive as Intent extras and are read
 * lazily on first use. init fills the header and wires every button, then subscribes to the view
 * model's history LiveData; each onResume or pull-to-refresh calls loadTokenDetail, and
 * handleHistoryResult puts the outcome in the list. The last successful list is kept so the
 * all/send/receive filters can narrow it locally, and the receive action first checks whether the
 * current wallet is backed up.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.adapter.TokenHistoryProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityTokenDetailBinding
import com.zaldatix.wallet.moduleWallet.databinding.ItemTokenHistoryBinding
import com.zaldatix.wallet.moduleWallet.model.TransactionModel
import com.zaldatix.wallet.moduleWallet.model.TransactionType
import com.zaldatix.wallet.moduleWallet.ui.ItemDecoration
import com.zaldatix.wallet.moduleWallet.ui.TransactionHistoryActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.TokenViewMode
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.dz.widget.toaster.showToastWarning
import com.braravel.base.BaseActivity
import com.braravel.base.CommonWebViewActivity
import com.braravel.base.ext.dp2Px
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatNumber
import com.braravel.base.ext.formatPercent
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.base.ext.showCustomDialog
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.module.Veil
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.bean.IMultipleBean
import com.skydoves.androidveil.VeiledProvider

import java.math.BigDecimal
import java.math.RoundingMode

class TokenDetailActivity : BaseActivity<TokenViewMode>() {




    /**
     * Inflated from layoutInflater on first access; view exposes its root.
     */
    private val binding: ActivityTokenDetailBinding by lazy { inflateBinding() }
    private val vm: TokenViewMode by viewModels()
    /**
     * Null when the Intent carries no token extra; the buy actions read this nullable form, while
     * other members go through token.
     */
    private val optionalToken: Token? by lazy { readTokenExtra() }
    private val token: Token by lazy { requireToken() }
    /**
     * Taken from the Intent, or else the last name replayed by curWalletNameFlow; it is passed on
     * only to the send screen.
     */
    private val walletName: String by lazy { readWalletName() }
    /**
     * Assigned in initViews; touching it before init runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var historyAdapter: DzMultiAdapter<IMultipleBean>

    /** The last loaded history, which the send/receive filters narrow without reloading. */
    private var histories: List<IMultipleBean> = emptyList()
    /**
     * Starts false, so the balance is shown until the hide button flips it.
     */
    private var balanceHidden = false

    companion object {
        private const val TAG = "TokenDetailActivity"
        private const val EXTRA_TOKEN_KEY = "EXTRA_TOKEN"
        private const val EXTRA_WALLET_NAME_KEY = "EXTRA_WALLET_NAME"

        /**
         * The default wallet name calls last() on the flow's replay cache, which throws
         * NoSuchElementException if nothing has been replayed yet, so callers relying on the
         * default need a current wallet name already emitted.
         */
        fun createIntent(
            context: Context,
            token: Token,
            walletName: String = WalletManager.instance.curWalletNameFlow.replayCache.last()
        ): Intent {
            logD(
                sender = this,
                message = "createIntent() called with: context = $context, token = $token, walletName = $walletName",
                tag = TAG
            )
            val intent = Intent(context, TokenDetailActivity::class.java)
            // Token goes in as a Parcelable; readTokenExtra reads it back under the same key.
            intent.putExtra(EXTRA_TOKEN_KEY, token)
            intent.putExtra(EXTRA_WALLET_NAME_KEY, walletName)
            return intent
        }

        fun start(
            context: Context,
            token: Token,
            walletName: String = WalletManager.instance.curWalletNameFlow.replayCache.last()
        ) {
            logD(
                sender = this,
                message = "start() called with: context = $context, token = $token, walletName = $walletName",
                tag = TAG
            )
            // Delegates to createIntent so both entry paths put the same two extras.
            context.startActivity(createIntent(context, token, walletName))
        }

        /**
         * The text argument has no effect, because openBackup reads the mnemonic itself.
         */
        @JvmStatic
        fun onBackupMnemonic(activity: TokenDetailActivity, text: String?) = activity.openBackup(text)

        @JvmStatic
        fun onBackClick(activity: TokenDetailActivity, view: View) = activity.finishActivity(view)

        @JvmStatic
        fun onSendClick(activity: TokenDetailActivity, view: View) = activity.openSendAction(view)

        @JvmStatic
        fun onReceiveClick(activity: TokenDetailActivity, view: View) = activity.onReceiveWithBackupCheck(view)

        @JvmStatic
        fun onSwapClick(activity: TokenDetailActivity, view: View) = activity.onSwapActionClick(view)

        @JvmStatic
        fun onBuyClick(activity: TokenDetailActivity, view: View) = activity.onBuyClick(view)

        @JvmStatic
        fun onCopyAddressClick(activity: TokenDetailActivity, view: View) = activity.copyAddress(view)

        /**
         * Feeds a result through the same path the LiveData observer uses.
         */
        @JvmStatic
        fun onHistoryResult(activity: TokenDetailActivity, result: Result<*>) = activity.handleHistoryResult(result)

        /** The full, paged history of every token lives in the transaction history screen. */
        @JvmStatic
        fun onHistoryMoreClick(activity: TokenDetailActivity, view: View) = TransactionHistoryActivity.start(activity)

        /**
         * The three filter entry points only re-slice the cached list and never trigger a reload.
         */
        @JvmStatic
        fun onFilterAllClick(activity: TokenDetailActivity, view: View) = activity.showHistories(null)

        @JvmStatic
        fun onFilterSendClick(activity: TokenDetailActivity, view: View) = activity.showHistories(TransactionType.SEND)

        @JvmStatic
        fun onFilterReceiveClick(activity: TokenDetailActivity, view: View) = activity.showHistories(TransactionType.RECEIVE)

        @JvmStatic
        fun onExplorerClick(activity: TokenDetailActivity, view: View) = activity.openBrowser(view)

        /** Masks the balance, or shows it again; the price and history stay visible. */
        @JvmStatic
        fun onHideBalanceClick(activity: TokenDetailActivity, view: View) = with(activity) {
            balanceHidden = !balanceHidden
            // Restoring formats the balance of the token from the Intent, as initViews does.
            binding.tvBalance.text = if (balanceHidden) "****" else token.coin.balance.formatNumber()
        }

        @JvmStatic
        fun onHistoryChildClick(activity: TokenDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.onHistoryChildClick(adapter, view, position)

        @JvmStatic
        fun onHistoryItemClick(activity: TokenDetailActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.onHistoryItemClick(adapter, view, position)

        /**
         * Skipping the backup still opens the receive screen.
         */
        @JvmStatic
        fun onBackupLaterClick(activity: TokenDetailActivity) = activity.onBackupLater()

        @JvmStatic
        fun onBackupNowClick(activity: TokenDetailActivity) = activity.openBackup(null)

        /**
         * Same work as a pull-down on the refresh layout.
         */
        @JvmStatic
        fun onRefresh(activity: TokenDetailActivity) = activity.refreshToken()

        /** Load-more is disabled on this screen (see setupRefresh), so there is nothing to page. */
        @JvmStatic
        fun onLoadMore(activity: TokenDetailActivity) = Unit

        /** The backup dialog's buttons already act; closing it leaves the screen as it is. */
        @JvmStatic
        fun onDialogDismiss(activity: TokenDetailActivity) = Unit
    }

    /**
     * API 33 added the typed getParcelableExtra(String, Class); older versions need the deprecated
     * untyped overload. Either way the result is null when the extra is absent.
     */
    private fun readTokenExtra(): Token? {
        return if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra(EXTRA_TOKEN_KEY, Token::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_TOKEN_KEY)
        }
    }

    override val view: View get() = binding.root

    private fun inflateBinding(): ActivityTokenDetailBinding =
        ActivityTokenDetailBinding.inflate(layoutInflater)

    /**
     * initViews must come first: it assigns historyAdapter, which handleHistoryResult uses as soon
     * as the observer delivers a value.
     */
    override fun init(savedInstanceState: Bundle?) {
        initViews()
        observeHistories()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so coming back from send, swap or backup shows
        // fresh history.
        refreshToken()
    }

    /**
     * Hands the base class the same instance created by viewModels(), so both sides share one view
     * model.
     */
    override fun createViewModel(): TokenViewMode = vm

    private fun setupRefresh() {
        // Only pull-down is enabled; load-more stays off, so the listener's onLoadMore below is a
        // no-op.
        binding.refresh.setEnableRefresh(true)
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setEnableLoadMoreWhenContentNotFull(true)
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) = Unit

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshToken()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun initViews() = with(binding) {
        ivChain.setImageResource(token.chain.drawableRes)
        val coin = token.coin
        // Falls back to the given drawable while the coin icon loads or if it fails.
        ivTokenIcon.loadImage(coin.icon, R.drawable.tron, R.drawable.tron)
        tvAddress.text = WalletManager.instance.getDisplayAddress(this@TokenDetailActivity, chain = token.chain)
        tvCoin.text = coin.name
        val currencySymbol = CurrencyUtils.currencySymbol
        tvBalance.text = coin.balance.formatNumber()
        tvPrice.text = currencySymbol + coin.price.formatBigDecimal()
        //涨跌
        val changePercent = if (coin.benchRate.compareTo(BigDecimal.ZERO) == 0 || coin.ratChange.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal.ZERO
        } else {
            coin.ratChange
                .divide(coin.benchRate, 10, RoundingMode.HALF_EVEN)
                .multiply(BigDecimal(100))
        }
        // A negative ratChange gives red text and "-". Otherwise the text is green, with "+" only
        // when priceChange is positive and no sign when it is zero or negative. The sign therefore
        // comes from ratChange or priceChange depending on the branch.
        val signSymbol = if (coin.ratChange.compareTo(BigDecimal.ZERO) < 0) {
            tvPriceChange.setTextColor(
                this@TokenDetailActivity.getColor(
                    R.color.secondary_data_red
                )
            )
            "-"
        } else {
            if (coin.priceChange.compareTo(BigDecimal.ZERO) > 0) {
                tvPriceChange.setTextColor(
                    this@TokenDetailActivity.getColor(
                        R.color.secondary_data_green
                    )
                )
                "+"
            } else {
                tvPriceChange.setTextColor(
                    this@TokenDetailActivity.getColor(
                        R.color.secondary_data_green
                    )
                )
                ""
            }

        }
        // The sign is prefixed by hand, so the amount uses abs() to avoid a doubled minus.
        // Example: sign "-" and ratChange -0.12 give "-", then the currency symbol, then 0.12,
        // then the percent in brackets.
        tvPriceChange.text = "$signSymbol$currencySymbol" + coin.ratChange.abs()
            .formatBigDecimal() + " (${changePercent.formatPercent()}%)"
        tvAddress.setOnSafeClickListener { copyAddress(it) }
        btnBrowse.setOnSafeClickListener { openBrowser(it) }
        // Registers a veiled provider for ItemTokenHistoryBinding and TokenHistoryProvider. The
        // adapter starts from Veil.loadList(10), which the first successful result replaces
        // through setList.
        historyAdapter = DzAdapter.with(recHistory)
            .addProvider(object : VeiledProvider<ItemTokenHistoryBinding>() {})
            .addProvider(TokenHistoryProvider())
            .adapter(Veil.loadList(10))
        historyAdapter.setEmptyView(R.layout.layout_empty)
        // Within a row, only tv_address reports child clicks; they are handled by
        // onHistoryChildClick.
        historyAdapter.addChildClickViewIds(com.zaldatix.wallet.moduleWallet.R.id.tv_address)
        historyAdapter.setOnItemChildClickListener(::onHistoryChildClick)
        historyAdapter.setOnItemClickListener(::onHistoryItemClick)
        recHistory.addItemDecoration(
            ItemDecoration(
                0, 0,
                dp2Px(26), 0
            )
        )
        // Each action has an icon and a label wired separately. The receive icon runs the backup
        // check, but the receive label opens the address screen directly. The swap, send and buy
        // pairs reach the same screens.
        ivSend.setOnSafeClickListener { openSendAction(it) }
        tvSend.setOnSafeClickListener { openSendFromText(it) }
        ivReceive.setOnSafeClickListener { onReceiveWithBackupCheck(it) }
        tvReceive.setOnSafeClickListener { openReceiveAddress(it) }
        ivSwap.setOnSafeClickListener { onSwapActionClick(it) }
        tvSwap.setOnSafeClickListener { openSwap(it) }
        ivBug.setOnSafeClickListener { onBuyClick(it) }
        tvBug.setOnSafeClickListener { openBuyCrypto(it) }
        ivBack.setOnSafeClickListener { finishActivity(it) }
        ivQuotes.setOnSafeClickListener { openQuotes(it) }
        setupRefresh()
    }

    private fun openSendAction(view: View) {
        SendActionActivity.start(this, token, walletName)
    }

    /**
     * A backed-up wallet goes straight to the receive screen. Otherwise a dialog appears: skipping
     * still opens receive, while confirming opens backup only.
     */
    private fun onReceiveWithBackupCheck(view: View) {
        val currentWallet = WalletManager.instance.currentWallet
        if (WalletManager.instance.isBackedUp(currentWallet.name)) {
            openReceiveExhibit()
        } else {
            showCustomDialog(
                title = getString(R.string.hint),
                des = getString(R.string.wallet_setup_backup_hint),
                negativeBtn = R.string.wallet_setup_backup_skip,
                onCancel = { onBackupLater() },
                positiveBtn = R.string.wallet_setup_backup_now,
                onConfirm = { openBackup(it) })
        }
    }

    private fun openReceiveExhibit() {
        WalletReceiveAddressExhibitActivity.start(this@TokenDetailActivity, token)
    }

    /**
     * The text parameter is ignored. The wallet used is WalletManager's current wallet, not the
     * walletName extra, and its mnemonic is read with the application context before being handed
     * to BackupActivity.
     */
    private fun openBackup(text: String?) {
        val walletName = WalletManager.instance.currentWallet.name
        val mnemonic = WalletManager.instance.getMnemonic(Utils.getApp().applicationContext, walletName)
        BackupActivity.start(this@TokenDetailActivity, walletName, mnemonic, false, false)
    }

    private fun onBackupLater() {
        openReceiveExhibit()
    }

    private fun openReceiveAddress(view: View) {
        WalletReceiveAddressExhibitActivity.start(this@TokenDetailActivity, token)
    }

    private fun onSwapActionClick(view: View) {
        SwapActionActivity.start(this)
    }

    private fun openSwap(view: View) {
        SwapActionActivity.start(this)
    }

    private fun onBuyClick(view: View) {
        // Passes the chain's chain value, or null when no token extra was given.
        BuySelectCryptoActivity.start(this, optionalToken?.chain?.chain)
    }

    private fun openBuyCrypto(view: View) {
        BuySelectCryptoActivity.start(this, optionalToken?.chain?.chain)
    }

    private fun finishActivity(view: View) {
        finish()
    }

    private fun openQuotes(view: View) {
        QuotesActivity.startActivity(this@TokenDetailActivity, token)
    }

    /**
     * Copies the full address from getAddress, whereas tvAddress shows getDisplayAddress, so the
     * copied text can differ from what is displayed.
     */
    private fun copyAddress(view: View) {
        ClipboardUtils.copyText(
            WalletManager.instance.getAddress(
                context = this,
                chain = token.chain
            )
        )
        showToastSuccess(R.string.copy_success_tips)
    }

    /**
     * Does nothing until the view model's transactionHistory holds a value with a non-null
     * scanAddressUrl.
     */
    private fun openBrowser(view: View) {
        logD(sender = this, message = "initView: browse token $token", tag = "TronChainAdapter")
        (vm.transactionHistory.value)?.scanAddressUrl?.let {
            CommonWebViewActivity.start(
                this@TokenDetailActivity,
                it,
                getString(R.string.blockchain_browser)
            )
        }
    }

    private fun onHistoryChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Rows that are not TransactionModel are ignored, so only real transactions react to taps.
        val historyItem = historyAdapter.getItem(position)
        if (historyItem !is TransactionModel) {
            return
        }
        when (view.id) {
            com.zaldatix.wallet.moduleWallet.R.id.tv_address -> {
                // Copies the counterparty: the destination for SEND, the source for RECEIVE and
                // OWNER, and an empty string for any other type, which still shows the success
                // toast.
                val copyText = when (historyItem.type) {
                    TransactionType.SEND -> historyItem.data.toAddress
                    TransactionType.RECEIVE -> historyItem.data.fromAddress
                    TransactionType.OWNER -> historyItem.data.fromAddress
                    else -> ""
                }
                ClipboardUtils.copyText(copyText)
                showToastSuccess(R.string.copy_success_tips)
            }
        }
    }

    private fun onHistoryItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val historyItem = historyAdapter.getItem(position)
        if (historyItem !is TransactionModel) {
            return
        }
        // The detail screen gets both the token and the tapped transaction.
        TokenHistoryActivity.start(this, token, historyItem)
    }

    private fun openSendFromText(view: View) {
        SendActionActivity.start(this, token, walletName)
    }

    /** null shows every row; a type keeps only the transactions of that type. */
    private fun showHistories(type: TransactionType?) {
        // filter builds a new list and leaves histories untouched, so "all" can restore it.
        // Example: cached [send, receive, send] with SEND shows the two send rows.
        historyAdapter.setList(if (type == null) histories else histories.filter { (it as? TransactionModel)?.type == type })
    }

    private fun refreshToken() {
        vm.loadTokenDetail(token)
    }

    private fun observeHistories() {
        // Tied to this activity's lifecycle, so results arrive only while it is started and the
        // observer is removed on destroy.
        vm.historiesLiveData.observe(this, ::handleHistoryResult)
    }

    private fun handleHistoryResult(result: Result<*>) {
        // Stops the refresh spinner first so it ends on every outcome.
        binding.refresh.finishRefresh()
        when (result) {
            is Result.Success -> {
                // Only a success replaces the cache. On failure or exception the previous rows
                // stay visible and a warning or error toast shows the message.
                histories = result.data as List<IMultipleBean>
                historyAdapter.setList(histories)
            }
            is Result.Failure -> showToastWarning(result.msg)
            is Result.Exception -> showToastError(result.exception.message)
        }
    }

    private fun requireToken(): Token {
        if (optionalToken == null) {
            finish()
        }
        return optionalToken!!
    }

    /**
     * Uses the same fallback as createIntent's default and carries the same precondition on the
     * replay cache.
     */
    private fun readWalletName(): String {
        return intent.getStringExtra(EXTRA_WALLET_NAME_KEY)
            ?: WalletManager.instance.curWalletNameFlow.replayCache.last()
    }
}
