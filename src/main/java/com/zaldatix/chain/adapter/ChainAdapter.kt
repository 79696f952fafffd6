/*
 * Defines the per-chain contract for explorer links, fee estimates, transfers and swaps, and adds
 * default helpers that every chain shares. The signatures chain together: createTransaction yields
 * TransactionData, signTransaction turns it and a WalletWrap into a SignedTransaction, and
 * broadcastTransaction sends that out. The default helpers work from the chain property only,
 * using its simpleName for the fee request and its coinType for addresses and keys.
 */
package com.zaldatix.chain.adapter

import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.SignedTransaction
import com.zaldatix.chain.model.TransactionData
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.WalletWrap
import com.zaldatix.chain.model.api.GasRequestBody
import com.zaldatix.chain.model.api.SwapChainPrepareTransactionResult
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.chain.network.WalletApi
import java.math.BigDecimal
import org.web3j.utils.Numeric
import wallet.core.jni.HDWallet

interface ChainAdapter {
    val chain: Chain

    // 获取链对应的交易链接
    fun getTransactionUrl(txHash: String, isTestNet: Boolean = false): String

    // 获取地址对应的代币链接
    fun getTokenUrl(address: String, tokenContract: String = "", protocol: String = "", isTestNet: Boolean = false): String

    // 获取链对应的 explorer 链接
    fun getExplorerUrl( isTestNet: Boolean = false): String

    @Throws(WalletException::class)
    suspend fun estimateFee(name: String,
                            to: String,
                            amount: String,
                            tokenContract: String): FeeInfo {
        // Looks up the sender through the WalletManager singleton by wallet name and this chain,
        // so the fee is quoted for the stored wallet's address.
        val userAddress = WalletManager.instance.getAddress(name = name, chain = chain)
        // The fee is fetched from the remote service, not computed locally, and any failure of
        // that call propagates to the caller.
        return WalletApi.service.getFee(
            GasRequestBody(
                chain = chain.simpleName,
                fromAddress = userAddress,
                toAddress = to,
                amount = amount,
                token = tokenContract
            )
        );
    }

    // 创建交易（各链特定逻辑）
    suspend fun createTransaction(from: String, to: String, amount: String, tokenContract: String, memo: String = "", feePrice: BigDecimal? = null): TransactionData?

    suspend fun createSwapTransaction(toTokenAddress: String,
                                      method: String,
                                      arguments: String,
                                      approvalAddress: String,
                                      toAddress: String): TransactionData?



    // 签名交易（各链特定逻辑）
    @Throws(WalletException::class)
    suspend fun signTransaction(wallet: WalletWrap, transaction: TransactionData): SignedTransaction?
    fun swapSignTransaction(walletWrap: WalletWrap, transaction: String, tokenContract: String): SignedTransaction

    // 广播交易
    suspend fun broadcastTransaction(signedTransaction: SignedTransaction): TransactionResult?

    fun getAddress(wallet: HDWallet): String {
        // Uses the HD wallet's address for this chain's coinType, so an implementation gets an
        // address without overriding this method.
        return wallet.getAddressForCoin(chain.coinType)
    }

    fun getPrivateKey(wallet: HDWallet): String {
        // Numeric.toHexString returns the key bytes as hex with a "0x" prefix.
        return Numeric.toHexString(wallet.getKeyForCoin(chain.coinType).data());
    }

    fun getPrivateKey(walletWrap: WalletWrap): String {
        // An HD wallet takes precedence: when wallet is set, the key comes from it and privateKey
        // is ignored.
        walletWrap.wallet?.let { wallet ->
            return getPrivateKey(wallet)
        }

        // Otherwise the stored key is hex-encoded the same way; if both wallet and privateKey are
        // null, the !! throws a NullPointerException.
        return walletWrap.privateKey?.let { privateKey ->
            return Numeric.toHexString(privateKey.data());
        }!!
    }

    // swap
    suspend fun swapRequestQuote(chain: String, tokenIn: String, tokenOut: String, inputAmount: String): SwapChainRequestQuoteResult?
    suspend fun swapPrepareTransaction(chain: String, chainType: String, walletAddress: String, raw: String): SwapChainPrepareTransactionResult?
}
