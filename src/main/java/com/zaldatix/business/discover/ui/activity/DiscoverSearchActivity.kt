/*
 * A search screen for DApps. Pressing the keyboard's search action sends the trimmed input to the
 * view model, and the view model's searchResult live data refills the result list. Tapping a
 * result saves it to history and opens DappContainerActivity with that item's link, title and
 * content. The clear icon is visible only while the field holds text. The companion's static
 * handlers take the activity as an argument, so they can reach its private adapter and bindings.
 */
package com.zaldatix.business.discover.ui.activity

import CommonRes.R
import CommonRes.databinding.LayoutSearchEmptyBinding
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.business.discover.adapter.SearchResultProvider
import com.zaldatix.business.discover.databinding.ActivityDiscoverSearchBinding
import com.zaldatix.business.discover.model.api.SearchResult
import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.discover.viewmodel.DiscoverViewModel
import com.dz.widget.toaster.showToastError
import com.dz.widget.toaster.showToastWarning
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.http.livedata.wrapper.Result
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class DiscoverSearchActivity :
    BaseBindActivity<DiscoverViewModel, ActivityDiscoverSearchBinding>() {
    /**
     * This instance is handed to the base class through createViewModel below.
     */
    private val searchViewModel: DiscoverViewModel by viewModels()
    /**
     * The adapter is lazy so it is built on first use, after viewBind.rec exists. initViews is the
     * first code that touches it.
     */
    private val searchAdapter: DzMultiAdapter<SearchResult> by lazy {
        DzAdapter.with(viewBind.rec)
            .addProvider(SearchResultProvider())
            .build()
    }

    companion object {
        /**
         * Starts the screen from the fragment's context with no extras, so every search begins
         * empty.
         */
        fun start(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.requireContext(), DiscoverSearchActivity::class.java))
        }

        /**
         * Only IME_ACTION_SEARCH is consumed. For example, input "  swap " searches "swap" and
         * hides the keyboard. Returning false for other actions leaves them to the editor's
         * default handling.
         */
        @JvmStatic
        fun onSearchAction(activity: DiscoverSearchActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean =
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索
                activity.viewModel.search(activity.viewBind.etSearch.text.trim().toString())
                // 隐藏键盘
                KeyboardUtils.hideSoftInput(v)
                true
            } else {
                false
            }

        @JvmStatic
        fun handleClearClick(activity: DiscoverSearchActivity, view: View) {
            // Clearing the text triggers afterTextChanged, which hides ivClear again.
            activity.viewBind.etSearch.text?.clear()
        }

        @JvmStatic
        fun handleBackClick(activity: DiscoverSearchActivity, view: View) = activity.finish()

        @JvmStatic
        fun observeSearchResult(activity: DiscoverSearchActivity, result: Result<List<SearchResult>>) {
            // Failure and Exception both empty the list before the toast. This keeps stale results
            // from staying on screen, and the empty view set in initViews shows instead.
            when (result) {
                is Result.Success -> {
                    // toMutableList copies the result into a fresh list, which the adapter takes
                    // as its new data.
                    activity.searchAdapter.setNewInstance(result.data.toMutableList())
                }

                is Result.Failure -> {
                    activity.searchAdapter.setNewInstance(mutableListOf())
                    activity.showToastWarning(result.msg)
                }

                is Result.Exception -> {
                    activity.searchAdapter.setNewInstance(mutableListOf())
                    activity.showToastError(result.exception.message)
                }
            }
        }
    }

    /**
     * Views and listeners are wired before the result observer is registered.
     */
    override fun init(savedInstanceState: Bundle?) {
        initViews()
        initData()
        observeSearchResults()
    }

    private fun initViews() {
        // 设置空视图
        val emptyViewBinding = LayoutSearchEmptyBinding.inflate(LayoutInflater.from(this))
        emptyViewBinding.tvEmpty.text = getString(R.string.discover_no_related_dapp)
        // This view appears whenever the adapter's data is empty, including after a failed search.
        searchAdapter.setEmptyView(emptyViewBinding.root)

        // 点击搜索结果时打开 DApp 容器
        searchAdapter.setOnItemClickListener { _, _, position ->
            val item = searchAdapter.data[position]
            // 保存搜索历史
            viewModel.addHistory(item)
            // 打开 DApp 容器
            DappContainerActivity.start(this, item.link, item.title, item.content)
        }

        // 自动聚焦输入框
        viewBind.etSearch.requestFocus()

        // 监听输入框文本变化，控制清除按钮显示
        viewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The check runs after every edit, whether typed or cleared, so ivClear always matches
            // whether the field is empty.
            override fun afterTextChanged(s: Editable?) {
                // 有文本时显示清除按钮，无文本时隐藏
                viewBind.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        // 处理键盘回车事件
        viewBind.etSearch.setOnEditorActionListener { v, actionId, event -> onSearchAction(this, v, actionId, event) }

        // 清除按钮点击事件
        viewBind.ivClear.setOnSafeClickListener { handleClearClick(this, it) }

        // 取消按钮点击事件
        viewBind.tvCancel.setOnSafeClickListener { handleBackClick(this, it) }
    }

    private fun initData() {

    }

    /**
     * 观察搜索结果变化
     */
    private fun observeSearchResults() {
        // Observing with this activity as owner ties delivery to its lifecycle. Each result is
        // routed to the static handler above.
        viewModel.searchResult.observe(this) { result -> observeSearchResult(this, result) }
    }

    /**
     * The base class uses the instance obtained through viewModels().
     */
    override fun createViewModel() = searchViewModel
}
