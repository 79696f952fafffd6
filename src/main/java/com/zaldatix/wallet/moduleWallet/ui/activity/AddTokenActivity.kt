/*
 * Shows tokens grouped under chain tags, filters them by an alphanumeric keyword or by a chosen
 * chain, and lets the user add or remove each token while a sticky header shows the current group.
 * init installs the listeners first and the LiveData observers second. Search input, chain choice
 * and changes to selected tokens all ask the view model to reload; its tokensGroupLiveData result
 * replaces the adapter data and clears tagsByPosition. TokenTagProvider refills that map as tag
 * rows bind, and scroll events read it to place the header. The companion functions hold the
 * handler bodies and take the activity as an explicit argument.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.TokenOperationProvider
import com.zaldatix.wallet.moduleWallet.adapter.TokenTagProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityAddTokenBinding
import com.zaldatix.wallet.moduleWallet.databinding.ItemTokenOperationBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletHomeViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastSuccess
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.skydoves.androidveil.VeiledProvider
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.module.Veil
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.bean.IMultipleBean

/**
 * The base class gets its view model through createViewModel, so the base and this screen share
 * the same instance.
 */
class AddTokenActivity : BaseBindActivity<WalletHomeViewModel, ActivityAddTokenBinding>() {

    /**
     * This instance is also handed to TokenOperationProvider, so the rows and the screen read the
     * same added-token state.
     */
    private val vm by viewModels<WalletHomeViewModel>()

    // 缓存每个位置对应的分组标签文字
    // Map: Key = Adapter里的绝对位置，Value = 标签文字
    private val tagsByPosition = linkedMapOf<Int, String>() // 初始化为 LinkedHashMap 保证有序

    /**
     * Set only at the end of updateStickyTag, and only when the text changes; the local variable
     * of the same name inside that method shadows it.
     */
    private var currentTagText: String? = null // 缓存当前显示的标签

    // 惰性初始化 Adapter
    private val adapter by lazy {
        // Built on first access, which happens in initListeners once viewBind exists, because the
        // adapter attaches itself to viewBind.rec.
        forwardCreateAdapter(this)
    }

    override fun createViewModel(): WalletHomeViewModel {
        return vm
    }

    /**
     * Listeners go in before observers, so the adapter and the TextWatcher exist before any
     * LiveData result can arrive.
     */
    override fun init(savedInstanceState: Bundle?) {
        initListeners()
        observeData()
    }

    /**
     * Uses the search field's window token, which works no matter which view has focus.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val v = viewBind.etSearch
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun showKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(viewBind.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun initListeners() {
        viewBind.ivBack.setOnSafeClickListener {
            forwardBackClick(this, it)
        }

        viewBind.llChain.setOnSafeClickListener {
            forwardChainClick(this, it)
        }

        // 监听滚动，更新悬停标签
        viewBind.rec.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateStickyTag()
            }
        })

        // Only clicks on views registered here reach the item child click listener below.
        adapter.addChildClickViewIds(R.id.iv_operation)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            forwardTokenOperationClick(this, adapter, view, position)
        }

        // The key listener and the InputFilter both limit the field to ASCII digits and letters.
        viewBind.etSearch.keyListener =
            DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ")

        viewBind.etSearch.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int,
            ): CharSequence? {
                return filterDigitsAndLetters(source, start, end, dest, dstart, dend)
            }
        })

        // 【搜索框回车监听】
        viewBind.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            forwardEditorAction(this, v, actionId, event)
        })

        // 【搜索框输入监听】
        viewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit reloads the list. An empty field reloads by chain and hides the clear
            // icon; any other text runs an untrimmed keyword search.
            override fun afterTextChanged(s: Editable?) {
                logD("initView() addTextChangedListener called with: text = $s")
                if (s.isNullOrEmpty()) {
                    viewBind.ivClear.isVisible = false
                    vm.loadTokensGroupByChain()
                } else {
                    viewBind.ivClear.isVisible = true
                    vm.searchTokensGroupByKeyword(s.toString())
                }
            }
        })

        viewBind.ivClear.setOnSafeClickListener {
            forwardClearSearch(this, it)
        }
    }

    /**
     * Also, whenever the selected tokens change, the current query runs again so the add or remove
     * state in each row stays correct.
     */
    private fun observeData() {
        // 监听余额变化，重新加载列表
        vm.curWalletBalanceLiveData.observe(this) { forwardBalanceChanged(this, it) }

        // 监听已添加资产的变化（比如删除了），刷新列表以更新按钮状态
        vm.selectedTokensLiveData.observe(this) { forwardSearchRetry(this, it) }

        vm.tokensGroupLiveData.observe(this) { forwardTokensResult(this, it) }
    }

    /**
     * Works in four steps: find the nearest tag at or above the first visible row, show its text,
     * find the next tag, then shift the header up by as much as that next tag overlaps it.
     * Example: header height 40 and next tag row top 25 gives translationY 25 - 40 = -15; a top of
     * 60 resets the offset to 0.
     */
    private fun updateStickyTag() {
        val allItems = adapter.data
        if (allItems.isEmpty()) {
            viewBind.tagLayout.root.isVisible = false
            return
        }
        viewBind.tagLayout.root.isVisible = true
        // The header is already visible here, so without a LinearLayoutManager the method returns
        // after making it visible and leaves its text alone.
        val layoutManager = viewBind.rec.layoutManager as? LinearLayoutManager ?: return
        // 1. 找到当前视口第一个可见项的【绝对位置】
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // findFirstVisibleItemPosition returns NO_POSITION when nothing is laid out, for example
        // while the list is empty or in the middle of a layout pass.
        if (firstVisiblePosition == RecyclerView.NO_POSITION) return
        // 2. 向上回溯，寻找最近的一个“标签位置”
        var currentTopTagPosition = -1
        var currentTagText: String? = null
        // 从当前位置向下（索引减小）查找，直到找到有标签的那一项
        for (i in firstVisiblePosition downTo 0) {
            // Walks back from the first visible position toward 0, so a row between two tags takes
            // the tag above it.
            if (tagsByPosition.containsKey(i)) {
                currentTagText = tagsByPosition[i]
                currentTopTagPosition = i
                break
            }
        }
        // 如果没找到标签（比如列表刚开始还没加载出来），直接返回
        if (currentTagText == null) return
        // 更新顶部标签文字
        viewBind.tagLayout.tvTag.text = currentTagText
        // 3. 查找【下一个标签】是否正在推挤当前标签
        // 我们需要找到 当前标签位置 之后 的 第一个标签位置
        var nextTagPosition = -1
        // tagsByPosition.keys 是有序的，直接找比当前 index 大的那个 key 即可
        for (key in tagsByPosition.keys) {
            // Takes the first key larger than the current tag position in the map's insertion
            // order, which is the order in which the tag rows were bound.
            if (key > currentTopTagPosition) {
                nextTagPosition = key
                break
            }
        }
        // 4. 处理推挤动画
        if (nextTagPosition != -1) {
            // 找到了下一个标签，获取它在屏幕上的 View
            val nextChild = layoutManager.findViewByPosition(nextTagPosition)
            if (nextChild != null) {
                // 如果下一个标签的顶部已经接触到了当前标签的底部
                val tagHeight = viewBind.tagLayout.root.height
                // The view exists only if the next tag row is laid out; its top is measured inside
                // the RecyclerView and compared with the header's height.
                if (nextChild.top <= tagHeight) {
                    // 计算偏移量：负数，将当前标签向上推出去
                    val translationY = nextChild.top - tagHeight
                    viewBind.tagLayout.root.setTranslationY(translationY.toFloat())
                } else {
                    viewBind.tagLayout.root.setTranslationY(0f)
                }
            } else {
                // 避免复位跳动
                viewBind.tagLayout.root.setTranslationY(0f)
            }
        } else {
            // 5. 没有下一个标签（比如到了列表底部），复位
            viewBind.tagLayout.root.setTranslationY(0f)
        }
        // 记录当前显示的标签文字
        if (currentTagText != this.currentTagText) {
            this.currentTagText = currentTagText
        }
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity is started, as the Activity Result API requires.
     */
    private val chainLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            forwardChainSelected(this, result)
        }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddTokenActivity::class.java))
        }

        /**
         * Combines three providers: tag rows, which report their position, veiled placeholder
         * rows, and token rows that use the shared view model. The initial data comes from
         * Veil.loadList, and the search-empty layout is shown when the list is empty.
         */
        @JvmStatic
        fun forwardCreateAdapter(activity: AddTokenActivity) =
            DzAdapter.with(activity.viewBind.rec)
                .addProvider(TokenTagProvider().apply {
                    // 记录每个标签所在的位置
                    onTagBindListener = { tag, position ->
                        forwardPutTag(activity, tag, position)
                    }
                })
                .addProvider(object : VeiledProvider<ItemTokenOperationBinding>() {})
                .addProvider(TokenOperationProvider(activity.vm))
                .adapter<IMultipleBean>(Veil.loadList(20))
                .apply {
                    setEmptyView(CommonRes.R.layout.layout_search_empty)
                }

        @JvmStatic
        fun forwardPutTag(activity: AddTokenActivity, tag: String, position: Int) {
            // A tag bound again at the same position overwrites its entry. Entries are removed
            // only when forwardTokensResult clears the map.
            activity.tagsByPosition[position] = tag
        }

        @JvmStatic
        fun forwardRefreshTagHeader(activity: AddTokenActivity) = activity.updateStickyTag()

        @JvmStatic
        fun forwardBackClick(activity: AddTokenActivity, view: View) = activity.onBackIconClick()

        /**
         * Sends the current chain name, or null when none is set, and delivers the result through
         * chainLauncher.
         */
        @JvmStatic
        fun forwardChainClick(activity: AddTokenActivity, view: View) =
            SelectChainActivity.startSelectChainForResult(
                activity,
                activity.vm.curChain?.name,
                activity.chainLauncher,
                false,
            )

        /**
         * Clearing the text fires the TextWatcher, which hides the clear icon and reloads the
         * grouped list by chain.
         */
        @JvmStatic
        fun forwardClearSearch(activity: AddTokenActivity, view: View) = activity.viewBind.etSearch.setText(null)

        /**
         * Scans the whole source, not only start until end. Example: source "ab-c" returns "abc",
         * which replaces the insert; "abc" returns null, which keeps it unchanged. Letters outside
         * ASCII, such as 'é', are removed.
         */
        @JvmStatic
        fun filterDigitsAndLetters(source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            val filterChars = StringBuilder()
            for (i in 0 until source.length) {
                val c = source[i]
                // 判断是否在 0-9, a-z, A-Z 范围内
                if ((c in '0'..'9') || (c in 'a'..'z') || (c in 'A'..'Z')) {
                    filterChars.append(c)
                }
            }
            // 如果过滤完长度和原来一样，返回 null（代表允许输入）
            // 如果过滤后长度变化（说明有非法字符），返回过滤后的字符串
            return if (filterChars.length == source.length) {
                null
            } else {
                filterChars.toString()
            }
        }

        /**
         * Returns true only for the search action, to consume it; other actions return false and
         * keep their default handling. Unlike the TextWatcher path, this search trims the keyword.
         */
        @JvmStatic
        fun forwardEditorAction(activity: AddTokenActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean = with(activity) {
            logD("initView() OnEditorAction called with: v = $v, actionId = $actionId, event = $event")
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                if (viewBind.etSearch.text.isNullOrEmpty()) {
                    vm.loadTokensGroupByChain()
                } else {
                    vm.searchTokensGroupByKeyword(viewBind.etSearch.text.trim().toString())
                }
                true
            } else {
                false
            }
        }

        /**
         * Item types that are not Token are ignored. wasAdded is read before the toggle, so the
         * toast describes the operation that was asked for and not the new state.
         */
        @JvmStatic
        fun forwardTokenOperationClick(activity: AddTokenActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Unit = with(activity) {
            val token = adapter.getItem(position) as IMultipleBean
            if (token is Token) {
                // 记录操作前的状态
                val wasAdded = vm.isAddedToken(token)

                val result = vm.addOrRemoveToken(token)
                // 监听结果
                result.observe(activity) {
                    // 通知 Adapter 刷新状态
                    adapter.notifyItemChanged(position)

                    // Each emission first refreshes the row at the clicked position, then shows a
                    // toast for success, business failure, failure message or exception.
                    when (it) {
                        is Result.Success -> {
                            val data = it.data
                            if (data.success) {
                                if (wasAdded) {
                                    showToastSuccess(getString(CommonRes.R.string.remove_success))
                                } else {
                                    showToastSuccess(getString(CommonRes.R.string.add_success))
                                }
                            } else {
                                // 业务失败也根据操作类型提示
                                if (wasAdded) {
                                    showToastError(CommonRes.R.string.remove_fail)
                                } else {
                                    showToastError(CommonRes.R.string.add_fail)
                                }
                            }
                        }

                        is Result.Failure -> {
                            showToastError(it.msg)
                        }

                        is Result.Exception -> {
                            // Falls back to the add or remove failure text when the exception has
                            // no message.
                            showToastError(it.exception.message ?: if (wasAdded) getString(CommonRes.R.string.remove_fail) else getString(CommonRes.R.string.add_fail))
                        }
                    }
                    // 只处理一次结果，随后移除监听器
                    result.removeObservers(activity)
                }
            }
        }

        /**
         * Results other than RESULT_OK are ignored. Setting empty text runs the TextWatcher, which
         * reloads by chain after vm.curChain has been updated on the next lines.
         */
        @JvmStatic
        fun forwardChainSelected(activity: AddTokenActivity, result: ActivityResult): Unit = with(activity) {
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                val chainValue = data?.getStringExtra("SELECT_CHAIN_RESULT")
                // Without a returned value the label reads common_all, and the icon becomes
                // svg_all_chain whenever Chain.fromValue returns null.
                viewBind.tvChain.text = chainValue ?: getString(CommonRes.R.string.common_all)
                viewBind.etSearch.setText("")
                val chain = Chain.fromValue(chainValue ?: "")
                vm.curChain = chain
                viewBind.ivChain.setImageResource(
                    chain?.drawableRes
                        ?: CommonRes.R.drawable.svg_all_chain
                )
            }
        }

        /**
         * Each balance update reloads tokens for the name in that balance.
         */
        @JvmStatic
        fun forwardBalanceChanged(activity: AddTokenActivity, it: WalletBalance): Unit = with(activity) {
            vm.loadTokens(it.name)
        }

        /**
         * The emitted result itself is ignored; only the current search text decides between a
         * chain load and a keyword search.
         */
        @JvmStatic
        fun forwardSearchRetry(activity: AddTokenActivity, it: Result<*>): Unit = with(activity) {
            if (viewBind.etSearch.text.isNullOrEmpty()) {
                vm.loadTokensGroupByChain()
            } else {
                vm.searchTokensGroupByKeyword(viewBind.etSearch.text.toString())
            }
        }

        /**
         * Failures and exceptions are only logged, so the list on screen stays unchanged.
         */
        @JvmStatic
        fun forwardTokensResult(activity: AddTokenActivity, it: Result<List<IMultipleBean>>): Unit = with(activity) {
            when (it) {
                is Result.Failure -> {
                    logE("observerData: code =  ${it.code}, msg = ${it.msg}", null)
                }

                is Result.Exception -> {
                    logE("observerData: msg =  ${it.exception.message}", it.exception)
                }

                is Result.Success -> {
                    // The map is cleared before the new data goes in, so tag positions from the
                    // old list cannot place the header; the tag rows refill it as they bind.
                    tagsByPosition.clear() // 清空旧数据
                    adapter.setNewInstance(it.data.toMutableList())
                    // 手动触发一次更新，防止数据就绪但 Scroll 事件未触发
                    // 使用 post 确保 RecyclerView 已经完成布局
                    viewBind.rec.post {
                        // Runs after the RecyclerView lays out the new data, so the header updates
                        // even when no scroll event follows.
                        forwardRefreshTagHeader(activity)
                    }
                }
            }
        }
    }

}
