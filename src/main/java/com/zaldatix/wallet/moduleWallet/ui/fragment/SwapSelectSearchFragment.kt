/*
 * A bottom sheet for picking a token, either on one chain fixed by the caller or on a chain chosen
 * from tabs, that hands the picked token back through onResult together with the sheet's tag.
 * initView builds a horizontal chain-tab list and a vertical token list. initData fills the tabs,
 * loads the first token list, wires dismissal and the search box, and routes the view model's
 * effects to SwapSelectSearchHandler. All loading and searching go through SwapSelectSearchVM.
 * selectedChain is the shared state that tab clicks write and the cleared-search reload reads.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.TokenBalanceActionVO
import com.zaldatix.chain.model.TokenBalanceVO
import com.zaldatix.chain.model.toTokenBalanceVO
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.ChainTabItemProvider
import com.zaldatix.wallet.moduleWallet.adapter.SelectTokenOperateSearchItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.FragmentSwapSelectTokenSearchBinding
import com.zaldatix.wallet.moduleWallet.model.ChainTabVO
import com.zaldatix.wallet.moduleWallet.ui.dialog.DialogShowListener
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapSelectSearchVM
import com.dz.ui.BaseBottomSheetDialogFragment
import com.braravel.base.ext.setOnSafeClickListener
import com.littlejerk.rvdivider.builder.XLinearBuilder
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

/**
 * Every constructor value has a default, so the framework can re-create the sheet when it restores
 * the activity; BaseActivity then removes it, as it has no caller to report to.
 */
class SwapSelectSearchFragment(
    private val selectType: String? = null,
    private val selectChain: String? = null,
    private val selectedContractAddress: String? = null,
    private val onResult: (token: TokenBalanceVO, fragmentTag: String) -> Unit = { _, _ -> }
):BaseBottomSheetDialogFragment<FragmentSwapSelectTokenSearchBinding>() {
    // Scoped to this fragment, so each new sheet gets its own list state.
    private val viewModel by viewModels<SwapSelectSearchVM>()

    // Null until initView builds it; initData's null-safe call then fills nothing.
    private var chainTabAdapter: DzMultiAdapter<ChainTabVO>? = null
    // Null until initView builds it.
    internal var tokenAdapter: DzMultiAdapter<TokenBalanceActionVO>? = null
    // Null until a chain tab is clicked; every fetchTokenListByChain call passes it as the last
    // argument.
    private var selectedChain: String? = null

    companion object {
        /**
         * TAG
         */
        private const val TAG = "SelectTokenToOperateSearchFragment"

        /**
         * 显示
         *
         * @param fragmentManager
         * @param onResult 选择结果回调
         */
        fun show(
            fragmentManager: FragmentManager,
            selectType: String?,
            selectChain: String?,
            selectedContractAddress: String?,
            onResult: (token: TokenBalanceVO, fragmentTag: String) -> Unit
        ) {
            // Any sheet already shown under TAG is dismissed first, so each call leaves one sheet
            // under that tag.
            fragmentManager.findFragmentByTag(TAG)?.let {
                (it as DialogFragment).dismiss()
            }

            SwapSelectSearchFragment(selectType, selectChain, selectedContractAddress, onResult).show(fragmentManager, TAG)
        }
    }

    override fun subscribeUi() {
    }


    @SuppressLint("ResourceType")
    override fun initView() {

        // A caller-fixed chain hides the tabs, and initData then skips filling them, so the user
        // can't switch chains.
        if(!selectChain.isNullOrEmpty()){
            binding.rvTab.visibility = View.GONE
        }else{
            binding.rvTab.visibility = View.VISIBLE
        }
        binding.rvTab.also {
            it.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            chainTabAdapter = DzAdapter.with(binding.rvTab)
                .addProvider(ChainTabItemProvider(object : ChainTabItemProvider.OnItemClickListener{
                    override fun onItemClick(data: ChainTabVO?) {
                        selectedChain = data?.chain
                        //刷新TAB
                        chainTabAdapter?.notifyDataSetChanged()

                        // The clicked chain is passed both as the first argument and as
                        // selectedChain, while the caller's fixed chain and contract address are
                        // kept.
                        viewModel.fetchTokenListByChain(data?.chain,selectChain,selectedContractAddress,selectedChain)
                        KeyboardUtils.hideSoftInput(requireActivity())
                    }
                })).build()
            it.adapter = chainTabAdapter
            it.addItemDecoration(
                XLinearBuilder(requireContext())
                    .setSpacing(10f)
                    .build()
            )

        }

        binding.rvToken.also {
            it.layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                false
            )
            tokenAdapter = DzAdapter.with(binding.rvToken)
                .addProvider(SelectTokenOperateSearchItemProvider(object : SelectTokenOperateSearchItemProvider.ItemActionCallback{
                    override fun onItemClick(data: TokenBalanceActionVO) {
                        KeyboardUtils.hideSoftInput(requireActivity())
                        // A token already in the current wallet is returned as it is; otherwise
                        // the list item is converted using the wallet's address on the item's
                        // chain.
                        val token = viewModel.findInCurrentWallet(data)
                        if (token != null) {
                            onResult(token, TAG)
                            return
                        }
                        // Any exception from the address lookup or the conversion is swallowed,
                        // and a chain value Chain.fromValue doesn't recognise yields null; in both
                        // cases no result is sent and the sheet stays open.
                        runCatching {
                            Chain.fromValue(data.chain)?.let {
                                onResult(data.toTokenBalanceVO(WalletManager.instance.getAddress(chain = it)), TAG)
                            }
                        }
                    }
                })).build().also {
                    // Shown in place of the rows whenever the token list is empty, for example
                    // when a search matches nothing.
                    it.setEmptyView(R.layout.layout_token_management_search_empty)
                }
            it.addItemDecoration(
                XLinearBuilder(requireContext())
                    .setSpacing(30f)
                    .build()
            )
        }

    }


    override fun initData() {
        // Tabs are needed only when the caller left the chain open.
        if (selectChain.isNullOrEmpty()) {
            chainTabAdapter?.setList(viewModel.getChainTabList())
        }

        // The first load passes selectType as the first argument, whereas tab clicks and a cleared
        // search pass a chain there; selectedChain is still null at this point.
        viewModel.fetchTokenListByChain(selectType, selectChain, selectedContractAddress, selectedChain)

        // A tap on the root view closes the sheet the same way the back icon does.
        binding.root.setOnSafeClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            dismiss()
        }

        binding.ivBack.setOnClickListener {
            KeyboardUtils.hideSoftInput(requireActivity())
            dismiss()
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box reloads the list for selectedChain, which is null before any
                // tab click. Non-empty text searches by selectType and the caller's fixed chain,
                // so a clicked tab does not narrow the search.
                if (s.isNullOrEmpty()) {
                    viewModel.fetchTokenListByChain(selectedChain, selectChain,selectedContractAddress,selectedChain)
                } else {
                    viewModel.searchByInput(selectType, selectChain, s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


        // Effects are observed against the fragment's own lifecycle and handled by
        // SwapSelectSearchHandler, which is given this fragment.
        viewModel.effect.observe(this, SwapSelectSearchHandler(this, 1))
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSwapSelectTokenSearchBinding {
        return FragmentSwapSelectTokenSearchBinding.inflate(inflater)
    }

    // Keeps the base class's dialog and only adds a show listener built with this fragment.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 1))
        return dialog
    }

}
