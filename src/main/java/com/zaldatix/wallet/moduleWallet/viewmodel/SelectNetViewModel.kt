/*
 * Returns every Chain entry as the selectable networks, with no filtering.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.model.Chain
import com.braravel.base.BaseViewModel

class SelectNetViewModel : BaseViewModel() {
    fun loadNets() = Chain.entries
}
