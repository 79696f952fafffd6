/*
 * Turns Tron transfer and swap requests into signed transactions and broadcasts them. For a
 * transfer, createTransaction only describes it locally. signTransaction then sends those fields
 * to the wallet service, which returns an unsigned transaction as JSON. The adapter signs the
 * SHA-256 of its raw data hex with the wallet's TRON key and re-serialises it with the signature
 * attached. Swaps go through quote, prepare and swapSignTransaction, which repeat the signing
 * steps without asking the service to build anything.
 */
package com.zaldatix.chain.adapter

import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.SignedTransaction
import com.zaldatix.chain.model.TransactionData
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.TronTransactionData
import com.zaldatix.chain.model.WalletWrap
import com.zaldatix.chain.model.api.SignedTransactionBody
import com.zaldatix.chain.model.api.SwapChainPrepareTransactionResult
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.chain.model.api.tron.ContractResult
import com.zaldatix.chain.model.api.tron.TronTransaction
import com.zaldatix.chain.network.BlockchainApiClient
import com.zaldatix.chain.network.WalletApi
import com.braravel.utils.GsonUtil
import com.braravel.utils.logD

import java.math.BigDecimal
import java.security.MessageDigest

import org.web3j.utils.Numeric

import wallet.core.jni.CoinType
import wallet.core.jni.Curve

class TronChainAdapter : ChainAdapter {
    override val chain: Chain = Chain.TRON
    /**
     * This client is used only by broadcastTransaction.
     */
    private val apiClient = BlockchainApiClient()


    override suspend fun createTransaction(
        from: String,
        to: String,
        amount: String,
        tokenContract: String,
        memo: String,
        feePrice: BigDecimal?
    ): TransactionData? {
        logD(
            this,
            "createTransaction() called with: from = $from, to = $to, amount = $amount, memo = $memo",
            TAG
        )
        // Nothing is sent here; the result is just a description that signTransaction later turns
        // into a service request.
        return TronTransactionData(
            from,
            to,
            amount,
            memo = memo,
            tokenContract = tokenContract,
        )
    }

    override suspend fun signTransaction(
        wrap: WalletWrap, transaction: TransactionData
    ): SignedTransaction? {
        logD(
            this,
            "signTransaction() called with: wallet = $wrap, transaction = $transaction",
            TAG
        )
        // Any other TransactionData subtype is rejected with WalletException before any network
        // call, and after this line transaction is smart-cast to TronTransactionData.
        transaction as? TronTransactionData ?: throw WalletException("交易类型不匹配")
        val signedTransactionBody = SignedTransactionBody(
            transaction.to,
            transaction.tokenContract,
            transaction.amount,
            transaction.chain.name,
            wrap.walletNo, transaction.transactionType, transaction.toTokenAddress,
            transaction.method, transaction.arguments
        )
        // An empty contract or the literal TRX means a native transfer. Anything else is a
        // contract call whose response wraps the transaction inside ContractResult. A swap from
        // createSwapTransaction has an empty tokenContract, so it takes the native branch.
        val isContractTransaction =
            transaction.tokenContract.isNotEmpty() && transaction.tokenContract != "TRX"
        val service = WalletApi.service
        // The service, not this adapter, builds the unsigned transaction; bean.transaction is a
        // JSON string parsed below into the type chosen by isContractTransaction.
        val bean = service.createTransaction(signedTransactionBody)
        logD(this, "signTransaction: bean = $bean")

        val wallet = wrap.wallet
        // Prefers the key derived from the HD wallet; when wallet is null it falls back to the raw
        // private key and throws NullPointerException if that is null too.
        val privateKeyData = wallet?.getKeyForCoin(CoinType.TRON) ?: wrap.privateKey!!
        if (isContractTransaction) {
            val tronContractTransaction =
                GsonUtil.gsonToBean(bean.transaction, ContractResult::class.java).transaction
            logD(this, "signTransaction: tronContractTransaction = $tronContractTransaction", TAG)
            // What gets signed is the SHA-256 of the bytes encoded in rawDataHex, not the hex text
            // itself.
            val signature = privateKeyData.sign(
                hexToSha256ByteArray(tronContractTransaction.rawDataHex), Curve.SECP256K1
            )
            logD(signature, "signTransaction: ${Numeric.toHexString(signature)}", TAG)
            // Numeric.toHexString prefixes 0x, so substring(2) drops it; for example 0x3fa1
            // becomes 3fa1.
            val signedTransactionHex =
                Numeric.toHexString(signature).run { substring(2, this.length) }
            // The contract form stores a single signature string, while the native form below
            // stores a list holding one string.
            val signedContractTransaction = tronContractTransaction.copy(
                signature = signedTransactionHex,
            )

            // The signed object travels alongside its JSON so broadcastTransaction can send the
            // object rather than the text.
            return SignedTransaction(
                chain, rawData = GsonUtil.toJson(signedContractTransaction),
                tronContractTransaction.txID, signedContractTransaction
            )
        } else {
            val tronTransaction = GsonUtil.gsonToBean(bean.transaction, TronTransaction::class.java)
            logD(this, "signTransaction: tronTransaction = $tronTransaction", TAG)
            val signature = privateKeyData.sign(
                hexToSha256ByteArray(tronTransaction.rawDataHex), Curve.SECP256K1
            )
            logD(signature, "signTransaction: ${Numeric.toHexString(signature)}", TAG)
            val signedTransactionHex =
                Numeric.toHexString(signature).run { substring(2, this.length) }
            val signedTronTransaction = tronTransaction.copy(
                signature = listOf(signedTransactionHex),
            )
            return SignedTransaction(
                chain, rawData = GsonUtil.toJson(signedTronTransaction),
                tronTransaction.txID, signedTronTransaction
            )
        }
    }

    override suspend fun broadcastTransaction(signedTransaction: SignedTransaction): TransactionResult? {
        logD(this, "broadcastTransaction() called with: signedTransaction = $signedTransaction", TAG)
        // Sends the attached object when present, otherwise the JSON text; results of
        // swapSignTransaction carry no object, so they are broadcast from rawData.
        return apiClient.broadcastTronTransaction(
            (signedTransaction.any ?: signedTransaction.rawData)
        )

    }

    override fun getExplorerUrl(isTestNet: Boolean): String {
        return if (isTestNet) "https://shasta.tronscan.org" else "https://tronscan.org"
    }

    override fun getTransactionUrl(txHash: String, isTestNet: Boolean): String {
        return getExplorerUrl(isTestNet) + "/#transaction/" + txHash
    }

    override fun getTokenUrl(address: String, tokenContract: String, protocol: String, isTestNet: Boolean): String {
        logD(
            this,
            "getTokenUrl() called with: address = $address, tokenContract = $tokenContract, protocol = ${protocol}, isTestNet = $isTestNet"
        )

        // Protocol is matched ignoring case. TRX1 and TRC10 get their own paths, and every other
        // value, TRC20 included, gets the token20 path.
        return (if (protocol.equals("TRX1", ignoreCase = true)) {
            getExplorerUrl(isTestNet) + "/trx#/address/" + address
        } else if (protocol.equals("TRC10", ignoreCase = true)) {
            getExplorerUrl(isTestNet) + "/token#/address/" + address
        } else if (protocol.equals("TRC20", ignoreCase = true)) {
            getExplorerUrl(isTestNet) + "/token20#/address/" + address
        } else {
            getExplorerUrl(isTestNet) + "/token20#/address/" + address
        }

                ).also { logD(it, "getTokenUrl() returned: $it", TAG) }
    }

    override suspend fun createSwapTransaction(
        toTokenAddress: String,
        method: String,
        arguments: String,
        approvalAddress: String,
        toAddress: String
    ): TransactionData? {
        // Only swap fields are filled; from, to, amount and tokenContract stay empty, and
        // transactionType swap is forwarded in the body that signTransaction builds.
        return TronTransactionData(
            "",
            "",
            "",
            tokenContract = "",
            toTokenAddress = toTokenAddress,
            method = method,
            arguments = arguments,
            approvalAddress = approvalAddress,
            toAddress = toAddress,
            transactionType = "swap"
        )

    }

    override suspend fun swapRequestQuote(
        chain: String, tokenIn: String, tokenOut: String, inputAmount: String
    ): SwapChainRequestQuoteResult? {
        // The four values are sent as a plain map, and the service's answer is returned unchanged,
        // including null.
        val result = WalletApi.service.swapChainRequestQuote(
            mapOf(
                "chain" to chain,
                "tokenIn" to tokenIn,
                "tokenOut" to tokenOut,
                "inputAmount" to inputAmount
            )
        )
        return result
    }

    override suspend fun swapPrepareTransaction(
        chain: String, chainType: String, walletAddress: String, raw: String
    ): SwapChainPrepareTransactionResult? {
        // Follows the same pattern as swapRequestQuote, forwarding chain type, wallet address and
        // the raw payload as map entries.
        return WalletApi.service.swapChainPrepareTransaction(
            mapOf(
                "chain" to chain,
                "chainType" to chainType,
                "walletAddress" to walletAddress,
                "raw" to raw
            )
        )
    }

    /**
     * Signs caller-supplied transaction JSON, choosing ContractResult or TronTransaction parsing
     * by tokenContract just as signTransaction does. Unlike it, this does not suspend, makes no
     * service call and returns only the JSON and txId.
     */
    override fun swapSignTransaction(
        walletWrap: WalletWrap, transaction: String, tokenContract: String
    ): SignedTransaction {
        val wallet = walletWrap.wallet
        val privateKeyData = wallet?.getKeyForCoin(CoinType.TRON) ?: walletWrap.privateKey!!
        val isContractTransaction = tokenContract.isNotEmpty() && tokenContract != "TRX"
        if (isContractTransaction) {
            val tronContractTransaction =
                GsonUtil.gsonToBean(transaction, ContractResult::class.java).transaction
            logD(this, "signTransaction: tronContractTransaction = $tronContractTransaction", TAG)
            val signature = privateKeyData.sign(
                hexToSha256ByteArray(tronContractTransaction.rawDataHex), Curve.SECP256K1
            )
            logD(signature, "signTransaction: ${Numeric.toHexString(signature)}", TAG)
            val signedTransactionHex =
                Numeric.toHexString(signature).run { substring(2, this.length) }

            return SignedTransaction(
                chain, rawData = GsonUtil.toJson(
                    tronContractTransaction.copy(
                        signature = signedTransactionHex,
                    )
                ), txId = tronContractTransaction.txID
            )
        } else {
            // Exceptions from parsing or signing propagate to the caller, since nothing here
            // catches them.
            val tronTransaction = GsonUtil.gsonToBean(transaction, TronTransaction::class.java)
            logD(this, "signTransaction: tronTransaction = $tronTransaction", TAG)
            val signature = privateKeyData.sign(
                hexToSha256ByteArray(tronTransaction.rawDataHex), Curve.SECP256K1
            )
            logD(signature, "signTransaction: ${Numeric.toHexString(signature)}", TAG)
            val signedTransactionHex =
                Numeric.toHexString(signature).run { substring(2, this.length) }
            return SignedTransaction(
                chain, rawData = GsonUtil.toJson(
                    tronTransaction.copy(
                        signature = listOf(signedTransactionHex),
                    )
                ), txId = tronTransaction.txID
            )
        }
    }


    /**
     * Parses each two-character pair as a base-16 byte and hashes the result; 0a1f gives bytes
     * 0x0a and 0x1f and then a 32-byte digest. A 0x prefix or any non-hex character throws
     * NumberFormatException, and an odd length leaves a final one-digit byte.
     */
    fun hexToSha256ByteArray(hex: String): ByteArray {
        val bytes = hex.chunked(2) // 每 2 个字符分成一组
            .map { it.toInt(16).toByte() }
            .toByteArray()
        val digest = MessageDigest.getInstance("SHA-256")
        return digest.digest(bytes)
    }

    companion object {
        private const val TAG = "TronChainAdapter"
    }
}
