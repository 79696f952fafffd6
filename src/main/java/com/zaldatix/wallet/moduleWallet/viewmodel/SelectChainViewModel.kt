/*
 * Filters the fixed set of chains by a case-insensitive keyword and posts the matches, ranked
 * exact first, then prefix, then substring.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zaldatix.chain.model.Chain
import com.braravel.base.BaseViewModel

class SelectChainViewModel: BaseViewModel() {

    /**
     * Holds all Chain entries in declaration order; an empty keyword posts a fresh copy of this
     * list.
     */
    val chainList = Chain.entries.toMutableList()

    val chainListLiveData = MutableLiveData<List<Chain>>()

    fun loadChainBySearch(keyword: String) {
        if (keyword.isEmpty()) {
            chainListLiveData.postValue(chainList.toMutableList())
            return
        }
        // The sort is stable, so ties keep declaration order. For the keyword "abc", "ABC" ranks
        // 3, "ABCD" ranks 2 and "XABC" ranks 1.
        val results = chainList.filter { it.chain.contains(keyword, true) }.sortedByDescending {
            when {
                it.chain.equals(keyword, true) -> 3  // 完全匹配
                it.chain.startsWith(keyword, true) -> 2  // 前缀匹配
                else -> 1  // 包含匹配
            }
        }
        chainListLiveData.postValue(results)
    }
}
