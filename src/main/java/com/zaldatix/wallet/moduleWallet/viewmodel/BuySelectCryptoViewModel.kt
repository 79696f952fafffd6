/*
 * Builds, once at construction, the chain tabs for the buy screen and the buyable tokens for each
 * chain, then answers queries against those two lists. A chain gets a tab only if the wallet
 * returns an address for it. Only the TON, TRON and SOLANA tabs get tokens, two each, and each
 * token carries a purchase channel and the chain's address. Both lists last for the life of the
 * view model: getChainListData changes the select flags in place, and the other queries only read.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.wallet.moduleWallet.model.BuyChannel
import com.zaldatix.wallet.moduleWallet.model.BuyCryptoVO
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.braravel.base.BaseViewModel

class BuySelectCryptoViewModel : BaseViewModel() {
    private val _cryptos = arrayListOf<BuyCryptoVO>()
    private val _chains = arrayListOf<ChainNetTabVO>()

    init {
        // Tabs follow the order of Chain.entries, and a chain whose getAddress throws is skipped,
        // so it gets neither a tab nor tokens.
        for (chain in Chain.entries) {
            runCatching {
                WalletManager.getInstance().getAddress(chain = chain)
                _chains.add(ChainNetTabVO(chain, chain.chain, false))
            }
        }


        for (chain in _chains) {
            if (chain.chain.simpleName == Chain.TON.simpleName) {
                // If either getAddress call throws, the rest of this block is skipped and the
                // exception is dropped, but any entry already added stays in the list.
                runCatching {
                    val tmpChain = Chain.TON
                    val channel = BuyChannel.MOON_PAY
                    _cryptos.add(
                        BuyCryptoVO(
                            tmpChain,
                            "TON",
                            WalletManager.getInstance().getAddress(chain = tmpChain),
                            "ton",
                            channel
                        )
                    )
                    _cryptos.add(
                        BuyCryptoVO(
                            tmpChain,
                            "USDT",
                            WalletManager.getInstance().getAddress(chain = tmpChain),
                            "usdt_ton",
                            channel
                        )
                    )
                }
            }

            if (chain.chain.simpleName == Chain.TRON.simpleName) {
                runCatching {
                    val tmpChain = Chain.TRON
                    val channel = BuyChannel.SIMPLE_X
                    _cryptos.add(
                        BuyCryptoVO(
                            tmpChain,
                            "TRX",
                            WalletManager.getInstance().getAddress(chain = tmpChain),
                            "trx",
                            channel
                        )
                    )
                    _cryptos.add(
                        BuyCryptoVO(
                            tmpChain,
                            "USDT",
                            WalletManager.getInstance().getAddress(chain = tmpChain),
                            "usdt_trx",
                            channel
                        )
                    )
                }
            }

            if (chain.chain.simpleName == Chain.SOLANA.simpleName) {
                runCatching {
                    val tmpChain = Chain.SOLANA
                    val channel = BuyChannel.MOON_PAY
                    _cryptos.add(
                        BuyCryptoVO(
                            tmpChain,
                            "SOL",
                            WalletManager.getInstance().getAddress(chain = tmpChain),
                            "sol",
                            channel
                        )
                    )
                    _cryptos.add(
                        BuyCryptoVO(
                            tmpChain,
                            "USDC",
                            WalletManager.getInstance().getAddress(chain = tmpChain),
                            "usdc_sol",
                            channel
                        )
                    )
                }
            }
        }

        // The first tab starts selected, which needs at least one chain to have yielded an
        // address, since first() throws on an empty list.
        _chains.first().select = true
    }

    fun getChainListData(chainName: String?): List<ChainNetTabVO> {
       // With no name the selection is left as it is. Otherwise only the tabs whose chain field
       // equals the name become selected, and if none match, all end up unselected. The same
       // shared list is returned either way.
       if (chainName.isNullOrEmpty()) return _chains

        for (chain in _chains) {
            chain.select = chain.chain.chain == chainName
        }

        return _chains
    }

    fun getCryptoListData(chain: Chain): List<BuyCryptoVO> {
        // A fresh list is built on each call, keeping the order in which the tokens were added,
        // and a chain without tokens gives an empty list.
        val result = arrayListOf<BuyCryptoVO>()
        for (crypto in _cryptos) {
            if (crypto.chain.simpleName == chain.simpleName) {
                result.add(crypto)
            }
        }

        return result
    }

    fun getDefaultChain(chainName: String?): Chain {

        // This matches by simpleName, while getChainListData matches the chain field. An unknown
        // or null name falls back to the first tab's chain.
        return _chains.firstOrNull { it.chain.simpleName == chainName }?.chain
            ?: _chains.first().chain
    }
}
