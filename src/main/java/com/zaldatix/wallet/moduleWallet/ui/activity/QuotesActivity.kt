/*
 * Shows a price detail screen for one wallet token: its icon, chain, price, change against a base
 * rate, contract address, supply figures and a line chart of prices over a chosen interval. The
 * token arrives as a parcelable intent extra, and the screen closes at once if it is missing.
 * Header fields are filled from the token itself. Chart entries and market figures come from the
 * view model's two result streams, so each refresh only re-requests them. Pull-to-refresh and the
 * five interval buttons all go through one loader that highlights the button before asking the
 * view model for data.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import com.scwang.smart.refresh.layout.api.RefreshLayout
import androidx.core.content.res.ResourcesCompat

import com.blankj.utilcode.util.ClipboardUtils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.adapter.ChainAdapterFactory
import com.zaldatix.chain.model.Token
import com.zaldatix.chart.data.Entry
import com.zaldatix.chart.data.LineData
import com.zaldatix.chart.data.LineDataSet
import com.zaldatix.chart.highlight.Highlight
import com.zaldatix.chart.listener.OnChartValueSelectedListener
import com.zaldatix.wallet.moduleWallet.databinding.ActivityQuotesBinding
import com.zaldatix.wallet.moduleWallet.model.Quotes
import com.zaldatix.wallet.moduleWallet.viewmodel.QuotesViewModel
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindActivity
import com.braravel.base.CommonWebViewActivity
import com.braravel.base.ext.formatBigDecimal
import com.braravel.base.ext.formatPercent
import com.braravel.base.ext.loadImage
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE

import java.math.BigDecimal
import java.math.RoundingMode

class QuotesActivity :
    BaseBindActivity<QuotesViewModel, ActivityQuotesBinding>() {

    /**
     * Set in init before any other member reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var token: Token

    /**
     * Hands the base class the same instance the viewModels delegate creates lazily, so declaring
     * vm below this method is harmless.
     */
    override fun createViewModel(): QuotesViewModel {
        return vm
    }
    
    private val vm: QuotesViewModel by viewModels()

    /**
     * The order matters: the token must be assigned before bindListeners, initData and
     * observeViewModel, because all three read it.
     */
    override fun init(savedInstanceState: Bundle?) {
        // On API 33 and later the typed getParcelableExtra overload is used; older releases only
        // have the deprecated untyped call.
        val passed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(EXTRA_TOKEN, Token::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Token>(EXTRA_TOKEN)
        }
        if (passed == null) {
            finish()
            return
        }
        token = passed

        bindListeners()
        initData()
        observeViewModel()
    }

    private fun bindListeners() {
        viewBind.ivBack.setOnSafeClickListener { finish() }
        // Only pull-down refresh is used; there is no paging, so load-more stays off.
        viewBind.refreshLayout.setEnableRefresh(true)
        viewBind.refreshLayout.setEnableLoadMore(false)
        viewBind.refreshLayout.setOnRefreshListener { onRefresh() }
        // This text appears whenever clearChart leaves the chart without data.
        viewBind.chart.setNoDataText(getString(R.string.no_data_captured))
        // The chain label, its divider and the mainnet link all open the same explorer page.
        viewBind.tvChain.setOnSafeClickListener {
            openExplorer(viewBind)
        }
        viewBind.chainDivider.setOnSafeClickListener {
            openExplorer(viewBind)
        }
        viewBind.tvOpenMainnet.setOnSafeClickListener {
            openExplorer(viewBind)
        }
        viewBind.tvContractAddressValue.setOnSafeClickListener {
            copyContractAddress(viewBind)
        }

        viewBind.tv1d.setOnSafeClickListener { selectInterval1d() }
        viewBind.tv1w.setOnSafeClickListener { selectInterval7d() }
        viewBind.tv1m.setOnSafeClickListener { selectInterval1m() }
        viewBind.tv1y.setOnSafeClickListener { selectInterval1y() }
        viewBind.tv3y.setOnSafeClickListener { selectInterval3y() }
    }

    /**
     * Reloads the chart for the interval the view model reports as current, not always 1d, and
     * re-requests the market figures.
     */
    private fun onRefresh() {
        loadChartForInterval(vm.currentIntervalType)
        vm.queryQuotes(token.coin.symbol, CurrencyUtils.getCurrency())
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {

        viewBind.apply {
            ivTokenIcon.loadImage(token.coin.icon, R.drawable.ic_default_tron, R.drawable.ic_default_tron)
            ivChain.setImageResource(token.chain.drawableRes)
            tvChain.text = token.chain.name
            tvCoin.text = token.coin.name

            val currencySymbol = CurrencyUtils.getCurrencySymbol()
            tvPrice.text = currencySymbol + token.coin.price.formatBigDecimal()

            // The percentage is ratChange divided by benchRate, times 100, kept to 10 decimals
            // with HALF_EVEN rounding. For example, a change of 2 on a base of 40 gives 0.05,
            // which becomes 5. A zero base would make divide throw ArithmeticException, so either
            // value being zero gives 0.
            val pctZero = BigDecimal.ZERO
            val pctDecimal =
                if (token.coin.benchRate.compareTo(pctZero) == 0 || token.coin.ratChange.compareTo(pctZero) == 0) {
                    pctZero
                } else {
                    token.coin.ratChange.divide(token.coin.benchRate, 10, RoundingMode.HALF_EVEN)
                        .multiply(BigDecimal(100))
                }

            var resId = 0
            // BigDecimal.compareTo returns only -1, 0 or 1, so these three branches cover every
            // case. A zero change is green with no arrow, because resId stays 0 and the compound
            // drawable call below then clears any icon.
            when (token.coin.ratChange.compareTo(pctZero)) {
                -1 -> {
                    tvPriceChange.setTextColor(getColor(R.color.secondary_data_red))
                    resId = R.drawable.ic_down_arrow
                }

                0 -> {
                    tvPriceChange.setTextColor(getColor(R.color.secondary_data_green))
                }

                1 -> {
                    tvPriceChange.setTextColor(getColor(R.color.secondary_data_green))
                    resId = R.drawable.ic_up_arrow
                }
            }
            tvPriceChange.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0)
            tvPriceChange.text =
                currencySymbol + token.coin.ratChange.formatBigDecimal() + " (" + pctDecimal.formatPercent() + "%)"

            // With no contract the field shows the not-available text and drops the copy icon.
            // Otherwise it shows WalletManager's display form of the address with a copy icon at
            // the end.
            tvContractAddressValue.text = if (token.coin.contract.isEmpty()) {
                viewBind.tvContractAddressValue.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                getString(R.string.text_na)
            } else {
                viewBind.tvContractAddressValue.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.svg_t2_copy,
                    0
                )

                WalletManager.getInstance().getDisplayAddress(token.coin.contract)
            }

            // The first load always uses the 1d interval.
            loadChartForInterval("1d")
            vm.queryQuotes(token.coin.symbol, CurrencyUtils.getCurrency())
        }
    }

    /**
     * The button highlight changes immediately, before the request, so the selection shows while
     * the data is still loading.
     */
    private fun loadChartForInterval(type: String) {
        highlightIntervalButton(type)
        vm.loadKLine(token, type)
    }

    private fun observeViewModel() {
        vm.kLineLiveData.observe(this) { result -> onKLineResult(result) }
        vm.quotesLiveData.observe(this) { result -> onQuotesResult(result) }
    }

    /**
     * finishRefresh runs on every result, including the first load, so the refresh spinner stops
     * whether or not data arrived.
     */
    private fun onKLineResult(it: Result<List<Entry>>) {
        viewBind.refreshLayout.finishRefresh()

        when (it) {
            is Result.Success -> {
                it.data.apply {
                    // An empty list is cleared rather than drawn, which shows the no-data text
                    // instead of an empty axis.
                    if (isEmpty()) {
                        clearChart()
                    } else {
                        updateChartData(this)
                    }
                }
            }

            is Result.Failure -> {
                clearChart()
            }

            is Result.Exception -> {
                clearChart()
            }
        }
    }

    /**
     * Failures are only logged, so the market cap and supply fields keep whatever text they held
     * before.
     */
    private fun onQuotesResult(it: Result<Quotes>) {
        when (it) {
            is Result.Success -> {
                logD("observeData: quotes is ${it.data}")
                viewBind.apply {
                    tvMarketCapValue.text = it.data.marketCap.formatBigDecimal()
                    tvCirculatingSupplyValue.text = it.data.circulatingSupply.formatBigDecimal()
                    tvTotalSupplyValue.text = it.data.totalSupply.formatBigDecimal()
                }
            }

            is Result.Failure -> {
                logE("observeData: quotesLiveData failure code = ${it.code}, msg = ${it.msg}", null, TAG)
            }

            is Result.Exception -> {
                logE("observeData: quotesLiveData exception msg = ${it.msgToDisplay}", it.exception, TAG)
            }
        }
    }

    /**
     * Setting data to null and then clearing makes the chart drop its old line and draw the
     * no-data text on invalidate.
     */
    private fun clearChart() {
        viewBind.chart.data = null
        viewBind.chart.clear()
        viewBind.chart.invalidate()
    }

    /**
     * All five buttons are reset first, so at most one stays highlighted. An interval string not
     * listed here leaves every button plain. Note that the 7d interval belongs to the button named
     * tv1w.
     */
    private fun highlightIntervalButton(type: String) {
        viewBind.tv1d.setBackgroundResource(R.color.translucent)
        viewBind.tv1w.setBackgroundResource(R.color.translucent)
        viewBind.tv1m.setBackgroundResource(R.color.translucent)
        viewBind.tv1y.setBackgroundResource(R.color.translucent)
        viewBind.tv3y.setBackgroundResource(R.color.translucent)
        when (type) {
            "1d" -> viewBind.tv1d.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            "7d" -> viewBind.tv1w.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            "1m" -> viewBind.tv1m.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            "1y" -> viewBind.tv1y.setBackgroundResource(R.drawable.shape_cd1_radius_8)
            "3y" -> viewBind.tv3y.setBackgroundResource(R.drawable.shape_cd1_radius_8)
        }
    }


    /**
     * The explorer page comes from the chain's adapter and opens in the shared web view screen
     * under the blockchain browser title.
     */
    private fun openExplorer(binding: ActivityQuotesBinding) {
        val adapter = ChainAdapterFactory.getAdapter(token.chain)
        WalletManager.getInstance().getAddress(this, chain = token.chain)
        binding.logD("initView: browse token $token", TAG)
        val url = adapter.getExplorerUrl(true)
        CommonWebViewActivity.start(this, url, getString(R.string.blockchain_browser))
    }

    /**
     * The full contract is copied, not the shortened display form shown in the field. An empty
     * contract does nothing and shows no toast.
     */
    private fun copyContractAddress(binding: ActivityQuotesBinding) {
        val contract = token.coin.contract
        if (contract.isEmpty()) return
        ClipboardUtils.copyText(contract)
        binding.showToastSuccess(R.string.copy_success_tips)
    }

    private fun selectInterval1d() {
        loadChartForInterval("1d")
    }

    private fun selectInterval7d() {
        loadChartForInterval("7d")
    }

    private fun selectInterval1m() {
        loadChartForInterval("1m")
    }

    private fun selectInterval1y() {
        loadChartForInterval("1y")
    }

    private fun selectInterval3y() {
        loadChartForInterval("3y")
    }


    /**
     * Redraws the chart from a non-empty entry list. Callers route empty lists to clearChart
     * instead.
     */
    fun updateChartData(candleDataList: List<Entry>) {

        // 创建数据集
        val dataSet = LineDataSet(candleDataList, "价格").apply {
            color = ResourcesCompat.getColor(resources, R.color.secondary_data_green, null)
            lineWidth = 0.5f
            setDrawCircles(false) // 不绘制圆点
            setDrawValues(false) // 不绘制数值
            mode = LineDataSet.Mode.HORIZONTAL_BEZIER // 设置曲线模式

            setDrawFilled(true) // 启用填充
            // Vertical fill from the line colour at alpha 52 of 255, about 20 percent opacity,
            // down to fully transparent.
            fillDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.argb(
                        52,
                        Color.red(ResourcesCompat.getColor(resources, R.color.secondary_data_green, null)),
                        Color.green(ResourcesCompat.getColor(resources, R.color.secondary_data_green, null)),
                        Color.blue(ResourcesCompat.getColor(resources, R.color.secondary_data_green, null))
                    ), // 渐变起始颜色，带透明度
                    Color.argb(
                        0,
                        Color.red(ResourcesCompat.getColor(resources, R.color.secondary_data_green, null)),
                        Color.green(ResourcesCompat.getColor(resources, R.color.secondary_data_green, null)),
                        Color.blue(ResourcesCompat.getColor(resources, R.color.secondary_data_green, null))
                    ) // 渐变结束颜色，完全透明
                )
            )
        }

        // 创建折线数据
        val lineData = LineData(dataSet)
        viewBind.chart.data = lineData

        // 自定义Y轴最大值
        val maxYValue = candleDataList.maxOfOrNull { it.y } ?: 0f
        // Adds 5 percent headroom above the highest point so the peak does not touch the top edge.
        // For example, a maximum of 200 gives an axis maximum of 210. Both axes get the same value
        // so the line is scaled identically on each side.
        val axisMaxAdjustment = maxYValue * 0.05f // 计算5%的扩展空间
        viewBind.chart.axisLeft.axisMaximum = maxYValue + axisMaxAdjustment // 设置Y轴最大值
        viewBind.chart.axisRight.axisMaximum = maxYValue + axisMaxAdjustment
        // 设置X轴和Y轴的样式
        viewBind.chart.xAxis.setDrawGridLines(false)
        viewBind.chart.axisLeft.setDrawGridLines(false)
        viewBind.chart.axisRight.setDrawGridLines(false)

        // 隐藏坐标线
        viewBind.chart.xAxis.setDrawAxisLine(false) // X轴坐标线
        viewBind.chart.axisLeft.setDrawAxisLine(false) // 左Y轴坐标线
        viewBind.chart.axisRight.setDrawAxisLine(false) // 右Y轴坐标线

        viewBind.chart.xAxis.setDrawLabels(false) // 不显示 X 轴标签
        viewBind.chart.axisLeft.setDrawLabels(false) // 不显示左 Y 轴标签
        viewBind.chart.axisRight.setDrawLabels(false) // 不显示右 Y 轴标签

        // Taps and drags select nothing, so the empty value-selected listener below is never given
        // a point to handle.
        viewBind.chart.setHighlightPerTapEnabled(false) // 禁用点击高亮
        viewBind.chart.setHighlightPerDragEnabled(false) // 禁用拖动高亮
        viewBind.chart.highlightValues(null) // 清除任何当前高亮

        // Zero offsets let the line and its fill reach every edge of the view, since labels and
        // axis lines are hidden.
        viewBind.chart.setViewPortOffsets(0f, 0f, 0f, 0f)

        // 设置图表样式
        viewBind.chart.description.isEnabled = false
        viewBind.chart.legend.isEnabled = false
        viewBind.chart.setScaleEnabled(false) // 禁用缩放
        viewBind.chart.setPinchZoom(false) // 禁用捏合缩放
        viewBind.chart.setDoubleTapToZoomEnabled(false) // 禁用双击缩放
        // The visible range equals the entry count, so the whole series fits in one view, and the
        // view starts at the first entry.
        viewBind.chart.setVisibleXRangeMaximum(candleDataList.size.toFloat()) // 确保可以滚动浏览全部数据
        viewBind.chart.moveViewToX(0f) // 移动视图到最左侧
        viewBind.chart.invalidate() // 刷新图表

        viewBind.chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry, h: Highlight) {

            }

            override fun onNothingSelected() {

            }

        })

    }

    /**
     * The extra key must match in startActivity and init. The JvmStatic functions give callers
     * outside Kotlin static entry points to this activity's private handlers.
     */
    companion object {

        private const val TAG = "QuotesActivity"

        private const val EXTRA_TOKEN = "extra_token"

        /**
         * The token is passed as a parcelable extra, which init reads back under the same key.
         */
        fun startActivity(activity: Activity, token: Token) {
            val intent = Intent(activity, QuotesActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun clickBack(activity: QuotesActivity, view: View) = activity.finish()

        /**
         * The RefreshLayout argument is ignored; the refresh always reloads through onRefresh.
         */
        @JvmStatic
        fun refreshBridge(activity: QuotesActivity, refreshLayout: RefreshLayout) = activity.onRefresh()

        @JvmStatic
        fun openExplorerBridge(activity: QuotesActivity, binding: ActivityQuotesBinding, view: View) = activity.openExplorer(binding)

        @JvmStatic
        fun copyContractBridge(activity: QuotesActivity, binding: ActivityQuotesBinding, view: View) = activity.copyContractAddress(binding)

        @JvmStatic
        fun selectInterval1dBridge(activity: QuotesActivity, view: View) = activity.selectInterval1d()

        @JvmStatic
        fun selectInterval7dBridge(activity: QuotesActivity, view: View) = activity.selectInterval7d()

        @JvmStatic
        fun selectInterval1mBridge(activity: QuotesActivity, view: View) = activity.selectInterval1m()

        @JvmStatic
        fun selectInterval1yBridge(activity: QuotesActivity, view: View) = activity.selectInterval1y()

        @JvmStatic
        fun selectInterval3yBridge(activity: QuotesActivity, view: View) = activity.selectInterval3y()

        @JvmStatic
        fun quotesResultBridge(activity: QuotesActivity, result: Result<Quotes>) = activity.onQuotesResult(result)

        @JvmStatic
        fun kLineResultBridge(activity: QuotesActivity, result: Result<List<Entry>>) = activity.onKLineResult(result)
    }
}
