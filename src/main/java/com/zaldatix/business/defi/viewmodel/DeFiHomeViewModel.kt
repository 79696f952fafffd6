/*
 * Builds the list shown on the DeFi home screen from a fixed set of twenty pool entries held in
 * the companion object. Entries are split into a stablecoin group and a non-stablecoin group. Each
 * group that has at least one entry is preceded by a DeFiTag header whose text comes from string
 * resources. The result is published through LiveData, and every call to loadDeFiList builds and
 * posts a new list.
 */
package com.zaldatix.business.defi.viewmodel

import CommonRes.R

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.StringUtils
import com.zaldatix.business.defi.model.DeFi
import com.zaldatix.business.defi.model.DeFiTag
import com.braravel.base.BaseViewModel
import com.elronor.wgadapter.bean.IMultipleBean

class DeFiHomeViewModel : BaseViewModel() {
    /**
     * The public coinsLiveData refers to this same instance, so observers of either one receive
     * every list posted here.
     */
    private val _coinsLiveData = MutableLiveData<List<IMultipleBean>>()
    val coinsLiveData: MutableLiveData<List<IMultipleBean>> = _coinsLiveData

    fun loadDeFiList() {
        // sortedByDescending on a Boolean puts true before false, and because the sort is stable,
        // entries keep their declared order inside each group.
        val sorted = coins.sortedByDescending { it.stableCoin }
        
        val myList = mutableListOf<IMultipleBean>()
        
        // A header is added only for a group that is not empty, so if there were no stablecoins
        // the list would start with the non-stablecoin header.
        val stablecoins = sorted.filter { it.stableCoin }
        if (stablecoins.isNotEmpty()) {
            myList += DeFiTag(StringUtils.getString(R.string.defi_stablecoin))
            myList += stablecoins
        }
        
        val nonStablecoins = sorted.filter { !it.stableCoin }
        // With the fixed data, the five stablecoin entries and fifteen others give 22 items: a
        // header, ids 1 to 5, a second header, then ids 6 to 20.
        if (nonStablecoins.isNotEmpty()) {
            myList += DeFiTag(StringUtils.getString(R.string.defi_non_stablecoin))
            myList += nonStablecoins
        }
        
        // postValue is used instead of setValue, so this method may be called from a background
        // thread; if several values are posted before the main thread runs, observers see only the
        // last one.
        _coinsLiveData.postValue(myList)
    }

    companion object {
        const val TAG = "DeFiHomeViewModel"
        
        /**
         * Ids run from 1 to 20 in declaration order; the first five entries have stableCoin true
         * and the remaining fifteen have it false. The tvl and apy values are plain Doubles that
         * are never changed at run time.
         */
        private val coins = listOf(
            // 稳定币 (5个)
            DeFi(
                id = 1L,
                title = "USDT Pool",
                desc = "Ethereum",
                tvl = 8500000.0,
                apy = 6.5,
                stableCoin = true
            ),
            DeFi(
                id = 2L,
                title = "USDC Vault",
                desc = "Polygon",
                tvl = 12300000.0,
                apy = 7.2,
                stableCoin = true
            ),
            DeFi(
                id = 3L,
                title = "DAI Finance",
                desc = "Arbitrum",
                tvl = 6800000.0,
                apy = 5.8,
                stableCoin = true
            ),
            DeFi(
                id = 4L,
                title = "BUSD Staking",
                desc = "Binance Smart Chain",
                tvl = 9200000.0,
                apy = 6.9,
                stableCoin = true
            ),
            DeFi(
                id = 5L,
                title = "TUSD Yield",
                desc = "Optimism",
                tvl = 4100000.0,
                apy = 7.5,
                stableCoin = true
            ),
            // 非稳定币 (15个)
            DeFi(
                id = 6L,
                title = "Uniswap",
                desc = "Ethereum",
                tvl = 15600000.0,
                apy = 18.5,
                stableCoin = false
            ),
            DeFi(
                id = 7L,
                title = "PancakeSwap",
                desc = "Binance Smart Chain",
                tvl = 11200000.0,
                apy = 22.3,
                stableCoin = false
            ),
            DeFi(
                id = 8L,
                title = "SushiSwap",
                desc = "Avalanche",
                tvl = 8900000.0,
                apy = 16.7,
                stableCoin = false
            ),
            DeFi(
                id = 9L,
                title = "Aave",
                desc = "Polygon",
                tvl = 19400000.0,
                apy = 14.2,
                stableCoin = false
            ),
            DeFi(
                id = 10L,
                title = "Compound",
                desc = "Ethereum",
                tvl = 13800000.0,
                apy = 12.8,
                stableCoin = false
            ),
            DeFi(
                id = 11L,
                title = "Balancer",
                desc = "Arbitrum",
                tvl = 7300000.0,
                apy = 19.5,
                stableCoin = false
            ),
            DeFi(
                id = 12L,
                title = "Trader Joe",
                desc = "Avalanche",
                tvl = 5600000.0,
                apy = 25.4,
                stableCoin = false
            ),
            DeFi(
                id = 13L,
                title = "Raydium",
                desc = "Solana",
                tvl = 9100000.0,
                apy = 28.9,
                stableCoin = false
            ),
            DeFi(
                id = 14L,
                title = "QuickSwap",
                desc = "Polygon",
                tvl = 6700000.0,
                apy = 21.6,
                stableCoin = false
            ),
            DeFi(
                id = 15L,
                title = "SpookySwap",
                desc = "Fantom",
                tvl = 4200000.0,
                apy = 31.2,
                stableCoin = false
            ),
            DeFi(
                id = 16L,
                title = "Convex Finance",
                desc = "Ethereum",
                tvl = 16500000.0,
                apy = 15.8,
                stableCoin = false
            ),
            DeFi(
                id = 17L,
                title = "Yearn Finance",
                desc = "Ethereum",
                tvl = 10800000.0,
                apy = 13.4,
                stableCoin = false
            ),
            DeFi(
                id = 18L,
                title = "Synapse",
                desc = "Arbitrum",
                tvl = 5900000.0,
                apy = 24.7,
                stableCoin = false
            ),
            DeFi(
                id = 19L,
                title = "Velodrome",
                desc = "Optimism",
                tvl = 7800000.0,
                apy = 20.3,
                stableCoin = false
            ),
            DeFi(
                id = 20L,
                title = "Thena",
                desc = "Binance Smart Chain",
                tvl = 3400000.0,
                apy = 35.6,
                stableCoin = false
            )
        )
    }
}
