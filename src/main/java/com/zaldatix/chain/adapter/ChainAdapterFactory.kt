/*
 * Lazily builds one ChainAdapter per Chain and caches it, so every later lookup returns that same
 * instance.
 */
package com.zaldatix.chain.adapter

import com.zaldatix.chain.model.Chain

object ChainAdapterFactory {
    private val adapters = mutableMapOf<Chain, ChainAdapter>()

    fun getAdapter(chain: Chain): ChainAdapter {
        return adapters.getOrPut(chain) {
            // With no else branch, each new Chain entry needs a branch here before this compiles.
            when (chain) {
                Chain.TRON -> TronChainAdapter()
                Chain.TON -> TonChainAdapter()
                Chain.SOLANA -> SolanaChainAdapter()
            }
        }
    }

    fun getAllAdapters(): List<ChainAdapter> {
        return Chain.entries.map { getAdapter(it) }
    }
}
