/*
 * Mirrors each emitted chain list into the view model's chainBeans by clearing it and then adding
 * all items, so an empty emission empties it.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.dz.database.bean.ChainBean
import kotlinx.coroutines.flow.FlowCollector

class WalletHomeViewModelChainCollector(private val model: WalletHomeViewModel) : FlowCollector<List<ChainBean>> {

    override suspend fun emit(value: List<ChainBean>) {
        model.chainBeans.clear()
        model.chainBeans.addAll(value)
    }
}
