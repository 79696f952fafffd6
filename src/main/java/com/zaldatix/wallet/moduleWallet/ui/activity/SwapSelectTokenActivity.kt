/*
 * Lets the user pick a swap token, either from a list filtered by chain tabs or from a search
 * sheet, and returns the pick to the caller. A caller launches it with start, passing a select
 * type and optional chain and contract filters as extras. init reads these extras, builds both
 * lists, loads the tabs and then requests tokens. The token list fills only when the view model
 * posts a ReplyTokenList effect. A token picked from the list or from the sheet goes through
 * returnToken, which puts the select type and the token as JSON into the result and finishes.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.chain.model.toTokenBalanceDTO
import com.zaldatix.wallet.moduleWallet.adapter.ChainTabItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.SwapSelectTokenItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySwapSelectTokenBinding
import com.zaldatix.wallet.moduleWallet.model.ChainTabVO
import com.zaldatix.wallet.moduleWallet.ui.fragment.SwapSelectSearchFragment
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapSelectTokenEffect
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapSelectTokenViewModel
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.braravel.utils.logE
import com.littlejerk.rvdivider.builder.XLinearBuilder
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

/*
* 兑换币种选择
* */
class SwapSelectTokenActivity : BaseBindActivity<SwapSelectTokenViewModel, ActivitySwapSelectTokenBinding>() {

    private var tokenAdapter: DzMultiAdapter<TokenBalanceVO>? = null

    private var tabAdapter: DzMultiAdapter<ChainTabVO>? = null

    /**
     * selectType, selectChain and selectContractAddress come from the launch extras and stay
     * fixed, while selectedChain follows the tab the user picks and starts as null.
     */
    private var selectType: String? = null
    private var selectedChain: String? = null
    private var selectChain: String? = null
    private var selectContractAddress: String? = null

    companion object {
        const val EXTRA_SELECT_TYPE = "extra_select_type"
        const val EXTRA_SELECT_CHAIN = "extra_select_chain"
        const val EXTRA_SELECT_CONTRACT_ADDRESS = "extra_select_contract_address"
        const val SELECT_ACTION_FROM = "from"
        const val SELECT_ACTION_TO = "to"


        /**
         * Empty chain or contract values are left out of the intent, so the activity reads null
         * for both a missing value and an empty one. The result comes back through resultLauncher.
         */
        fun start(
            context: Context,
            selectType: String,
            chain: String? = null,
            contractAddress: String?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            resultLauncher.launch(
                Intent(
                    context, SwapSelectTokenActivity::class.java
                ).apply {
                    putExtra(EXTRA_SELECT_TYPE, selectType)
                    chain?.let {
                        if (it.isNotEmpty()) {
                            putExtra(EXTRA_SELECT_CHAIN, it)
                        }
                    }
                    contractAddress?.let {
                        if (it.isNotEmpty()) {
                            putExtra(EXTRA_SELECT_CONTRACT_ADDRESS, it)
                        }
                    }
                })
        }

        @JvmStatic
        fun handleEffect(activity: SwapSelectTokenActivity, effect: SwapSelectTokenEffect) = activity.handleEffect(effect)

        @JvmStatic
        fun onTokenSelected(activity: SwapSelectTokenActivity, token: TokenBalanceVO) = activity.returnToken(token)

        @JvmStatic
        fun onBackClickStatic(activity: SwapSelectTokenActivity, view: View) = activity.finish()

        /**
         * Opens the search sheet, closing any one already open. The sheet gets the same filters as
         * the list, and its pick ends the activity through the same result path.
         */
        @JvmStatic
        fun onSearchClearClick(activity: SwapSelectTokenActivity, view: View): Unit = with(activity) {
            SwapSelectSearchFragment.show(
                supportFragmentManager,
                selectType,
                selectChain,
                selectContractAddress
            ) { result, tag -> onTokenResult(this, result, tag) }
        }

        @JvmStatic
        fun onTokenResult(activity: SwapSelectTokenActivity, token: TokenBalanceVO, tag: String) = activity.returnToken(token)
    }

    private fun initData() {
        // The tabs come back directly from fetchChainTabs. tabAdapter must already be built by
        // setupViews, or the safe call skips setting them.
        viewModel.fetchChainTabs().run {
            tabAdapter?.setList(this)
        }
        // On the first request selectedChain is still null, so no tab filter applies yet. The
        // tokens arrive later as an effect.
        viewModel.getTokenList(selectType, selectChain, selectedChain, selectContractAddress)
    }

    // 返回选中的 Token 信息
    private fun returnToken(token: TokenBalanceVO) {
        val resultIntent = Intent().apply {
            // The select type is returned alongside the token, so a caller using one launcher for
            // both the from and the to pick can tell which one it got.
            putExtra(EXTRA_SELECT_TYPE, selectType)
            // The token is converted to its DTO form and serialized with Gson under the key
            // result.
            putExtra("result", GsonUtils.toJson(token.toTokenBalanceDTO()))
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }


    override fun init(savedInstanceState: Bundle?) {
        // 获取从 Intent 传递过来的参数
        selectType = intent.getStringExtra(EXTRA_SELECT_TYPE)
        selectChain = intent.getStringExtra(EXTRA_SELECT_CHAIN)
        selectContractAddress = intent.getStringExtra(EXTRA_SELECT_CONTRACT_ADDRESS)
        logE("selectType:${selectType},selectChain:${selectChain},selectContractAddress:${selectContractAddress}")
        // setupViews must run before initData so that tabAdapter exists when the tabs are loaded.
        setupViews()
        initData()
        setupClickListeners()
        observeEffects()
    }

    private fun setupClickListeners() {
        viewBind.ivBack.setOnSafeClickListener { onBackClickStatic(this, it) }
        viewBind.llSearchContainer.setOnSafeClickListener { onSearchClearClick(this, it) }
    }

    private fun setupViews() {
        // Tab 列表设置
        setupTabList()
        // Token 列表
        setupTokenList()

        // 设置 Tab 区域的显示状态
        if (selectChain.isNullOrEmpty()) {
            viewBind.rvTab.visibility = View.VISIBLE
        } else {
            viewBind.rvTab.visibility = View.GONE
        }
    }

    private fun setupTabList() {
        viewBind.rvTab.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false
        )

        val tabAdapterProvider = ChainTabItemProvider(object : ChainTabItemProvider.OnItemClickListener {
            override fun onItemClick(data: ChainTabVO?) {
                // A null tab clears selectedChain. The tokens are then requested again with the
                // fixed extras plus this tab's chain.
                selectedChain = data?.chain
                viewModel
                    .getTokenList(selectType, selectChain, selectedChain, selectContractAddress)
                // Redraws every tab after a pick, not just the one tapped.
                tabAdapter?.notifyDataSetChanged()
            }
        })

        tabAdapter = DzAdapter.with(viewBind.rvTab).addProvider(tabAdapterProvider).build()
        viewBind.rvTab.adapter = tabAdapter
        viewBind.rvTab.addItemDecoration(
            XLinearBuilder(this).setSpacing(10f).build()
        )

    }

    private fun setupTokenList() {
        viewBind.rvToken.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )


        // Picks from a token row go through the companion onTokenSelected to returnToken.
        val tokenAdapterProvider = SwapSelectTokenItemProvider { onTokenSelected(this, it) }

        tokenAdapter = DzAdapter.with(viewBind.rvToken).addProvider(tokenAdapterProvider).build()
        viewBind.rvToken.addItemDecoration(
            XLinearBuilder(this).setSpacing(30f).build()
        )

    }

    private fun observeEffects() {
        // The observer follows the activity's lifecycle and passes every effect to handleEffect.
        viewModel.effect.observe(this) { handleEffect(this, it) }
    }

    private fun handleEffect(effect: SwapSelectTokenEffect) {
        when (effect) {
            is SwapSelectTokenEffect.ReplyTokenList -> {
                // Replaces the whole token list with the one in the effect; an empty list clears
                // it.
                tokenAdapter?.setList(effect.list)
            }
        }
    }
}
