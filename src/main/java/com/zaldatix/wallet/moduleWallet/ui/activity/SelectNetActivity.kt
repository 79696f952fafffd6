/*
 * Shows a list of chains loaded from the view model and hands the one the user taps back to the
 * caller. Taps on a row and taps on its select control both go through the companion helpers.
 * These look up the tapped item by position and end the activity with that chain in the result
 * intent.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.R
import com.zaldatix.wallet.moduleWallet.adapter.NetProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivitySelectNetBinding
import com.zaldatix.wallet.moduleWallet.viewmodel.SelectNetViewModel
import com.braravel.base.BaseBindActivity
import com.braravel.base.ext.setOnSafeClickListener
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

class SelectNetActivity : BaseBindActivity<SelectNetViewModel, ActivitySelectNetBinding>() {
    companion object {
        const val RESULT_NET = "result_net"
        const val SELECTED_NET = "selected_net"

        @JvmStatic
        fun onCloseClick(activity: SelectNetActivity, view: View) = activity.finish()

        @JvmStatic
        fun buildNetAdapter(activity: SelectNetActivity): DzMultiAdapter<Chain> =
            DzAdapter.with(activity.viewBind.rvNet).addProvider(NetProvider()).build()

        @JvmStatic
        fun onNetItemClick(activity: SelectNetActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // A null item is ignored, so the screen stays open.
            val item: Chain? = activity.netAdapter.getItem(position)
            if (item != null) {
                activity.returnResult(item)
            }
        }

        @JvmStatic
        fun onNetChildClick(activity: SelectNetActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
            onNetItemClick(activity, adapter, view, position)
    }

    private val netViewModel: SelectNetViewModel by viewModels()

    /**
     * Built on first use inside init rather than at construction, because building it reads
     * viewBind.rvNet and binds the adapter to that list.
     */
    private val netAdapter: DzMultiAdapter<Chain> by lazy {
        buildNetAdapter(this)
    }

    override fun init(savedInstanceState: Bundle?) {
        viewBind.ivBack.setOnSafeClickListener {
            onCloseClick(this, it)
        }

        // 设置网络列表
        netAdapter.run {
            // The loaded chains are copied into a mutable list that the adapter holds as its data.
            setNewInstance(netViewModel.loadNets().toMutableList())

            // Registering cb_select routes taps on that control to the child click listener, which
            // ends the same way as a tap on the row.
            addChildClickViewIds(R.id.cb_select)// 选择网络
            setOnItemChildClickListener { adapter, view, position ->
                onNetChildClick(this@SelectNetActivity, adapter, view, position)
            }

            setOnItemClickListener { adapter, view, position ->
                onNetItemClick(this@SelectNetActivity, adapter, view, position)
            }
        }
    }

    /**
     * Returns the instance from viewModels(), so the base class and this activity share one view
     * model.
     */
    override fun createViewModel(): SelectNetViewModel {
        return netViewModel
    }

    // 返回结果
    private fun returnResult(chain: Chain) {
        val resultIntent = Intent().apply {
            // Only the chain's chain value is returned, under RESULT_NET, which the caller reads
            // with the same key.
            putExtra(RESULT_NET, chain.chain)
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }
}
