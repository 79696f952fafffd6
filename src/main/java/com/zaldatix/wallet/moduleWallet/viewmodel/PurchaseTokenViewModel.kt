/*
 * Backs a token-purchase screen: it lists the chains the current wallet can give an address for,
 * the coins that can be bought on them, and converts a fiat amount into a coin amount. The
 * constructor builds both private lists once. Conversion results go to coinAmountLiveData, one
 * request at a time. The default token appears in selectedTokenLiveData only after
 * initDefaultTokenChain is called, and again on each later chain emission that still contains TRON
 * USDT.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.CurrencyUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.Coin
import com.zaldatix.chain.model.Token
import com.zaldatix.wallet.moduleWallet.model.BuyChannel
import com.zaldatix.wallet.moduleWallet.model.BuyCryptoVO
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO
import com.zaldatix.wallet.moduleWallet.model.api.RateBody
import com.zaldatix.wallet.moduleWallet.network.WalletApi
import com.dz.widget.toaster.showToastError
import com.braravel.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode

class PurchaseTokenViewModel : BaseViewModel() {
    val selectedTokenLiveData = MutableLiveData<Token>()
    /**
     * Read once at construction from the flow's replay cache; List.last() throws if the flow has
     * not emitted yet, so the wallet must already be loaded when this ViewModel is created.
     */
    val curWalletName: String = WalletManager.getInstance().curWalletNameFlow.replayCache.last()
    val coinAmountLiveData = MutableLiveData<BigDecimal>()

    var token: Token? = null
    var curCurrency: String = CurrencyUtils.getCurrency()

    /**
     * Holds the latest conversion coroutine so the next call to calculateConvertedValue can cancel
     * it.
     */
    private var convertJob: Job? = null

    fun calculateConvertedValue(
        currency: String,
        amount: BigDecimal,
        convertCoin: String
    ) {
        // A newer amount cancels the conversion still running, so an older answer never replaces it.
        convertJob?.cancel()
        convertJob = viewModelScope.launch {
            // compareTo ignores scale, so "0" and "0.00" both count as zero; the result is zero at
            // once and no rate request is sent.
            if (amount.compareTo(BigDecimal.ZERO) == 0) {
                coinAmountLiveData.value = BigDecimal.ZERO
                return@launch
            }
            // runCatching also catches the CancellationException thrown when a newer call cancels
            // this job; the onFailure filter keeps those from showing an error toast.
            runCatching {
                val rate = WalletApi.service.fetchExchangeRate(
                    RateBody(
                        convertCoin,
                        currency
                    )
                )
                // The amount is divided by the rate and kept to 10 decimals, rounded half up; with
                // amount 100 and rate 7 the result is 14.2857142857.
                coinAmountLiveData.value = amount.divide(rate.rate, 10, RoundingMode.HALF_UP)
            }.onFailure { if (it !is CancellationException) showToastError(it.message) }
        }
    }

    /**
     * Purchasable entries, each holding chain, display code, receiving address, the channel's
     * currency code and the buy channel.
     */
    private val _cryptos = mutableListOf<BuyCryptoVO>()
    /**
     * One tab per chain that yielded an address, in Chain.entries order; all start unselected.
     */
    private val _chains = mutableListOf<ChainNetTabVO>()

    init {
        // getAddress works only as a probe here: if it throws, that chain is left out of _chains
        // and no coins are offered for it.
        for (chain in Chain.entries) {
            runCatching {
                WalletManager.getInstance().getAddress(chain = chain)
                _chains.add(ChainNetTabVO(chain, chain.chain, false))
            }
        }

        // Chains are matched by simpleName. TON and SOLANA each add a native coin plus a
        // stablecoin through MOON_PAY, TRON adds TRX plus USDT through SIMPLE_X, and every other
        // chain adds nothing.
        for (e in _chains) {
            if (e.chain.simpleName == Chain.TON.simpleName) {
                run {// ton
                    // If the second getAddress call throws after the first add succeeded, only the
                    // first entry is kept for this chain.
                    runCatching {
                        val chain = Chain.TON
                        val channel = BuyChannel.MOON_PAY
                        _cryptos.add(
                            BuyCryptoVO(
                                chain = chain,
                                cryptoCode = "TON",
                                address = WalletManager.getInstance().getAddress(chain = chain),
                                channelCurrencyCode = "ton",
                                buyChannel = channel
                            )
                        )
                        _cryptos.add(
                            BuyCryptoVO(
                                chain = chain,
                                cryptoCode = "USDT",
                                address = WalletManager.getInstance().getAddress(chain = chain),
                                channelCurrencyCode = "usdt_ton",
                                buyChannel = channel
                            )
                        )
                    }
                }
            }

            if (e.chain.simpleName == Chain.TRON.simpleName) {
                run {// 波场
                    runCatching {
                        val chain = Chain.TRON
                        val channel = BuyChannel.SIMPLE_X
                        _cryptos.add(
                            BuyCryptoVO(
                                chain = chain,
                                cryptoCode = "TRX",
                                address = WalletManager.getInstance().getAddress(chain = chain),
                                channelCurrencyCode = "trx",
                                buyChannel = channel
                            )
                        )
                        _cryptos.add(
                            BuyCryptoVO(
                                chain = chain,
                                cryptoCode = "USDT",
                                address = WalletManager.getInstance().getAddress(chain = chain),
                                channelCurrencyCode = "usdt_trx",
                                buyChannel = channel
                            )
                        )

                    }
                }
            }

            if (e.chain.simpleName == Chain.SOLANA.simpleName) {
                run {// solana
                    runCatching {
                        val chain = Chain.SOLANA
                        val channel = BuyChannel.MOON_PAY
                        _cryptos.add(
                            BuyCryptoVO(
                                chain = chain,
                                cryptoCode = "SOL",
                                address = WalletManager.getInstance().getAddress(chain = chain),
                                channelCurrencyCode = "sol",
                                buyChannel = channel
                            )
                        )
                        _cryptos.add(
                            BuyCryptoVO(
                                chain = chain,
                                cryptoCode = "USDC",
                                address = WalletManager.getInstance().getAddress(chain = chain),
                                channelCurrencyCode = "usdc_sol",
                                buyChannel = channel
                            )
                        )

                    }
                }
            }
        }
        // first() throws NoSuchElementException when no chain produced an address; otherwise the
        // first tab is selected by default.
        _chains.first().select = true
    }

    /**
     * The token argument is not read; MOON_PAY is returned for every token.
     */
    fun getPurchaseChannel(token: Token): BuyChannel? {
        return BuyChannel.MOON_PAY
    }


    fun initDefaultTokenChain() {
        viewModelScope.launch {
            // Collects for the life of viewModelScope. An emission with no TRON chain, or no token
            // named "USDT" on it, is skipped by return@collect and leaves the LiveData unchanged.
            WalletManager.getInstance().chainsFlow.collect {
                val usdt = it.find { it.chain == Chain.TRON.chain }?.tokens?.find { it.name == "USDT" }
                    ?: return@collect
                val chain = Chain.TRON
                usdt.let {
                    // Both symbol and name come from the token's name, and a null icon becomes an
                    // empty string; the address is resolved for the current wallet name on TRON.
                    val coin = Coin(
                        symbol = it.name,
                        name = it.name,
                        hot = it.hot,
                        protocol = it.protocol,
                        icon = it.icon ?: "",
                        decimals = it.decimal,
                        tokenId = it.tokenId,
                        contract = it.contractAddress,
                        tokenType = it.tokenType,
                        address = WalletManager.getInstance().getAddress(Utils.getApp(),curWalletName, chain)
                    )
                    selectedTokenLiveData.value = Token(chain, coin)


                }
            }
        }

    }
}
