/*
 * Lets the user pick one chain from a searchable list, or pick none through the all-chains row,
 * and hands that choice back to the launching screen. startSelectChainForResult packs four things
 * into the intent: the current selection, the title, whether to hide the all-chains row, and a
 * list of chains to exclude. init reads them, builds the list and wires the listeners. Search text
 * goes to the view model, and every list published on chainListLiveData has the excluded chains
 * removed before it reaches the adapter. Picking a row sets RESULT_OK with SELECT_CHAIN_RESULT and
 * finishes the screen.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.ChainSelectItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySelectChainBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.SelectChainViewModel
import com.braravel.base.BaseBindActivity
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

@Suppress("DEPRECATION")
class SelectChainActivity : BaseBindActivity<SelectChainViewModel, ActivitySelectChainBinding>() {

    private var selectedChain: String? = null
    private var chainAdapter: DzMultiAdapter<Chain>? = null
    private var filterChains: List<Chain> = emptyList()

    /**
     * 初始化逻辑
     */
    override fun init(savedInstanceState: Bundle?) {
        // Read under the literal key that startSelectChainForResult writes; a missing or null
        // extra means no chain is preselected.
        selectedChain = intent.getStringExtra("SELECT_CHAIN")
        val filter = intent.getStringArrayListExtra(FILTER_CHAIN_KEY)
        // Values for which Chain.fromValue returns null are dropped. A missing extra, which the
        // launcher leaves out for a null or empty list, gives an empty exclusion list.
        filterChains = filter?.mapNotNull { Chain.fromValue(it) } ?: emptyList()
        val isHideAll = intent.getBooleanExtra(SELECT_CHAIN_HIDE_ALL_KEY, false)
        setupViews(isHideAll)
        bindListeners()
        viewModel.chainListLiveData.observe(this) { onChainListChanged(it) }
    }

    private fun setupViews(isHideAll: Boolean) {
        viewBind.tvTitle.text = intent.getStringExtra(SELECT_CHAIN_TITLE)
        // Hiding the all-chains row also hides its divider and shows vSpace in their place.
        viewBind.clAllChain.isVisible = !isHideAll
        viewBind.vLine.isVisible = !isHideAll
        viewBind.vSpace.isVisible = isHideAll
        updateSelectIcon()
        viewBind.rvChain.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val clip = ChainSelectItemProvider(selectedChain) { onChainSelected(it) }
        // The first list is viewModel.chainList without the excluded chains. Later lists replace
        // it through onChainListChanged, which applies the same exclusion, and the empty layout is
        // registered for a result with no rows.
        chainAdapter = DzAdapter.with(viewBind.rvChain)
            .addProvider(clip)
            .adapter(viewModel.chainList.toMutableList().filter { !filterChains.contains(it) })
            .apply {
                setEmptyView(R.layout.layout_token_management_search_empty)
            }
    }

    private fun onChainSelected(item: Chain) {
        returnResult(item.chain)
    }

    private fun updateSelectIcon() {
        // The icon is visible only while selectedChain is null.
        viewBind.ivChainSelect.visibility = if (selectedChain != null) View.GONE else View.VISIBLE
    }

    private fun returnResult(value: String?) {
        // A null value stands for the all-chains choice; the launcher reads the choice under
        // SELECT_CHAIN_RESULT.
        val intent = Intent().apply { putExtra("SELECT_CHAIN_RESULT", value) }
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun onChainListChanged(list: List<Chain>) {
        chainAdapter?.setList(list.filter { !filterChains.contains(it) })
    }

    private fun bindListeners() {
        viewBind.ivBack.setOnClickListener { closeActivity() }
        viewBind.clAllChain.setOnClickListener { clearSelection() }
        viewBind.etSearch.setOnEditorActionListener { textView, actionId, _ -> handleSearchAction(textView, actionId) }
        viewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { /* no-op */
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { /* no-op */
            }

            // Runs on every edit, including the clear button's setText, so the untrimmed text,
            // possibly empty, reaches the view model each time.
            override fun afterTextChanged(s: Editable?) {
                viewBind.ivClear.isGone = s.isNullOrEmpty()
                viewModel.loadChainBySearch(s.toString())
            }
        })

        // Assigning the array replaces any filters the field already had. The alphanumeric filter
        // comes first, then input is capped at 128 characters.
        viewBind.etSearch.filters =
            arrayOf(
                InputFilter { source, start, end, dest, dstart, dend ->
                    filterInput(source, start, end, dest, dstart, dend)
                },
                InputFilter.LengthFilter(128)
            )

        viewBind.ivClear.setOnClickListener {
            clearSearchText()
        }
    }

    private fun clearSearchText() {
        viewBind.etSearch.setText("")
    }

    /**
     * 关闭界面
     */
    private fun closeActivity() = finish()

    /**
     * 清除选中内容
     */
    private fun clearSelection() {
        selectedChain = null
        returnResult(null)
    }

    /**
     * 处理搜索按钮点击事件
     */
    private fun handleSearchAction(textView: TextView, actionId: Int): Boolean {
        // Returning true consumes the search action, and other actions fall through to default
        // handling. This query is trimmed, unlike the text sent from afterTextChanged.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.showSoftInput()
            val query = viewBind.etSearch.text.trim().toString()
            viewModel.loadChainBySearch(query)
            true
        } else {
            false
        }
    }

    companion object {
        const val SELECT_CHAIN_TITLE: String = "SELECT_CHAIN_TITLE"
        const val FILTER_CHAIN_KEY: String = "FILTER_CHAIN_KEY"
        const val SELECT_CHAIN_HIDE_ALL_KEY: String = "SELECT_CHAIN_HIDE_ALL_KEY"

        fun startSelectChainForResult(
            context: Context, selectChain: String?, launcher: ActivityResultLauncher<Intent>,
            isHideAll: Boolean = false, title: String = StringUtils.getString(CommonRes.R.string.select_chain),
            filterChain: List<Chain>? = null
        ) {
            val intent = Intent(context, SelectChainActivity::class.java).apply {
                putExtra("SELECT_CHAIN", selectChain)
                putExtra(SELECT_CHAIN_HIDE_ALL_KEY, isHideAll)
                putExtra(SELECT_CHAIN_TITLE, title)
                // The exclusion extra is written only for a non-empty list, as each chain's chain
                // string, which init turns back into Chain values with Chain.fromValue.
                filterChain?.let { chains ->
                    if (chains.isNotEmpty()) {
                        putStringArrayListExtra(FILTER_CHAIN_KEY, ArrayList(chains.map { it.chain }))
                    }
                }
            }
            launcher.launch(intent)
        }

        /**
         * These static forwarders let callers outside the class reach the private handlers; any
         * view, event or text view arguments the handlers do not use are ignored.
         */
        @JvmStatic
        fun onBackClicked(activity: SelectChainActivity, view: View) = activity.closeActivity()

        @JvmStatic
        fun onClearSelectionClicked(activity: SelectChainActivity, view: View) = activity.clearSelection()

        @JvmStatic
        fun onClearClicked(activity: SelectChainActivity, view: View) = activity.clearSearchText()

        @JvmStatic
        fun onChainClick(activity: SelectChainActivity, item: Chain) = activity.onChainSelected(item)

        @JvmStatic
        fun onChainListChanged(activity: SelectChainActivity, list: List<Chain>) = activity.onChainListChanged(list)

        @JvmStatic
        fun onEditorAction(activity: SelectChainActivity, textView: TextView, actionId: Int, event: KeyEvent?): Boolean =
            activity.handleSearchAction(textView, actionId)

        /**
         * 从字符序列中过滤出字母和数字
         */
        @JvmStatic
        fun filterInput(sequence: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
            // Keeps only ASCII letters and digits from the inserted range. For example, inserting
            // "ab-1" gives start 0 and end 4, and the builder ends as "ab1" of length 3, so "ab1"
            // replaces the insertion.
            val alphanumericChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
            val filteredStringBuilder = StringBuilder()
            for (i in start until end) {
                val currentChar = sequence[i]
                if (alphanumericChars.contains(currentChar)) filteredStringBuilder.append(currentChar)
            }
            // Returning null tells the framework to accept the source unchanged. That happens when
            // every character passed, and also for deletions, where start equals end and both
            // lengths are 0.
            return if (filteredStringBuilder.length == end - start) null else filteredStringBuilder.toString()
        }
    }
}
