package com.dz.moduleExchange.page.detail

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.dz.moduleExchange.databinding.ActivityExchangeDetailBinding
import com.braravel.base.BaseBindActivity
import com.braravel.base.BaseViewModel

class ExchangeDetailActivity :
    BaseBindActivity<BaseViewModel, ActivityExchangeDetailBinding>() {
    /**
     * Shows the swap the intent names: its chain and its order (transaction hash).
     */
    override fun init(savedInstanceState: Bundle?) {
        viewBind.tvChainName.text = intent.getStringExtra(EXTRA_CHAIN) ?: ""
        viewBind.tvHash.text = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        viewBind.ivBack.setOnClickListener { finish() }
    }

    companion object {
        const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        const val EXTRA_CHAIN = "EXTRA_CHAIN"
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"

        /** The detail of one swap: the paying coin's address, the order's chain and its id. */
        fun getStartIntent(address: String, chain: String, orderId: String): Intent =
            Intent(Utils.getApp(), ExchangeDetailActivity::class.java)
                .putExtra(EXTRA_ADDRESS, address)
                .putExtra(EXTRA_CHAIN, chain)
                .putExtra(EXTRA_ORDER_ID, orderId)
    }
}
