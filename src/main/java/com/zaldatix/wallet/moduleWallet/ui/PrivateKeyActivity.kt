/*
 * Lists the private keys of one wallet and opens an export screen for a key once the user passes
 * an authentication check. The start method puts the wallet name into the intent. initData copies
 * that name into the view model and asks it to load the keys. subscribeUI then pushes each list
 * the view model emits into the adapter that initView builds. The adapter therefore has to exist
 * before the first list arrives.
 */
package com.zaldatix.wallet.moduleWallet.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zaldatix.wallet.moduleWallet.adapter.PrivateKeyItemProvider
import com.zaldatix.wallet.moduleWallet.databinding.ActivityPrivateKeyBinding
import com.zaldatix.wallet.moduleWallet.model.PrivateKeyModel
import com.zaldatix.wallet.moduleWallet.ui.activity.PrivateKeyExportActivity
import com.zaldatix.wallet.moduleWallet.viewmodel.PrivateKeyViewModel
import com.braravel.base.BaseWalletActivity
import com.braravel.base.ext.dp2Px
import com.braravel.basearouter.ModulesProviderManager
import com.elronor.wgadapter.DzAdapter
import com.elronor.wgadapter.adapter.DzMultiAdapter

/**
 * PrivateKeyActivity.kt
 * 获取当前钱包所有的私钥
 */
class PrivateKeyActivity : BaseWalletActivity<PrivateKeyViewModel, ActivityPrivateKeyBinding>() {

    /**
     * A multi-type list adapter with a single item provider, holding the keys shown in rvKeys; it
     * starts with an empty list and is filled only by the observer.
     */
    private lateinit var adapter: DzMultiAdapter<PrivateKeyModel>

    override fun getTitleBarTitle(): String {
        return getString(R.string.private_key_title)
    }

    override fun initData() {
        // A missing extra becomes an empty name rather than null, and the name is set before
        // getPrivateKeys is called.
        viewModel.walletName = intent.getStringExtra(EXTRA_WALLET_NAME).orEmpty()
        viewModel.getPrivateKeys()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = DzAdapter.with(viewBind.rvKeys)
            .addProvider(PrivateKeyItemProvider())
            .adapter(arrayListOf())

        // The last two spacing arguments are given in dp and converted to pixels with dp2Px, so
        // the gaps look the same on every screen density.
        viewBind.rvKeys.addItemDecoration(
            ItemDecoration(
                0,
                0,
                dp2Px(16),
                dp2Px(12),
            )
        )
        // The item is read only after authentication succeeds, and it is taken from the adapter's
        // data at that moment; on failure nothing happens.
        adapter.setOnItemClickListener { _, _, position ->
            ModulesProviderManager.settingProvider.startAuth(this) { success, _ ->
                if (success) {
                    val item = adapter.data[position]
                    PrivateKeyExportActivity.start(this, item.chain, item.key)
                }
            }
        }
    }

    override fun subscribeUI() {
        viewModel.privateKeys.observe(this) {
            // setList replaces the whole list on each emission instead of appending to it.
            adapter.setList(it)
        }
    }

    companion object {
        private const val EXTRA_WALLET_NAME = "extra_wallet_name"

        fun start(context: Context, walletName: String) {
            val intent = Intent(context, PrivateKeyActivity::class.java)
            intent.putExtra(EXTRA_WALLET_NAME, walletName)
            context.startActivity(intent)
        }
    }
}
