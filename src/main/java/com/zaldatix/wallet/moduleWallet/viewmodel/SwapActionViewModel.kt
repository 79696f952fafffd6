/*
 * Runs a chain swap in three steps. doRequestQuote builds a request body for the chosen chain and
 * publishes the backend quote through requestQuoteResult. doChainPrepareTransaction then reads
 * that stored quote and asks the backend to prepare a transaction. swapSignTransaction signs that
 * transaction with the current wallet through the chain's adapter and broadcasts it. Because the
 * prepare step reads the last posted quote, it does nothing until a quote has arrived. A failed
 * quote or prepare call posts nothing; the broadcast outcome is only logged.
 */
package com.zaldatix.wallet.moduleWallet.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.adapter.ChainAdapterFactory
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.api.SwapChainPrepareTransactionResult
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.chain.network.WalletApi
import com.braravel.base.BaseViewModel
import com.braravel.livedatabus.livedata.SingleLiveEvent
import com.braravel.utils.logE
import kotlinx.coroutines.launch
import java.math.BigDecimal

class SwapActionViewModel : BaseViewModel() {
    /**
     * Besides notifying observers, this stores the latest quote that doChainPrepareTransaction
     * reads, so it is the shared state between the two public calls.
     */
    val requestQuoteResult = SingleLiveEvent<SwapChainRequestQuoteResult>()

    /**
     * 签名交易
     */
    private fun swapSignTransaction(
        chain: Chain?,
        prepareTransactionResult: SwapChainPrepareTransactionResult
    ) {
        // 签名交易
        if (chain == null) return
        // One adapter does both signing and broadcasting, so both steps use the same chain
        // implementation.
        val adapter = ChainAdapterFactory.getAdapter(chain)
        // Signing runs in the caller's context before any launch; only the broadcast below runs in
        // a new coroutine.
        val signedTransaction = adapter.swapSignTransaction(
            WalletManager.instance.currentWallet,
            prepareTransactionResult.transaction,
            ""
        )
        // 广播交易
        viewModelScope.launch {
            kotlin.runCatching {
                adapter.broadcastTransaction(signedTransaction)
            }.onSuccess {
                // The broadcast result is serialized to JSON only so it can be logged.
                logE(GsonUtils.toJson(it))
            }.onFailure {
                logE(it.message.toString())
            }
        }
    }

    /**
     * 准备交易
     */
    fun doChainPrepareTransaction(walletAddress: String?) {
        // This local shadows the field; it is null when no quote has been posted yet, which makes
        // the whole call a no-op.
        val requestQuoteResult = requestQuoteResult.value
        requestQuoteResult?.let {
            // If the quote's chain string does not resolve, chain is null and swapSignTransaction
            // returns early after the prepare call.
            val chain = Chain.fromValue(it.chain)
            val map = mapOf(
                "chainType" to it.chain,
                "quoteId" to it.quoteId,
                "walletAddress" to walletAddress,
                "raw" to it.raw
            )
            viewModelScope.launch {
                kotlin.runCatching {
                    // Null entries are dropped first, so a null walletAddress sends only
                    // chainType, quoteId and raw.
                    WalletApi.service.swapChainPrepareTransaction(map.filterValues { it != null } as Map<String, String>)
                }.onSuccess { prepareTransactionResult ->
                    swapSignTransaction(chain, prepareTransactionResult)
                }
            }
        }
    }

    /**
     * 请求兑换报价
     */
    fun doRequestQuote(
        chain: String?,
        tokenIn: String?,
        tokenOut: String?,
        inputAmount: BigDecimal?
    ) {
        // Only TRON, SOLANA and TON get a body, each with a fixed token pair for that chain.
        val map = if (chain == Chain.TRON.simpleName) {
            val chainType = Chain.fromValue(chain ?: "")
            mapOf(
                "chainType" to chainType?.simpleName,
                "tokenIn" to "TR7NHqjeKQxGTCi8q8ZY4pL8otSzgjLj6t",
                "tokenOut" to "TEkxiTehnzSmSe2XqrBj4w32RUN966rdz8",
                "amount" to inputAmount?.toPlainString()
            )
        } else if (chain == Chain.SOLANA.simpleName) {
            val chainType = Chain.fromValue(chain ?: "")
            mapOf(
                "chainType" to chainType?.simpleName,
                "tokenOut" to "So11111111111111111111111111111111111111112",
                "tokenIn" to "EPjFWdd5AufqSSqeM2qN1xzybapC8G4wEGGkZwyTDt1v",
                "amount" to inputAmount.toString()
            )
        } else if (chain == Chain.TON.simpleName) {
            val chainType = Chain.fromValue(chain ?: "")
            mapOf(
                "chainType" to chainType?.simpleName,
                "tokenIn" to "EQDtZHOtVWaf9UIU6rmjLPNLTGxNLNogvK5xUZlMRgZwQ4Gt",
                "tokenOut" to "EQCxE6mUtQJKFnGfaROTKOt1lZbDiiX1kCixRv7Nw2Id_sDs",
                "amount" to inputAmount?.toPlainString()
            )
        } else {
            // Any other chain, including null, yields an empty map, and the quote request below is
            // still sent with no fields.
            mapOf()
        }

        viewModelScope.launch {
            kotlin.runCatching {
                // Null values are filtered out, so a null inputAmount on TRON or TON sends the
                // request without an amount key.
                WalletApi.service.swapChainRequestQuote(map.filterValues { it != null } as Map<String, String>)
            }.onSuccess {
                // Posting stores the quote that doChainPrepareTransaction later reads, and it can
                // be set from any thread.
                requestQuoteResult.postValue(it)
            }
        }
    }
}
