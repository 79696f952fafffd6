package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.wallet.moduleWallet.model.Wallet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps the flow of wallet names to a flow of wallets.
 */
class WalletsMapFlow(
    private val flow: Flow<List<String>>,
    private val model:WalletHomeViewModel
) : Flow<List<Wallet>> {
    /**
     * Each collect subscribes upstream anew, so balance loading runs once per collector.
     */
    override suspend fun collect(collector: FlowCollector<List<Wallet>>) {
        flow.collect(WalletsMapCollector(collector,model))
    }
}
