/*
 * Backs a dapp browser bridge: bridge calls land here, and results go back to the page through
 * LiveData fields that the host observes. Chain switching and sign requests only update or post
 * LiveData. A transaction request is held in a pending field until confirmTransaction settles it.
 * The TON connect path reads the current wallet's address and keys from WalletManager and builds a
 * connect reply with an optional signed proof. It then fetches the dapp manifest on viewModelScope
 * and posts the reply, the callback id and the dapp info together as one Result.
 */
package com.zaldatix.business.discover.viewmodel

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.zaldatix.business.discover.model.ConnectParams
import com.zaldatix.business.discover.model.DappInfo
import com.zaldatix.business.discover.network.DiscoverApi
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.network.WCDelegate
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD
import com.valtatix.android.Core
import com.valtatix.walletkit.client.Wallet
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import org.json.JSONArray
import org.json.JSONObject
import org.web3j.utils.Numeric
import org.dalteza.block.StateInit
import org.dalteza.boc.BagOfCells
import org.dalteza.cell.CellBuilder
import org.dalteza.contract.wallet.WalletV4R2Contract
import org.dalteza.kotlin.crypto.PrivateKeyEd25519

class DappContainerViewModel  : BaseViewModel() {

    /**
     * Sign results are posted as JSON strings; on failure the string has the form {"error":"..."}.
     */
    val transactionSignResult = MutableLiveData<String>()
    val messageSignResult = MutableLiveData<String>()
    /**
     * Carries the raw transaction JSON so the host can show a confirmation, and the host answers
     * through confirmTransaction.
     */
    val showTransactionDialog = MutableLiveData<String>()

    /**
     * Written only by the manifest fetch in handleTonConnect; each post is Success, Failure for a
     * NetworkException, or Exception for anything else.
     */
    private val _dappInfo = ResultMutableLiveData<BridgeResp>()
    val dappInfo: LiveData<Result<BridgeResp>> get() = _dappInfo

    /**
     * Holds the transaction awaiting user confirmation; confirmTransaction reads it and then
     * resets it to an empty string.
     */
    private val _pendingTransaction = MutableLiveData<String>()

    /**
     * Starts at chain id "1" until switchChain sets another.
     */
    private val _currentChainId = MutableLiveData<String>("1")

    val currentChainId: LiveData<String> get() = _currentChainId

    /**
     * asLiveData collects the WCDelegate flows only while these LiveData have active observers.
     */
    val walletEvent: LiveData<Wallet.Model> = WCDelegate.walletEvents.asLiveData()
    val coreEvent: LiveData<Core.Model> = WCDelegate.coreEvents.asLiveData()

    // Bridge接口方法

    /**
     * 处理基础dapp请求
     */
    fun connect(chain: Chain, dappName: String) {
    }

    /**
     * 添加自定义网络
     */
    fun addNetwork(networkJson: String): Boolean {
        logD("添加自定义网络: $networkJson")
        return true
    }

    /**
     * 获取网络列表
     */
    fun getNetworkList(): String {
        // A fixed list with two entries; addNetwork does not change it.
        return """[{"chainId":"1","name":"Ethereum"},{"chainId":"56","name":"BSC"}]"""
    }

    /**
     * 切换区块链网络
     */
    fun switchChain(chainId: String): Boolean {
        // Assigns value directly rather than posting, so the caller must be on the main thread;
        // observers of currentChainId then see the new id.
        logD("处理链切换请求: $chainId")

        // 使用现有接口发布链ID更新
        _currentChainId.value = chainId
        return true
    }

    /**
     * 处理消息签名请求
     */
    fun handleMessageSignRequest(message: String) {
        logD("处理消息签名请求: $message")

        runCatching {
            ""
        }.onFailure { e ->
            logD("签名消息失败: ${e.message}")
            messageSignResult.postValue("""{"error":"${e.message}"}""")
        }
    }

    /**
     * 处理交易签名请求
     */
    fun handleTransactionSignRequest(transactionJson: String) {
        logD("处理交易签名请求: $transactionJson")

        // 显示交易确认对话框
        showTransactionDialog.postValue(transactionJson)
        // Uses setValue, unlike the postValue just above, so this must run on the main thread.
        _pendingTransaction.value = transactionJson
    }

    /**
     * 确认交易签名
     */
    fun confirmTransaction(confirmed: Boolean) {
        if (confirmed) {
            // Only a non-null pending value reaches the signing block, and a failure there posts
            // an error JSON to transactionSignResult.
            if (_pendingTransaction.value != null) {
                runCatching {
                }.onFailure { e ->
                    logD("签名交易失败: ${e.message}")
                    transactionSignResult.postValue("""{"error":"${e.message}"}""")
                }
            }
        } else {
            // A rejection posts a fixed error JSON.
            transactionSignResult.postValue("""{"error":"User rejected the transaction"}""")
        }
        // Runs on both branches and also uses setValue, so confirmTransaction needs the main
        // thread as well.
        _pendingTransaction.value = ""
    }

    /**
     * Builds a v4R2 wallet state init from the contract's code cell and a data cell. The data cell
     * holds seqno 0 in 32 bits, the 32-bit walletId, the raw public key bytes, and one zero bit
     * that marks an empty plugins dictionary, in the order and widths the wallet code reads.
     */
    private fun createWalletStateInit(publicKey: ByteArray, walletId: Int = 698983191): StateInit {
        val code = WalletV4R2Contract.CODE
        val data = CellBuilder.createCell {
            storeUInt(0, 32) // seqno
            storeUInt(walletId, 32) // walletId
            storeBytes(publicKey)
            storeUInt(0, 1) // plugins::dict
        }
        return StateInit(code, data)
    }
    /**
     * Payload for dappInfo: the serialized connect reply, the callback id the page passed in, and
     * the dapp info from the manifest.
     */
    data class BridgeResp(val resp:String,val callbackId:String,val dapp:DappInfo)
    // TonConnect相关
    fun handleTonConnect(connectParams: ConnectParams, callbackId: String) {
        logD("handleTonConnect() called with: connectParams = $connectParams", TAG)
        /**
         * ton_addr and ton_proof are both optional: a missing ton_addr leaves the account name
         * null, and a missing ton_proof skips the proof entirely.
         */
        val jb = connectParams.items.find { it.name == "ton_addr" }
        /**
         * The manifest URL's host becomes the proof domain; a URL without a host gives null, which
         * becomes an empty string for signing.
         */
        val domain = Uri.parse(connectParams.manifestUrl).host
        val address = WalletManager.instance.getAddress(chain = Chain.TON)
        /**
         * last() throws if the wallet-name flow has not emitted yet, so a wallet must already be
         * selected.
         */
        val accountName = WalletManager.instance.curWalletNameFlow.replayCache.last()
        /**
         * The key arrives hex-encoded and is decoded into bytes only when a proof is requested.
         */
        val priv = WalletManager.instance.getPrivateKey(Utils.getApp(),accountName,Chain.TON)
        val pubKey = WalletManager.instance.getPublicKeyEd25519(Chain.TON)
        val walletStateInit = serializeStateInit(createWalletStateInit(publicKey = pubKey))
        val pair = connectParams.items.find { it.name == "ton_proof" }
        val tonProofResult = pair?.let { it ->
            generateTonProof(
                payload = it.payload,
                domain ?: "",
                PrivateKeyEd25519(Numeric.hexStringToByteArray(priv)),
                address
            )
        }
        val account = JSONObject()
        account.put("name", jb?.name)
        account.put("address", address)
        account.put("network", "-239")
        account.put("publicKey", pubKey.toHex())
        account.put("walletStateInit", walletStateInit)
        val items = JSONArray()
        items.put(account)
        /**
         * The proof item repeats the signed inputs (address, domain, payload and the same
         * timestamp that was hashed) with the signature as lower-case hex.
         */
        if (tonProofResult != null) {
            val proof = JSONObject()
            proof.put("name", pair?.name)
            proof.put("address", address)
            proof.put("signature", tonProofResult.signature.toHex())
            proof.put("timestamp", tonProofResult.timestamp)
            proof.put("domain", domain)
            proof.put("payload", pair?.payload)
            items.put(proof)
        }
        val device = JSONObject()
        device.put("platform", "Android")
        device.put("appName", "Linko")
        device.put("appVersion", AppUtils.getAppVersionName())
        device.put("maxProtocolVersion", 2)
        device.put("features", JSONArray())
        val respJson = JSONObject()
        respJson.put("items", items)
        respJson.put("device", device)
        /**
         * The reply JSON is complete before this coroutine starts; only the manifest fetch is
         * asynchronous, and its outcome decides whether the reply reaches the page as Success.
         */
        viewModelScope.launch {
            _dappInfo.run {
                runCatching {
                    val info = DiscoverApi.service.getDappInfoFromManifest(connectParams.manifestUrl)
                    BridgeResp(respJson.toString(), callbackId, info)
                }.onSuccess {
                    postValue(Result.Success(it))
                }.onFailure { e ->
                    val result: Result<BridgeResp> = if (e is NetworkException) {
                        val message = e.message
                            ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                        Result.Failure(e.code, message)
                    } else {
                        Result.Exception(e)
                    }
                    postValue(result)
                }
            }
        }

    }


    /**
     * A data class compares ByteArray fields by reference, so equality is overridden: two results
     * are equal when their timestamps match and their signature bytes match element by element.
     */
    data class TonProofResult(
        val signature: ByteArray,
        val timestamp: Long,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TonProofResult

            if (timestamp != other.timestamp) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = timestamp.hashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }
    }

    /**
     * Signs in two hashing stages. The first SHA-256 runs over the prefix, address, domain, 8-byte
     * big-endian timestamp and payload, concatenated as UTF-8 bytes without separators; for
     * timestamp 1 the timestamp bytes are 00 00 00 00 00 00 00 01. The second SHA-256 runs over FF
     * FF, "ton-connect" and the first hash, and the Ed25519 key signs that digest. The returned
     * timestamp is the exact one that was hashed.
     */
    private fun generateTonProof(
        payload: String,
        domain: String,
        privateKey: PrivateKeyEd25519,
        address: String,
    ): TonProofResult {

        // 1. 构建待签名数据结构
        val prefix = "ton-proof-item-v2/".toByteArray()
        val addressBytes = address.toByteArray()
        val domainBytes = domain.toByteArray()
        val timestamp = Clock.System.now().epochSeconds
        val timestampBytes = ByteBuffer.allocate(Long.SIZE_BYTES)
            .putLong(timestamp)
            .array()
        val payloadBytes = payload.toByteArray()

        // 2. 计算完整的消息哈希
        val message = prefix + addressBytes + domainBytes + timestampBytes + payloadBytes
        val messageHash = sha256(message)

        // 3. 构建TonConnect格式的完整待签名数据
        val ffff = (-1).toShort()
        val tonConnectPrefix = ffff.toByteArray()
        val identifier = "ton-connect".toByteArray()
        val hashedData = sha256(tonConnectPrefix + identifier + messageHash)

        // 4. 签名
        val signature = privateKey.signToByteArray(hashedData)

        return TonProofResult(
            signature = signature,
            timestamp = timestamp
        )
    }

    companion object {
        private const val TAG = "DappContainerViewModel"

        /** One byte as two lower-case hex digits. */
        @JvmStatic
        fun toHexString(byte: Byte): CharSequence = "%02x".format(byte)
    }

    /**
     * Joins two hex digits per byte; %02x formats a negative byte as its unsigned value, so [0x0A,
     * -1] becomes "0aff".
     */
    fun ByteArray.toHex(): String {
        return joinToString("") { toHexString(it) }
    }

    private fun sha256(input: ByteArray): ByteArray {
        // Each call gets a new MessageDigest, so no digest state is shared between calls.
        val digest = MessageDigest.getInstance("SHA-256")
        return digest.digest(input)
    }

    private fun Short.toByteArray(): ByteArray {
        // ByteBuffer is big-endian by default, so the high byte comes first.
        return ByteBuffer.allocate(2).putShort(this).array()
    }


    /**
     * Wraps the state-init cell in a bag of cells and Base64-encodes it with NO_WRAP, giving a
     * single line for the JSON field.
     */
    private fun serializeStateInit(stateInit: StateInit): String {
        val boc = BagOfCells(stateInit.toCell())
        return Base64.encodeToString(boc.toByteArray(), Base64.NO_WRAP)
    }
}
