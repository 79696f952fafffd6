/*
 * Adapts the shared chain interface to Solana: it derives the address and key from an HD wallet,
 * builds and signs native or SPL token transfers, and hands swap and broadcast calls to backend
 * services. A transfer runs createTransaction, then signTransaction, then broadcastTransaction.
 * signTransaction fetches a recent blockhash and, for tokens, the receiver's token-account status
 * and mint decimals from the backend before it builds the instruction list. Signed transactions
 * leave as Base64 inside a SignedTransaction tagged with this chain. Swap transactions come
 * pre-built from the backend and are only parsed, signed and re-encoded here.
 */
package com.zaldatix.chain.adapter

import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.SignedTransaction
import com.zaldatix.chain.model.SolanaTransactionData
import com.zaldatix.chain.model.TransactionData
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.WalletWrap
import com.zaldatix.chain.model.api.GetAccountAtaBody
import com.zaldatix.chain.model.api.SwapChainPrepareTransactionResult
import com.zaldatix.chain.model.api.SwapChainRequestQuoteResult
import com.zaldatix.chain.network.BlockchainApiClient
import com.zaldatix.chain.network.WalletApi
import com.braravel.utils.logD
import java.math.BigDecimal
import java.util.Base64
import org.sol4k.Connection
import org.sol4k.Constants
import org.sol4k.Keypair
import org.sol4k.PublicKey
import org.sol4k.instruction.CreateAssociatedTokenAccountInstruction
import org.sol4k.instruction.Instruction
import org.sol4k.instruction.SetComputeUnitLimitInstruction
import org.sol4k.instruction.SetComputeUnitPriceInstruction
import org.sol4k.instruction.SplTransferInstruction
import org.sol4k.instruction.TransferInstruction
import org.web3j.utils.Numeric
import wallet.core.jni.CoinType
import wallet.core.jni.HDWallet

// Solana 链适配器

class SolanaChainAdapter : ChainAdapter {

    /**
     * Supplies the coin type used for key derivation and the main-net value passed to Connection
     * at construction.
     */
    override val chain: Chain = Chain.SOLANA

    /**
     * Used only by broadcastTransaction; every other network call goes through WalletApi.service.
     */
    private val apiClient = BlockchainApiClient()

    init {
        Connection(chain.mainNet)
    }

    override fun getAddress(wallet: HDWallet): String {
        val solanaKey =
            wallet.getKey(chain.coinType, "m/44'/501'/0'/0'") // Solana的派生路径
        return CoinType.SOLANA.deriveAddress((solanaKey))
    }

    override fun getPrivateKey(wallet: HDWallet): String {
        val solanaKey = wallet.getKey(chain.coinType, "m/44'/501'/0'/0'")
        // The raw key bytes become a 0x-prefixed hex string; signing code turns it back into bytes
        // with Numeric.hexStringToByteArray.
        return Numeric.toHexString(solanaKey.data())
    }

    override suspend fun createTransaction(
        from: String,
        to: String,
        amount: String,
        tokenContract: String,
        memo: String,
        feePrice: BigDecimal?
    ): TransactionData {
        // Only wraps the inputs; no network call or validation happens until signTransaction.
        return SolanaTransactionData(
            from = from,
            to = to,
            amount = amount,
            tokenContract = tokenContract,
            memo = memo,
            feePrice = feePrice
        )
    }

    @Throws(WalletException::class)
    override suspend fun signTransaction(
        walletWrap:WalletWrap,
        transaction: TransactionData
    ): SignedTransaction {
        logD("signTransaction() called with: walletWrap = $walletWrap, transaction = $transaction")
        // Anything other than SolanaTransactionData is rejected with a WalletException before any
        // network call.
        if (transaction !is SolanaTransactionData) {
            throw WalletException("交易类型不匹配")
        }
        // The message is bound to this blockhash, so the signed result must be broadcast before
        // the network treats that hash as expired.
        val response = WalletApi.service.getSolLastedBlock()
        val blockHash = response.blockHash
        logD("signTransaction: blockHash = $blockHash, net:${chain.mainNet}")
        // 1. 获取私钥数据
        val privateKeyHex = getPrivateKey(walletWrap)
        val privateKeyBytes = Numeric.hexStringToByteArray(privateKeyHex)
        // The keypair signs the message and is also the fee payer and the token authority in the
        // instructions below.
        val keypair = Keypair.fromSecretKey(privateKeyBytes)

        logD("signTransaction: tokenContract:${transaction.tokenContract}")
        val instructions: MutableList<Instruction>
        //创建交易指令(针对TokenProgram处理)
        val limitIns = SetComputeUnitLimitInstruction(200_000)
        // A null feePrice gives a priority price of 0; any fractional part of the value is dropped
        // by toLong().
        val priceIns = SetComputeUnitPriceInstruction(transaction.feePrice?.toLong() ?: 0)
        // An empty contract or the literal "SOL" selects a native transfer; any other value is
        // parsed as a mint address.
        if (transaction.tokenContract.isEmpty() || transaction.tokenContract == "SOL") {
            instructions = listOf(
                limitIns,
                priceIns,
                TransferInstruction(keypair.publicKey,
                    PublicKey(transaction.to),
                    BigDecimal(transaction.amount).multiply(BigDecimal(1_000_000_000)).toLong()
                )
            ).toMutableList()
        } else {
            //代币转账
            val tokenMint = PublicKey(transaction.tokenContract)
            val toAddress = PublicKey(transaction.to)
            // Token accounts for the receiver and the sender are derived from each owner together
            // with the mint, so neither address needs a lookup.
            val receiverAta = PublicKey.findProgramDerivedAddress(toAddress, tokenMint).component1()
            val senderAta = PublicKey.findProgramDerivedAddress(keypair.publicKey, tokenMint).component1()
            // The backend's ATA answer carries the mint's decimals, so "1.5" with 6 decimals becomes
            // 1,500,000 base units. toLong() drops any digits past the mint's last decimal.
            var send = WalletApi.service.getAccountAta(GetAccountAtaBody(transaction.to, transaction.tokenContract))
            val decimals = send.decimals.toInt()
            val splIns = SplTransferInstruction(
                senderAta, receiverAta, tokenMint, keypair.publicKey,
                BigDecimal(transaction.amount).movePointRight(decimals).toLong(),
                decimals,
                listOf(keypair.publicKey)
            )
            // The compute-budget instructions go first, and any account creation is appended
            // before the transfer so the receiver's account exists when the transfer runs.
            instructions = mutableListOf(limitIns, priceIns)

            //判断Ata账户是否存在，否则创建
            if (send == null || !send.ataFlag) {
                println("receiverInfo = null")
                println("receiverInfo create")
                val createInstruction = CreateAssociatedTokenAccountInstruction(
                    payer = keypair.publicKey,  // 创建账户的支付方
                    associatedToken = receiverAta,           // 新创建的ATA地址
                    owner = toAddress,        // 接收者钱包地址
                    mint = tokenMint           // 代币Mint地址
                )
                instructions.add(createInstruction)
            }
            println("mint = $tokenMint")
            println("from(ATA) = $senderAta")
            println("to(ATA) = $receiverAta")
            println("owner = ${keypair.publicKey}")

            instructions.add(splIns)
        }
        // 2. 构造并签名Solana交易
        val message = org.sol4k.TransactionMessage.newMessage(
            keypair.publicKey,
            blockHash,
            instructions
        )

        // Only the sender's keypair signs, which is enough because it is the sole payer and
        // authority in every instruction built above.
        val tx = org.sol4k.VersionedTransaction(message)
        tx.sign(keypair)
        val serializeData = tx.serialize()
        // The serialized bytes are Base64-encoded despite the variable name, and the empty third
        // argument leaves that field of SignedTransaction blank.
        val hexString = Base64.getEncoder().encodeToString(serializeData)
        logD("SOLANA   signTransaction: $hexString")
        return SignedTransaction(chain, hexString, "")
    }

    override suspend fun broadcastTransaction(signedTransaction: SignedTransaction): TransactionResult {
        logD("broadcastTransaction() called with: signedTransaction = $signedTransaction")
        // The Base64 rawData from signTransaction or swapSignTransaction is passed on unchanged.
        return apiClient.broadcastSolanaTransaction(signedTransaction.rawData)
    }

    override fun getExplorerUrl(isTestNet: Boolean): String {
        // Both branches return the same explorer base, so isTestNet has no effect here.
        return if (isTestNet) {
            "https://solscan.io" // Solana测试网和主网使用同一个浏览器
        } else {
            "https://solscan.io"
        }
    }

    // Solana SPL代币的特殊处理
    fun deriveAssociatedTokenAddress(owner: PublicKey, mint: PublicKey): PublicKey {
        // 实现SPL代币的关联地址计算
        return PublicKey.findProgramAddress(
            listOf(owner, Constants.TOKEN_PROGRAM_ID, mint),
            Constants.ASSOCIATED_TOKEN_PROGRAM_ID
        ).component1()
    }

    companion object {
        const val TAG = "SolanaChainAdapter"
    }

    /**
     * Every argument is ignored; the result is SolanaTransactionData with empty from, to, amount
     * and tokenContract.
     */
    override suspend fun createSwapTransaction(
        toTokenAddress: String,
        method: String,
        arguments: String,
        approvalAddress: String,
        toAddress: String
    ): TransactionData {
        // 返回一个空的交易数据
        return SolanaTransactionData(
            from = "",
            to = "",
            amount = "",
            tokenContract = ""
        )
    }

    @Throws(WalletException::class)
    override suspend fun estimateFee(
        from: String,
        to: String,
        amount: String,
        tokenContract: String
    ): FeeInfo {
        // No Solana-specific estimate is made; the interface's default implementation gives the
        // result.
        return super.estimateFee(from, to, amount, tokenContract)
    }

    override fun getTokenUrl(
        address: String,
        tokenContract: String,
        protocol: String,
        isTestNet: Boolean
    ): String {
        // Test-net links get a devnet cluster query. "SOL", matched case-insensitively, links to
        // the account page and any other protocol links to the token's holders page.
        val type = if (isTestNet) "?cluster=devnet" else ""
        val url = if (protocol.equals("SOL", ignoreCase = true)) {
            "https://solscan.io/account/${address}$type"
        } else {
            "https://solscan.io/token/${tokenContract}$type#holders"
        }
        url.logD("getTokenUrl() returned: $url", TAG)
        return url
    }

    override fun getTransactionUrl(
        txHash: String,
        isTestNet: Boolean
    ): String {
        val type = if (isTestNet) "?cluster=devnet" else ""
        return "https://solscan.io/tx/${txHash}$type"
    }


    @Throws(Exception::class)
    suspend fun getTokenProgramId(mintAddress: String, rpcClient: Connection): PublicKey {
        val mintPublicKey = PublicKey(mintAddress)

        // 直接使用已经解析好的 PublicKey 调用
        val accountInfo = rpcClient.getAccountInfo(mintPublicKey)

        return accountInfo?.owner
            ?: throw Exception("无法获取 programId")
    }

    /**
     * Seeds are owner, token program id and mint in that order under the associated-token program,
     * and changing the order gives a different address.
     */
    fun findAssociatedTokenAddress(
        owner: PublicKey,
        mint: PublicKey,
    ): PublicKey {
        // 1. 组装种子列表（所有者、Token程序、Mint地址）
        val associatedProgramSeed = listOf(owner,Constants.TOKEN_PROGRAM_ID,mint)

        // 尝试推导 Program Derived Address (PDA)
        return PublicKey.findProgramAddress(
            associatedProgramSeed,
            Constants.ASSOCIATED_TOKEN_PROGRAM_ID
        ).publicKey
    }

    /**
     * Forwards the four values as a map to the backend, which returns the prepared swap
     * transaction.
     */
    override suspend fun swapPrepareTransaction(
        chain: String,
        chainType: String,
        walletAddress: String,
        raw: String
    ): SwapChainPrepareTransactionResult {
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
     * Forwards the token pair and input amount as a map to the backend, which returns the quote.
     */
    override suspend fun swapRequestQuote(
        chain: String,
        tokenIn: String,
        tokenOut: String,
        inputAmount: String
    ): SwapChainRequestQuoteResult {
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
        // The versioned format is tried first, and any parse exception is turned into null so the
        // legacy format can be tried.
        val signTransaction = try {
            org.sol4k.VersionedTransaction.from(transaction)
        }catch (e: Exception){
            null
        }
        // Both branches assign data before it is read, so the lateinit value is always set by the
        // encoding step.
        lateinit var data: ByteArray
        if(signTransaction == null){
            // 无法按版本化交易解析时，按普通交易处理
            val transaction = org.sol4k.Transaction.from(transaction)
            val privateKeyHex = getPrivateKey(walletWrap)
            val privateKeyBytes = Numeric.hexStringToByteArray(privateKeyHex)
            val keypair = Keypair.fromSecretKey(privateKeyBytes)
            transaction.sign(keypair)
            data = transaction.serialize()
        }else {
            val privateKeyHex = getPrivateKey(walletWrap)
            val privateKeyBytes = Numeric.hexStringToByteArray(privateKeyHex)
            val keypair = Keypair.fromSecretKey(privateKeyBytes)
            signTransaction.sign(keypair)
            data = signTransaction.serialize()
        }
        // Both formats end up in the same Base64 output shape as signTransaction, so
        // broadcastTransaction accepts either one.
        val hexString = Base64.getEncoder().encodeToString(data)
        return SignedTransaction(chain,  hexString, "")
    }
}
