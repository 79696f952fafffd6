/*
 * Routes both whole-row taps and child-view taps on a chain list to ChainFilterDialog.selectChain,
 * passing only the adapter position and ignoring the adapter and clicked view.
 */
package com.zaldatix.wallet.moduleWallet.ui

import android.view.View
import com.elronor.library.adapter.BaseQuickAdapter
import com.elronor.library.adapter.listener.OnItemChildClickListener
import com.elronor.library.adapter.listener.OnItemClickListener

class ChainFilterListener(private val dialog: ChainFilterDialog) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.selectChain(position)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // A child tap at a position selects the same chain as a row tap there.
        dialog.selectChain(position)
    }
}
