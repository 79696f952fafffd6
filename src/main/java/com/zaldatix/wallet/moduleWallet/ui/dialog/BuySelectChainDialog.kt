/*
 * Shows a bottom sheet that lists chains and narrows them as the user types in the search box.
 * initData loads the full list into the adapter. initView wires up the RecyclerView and a text
 * watcher, and each edit replaces the adapter's contents with a filtered copy of chains. Tapping a
 * row is handled by ChainClickListener, which reads mChainAdapter and onResult from this sheet.
 * show() dismisses any sheet already shown under the same tag before it adds a new one.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zaldatix.wallet.moduleWallet.adapter.BuySelectChainProvider
import com.zaldatix.wallet.moduleWallet.databinding.DialogSwapSelectChainBinding
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.dz.ui.BaseBottomSheetDialogFragment
import com.braravel.base.ext.setOnSafeClickListener
import com.littlejerk.rvdivider.builder.XLinearBuilder
import com.elronor.wgadapter.adapter.DzMultiAdapter
import java.util.Locale

/**
 * Bottom sheet that lists the given chains under a search box. onResult receives the picked chain
 * and the tag "BuySelectChainDialog". Both values have defaults, so the framework can re-create the
 * sheet when it restores the activity; BaseActivity then removes it.
 */
class BuySelectChainDialog(
    val chains: List<ChainNetTabVO> = emptyList(),
    val onResult: (ChainNetTabVO, tag: String) -> Unit = { _, _ -> },
) :
    BaseBottomSheetDialogFragment<DialogSwapSelectChainBinding>() {

    // This is public and lazy because ChainClickListener reaches it through the dialog. The
    // provider gets a listener bound to this instance, so row taps call back into this sheet.
    val mChainAdapter: DzMultiAdapter<ChainNetTabVO> by lazy {
        DzMultiAdapter<ChainNetTabVO>(mutableListOf(), emptyList()).apply {
            addItemProvider(BuySelectChainProvider(ChainClickListener(this@BuySelectChainDialog)))
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): DialogSwapSelectChainBinding {
        return DialogSwapSelectChainBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // The adapter starts with every chain, the same list that an empty search restores.
        mChainAdapter.setList(chains)
    }

    override fun subscribeUi() {
    }

    override fun initView() {
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = mChainAdapter
        binding.rv.addItemDecoration(
            XLinearBuilder(requireContext()).setSpacing(28f).build()
        )
        binding.root.setOnSafeClickListener {

        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // Filtering always starts again from the original chains, so deleting characters
            // widens the results again. The query is uppercased with Locale.ROOT but simpleName is
            // not, so the match is case-sensitive against simpleName as stored. For example,
            // typing "eth" keeps a row only if its simpleName contains "ETH".
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                if (text.isEmpty()) {
                    mChainAdapter.setList(chains)
                } else {
                    // filter returns a new list, so chains itself is never changed by searching.
                    mChainAdapter.setList(chains.toMutableList()
                        .filter {
                            it.chain.simpleName
                                .contains(s.toString().uppercase(Locale.ROOT))
                        })
                }
            }
        })
    }

    override fun isDimEnabled() = true
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val cancelableDialog = super.onCreateDialog(savedInstanceState)
        cancelableDialog.setOnShowListener {

        }
        return cancelableDialog
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            chains: List<ChainNetTabVO>,
            onResult: (ChainNetTabVO, tag: String) -> Unit
        ) {
            // This literal matches the tag that ChainClickListener passes to onResult.
            val tag = "BuySelectChainDialog"
            // Dismissing an existing sheet found by this tag keeps repeated calls from stacking
            // one sheet on another.
            val fragment = fragmentManager.findFragmentByTag(tag)
            (fragment as DialogFragment?)?.dismiss()
            BuySelectChainDialog(chains, onResult)
                .show(fragmentManager, tag)
        }
    }

}
