/*
 * Builds the wallet home screen: a header with the wallet name, its balance and today's change, an
 * ad banner with a dot indicator, a collapsing app bar that fades the balance and action labels,
 * and a pager of token and NFT tabs. It shares the activity-scoped WalletHomeViewModel with the
 * host activity. init creates views and adapters, then calls the view model's start methods, then
 * observes its LiveData, which feed the updateBalance, updateBanners, applyWalletName,
 * applyCurrency and applyTabs handlers. The walletName and currency fields decide which balance
 * results are shown, and the tabs list backs the pager adapter. Buttons open other screens, some
 * through result launchers that pass a chosen token on to the next screen.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.CurrencyUtils.CurrencyWarp
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.wallet.moduleWallet.adapter.BannerIndicatorProvider
import com.zaldatix.wallet.moduleWallet.adapter.HomeBannerAdapter
import com.zaldatix.wallet.moduleWallet.databinding.FragmentWalletBinding
import com.zaldatix.wallet.moduleWallet.model.BannerIndicator
import com.zaldatix.wallet.moduleWallet.model.WalletTab
import com.zaldatix.wallet.moduleWallet.ui.PointActivity
import com.zaldatix.wallet.moduleWallet.ui.TransactionHistoryActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.AddTokenActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.CopyAddressActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.PurchaseTokenActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.ScanQRCodeActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.SendActionActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.TokenSelectActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.WalletReceiveAddressExhibitActivity
import com.zaldatix.wallet.moduleWallet.ui.dialog.MyWalletDialog
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletHomeViewModel
import com.dz.database.bean.AdvertiseItemBean
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.king.camera.scan.CameraScan
import com.braravel.base.BaseBindFragment
import com.braravel.base.BaseViewModel
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatPercent
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ARouterConstants.WalletModule.Operator
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule.TokenFilterField
import com.braravel.basearouter.ModulesProviderManager
import com.braravel.utils.logD
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.max

class WalletFragment : BaseBindFragment<BaseViewModel, FragmentWalletBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for
     * WalletHomeViewModel gets this same instance; createViewModel hands it to the base class.
     */
    private val homeViewModel: WalletHomeViewModel by activityViewModels()

    override fun createViewModel(): BaseViewModel {
        return homeViewModel
    }

    /**
     * Base-class teardown hook; it destroys the banner widget.
     */
    override fun destroy() {
        viewBind.banner.destroy()
    }

    /**
     * Order matters: initView creates the lateinit indicatorAdapter and the pager adapter, which
     * the handlers registered in observeData use, so observing first would make updateBanners
     * throw UninitializedPropertyAccessException.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        loadInitialData()
        observeData()
    }

    /**
     * The banner is started here and stopped in onStop, so auto-looping runs only while the
     * fragment is started.
     */
    override fun onStart() {
        super.onStart()
        viewBind.banner.start()
    }

    override fun onStop() {
        super.onStop()
        viewBind.banner.stop()
    }

    /**
     * Starts empty; updateBalance drops any balance whose name differs from it, and
     * applyWalletName is the only place that changes it.
     */
    private var walletName = ""
    /**
     * Seeded from CurrencyUtils, so applyCurrency ignores a first LiveData value equal to this one
     * and requests no balance for it.
     */
    private var currency = CurrencyUtils.getCurrency()

    // ViewPager
    private val tabs = mutableListOf<WalletTab>()

    // Banner
    private val bannerIndicatorProvider = BannerIndicatorProvider()
    /**
     * This is created in initView so the adapter is bound to the recIndicator of the current
     * view, once the view binding exists.
     */
    private lateinit var indicatorAdapter: DzMultiAdapter<BannerIndicator>
    /**
     * Starts with no items; updateBanners fills it through setDatas.
     */
    private val bannerAdapter = HomeBannerAdapter(mutableListOf())

    // Activity Results
    private val scanLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        handleScanResult(result)
    }

    /**
     * Registered as a field because the Activity Result API requires registration before the
     * fragment is created; the result goes to handleReceiveResult.
     */
    private val receiveTokenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        handleReceiveResult(result)
    }

    /**
     * Same registration rule; a chosen token goes to handleSendResult.
     */
    private val sendTokenLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
        handleSendResult(result)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Until a balance arrives, both amounts show the current currency symbol followed by
        // "0.00".
        val symbol = CurrencyWarp.getSymbol(currency)
        viewBind.tvWalletName.text = walletName
        viewBind.tvWalletBalance.text = "${symbol}0.00"
        viewBind.tvBalanceChange.text = "${symbol}0.00"

        // 初始化 Banner
        viewBind.banner.setAdapter(bannerAdapter)
        // Built only here because it binds to recIndicator from the current view binding;
        // onPageSelected and updateBanners both read it.
        indicatorAdapter = createIndicatorAdapter()
        viewBind.banner.addBannerLifecycleObserver(viewLifecycleOwner)
        viewBind.banner.isAutoLoop(true)
        // Auto-loop switches pages every 3000 ms.
        viewBind.banner.setLoopTime(3000)
        viewBind.banner.setBannerGalleryEffect(0, 20)
        // Banner 滚动监听
        viewBind.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) = Unit

            // Moves the selected flag from the last indicator to the new one and redraws both
            // rows. It needs an indicator for each banner position, which updateBanners keeps by
            // building one per ad. If the position is unchanged, the flag is cleared and then set
            // on the same item, so it stays selected.
            override fun onPageSelected(position: Int) {
                logD("onPageSelected() called with: position = $position")
                // The old index must be read before it is overwritten, or the previous dot would
                // never be cleared.
                val selectedPosition = bannerIndicatorProvider.selectedPosition
                bannerIndicatorProvider.selectedPosition = position
                val oldIndicator = indicatorAdapter.getItem(selectedPosition)
                oldIndicator.isSelected = false
                val newIndicator = indicatorAdapter.getItem(position)
                newIndicator.isSelected = true
                indicatorAdapter.notifyItemChanged(selectedPosition)
                indicatorAdapter.notifyItemChanged(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        })

        // Avatar and name use a plain click listener through the onClick extension, unlike the
        // safe-click listeners used for the other buttons.
        viewBind.ivAvatar.onClick(::onMyWalletClick)
        viewBind.tvWalletName.onClick(::onMyWalletClick)
        viewBind.ivCopy.setOnSafeClickListener { openCopyAddress(it) }

        //滚动监听处理
        viewBind.appBarLayout.addOnOffsetChangedListener(
                AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    onAppBarOffsetChanged(appBarLayout, verticalOffset)
                })

        viewBind.ivFilter.setOnSafeClickListener { openAddToken(it) }

        // The adapter reads tabs at call time, so it has no pages until applyTabs fills the list.
        viewBind.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // The when covers every WalletTab value; a new value needs a branch here and in
                // the page callback below.
                return when (tabs[position]) {
                    WalletTab.Token -> TokenPagerFragment()
                    WalletTab.NFT -> NftPagerFragment()
                }
            }

            override fun getItemCount(): Int = tabs.size
        }
        viewBind.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            // The filter icon, which opens AddTokenActivity, is shown only on the Token tab.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                logD("onPageSelected: position = $position")
                when (tabs[position]) {
                    WalletTab.Token -> {
                        viewBind.ivFilter.visibility = View.VISIBLE
                    }

                    WalletTab.NFT -> {
                        viewBind.ivFilter.visibility = View.GONE
                    }
                }
            }
        })
        // 绑定 TabLayout
        TabLayoutMediator(
                viewBind.tabLayout,
                viewBind.viewPager
        ) { tab, i ->
            setTabTitle(tab, i)
        }.attach()

        viewBind.ivSetting.setOnSafeClickListener { openSettings(it) }
        viewBind.ivSend.setOnSafeClickListener { openTokenSelectForSend(it) }
        viewBind.ivReceive.setOnSafeClickListener { openTokenSelectForReceive(it) }
        viewBind.ivBuy.setOnSafeClickListener { openPurchaseToken(it) }
        viewBind.ivHistory.setOnSafeClickListener { openTransactionHistory(it) }
        viewBind.ivGift.setOnSafeClickListener { openPoints(it) }
        viewBind.ivScan.setOnSafeClickListener { openScanQrCode(it) }

        // Pull-to-refresh is set up last, after the pager and buttons.
        setupRefresh()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun observeData() {
        // 1. 观察钱包余额
        homeViewModel.curWalletBalanceLiveData.observe(viewLifecycleOwner, ::updateBalance)

        // 2. 观察广告（Banner）数据
        homeViewModel.adsLiveData.observe(viewLifecycleOwner, ::updateBanners)

        // 3. 观察钱包名称变化
        homeViewModel.currentWalletName.observe(viewLifecycleOwner, ::applyWalletName)

        // 4. 观察当前货币变化
        homeViewModel.curCurrency.observe(viewLifecycleOwner, ::applyCurrency)

        // 5. 观察Tab列表
        homeViewModel.tabsLiveData.observe(viewLifecycleOwner, ::applyTabs)

        // Collection runs only while the view lifecycle is at least RESUMED and restarts on each
        // resume; an empty name list takes an empty branch.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                WalletManager.instance.walletNamesFlow.collect {
                    if (it.isEmpty()) {
                        // 列表为空
                    }
                }
            }
        }
    }

    /**
     * 加载初始数据
     */
    private fun loadInitialData() {
        // 开始余额心跳
        homeViewModel.startBalanceHeartbeat()
        // 获取Tab列表
        homeViewModel.loadWalletTabs()
    }

    /**
     * Only pull-to-refresh is enabled. The spinner is closed by finishRefresh in updateBalance, so
     * a refresh ends only when the next balance value is delivered.
     */
    private fun setupRefresh() {
        viewBind.refresh.setEnableRefresh(true)
        viewBind.refresh.setEnableLoadMore(false)
        viewBind.refresh.setEnableLoadMoreWhenContentNotFull(true)
        viewBind.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) = Unit
            override fun onRefresh(refreshLayout: RefreshLayout) {
                homeViewModel.refresh()
            }
        })
    }

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows negative as it collapses.
     * Example with totalScrollRange 400 and offset -100: progress 0.25, balance alpha 1 - 0.625 =
     * 0.375; it reaches alpha 0 at progress 0.4 and becomes invisible at 0.5.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val maxScroll = appBarLayout.totalScrollRange.toFloat()
        val offset = kotlin.math.abs(verticalOffset)
        val progress = (offset / maxScroll).coerceAtMost(1f)
        viewBind.llWalletBalance.alpha = max(0f, 1f - progress * 2.5f)
        viewBind.llWalletBalance.isInvisible = progress >= 0.5f
        // Below 0.7 the action row keeps its reset state; from 0.7 the value jumps to 0.4 and
        // reaches 1.0 when fully collapsed, for example 0.85 gives 0.7.
        val actionProgress = when {
            progress < 0.7f -> 0f
            else -> (progress - 0.5f) * 2f
        }
        setActionProgress(actionProgress)
        // The drawer icon is hidden only while the bar is fully expanded.
        viewBind.ivDrawer.isInvisible = verticalOffset >= 0
    }

    /**
     * At 1 or more the action row is made invisible and left as is. At 0 or less it is shown and
     * every button is restored. In between, labels fade with alpha 1 - 2p, so p = 0.4 gives 0.2.
     */
    private fun setActionProgress(progress: Float) {
        if (progress <= 0f || progress >= 1f) {
            viewBind.clWalletAction.isInvisible = progress >= 1f
            if (progress >= 1f) {
                return
            }
            resetActionButtons()
            return
        }
        viewBind.clWalletAction.isVisible = true
        val alpha = 1 - progress * 2
        viewBind.tvSend.alpha = alpha
        viewBind.tvReceive.alpha = alpha
        viewBind.tvBuy.alpha = alpha
        viewBind.tvHistory.alpha = alpha
    }

    /**
     * Undoes any translation, scale or alpha on the four icons and their labels, so the row looks
     * as laid out when the bar returns.
     */
    private fun resetActionButtons() {
        listOf(viewBind.ivSend, viewBind.tvSend, viewBind.ivReceive, viewBind.tvReceive,
                viewBind.ivBuy, viewBind.tvBuy, viewBind.ivHistory, viewBind.tvHistory)
                .forEach { view ->
                    view.translationX = 0f
                    view.translationY = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                    view.alpha = 1f
                }
        listOf(viewBind.tvSend, viewBind.tvReceive, viewBind.tvBuy, viewBind.tvHistory).forEach { view ->
            view.alpha = 1f
        }
    }

    /**
     * 创建指标器适配器
     */
    private fun createIndicatorAdapter(): DzMultiAdapter<BannerIndicator> {
        // The provider passed here also holds selectedPosition, which onPageSelected and
        // updateBanners share.
        return DzAdapter.with(viewBind.recIndicator)
                .addProvider(bannerIndicatorProvider).build()
    }

    /**
     * 事件：打开添加令牌界面
     */
    private fun openAddToken(view: View) {
        AddTokenActivity.start(requireContext())
    }

    /**
     * 更新Tab标题
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Called by TabLayoutMediator for each page, so tabs must already hold an entry at that
        // position.
        tab.text = getString(tabs[position].nameRes)
    }

    /**
     * 事件：打开设置界面
     */
    private fun openSettings(view: View) {
        ModulesProviderManager.settingProvider.gotoSettingActivity(requireContext())
    }

    /**
     * 事件：打开代币选择（用于发送）
     */
    private fun openTokenSelectForSend(view: View) {
        // The picker is limited to tokens whose COIN_BALANCE is greater than "0", and the choice
        // goes to sendTokenLauncher.
        TokenSelectActivity.startForResult(
                context = requireContext(),
                launcher = sendTokenLauncher,
                filters = listOf(
                        TokenFilterRule(
                                mutableListOf(Triple(TokenFilterField.COIN_BALANCE, "0", Operator.GREATER_THAN)))
                )
        )
    }

    /**
     * 事件：打开代币选择（用于接收）
     */
    private fun openTokenSelectForReceive(view: View) {
        // No filter, so any token can be picked for receiving.
        TokenSelectActivity.startForResult(
                context = requireContext(),
                launcher = receiveTokenLauncher
        )
    }

    /**
     * 事件：购买代币
     */
    private fun openPurchaseToken(view: View) {
        PurchaseTokenActivity.start(requireContext())
    }

    /**
     * 事件：交易历史
     */
    private fun openTransactionHistory(view: View) {
        TransactionHistoryActivity.start(requireContext())
    }

    /**
     * 事件：积分页面
     */
    private fun openPoints(view: View) {
        PointActivity.start(requireContext())
    }

    /**
     * 事件：扫描二维码
     */
    private fun openScanQrCode(view: View) {
        val intent = Intent(requireContext(), ScanQRCodeActivity::class.java)
        // The scan result goes to handleScanResult.
        scanLauncher.launch(intent)
    }

    /**
     * 点我的钱包
     */
    private fun onMyWalletClick(v: View) {
        // Shown on the child fragment manager under the tag "MyWalletDialog".
        MyWalletDialog().show(childFragmentManager, "MyWalletDialog")
    }

    /**
     * Wraps setOnClickListener so a method reference with a View parameter can be passed directly.
     */
    private fun View.onClick(function: (View) -> Unit) {
        setOnClickListener { function(it) }
    }

    /**
     * Started without a launcher, so no result comes back.
     */
    private fun openCopyAddress(view: View) {
        val intent = Intent(requireContext(), CopyAddressActivity::class.java)
        startActivity(intent)
    }

    /**
     * finishRefresh runs first so the spinner stops even when the balance belongs to another
     * wallet and is dropped.
     */
    private fun updateBalance(balance: WalletBalance) {
        viewBind.refresh.finishRefresh()
        if (walletName != balance.name) {
            return
        }
        // Today's change is currentPrice minus benchPrice; zero and negative changes get the red
        // colour and positive ones green, with signs "", "-" and "+".
        val delta = balance.currentPrice.subtract(balance.benchPrice)
        var deltaPercent = BigDecimal.ZERO
        val signText = when {
            delta.compareTo(BigDecimal.ZERO) == 0 -> {
                viewBind.tvBalanceChange.setTextColor(requireContext().getColor(CommonRes.R.color.secondary_data_red))
                ""
            }

            delta.compareTo(BigDecimal.ZERO) < 0 -> {
                viewBind.tvBalanceChange.setTextColor(requireContext().getColor(CommonRes.R.color.secondary_data_red))
                "-"
            }

            else -> {
                viewBind.tvBalanceChange.setTextColor(requireContext().getColor(CommonRes.R.color.secondary_data_green))
                "+"
            }
        }
        val currencySymbol = CurrencyWarp.getSymbol(currency)
        deltaPercent = when {
            // With a zero bench price no ratio exists: the change is 0 when the current price is
            // also 0, otherwise a fixed 100.
            balance.benchPrice.compareTo(BigDecimal.ZERO) == 0 -> {
                // 基准价为 0，无法按比例计算涨幅
                if (balance.currentPrice.compareTo(BigDecimal.ZERO) == 0) {
                    BigDecimal.ZERO
                } else {
                    BigDecimal(100)
                }
            }

            delta.compareTo(BigDecimal.ZERO) == 0 -> {
                BigDecimal.ZERO
            }

            else -> {
                logD(
                        "observerData: subtract = $delta, benchPrice = ${balance.benchPrice}",
                        TAG
                )
                // Divides at scale 10, HALF_EVEN, then scales to percent; current 110 and bench
                // 100 give delta 10 and 10/100 = 0.1, so 10. The percent keeps its sign while the
                // amount below uses delta.abs().
                delta.divide(balance.benchPrice, 10, RoundingMode.HALF_EVEN)
                        .multiply(BigDecimal(100))
            }
        }
        viewBind.tvWalletBalance.text =
                currencySymbol + balance.currentPrice.formatBigDecimal()
        // A zero change shows the symbol and "0.00" instead of the formatted change string.
        viewBind.tvBalanceChange.text = if (delta.compareTo(BigDecimal.ZERO) == 0) {
            currencySymbol + "0.00"
        } else {
            getString(
                    CommonRes.R.string.today_price_change,
                    signText + currencySymbol,
                    delta.abs().formatBigDecimal(),
                    deltaPercent.formatPercent()
            )
        }
        // Each accepted balance also reloads tokens and NFTs for the current wallet.
        homeViewModel.loadTokens(walletName)
        homeViewModel.loadNfts(walletName)
    }

    /**
     * Rebuilds one indicator per ad, marking the selected one. If the stored index no longer fits,
     * it resets to 0; for example, index 3 with 2 ads becomes 0.
     */
    private fun updateBanners(ads: List<AdvertiseItemBean>) {
        logD("adsLiveData: $ads")
        val indicators = ArrayList<BannerIndicator>()
        if (bannerIndicatorProvider.selectedPosition >= ads.size) {
            bannerIndicatorProvider.selectedPosition = 0
        }
        ads.forEachIndexed { index, _ ->
            indicators.add(BannerIndicator(index, index == bannerIndicatorProvider.selectedPosition))
        }
        indicatorAdapter.setList(indicators)
        // No ads hides both views; one ad shows the banner without dots; two or more show both.
        if (ads.isEmpty()) {
            viewBind.recIndicator.isGone = true
            viewBind.banner.isGone = true
        } else {
            viewBind.banner.isVisible = true
            viewBind.recIndicator.isVisible = ads.size > 1
        }
        bannerAdapter.setDatas(ads)
    }

    /**
     * A repeated name does nothing; null is stored as "". A new name resets the amounts to zero
     * placeholders, loads the avatar for that name, and asks for a balance only when both name and
     * currency are set.
     */
    private fun applyWalletName(s: String?) {
        if (walletName == s) {
            return
        }
        walletName = s ?: ""
        viewBind.tvWalletName.text = walletName
        viewBind.ivAvatar.setImageResource(WalletManager.instance.loadWalletDrawableByName(requireContext(), walletName))
        val currencyLabel = CurrencyWarp.getSymbol(currency)
        viewBind.tvWalletBalance.text = "${currencyLabel}0.00"
        viewBind.tvBalanceChange.text = "${currencyLabel}0.00"
        if (walletName.isNotEmpty() && currency.isNotEmpty()) {
            homeViewModel.loadCurWalletBalance()
        }
    }

    /**
     * Same pattern as applyWalletName: an unchanged currency is ignored, otherwise the amounts are
     * reset and a balance is requested when a wallet name is known.
     */
    private fun applyCurrency(newCurrency: String) {
        if (currency == newCurrency) {
            return
        }
        currency = newCurrency
        val currencySymbol = CurrencyWarp.getSymbol(newCurrency)
        viewBind.tvWalletBalance.text = "${currencySymbol}0.00"
        viewBind.tvBalanceChange.text = "${currencySymbol}0.00"
        if (walletName.isNotEmpty() && currency.isNotEmpty()) {
            homeViewModel.loadCurWalletBalance()
        }
    }

    /**
     * Contents are replaced in place because the pager adapter captured this list; the mediator
     * rebuilds tab titles when the adapter reports the change.
     */
    private fun applyTabs(list: List<WalletTab>) {
        tabs.clear()
        tabs.addAll(list)
        viewBind.viewPager.adapter?.notifyDataSetChanged()
    }

    /**
     * Cancelled scans are ignored; the scanned string is read and logged.
     */
    private fun handleScanResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val scannedData = result.data?.getStringExtra(CameraScan.SCAN_RESULT)
        logD("scannedData: $scannedData")
    }

    private fun handleReceiveResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // API 33 and above use the typed getParcelableExtra, older ones the untyped call with a
        // cast. Missing data or a missing "SELECT_TOKEN_RESULT" extra ends the handler.
        val token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("SELECT_TOKEN_RESULT", Token::class.java)
        } else {
            result.data?.getParcelableExtra("SELECT_TOKEN_RESULT") as Token?
        } ?: return
        // Opens the receive-address screen for the chosen token.
        WalletReceiveAddressExhibitActivity.start(this, token)
    }

    private fun handleSendResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val token = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result.data?.getParcelableExtra("SELECT_TOKEN_RESULT", Token::class.java)
        } else {
            result.data?.getParcelableExtra("SELECT_TOKEN_RESULT") as Token?
        } ?: return
        // Same token extraction as the receive handler, then opens the send screen for the chosen
        // token.
        SendActionActivity.start(this, token)
    }

    /**
     * Each function takes a fragment and forwards to the matching private member with no logic of
     * its own, so those handlers can be called statically.
     */
    companion object {
        @JvmStatic
        fun onMyWalletClick(fragment: WalletFragment, view: View) = fragment.onMyWalletClick(view)

        @JvmStatic
        fun onSettingsClick(fragment: WalletFragment, view: View) = fragment.openSettings(view)

        @JvmStatic
        fun onSendClick(fragment: WalletFragment, view: View) = fragment.openTokenSelectForSend(view)

        @JvmStatic
        fun onReceiveClick(fragment: WalletFragment, view: View) = fragment.openTokenSelectForReceive(view)

        /**
         * Runs the full updateBalance, including the token and NFT reloads and finishRefresh.
         */
        @JvmStatic
        fun onBalanceChanged(fragment: WalletFragment, balance: WalletBalance) = fragment.updateBalance(balance)

        /**
         * Needs initView to have run, because updateBanners reads indicatorAdapter.
         */
        @JvmStatic
        fun onBannersChanged(fragment: WalletFragment, ads: List<AdvertiseItemBean>) = fragment.updateBanners(ads)

        @JvmStatic
        fun onBuyClick(fragment: WalletFragment, view: View) = fragment.openPurchaseToken(view)

        @JvmStatic
        fun onWalletNameChanged(fragment: WalletFragment, name: String?) = fragment.applyWalletName(name)

        @JvmStatic
        fun onCurrencyChanged(fragment: WalletFragment, newCurrency: String) = fragment.applyCurrency(newCurrency)

        @JvmStatic
        fun onTabsChanged(fragment: WalletFragment, list: List<WalletTab>) = fragment.applyTabs(list)

        @JvmStatic
        fun onHistoryClick(fragment: WalletFragment, view: View) = fragment.openTransactionHistory(view)

        @JvmStatic
        fun onGiftClick(fragment: WalletFragment, view: View) = fragment.openPoints(view)

        @JvmStatic
        fun onScanClick(fragment: WalletFragment, view: View) = fragment.openScanQrCode(view)

        @JvmStatic
        fun onCopyClick(fragment: WalletFragment, view: View) = fragment.openCopyAddress(view)

        @JvmStatic
        fun onAddTokenClick(fragment: WalletFragment, view: View) = fragment.openAddToken(view)

        @JvmStatic
        fun onScanResult(fragment: WalletFragment, result: ActivityResult) = fragment.handleScanResult(result)

        @JvmStatic
        fun onReceiveResult(fragment: WalletFragment, result: ActivityResult) = fragment.handleReceiveResult(result)

        @JvmStatic
        fun onSendResult(fragment: WalletFragment, result: ActivityResult) = fragment.handleSendResult(result)

        /**
         * Same precondition as setTabTitle: tabs must have an entry at the given position.
         */
        @JvmStatic
        fun onTabConfigured(fragment: WalletFragment, tab: TabLayout.Tab, position: Int) = fragment.setTabTitle(tab, position)

        /** Click forwarded by View.onClick to the handler it was given. */
        @JvmStatic
        fun onClickWithFunction(function: (View) -> Unit, view: View) = function(view)

        /**
         * Behaves exactly like onClickWithFunction.
         */
        @JvmStatic
        fun onClickWithFunctionVariant(function: (View) -> Unit, view: View) = function(view)
    }
}
