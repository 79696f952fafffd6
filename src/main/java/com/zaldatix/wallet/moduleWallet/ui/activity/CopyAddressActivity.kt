/*
 * Shows a searchable list of chain addresses, made of tag rows and address rows, and copies an
 * address to the clipboard when its row is tapped. init wires the listeners, asks the view model
 * to load, then observes its LiveData; every emitted list replaces the adapter's data. Typing
 * sends the trimmed query to the view model, and clearing the text reloads everything. The IME
 * action instead filters the rows the adapter already holds. The companion's static functions take
 * the activity explicitly and mostly forward to its private handlers.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaldatix.wallet.moduleWallet.adapter.AddressTagProvider
import com.zaldatix.wallet.moduleWallet.adapter.ChainAddressProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityCopyAddressBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.CopyAddressViewModel
import com.zaldatix.wallet.moduleWallet.viewmodel.CopyAddressViewModel.AddressItem
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.bean.IMultipleBean

/** 复制地址 */
class CopyAddressActivity :
    BaseBindActivity<CopyAddressViewModel, ActivityCopyAddressBinding>() {

    /**
     * The same instance is handed to the base class through createViewModel.
     */
    private val vm: CopyAddressViewModel by viewModels()

    // 地址列表适配器
    private val adapter: DzMultiAdapter<IMultipleBean> by lazy {
        // Lazy, so viewBind.rec is first read in setupListeners during init rather than at
        // construction.
        createAdapter(this)
    }

    /**
     * Only the activity argument is used here; the view, position and event arguments are dropped,
     * except position in onItemClick.
     */
    companion object {
        @JvmStatic
        fun createAdapter(activity: CopyAddressActivity): DzMultiAdapter<IMultipleBean> =
            DzAdapter.with(activity.viewBind.rec)
                .addProvider(AddressTagProvider())
                .addProvider(ChainAddressProvider())
                .adapter<IMultipleBean>(null).apply {
                setEmptyView(R.layout.layout_search_empty)
            }

        @JvmStatic
        fun onBackClick(activity: CopyAddressActivity, view: View) = activity.onBackClick()

        /**
         * Copies every address row now shown, one per line.
         */
        @JvmStatic
        fun onCopyAllClick(activity: CopyAddressActivity, view: View) {
            // Tag rows are dropped, so rows "a1" and "a2" give "a1\na2". With no address rows,
            // nothing is copied and no toast shows.
            val addresses = activity.adapter.data.filterIsInstance<AddressItem>()
            if (addresses.isEmpty()) return
            ClipboardUtils.copyText(addresses.joinToString("\n") { it.address })
            ToastUtils.showShort(R.string.copy_success_tips)
        }

        @JvmStatic
        fun onAddressListChanged(activity: CopyAddressActivity, addressList: List<IMultipleBean>) =
            activity.onAddressListChanged(addressList)

        @JvmStatic
        fun onEditorAction(activity: CopyAddressActivity, view: TextView, actionId: Int, event: KeyEvent?): Boolean =
            activity.onEditorAction()

        @JvmStatic
        fun onItemClick(activity: CopyAddressActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            activity.onItemClick(position)
    }

    override fun createViewModel(): CopyAddressViewModel = vm

    /**
     * LiveData keeps its latest value and delivers it to a newly active observer, so a result from
     * loadAddress before observing is still shown.
     */
    override fun init(savedInstanceState: Bundle?) {
        setupListeners()
        initData()
        observeAddressList()
    }

    /**
     * 设置各种监听器：返回、清除、搜索框、Item点击
     */
    private fun setupListeners() {
        // 返回按钮
        viewBind.ivBack.setOnSafeClickListener { onBackClick() }

        // 清除按钮
        viewBind.ivClear.setOnSafeClickListener { onClearClick() }

        // 搜索框：回车事件
        viewBind.etSearch.setOnEditorActionListener { _, _, _ ->
            onEditorAction()
        }

        // 搜索框：文本变化
        viewBind.etSearch.addTextChangedListener { text ->
            val isEmpty = text.isNullOrEmpty()
            // The clear icon shows only while there is text to clear.
            viewBind.ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
            onTextChanged(text?.toString())
        }

        // Item点击复制地址
        adapter.setOnItemClickListener { _, _, position ->
            onItemClick(position)
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        vm.loadAddress()
    }

    /**
     * 观察地址列表数据
     */
    private fun observeAddressList() {
        vm.addressListLiveData.observe(this) {
            onAddressListChanged(it)
        }
    }

    // ==================== 事件处理 ====================

    /**
     * 返回按钮 - 关闭页面
     */
    private fun onBackClick() {
        onBackIconClick()
    }

    /**
     * 清除按钮 - 清空搜索框
     */
    private fun onClearClick() {
        viewBind.etSearch.setText("")
    }

    /**
     * 搜索框回车事件 - 触发本地搜索
     */
    private fun onEditorAction(): Boolean {
        // Surrounding spaces are trimmed, so "  ETH " filters as "ETH".
        val keyword = viewBind.etSearch.text.toString().trim()
        // 本地搜索：根据链名称或地址过滤
        filterAddressList(keyword)
        // Returning false leaves the action unconsumed, so the TextView's default handling still
        // runs.
        return false
    }

    /**
     * 搜索框文本变化
     */
    private fun onTextChanged(text: String?) {
        // An empty box restores the full list. Any other text becomes a view model search whose
        // result returns through addressListLiveData.
        if (text.isNullOrEmpty()) {
            vm.loadAddress()
        } else {
            vm.searchAddress(text.trim())
        }
    }

    /**
     * 本地搜索过滤地址列表
     */
    private fun filterAddressList(keyword: String) {
        val currentList = adapter.data
        // The match is case-sensitive: keyword "ET" keeps a row on chain "ETH", but "et" does not.
        // It only narrows what is currently shown.
        val filteredList = currentList.filter { item ->
            // 只处理 AddressItem 类型
            if (item is AddressItem) {
                // An address row stays only when its chain name or its address contains the
                // keyword; rows of other types are always kept.
                item.chain.name.contains(keyword) || item.address.contains(keyword)
            } else {
                // 非 AddressItem 直接保留
                true
            }
        }
        // The filtered list becomes the adapter's data, so a later filter works on the already
        // narrowed rows until the view model emits again.
        adapter.setNewInstance(filteredList.toMutableList())
    }

    /**
     * 地址列表变化回调
     */
    private fun onAddressListChanged(addressList: List<IMultipleBean>) {
        // toMutableList hands the adapter its own mutable copy of the emitted list.
        adapter.setNewInstance(addressList.toMutableList())
    }

    /**
     * Item点击 - 复制地址
     */
    private fun onItemClick(position: Int) {
        // 只处理 AddressItem 类型
        val item = adapter.getItem(position)
        // Taps on tag rows fall through without copying or a toast.
        if (item is AddressItem) {
            ClipboardUtils.copyText(item.address)
            ToastUtils.showShort(R.string.copy_success_tips)
        }
        // 其他类型不做处理
    }
}
