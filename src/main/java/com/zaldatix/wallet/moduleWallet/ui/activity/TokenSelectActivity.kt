/*
 * Shows a searchable list of tokens and returns the tapped Token to the caller as an activity
 * result. Callers launch it through startForResult, which puts an optional tag and filter rules
 * into intent extras. initViews reads these extras, hands the filters to the view model, and wires
 * up the header, the network picker, the search box and list clicks. Token lists reach the adapter
 * through the view model's LiveData, and both balance changes and edits to the search text reload
 * the list either by chain or by keyword. Picking a network opens SelectChainActivity through the
 * registered launcher, and its result updates the chain label, the icon and curChain.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Token
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.wallet.moduleWallet.adapter.TokenProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityTokenSelectBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.TokenSelectViewModel
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.basearouter.ARouterConstants.WalletModule.TokenFilterRule
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

/**
 * 选择Token
 */
class TokenSelectActivity : BaseBindActivity<TokenSelectViewModel, ActivityTokenSelectBinding>() {


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. The same launcher is reused for every network pick.
     */
    private val selectTokenLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleChainResult(it)
    }

    private fun handleBackClick() = with(this) {
        onBackIconClick()
    }

    /**
     * Passes the current chain name so the picker can mark it. Its result comes back to
     * handleChainResult through selectTokenLauncher.
     */
    private fun handleChainClick() = with(getSelectViewModel()) {
        SelectChainActivity.startSelectChainForResult(
            this@TokenSelectActivity, curChain?.name,
            selectTokenLauncher,
            false,
            title = this@TokenSelectActivity.getString((R.string.select_network)),
        )
    }

    /**
     * Returns a click listener that captures tag, so each tap can echo back the tag the caller
     * supplied. Any throw, such as getItem failing for the position, is only logged, and the
     * activity then stays open with no result set.
     */
    private fun handleTokenClick(tag: String?) = { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
        try {
            with(getTokenAdapter<Token>().getItem(position)) {
                Intent().apply {
                    putExtra("SELECT_TOKEN_RESULT", this@with)
                    // startForResult stores a null tag as "", so a caller that passed no tag gets
                    // a result without the tag extra.
                    if (!tag.isNullOrEmpty()) {
                        putExtra("SELECT_TOKEN_RESULT_TAG", tag)
                    }
                }
            }.let {
                setResult(RESULT_OK, it)
                finish()
            }
        } catch (e: Throwable) {
            logE("initView: error = ${e.message}", e)
        }
    }

    /**
     * Handles only the IME search action. It returns true to consume that action and false so
     * other actions keep their default handling. A non-empty query is trimmed here, while the text
     * watcher passes the raw text.
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        logD("initView() OnEditorAction called with: v = $v, actionId = $actionId, event = $event")
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard()
            if (viewBind.etSearch.text.isNullOrEmpty()) {
                getSelectViewModel().loadTokensByChain()
            } else {
                getSelectViewModel().searchTokensByKeyword(viewBind.etSearch.text.trim().toString())
            }
            return true
        }
        return false
    }

    /**
     * Both observers are bound to this activity's lifecycle, so updates arrive only while it is at
     * least started.
     */
    private fun observeData() = with(getSelectViewModel()) {
        curWalletBalanceLiveData.observe(this@TokenSelectActivity) {
            handleBalanceChanged(it)
        }
        selectedTokensLiveData.observe(this@TokenSelectActivity) {
            handleTokensResult(it)
        }
    }

    /**
     * Loads the tokens for the balance's name, then reapplies the current search box state so the
     * shown list matches the query. For example, "eth" in the box runs a keyword search instead of
     * a full reload.
     */
    private fun handleBalanceChanged(balance: WalletBalance) {
        with(getSelectViewModel()) {
            loadTokens(balance.name)

            if (viewBind.etSearch.text.isNullOrEmpty()) {
                loadTokensByChain()
            } else {
                searchTokensByKeyword(viewBind.etSearch.text.toString())
            }
        }
    }

    /**
     * On success, the data is copied into a new mutable list that replaces the adapter's contents.
     * Failures and exceptions are only logged, and the current list stays on screen.
     */
    private fun handleTokensResult(result: Result<*>) {
        when (result) {
            is Result.Success -> getTokenAdapter<Token>().setNewInstance(
                (result.data as Collection<Token>).toMutableList()
            )

            is Result.Failure ->
                logE("observerData: code =  ${result.code}, msg = ${result.msg}")

            is Result.Exception ->
                logE("observerData: msg =  ${result.exception.message}", result.exception)

        }

    }

    private fun handleChainResult(result: ActivityResult) {
        // A cancelled pick leaves the label, the icon and curChain unchanged.
        if (result.resultCode == RESULT_OK) {
            val selectedChain = result.data?.getStringExtra("SELECT_CHAIN_RESULT")
            // A missing chain extra means "all", so the label falls back to the common_all text.
            viewBind.tvChain.text = selectedChain ?: getString(R.string.common_all)
            // Clearing the search box also fires the text watcher set up in initViews, which
            // reloads the list by chain.
            viewBind.etSearch.setText("")
            val chain = Chain.fromValue(selectedChain ?: "")
            getSelectViewModel().curChain = chain
            // When fromValue yields no chain, the generic all-chain icon is shown.
            val resId: Int = chain?.drawableRes ?: R.drawable.svg_all_chain
            viewBind.ivChain.setImageResource(resId)
        }
    }


    /**
     * initViews runs before observeData so the filters, listeners and adapter are in place before
     * LiveData delivers its first value.
     */
    override fun init(savedInstanceState: Bundle?) {
        initViews()
        observeData()
    }

    private fun showKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(viewBind.etSearch, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(viewBind.etSearch.windowToken, 0)
    }

    private fun clearSearchText() {
        viewBind.etSearch.setText("")
    }

    override fun createViewModel() = getSelectViewModel()

    /**
     * Built lazily on first use, which happens in initViews after viewBind.rec exists.
     */
    private val tokenAdapter: DzMultiAdapter<Token> by lazy {
        buildAdapter<Token>()
    }

    /**
     * Binds a new adapter with a single TokenProvider to the RecyclerView, starting with no data.
     * The empty layout shows whenever the list has no items.
     */
    private fun <T> buildAdapter(): DzMultiAdapter<T> {
        return DzAdapter.with(viewBind.rec).addProvider(TokenProvider()).adapter<T>(null).apply {
            setEmptyView(R.layout.layout_search_empty)
        }
    }

    @JvmName("getTypedTokenAdapter")
    private fun <T : Any> getTokenAdapter(): DzMultiAdapter<T> {
        return tokenAdapter as DzMultiAdapter<T>
    }

    /**
     * Obtained through viewModels(), so it is scoped to this activity and survives configuration
     * changes.
     */
    private val selectTokenViewModel: TokenSelectViewModel by viewModels()

    private fun getSelectViewModel(): TokenSelectViewModel {
        return selectTokenViewModel
    }

    private fun initViews() {
        val tag: String? = intent.getStringExtra("SELECT_TOKEN_RESULT_TAG")
        // The filter extra is only present when startForResult received a non-empty list, so
        // otherwise dataFilters becomes null.
        val filters: ArrayList<TokenFilterRule>? = if (intent.hasExtra("SELECT_TOKEN_RESULT_FILTER")) {
            // On API 33 and later, the typed overload is used because the untyped one is
            // deprecated there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableArrayListExtra(
                    "SELECT_TOKEN_RESULT_FILTER",
                    TokenFilterRule::class.java
                )
            } else {
                intent.getParcelableArrayListExtra("SELECT_TOKEN_RESULT_FILTER")
            }
        } else {
            null
        }
        viewModel.dataFilters = filters

        // header --->
        viewBind.ivBack.setOnSafeClickListener {
            handleBackClick()
        }
        viewBind.tvTitle.setText(R.string.select_token)
        // <---- header

        viewBind.llChain.setOnSafeClickListener {
            handleChainClick()
        }


        getTokenAdapter<Token>().setOnItemClickListener(handleTokenClick(tag))

        viewBind.etSearch.setOnEditorActionListener(::handleEditorAction)

        viewBind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                logD("initView() addTextChangedListener called with: text = $s")
                // The clear icon is shown only while there is text. Every edit, including
                // clearing, immediately reloads or searches.
                viewBind.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (s.isNullOrEmpty()) {
                    getSelectViewModel().loadTokensByChain()
                } else {
                    getSelectViewModel().searchTokensByKeyword(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        // Replaces any filters set in the layout. Input first passes the letter/digit filter, then
        // the 128-character length cap.
        viewBind.etSearch.filters = arrayOf(
            InputFilter { source, start, end, dest, dstart, dend ->
                filterAlphanumeric(
                    source,
                    start,
                    end,
                    dest,
                    dstart,
                    dend
                )
            },
            InputFilter.LengthFilter(128)
        )


        viewBind.ivClear.setOnClickListener {
            clearSearchText()
        }

    }


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, TokenSelectActivity::class.java))
        }

        fun startForResult(
            context: Context,
            launcher: ActivityResultLauncher<Intent>,
            resultTag: String? = null,
            filters: List<TokenFilterRule>? = null
        ) {
            launcher.launch(

                Intent(context, TokenSelectActivity::class.java).apply {
                    // A null tag is sent as "", which handleTokenClick treats the same as no tag.
                    putExtra("SELECT_TOKEN_RESULT_TAG", resultTag ?: "")
                    // An empty or null filter list adds no extra, so initViews sees no filters.
                    if (!filters.isNullOrEmpty()) {
                        putParcelableArrayListExtra(
                            "SELECT_TOKEN_RESULT_FILTER",
                            ArrayList(filters)
                        )
                    }
                }
            )
        }

        fun start(fragment: Fragment) {
            fragment.startActivity(Intent(fragment.requireContext(), TokenSelectActivity::class.java))
        }

        @JvmStatic
        fun createAdapter(activity: TokenSelectActivity): DzMultiAdapter<Token> = activity.buildAdapter()

        @JvmStatic
        fun onBackClick(activity: TokenSelectActivity, view: View) = activity.handleBackClick()

        @JvmStatic
        fun onClearClick(activity: TokenSelectActivity, view: View) = activity.clearSearchText()

        @JvmStatic
        fun onSearchClearClick(activity: TokenSelectActivity, view: View) = activity.clearSearchText()

        @JvmStatic
        fun onEditorAction(activity: TokenSelectActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean =
            activity.handleEditorAction(v, actionId, event)

        @JvmStatic
        fun onTokenSelected(activity: TokenSelectActivity, balance: WalletBalance) = activity.handleBalanceChanged(balance)

        @JvmStatic
        fun onBalanceResult(activity: TokenSelectActivity, result: Result<*>) = activity.handleTokensResult(result)

        @JvmStatic
        fun onChainResult(activity: TokenSelectActivity, result: ActivityResult) = activity.handleChainResult(result)

        @JvmStatic
        fun filterText(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? = filterAlphanumeric(source, start, end, dest, dstart, dend)

        // only support A-Z,a-z,0-9
        private fun filterAlphanumeric(
            source: CharSequence, start: Int, end: Int,
            dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // Collects the allowed characters from the incoming range source[start, end). dest and
            // the d-offsets are not used.
            val validChars = StringBuilder()
            for (i in start until end) {
                val ch = source[i]
                val index = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
                if (index.contains(ch)) {
                    validChars.append(ch)
                }
            }
            // Returning null tells the InputFilter to accept the input unchanged. For example,
            // "ab-c" (start 0, end 4) keeps "abc": the length 3 differs from 4, so "abc" is
            // inserted instead.
            if (validChars.length == end - start) {
                return null // 所有字符都是合法的
            }
            return validChars.toString() // 只包含合法字符的新字符串
        }
    }
}
