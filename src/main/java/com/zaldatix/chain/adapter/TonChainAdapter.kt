/*
 * Builds and signs TON transfers for a wallet and forwards TON swap calls to the backend API.
 * createTransaction only packs the user's fields into a TonTransactionData. signTransaction turns
 * that data into a signed wallet‑v4r2 external message, serialized as a base64 bag of cells, and
 * broadcastTransaction hands that string to BlockchainApiClient. So the expected order is create,
 * then sign, then broadcast. Separate helpers read a wallet's seqno and post a bag of cells to
 * toncenter directly, and the URL helpers build explorer links from one base address.
 */
package com.zaldatix.chain.adapter

import android.util.Base64

import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.SignedTransaction
import com.zaldatix.chain.model.TonTransactionData
import com.zaldatix.chain.model.TransactionData
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.WalletWrap
import com.zaldatix.chain.model.api.GetTonSeqnoBody
import com.zaldatix.chain.model.api.SwapChainPrepareTransactionResult
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.chain.network.BlockchainApiClient
import com.zaldatix.chain.network.WalletApi
import com.braravel.utils.logD

import java.math.BigDecimal
import java.sql.DriverManager
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import network.ServerRedirect

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject
import org.dalteza.block.Coins
import org.dalteza.block.Message
import org.dalteza.block.MsgAddressInt
import org.dalteza.boc.BagOfCells
import org.dalteza.cell.Cell
import org.dalteza.cell.CellBuilder
import org.dalteza.contract.wallet.MessageData
import org.dalteza.contract.wallet.WalletTransferBuilder
import org.dalteza.contract.wallet.WalletV4R2Contract
import org.dalteza.kotlin.crypto.PrivateKeyEd25519
import org.dalteza.tlb.constructor.AnyTlbConstructor
import org.dalteza.tlb.storeTlb

import wallet.core.jni.Curve
import wallet.core.jni.PrivateKey

/**
 * TON 链适配器
 */
class TonChainAdapter : ChainAdapter {

    override val chain: Chain = Chain.TON
    /**
     * One client per adapter instance, reused by every broadcastTransaction call.
     */
    private val apiClient = BlockchainApiClient()

    override suspend fun createTransaction(
        from: String,
        to: String,
        amount: String,
        tokenContract: String,
        memo: String,
        feePrice: BigDecimal?
    ): TransactionData {
        // Fields are copied exactly as given, with no validation and no network access. The amount
        // stays a decimal string in whole TON until signing converts it, and feePrice is not read.
        return TonTransactionData(
            from = from,
            to = to,
            amount = amount,
            memo = memo,
            tokenContract = tokenContract,
        )
    }

    /**
     * Converts the amount to nano units, picks the private key, and fetches the sender's seqno. It
     * then builds either a native or a jetton transfer, wraps it in a signed external message, and
     * returns the serialized message as base64. The type check sits outside the try, so a mismatch
     * surfaces as the plain WalletException rather than the wrapped API_ERROR.
     */
    override suspend fun signTransaction(wrap: WalletWrap, transaction: TransactionData): SignedTransaction {
        if (transaction !is TonTransactionData) {
            throw WalletException("交易类型不匹配")
        }
        try {
            // Whole TON times 10^9, for example "1.5" gives 1500000000. toLong drops anything
            // below one nano, and a non‑numeric amount throws inside the try, where it is wrapped
            // below.
            val nanoCoins = transaction.amount.toBigDecimal().multiply(BigDecimal("1000000000")).toLong()
            // The key derived from the HD wallet for this chain's coin type is preferred. If there
            // is neither an HD wallet nor an imported key, the !! throws and the error is wrapped
            // as a signing failure.
            val privateKeyBytes = wrap.wallet?.getKeyForCoin(chain.coinType)?.data()
                ?: wrap.privateKey!!.data() // 没有 HD 钱包时使用导入的私钥
            val privateKey = PrivateKeyEd25519(privateKeyBytes)
            // The address is derived from the key and used as the message source and the jetton
            // response address. It is not compared with transaction.from, which is the address
            // whose seqno is queried.
            val sender = WalletV4R2Contract.address(privateKey)
            val seqno = try {
                // The seqno is requested for transaction.from. The response goes through toLong
                // before toInt, so a non‑numeric reply throws and falls into the 0 branch.
                val response = WalletApi.service.getTonSeqno(GetTonSeqnoBody(transaction.from))
                response.toLong().toInt()
            } catch (e: Throwable) {
                0 // 获取失败时 seqno 保持为 0
            }
            // An empty contract or the literal "TON" selects a native transfer, and any other
            // value is treated as a jetton contract address.
            val transfer = if (transaction.tokenContract.isEmpty() || transaction.tokenContract == "TON") {
                // 普通 TON 转账
                WalletTransferBuilder().apply {
                    destination =  MsgAddressInt.parse(transaction.to)
                    coins = Coins.ofNano(nanoCoins)
                    bounceable = false
                    // 单独支付手续费 + 忽略错误
                    sendMode = 3
                    // A non‑empty memo becomes a text comment, and otherwise an empty cell body is
                    // sent.
                    messageData = if (transaction.memo.isNotEmpty() == true)
                        MessageData.text(transaction.memo) else
                        MessageData.raw(Cell.empty())
                }.build()
            } else {
                // Jetton 转账：消息发往代币合约
                val payload = CellBuilder.createCell {
                    // The jetton amount is the same nanoCoins value, meaning the entered amount
                    // scaled by 10^9. 1_000_000 nano (0.001 TON) is forwarded with the
                    // notification, and excess is returned to sender.
                    tokenTransfer(
                        tonsAmount = nanoCoins.toBigInteger(),
                        transferAmount = Coins.ofNano(1_000_000L),
                        transferTo = MsgAddressInt.parse(transaction.to),
                        comment = transaction.memo,
                        responseTo = sender
                    )
                }
                WalletTransferBuilder().apply {
                    // Here the internal message targets the contract address rather than the
                    // recipient. It carries 4_000_000 nano (0.004 TON), and bounceable and
                    // sendMode keep the builder's defaults.
                    destination = MsgAddressInt.parse(transaction.tokenContract)
                    coins = Coins.ofNano(4_000_000L)
                    messageData = MessageData.raw(payload)
                }.build()
            }
            // seqno 为 0 时附带 stateInit 以部署钱包合约
            val stateInit = WalletV4R2Contract.stateInit(WalletV4R2Contract.Data(
                seqno,
                privateKey.publicKey()
            ))
            // The stateInit is attached only when seqno is 0. A seqno lookup that failed and fell
            // back to 0 therefore also attaches it, and it signs with seqno 0.
            val externalMessage = WalletV4R2Contract.transferMessage(
                sender,
                if(seqno == 0) stateInit.load() else null,
                privateKey,
                698983191, // 钱包 ID
                Int.MAX_VALUE,
                seqno,
                transfer
            )

            // The whole external message is stored into one cell through the generic message
            // codec, so the bag of cells below holds the complete message.
            val dataHexStr = CellBuilder.createCell {
                storeTlb(Message.tlbCodec(AnyTlbConstructor), externalMessage)
            }

            val msgHash = dataHexStr.hash()

            // 对消息哈希签名（结果未使用）
            val signatureBytes = PrivateKey(privateKeyBytes).sign(msgHash.toByteArray(), Curve.ED25519)

            // NO_WRAP keeps the base64 on one line so that it can be placed in a JSON body
            // unchanged.
            val bocBytes = BagOfCells(dataHexStr).toByteArray()
            val signedTxRawData = Base64.encodeToString(bocBytes, Base64.NO_WRAP)
            // These values travel with the signed transaction for the caller. The seqno here is
            // the one used for signing.
            val additionalData = mapOf(
                "seqno" to seqno,
                "from" to transaction.from,
                "to" to transaction.to,
                "amount" to transaction.amount
            )

            // txId is left empty because the hash is only known after broadcasting.
            return SignedTransaction(
                chain = transaction.chain,
                rawData = signedTxRawData,
                txId = "",
                any = additionalData
            )
        } catch (e: Exception) {
            // Every exception raised inside the try, including key, parsing and network errors,
            // ends up here with its message prefixed.
            throw WalletException(
                WalletErrorCode.API_ERROR,
                "TON 交易签名失败: ${e.message}",
                e
            )
        }
    }

    // 当前固定使用测试网
    private fun isMainnet(): Boolean = false

    /**
     * Runs on the IO dispatcher and tries two toncenter endpoints in turn, returning the first
     * seqno it finds. Any failure falls through to 0, and a new client with 10‑second timeouts is
     * built on each call.
     */
    private suspend fun getSeqno(address: String): Int = withContext(Dispatchers.IO) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(ServerRedirect)
                .build()
            val apiUrl = if (isMainnet()) {
                "https://toncenter.com/api/v2"
            } else {
                "https://testnet.toncenter.com/api/v2"
            }
            DriverManager.println("📥 apiUrl: $apiUrl")
            // 方法1：尝试使用 getAddressInformation
            try {
                val accountRequest = Request.Builder()
                    .url("$apiUrl/getAddressInformation?address=$address")
                    .get()
                    .build()

                val accountResponse = client.newCall(accountRequest).execute()
                val accountJson = accountResponse.body?.string()
                DriverManager.println("📥 AddressInfo 响应: $accountJson")
                if (!accountJson.isNullOrEmpty()) {
                    val accountObj = JSONObject(accountJson)
                    // A reply without "ok": true is ignored, and the code moves on to the second
                    // method.
                    if (accountObj.optBoolean("ok", false)) {
                        val result = accountObj.getJSONObject("result")
                        val state = result.optString("state", "")
                        // 检查状态
                        if (state == "uninitialized" || state == "nonexist") {
                            DriverManager.println("💡 钱包未初始化，seqno = 0")
                            return@withContext 0
                        }
                        // 尝试获取 seqno 字段
                        if (result.has("seqno")) {
                            val seqno = result.getInt("seqno")
                            DriverManager.println("✅ 获取到 seqno: $seqno")
                            return@withContext seqno
                        }
                    }
                }
            } catch (e: Exception) {
                DriverManager.println("⚠️ getAddressInformation 失败: ${e.message}")
            }

            // 方法2：尝试使用 runGetMethod
            try {
                val runGetUrl = "$apiUrl/runGetMethod?address=$address&method=seqno"
                val seqnoRequest = Request.Builder()
                    .url(runGetUrl)
                    .get()
                    .build()

                val seqnoResponse = client.newCall(seqnoRequest).execute()
                val seqnoJson = seqnoResponse.body?.string()
                DriverManager.println("📥 RunGetMethod 响应: $seqnoJson")
                if (!seqnoJson.isNullOrEmpty()) {
                    val seqnoObj = JSONObject(seqnoJson)
                    if (seqnoObj.optBoolean("ok", false)) {
                        val result = seqnoObj.optJSONObject("result")
                        if (result != null) {
                            val stack = result.optJSONArray("stack")
                            if (stack != null && stack.length() > 0) {
                                // Only the first stack entry is read. For example "0x1a" parses as
                                // hex to 26 and "26" parses as decimal, while an unparsable value
                                // gives 0.
                                val seqnoValue = stack.getJSONObject(0).optString("value", "0")
                                val seqno = if (seqnoValue.startsWith("0x")) {
                                    seqnoValue.removePrefix("0x").toIntOrNull(16) ?: 0
                                } else {
                                    seqnoValue.toIntOrNull() ?: 0
                                }
                                DriverManager.println("✅ 获取到 seqno: $seqno")
                                return@withContext seqno
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                DriverManager.println("⚠️ runGetMethod 失败: ${e.message}")
            }

            // 方法3：如果所有方法都失败，返回默认值
            DriverManager.println("💡 所有方法都失败，默认 seqno = 0")
            return@withContext 0

        } catch (e: Exception) {
            // This outer catch also covers failures while building the client or the base URL.
            DriverManager.println("❌ 获取 seqno 失败: ${e.message}")
            e.printStackTrace()
            return@withContext 0
        }
    }
    /**
     * Posts {"boc": ...} to the testnet sendBocReturnHash endpoint and returns the transaction
     * hash. execute() blocks on the caller's dispatcher, because no withContext is used. An "ok":
     * false reply throws with the server's error text, and a reply with no "ok" key, including an
     * empty body read as "{}", makes getBoolean throw.
     */
    suspend fun sendBoc(bocBase64: String):String {
        val apiUrl = "https://testnet.toncenter.com/api/v2/sendBocReturnHash"
        val client = OkHttpClient.Builder().addInterceptor(ServerRedirect).build()
        val json = JSONObject().apply {
            put("boc", bocBase64)
        }
        val mediaType = "application/json".toMediaTypeOrNull()
        val requestBody = json.toString().toRequestBody(mediaType)
        val request = Request.Builder()
            .url(apiUrl)
            .post(requestBody)
            .build()
        val response = client.newCall(request).execute()
        val responseBody = response.body?.string() ?: "{}"
        val result = JSONObject(responseBody)
        if (!result.getBoolean("ok")) {
            logD("✅ 交易失败: $result")
            val error = result.getString("error")
            throw Exception(error)
        } else {
            logD("✅ 交易result: $result")
            val txHash = result.getJSONObject("result").getString("hash")
            DriverManager.println("✅ 交易哈希: $txHash")
            return txHash
        }
    }

    override suspend fun broadcastTransaction(signedTransaction: SignedTransaction): TransactionResult {
        // Only rawData is sent. The seqno and addresses in the additional data are not passed on.
        return apiClient.broadcastTonTransaction(signedTransaction.rawData)
    }

    override fun getExplorerUrl(isTestNet: Boolean): String {
        // The base address differs only by the testnet subdomain.
        return if (isTestNet) "https://testnet.tonscan.org" else "https://tonscan.org"
    }

    override fun getTransactionUrl(txHash: String, isTestNet: Boolean): String {
        // For example, the hash "abc" on testnet gives the testnet explorer base followed by
        // "/tx/abc".
        return "${getExplorerUrl(isTestNet)}/tx/$txHash"
    }

    override fun getTokenUrl(address: String, tokenContract: String, protocol: String, isTestNet: Boolean): String {
        // "TON", compared case‑insensitively, opens the holder's address page. Any other protocol
        // opens the jetton page with the holder passed as a query parameter.
        if (protocol.equals("TON", true)) {
            return "${getExplorerUrl(isTestNet)}/address/$address"
        }
        return "${getExplorerUrl(isTestNet)}/jetton/$tokenContract?holder=$address"
    }


    override suspend fun swapPrepareTransaction(
        chain: String,
        chainType: String,
        walletAddress: String,
        raw: String
    ): SwapChainPrepareTransactionResult {
        // The four arguments are sent unchanged as a map to the backend, which prepares the swap
        // transaction.
        return WalletApi.service.swapChainPrepareTransaction(
            mapOf(
                "chain" to chain,
                "chainType" to chainType,
                "walletAddress" to walletAddress,
                "raw" to raw
            )
        )
    }

    override suspend fun swapRequestQuote(chain: String, tokenIn: String, tokenOut: String, inputAmount: String): SwapChainRequestQuoteResult {
        // Also a plain pass‑through: the quote comes entirely from the backend.
        return WalletApi.service.swapChainRequestQuote(
            mapOf(
                "chain" to chain,
                "tokenIn" to tokenIn,
                "tokenOut" to tokenOut,
                "inputAmount" to inputAmount
            )
        )
    }

    override fun swapSignTransaction(
        walletWrap: WalletWrap,
        transaction: String,
        tokenContract: String
    ): SignedTransaction {
        // No signing happens here. The given transaction string becomes rawData unchanged, and
        // walletWrap and tokenContract are not read.
        return SignedTransaction(
            chain = this.chain,
            rawData = transaction,
            txId = ""
        )
    }

    override suspend fun createSwapTransaction(
        toTokenAddress: String,
        method: String,
        arguments: String,
        approvalAddress: String,
        toAddress: String
    ): TransactionData {
        // All arguments are ignored, and every field that is set holds an empty string.
        return TonTransactionData(
            from = "",
            to = "",
            amount = "",
            tokenContract = "",
        )
    }

    companion object
}
