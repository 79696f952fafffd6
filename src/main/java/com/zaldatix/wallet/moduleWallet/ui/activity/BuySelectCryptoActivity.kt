/*
 * Lets the user pick a cryptocurrency to buy, grouped by blockchain. The chain passed in the
 * Intent goes to the view model, which resolves a default Chain. showChain draws the header and
 * replaces the adapter's list with that chain's items. Tapping the network row opens
 * BuySelectChainDialog, and its result feeds back into showChain. The click handlers are companion
 * functions that take the activity as an argument.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.adapter.BuySelectCryptoProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityBuySelectCryptoBinding
import com.zaldatix.wallet.moduleWallet.model.BuyCryptoVO
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.zaldatix.wallet.moduleWallet.ui.dialog.BuySelectChainDialog
import com.zaldatix.wallet.moduleWallet.viewmodel.BuySelectCryptoViewModel
import com.braravel.base.BaseBindActivity
import com.littlejerk.rvdivider.builder.XLinearBuilder
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class BuySelectCryptoActivity : BaseBindActivity<BuySelectCryptoViewModel, ActivityBuySelectCryptoBinding>() {

    /**
     * Read once from the Intent and never updated. Every dialog opening passes this launch value
     * to getChainListData, even after another chain has been picked.
     */
    private var selectedChain: String? = null

    /**
     * initList must come first: it attaches the layout manager and adapter before initData fills
     * the list through showChain.
     */
    override fun init(savedInstanceState: Bundle?) {
        selectedChain = intent.getStringExtra(EXTRA_CHAIN)
        initList()
        initData()
        initClicks()
    }

    private fun initData() {
        // A null extra is passed straight through, and the view model decides which chain that
        // means.
        val chain = viewModel.getDefaultChain(selectedChain)
        showChain(chain)
    }

    private fun showChain(chain: Chain) {
        viewBind.ivChain.setImageResource(chain.drawableRes)
        viewBind.tvChain.text = chain.simpleName

        val dzItems = viewModel.getCryptoListData(chain)
        // setList replaces the whole list, so switching chains shows only the new chain's items.
        adapter.setList(dzItems)
    }

    private fun initClicks() {
        viewBind.ivBack.setOnClickListener { onBackClick(this, it) }
        viewBind.llSelectNetwork.setOnClickListener { onSelectClick(this, it) }
    }

    /**
     * Built on first use, which is inside initList, and bound to viewBind.rv through
     * DzAdapter.with.
     */
    private val adapter: DzMultiAdapter<BuyCryptoVO> by lazy { createAdapter(this) }

    private fun initList() {
        viewBind.rv.layoutManager = LinearLayoutManager(this)
        viewBind.rv.adapter = adapter

        // Draws a divider of spacing 1 between rows in the main_color_2 colour.
        val linearBuilder =
            XLinearBuilder(this).setSpacing(1F)
                .setColor(ContextCompat.getColor(this, R.color.main_color_2))
        val itemDecoration: RecyclerView.ItemDecoration = linearBuilder.build()
        viewBind.rv.addItemDecoration(itemDecoration)
    }

    private fun finishActivity(view: View) {
        finish()
    }

    private fun showChainDialog(view: View) {
        BuySelectChainDialog.show(
            fragmentManager = supportFragmentManager,
            chains = viewModel.getChainListData(selectedChain),
            onResult = { result, tag -> onCryptoSelected(this, result, tag) }
        )
    }

    companion object {
        val EXTRA_CHAIN = "extra_chain"

        /**
         * With the default null, the extra is stored as null and initData passes null to
         * getDefaultChain.
         */
        fun start(context: Context, chain: String? = null) {
            context.startActivity(
                Intent(context, BuySelectCryptoActivity::class.java)
                    .putExtra(EXTRA_CHAIN, chain)
            )
        }

        @JvmStatic
        fun createAdapter(activity: BuySelectCryptoActivity): DzMultiAdapter<BuyCryptoVO> =
            DzAdapter.with(activity.viewBind.rv)
                .addProvider(BuySelectCryptoProvider()).build()

        @JvmStatic
        fun onBackClick(activity: BuySelectCryptoActivity, view: View) = activity.finishActivity(view)

        @JvmStatic
        fun onSelectClick(activity: BuySelectCryptoActivity, view: View) = activity.showChainDialog(view)

        /** A chain picked in the dialog redraws the header and the crypto list. */
        @JvmStatic
        fun onCryptoSelected(activity: BuySelectCryptoActivity, result: ChainNetTabVO, tag: String) =
            activity.showChain(result.chain)
    }
}
