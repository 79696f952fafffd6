/*
 * Keeps the app's wallets, each built from either a mnemonic (an HDWallet) or a single-chain
 * private key, in an in-memory map keyed by wallet name. Per-wallet metadata is stored in MMKV,
 * and the secret is stored in SecureStorage under the MD5 of the name. Nearly every public member
 * throws NOT_INITIALIZED until init() has run, so init() has to be called first. A created or
 * imported wallet is either held in unsavedWallets until saveWallet is called, or saved at once.
 * Saving registers every wallet with the backend to get its walletNo, then persists the metadata
 * and emits the new name set. State is published through replaying SharedFlows whose replayCache
 * also serves as a synchronous cache. Address derivation, signing and broadcasting are handed to
 * per-chain adapters from ChainAdapterFactory.
 */
package com.zaldatix.chain

import android.app.Application
import android.content.Context

import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.adapter.ChainAdapterFactory
import com.zaldatix.chain.exception.WalletErrorCode
import com.zaldatix.chain.exception.WalletException
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.FeeInfo
import com.zaldatix.chain.model.SignedTransaction
import com.zaldatix.chain.model.TransactionData
import com.zaldatix.chain.model.TransactionResult
import com.zaldatix.chain.model.WalletWrap
import com.zaldatix.chain.model.api.ChainData
import com.zaldatix.chain.model.api.CheckAddressBody
import com.zaldatix.chain.model.api.CheckBlacklistBody
import com.zaldatix.chain.model.api.DeleteWalletBody
import com.zaldatix.chain.model.api.GetWalletBody
import com.zaldatix.chain.model.api.LoadNFTBody
import com.zaldatix.chain.model.api.NftBean
import com.zaldatix.chain.model.api.QueryTransactionHistoryBody
import com.zaldatix.chain.model.api.RenameWalletBody
import com.zaldatix.chain.model.api.TokenBalanceBean
import com.zaldatix.chain.model.api.TransactionHistoryBean
import com.zaldatix.chain.model.api.WalletBalance
import com.zaldatix.chain.model.api.WalletBean
import com.zaldatix.chain.network.WalletApi
import com.zaldatix.chain.security.SecureStorage
import com.dz.cdn.HomeIndexManager
import com.dz.data.mmkv.MMKVUtil
import com.dz.database.bean.AdvertiseBean
import com.dz.database.bean.ChainBean
import com.dz.database.bean.ChainTokenBean
import com.dz.database.bean.DappGroupBean
import com.dz.user.UserManager
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.braravel.utils.MD5Utils

import java.math.BigDecimal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import org.web3j.utils.Numeric

import wallet.core.jni.HDWallet
import wallet.core.jni.PrivateKey

class WalletManager {
    init {
        // The native library is loaded when the lazy singleton is first built, which is before any
        // HDWallet or PrivateKey JNI object in this class is created.
        System.loadLibrary("TrustWalletCore")
    }

    /**
     * Lets non-suspending callers such as init() and setCurrentWallet fire off emits. Jobs
     * launched here are not tied to any lifecycle, so an emit may finish after the launching call
     * has returned.
     */
    private val coroutineScope by lazy { CoroutineScope(Dispatchers.IO) }

    companion object {
        /**
         * Naming the getter instance leaves the JVM name getInstance free for the explicit
         * function below, so Java callers can use either name without a signature clash. The same
         * pattern is used for chainsFlow, curChain and walletNames.
         */
        @get:JvmName("instance")
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WalletManager() }
        fun getInstance() = instance
    }

    /**
     * Only init() sets this, and nothing resets it, so a second init() call re-runs the loading
     * with walletMap already filled.
     */
    var initialized: Boolean = false
    /**
     * Saved wallets keyed by name. mutableMapOf keeps insertion order, and that order decides
     * which wallet resolveCurrentWalletName falls back to and where a renamed wallet sits.
     */
    private val walletMap = mutableMapOf<String, WalletWrap>()
    /**
     * Wallets created or imported with autoSave = false wait here, in memory only, until
     * saveWallet moves them into walletMap by the same name.
     */
    private val unsavedWallets = mutableMapOf<String, WalletWrap>()

    /**
     * With replay = 1, replayCache.last() is read elsewhere as the current wallet name. Until the
     * first emit the cache is empty and last() throws NoSuchElementException, so the default-name
     * parameters below need a current wallet to exist.
     */
    private val mutableCurWalletName = MutableSharedFlow<String>(replay = 1)
    val curWalletNameFlow: SharedFlow<String> = mutableCurWalletName

    private val mutableWalletNames = MutableSharedFlow<Set<String>>(replay = 1)
    val walletNamesFlow: SharedFlow<Collection<String>> = mutableWalletNames

    /**
     * Internal so that other code in the module can emit into it. The public adsFlow exposes it
     * read-only.
     */
    internal val mutableAdsFlow = MutableSharedFlow<AdvertiseBean>(replay = 1)
    val adsFlow: SharedFlow<AdvertiseBean> = mutableAdsFlow

    internal val mutableDappsFlow = MutableSharedFlow<List<DappGroupBean>>(replay = 1)
    val dappsFlow: SharedFlow<List<DappGroupBean>> = mutableDappsFlow

    /**
     * After init(), this holds only chains with enable set to true. getTokenFromCache and
     * getChainFromCache read its replay cache.
     */
    internal val mutableChainsFlow = MutableSharedFlow<List<ChainBean>>(replay = 1)
    @get:JvmName("chainsSharedFlow")
    val chainsFlow: SharedFlow<List<ChainBean>> = mutableChainsFlow
    fun getChainsFlow() = chainsFlow

    @get:JvmName("curChain")
    var curChain = Chain.entries[0]
        private set

    fun getCurChain() = curChain

    /**
     * Filled only by getCurWalletBalances. The two balance lookups read its latest cached value
     * instead of calling the network.
     */
    private val mutableCurWalletBalance = MutableSharedFlow<WalletBalance>(replay = 1)
    val curWalletBalanceFlow: SharedFlow<WalletBalance> = mutableCurWalletBalance

    /**
     * Rebuilds walletMap from persisted data, publishes the initial name set and current wallet,
     * and subscribes to HomeIndexManager for ads, dapps and chains. Each emit happens in a
     * coroutine, so the flows may still be empty right after this returns.
     */
    fun init(application: Application) {
        logD("init() called with: application = $application")
        initialized = true
        HomeIndexManager.checkHomeIndex()
        SecureStorage(application)
        // The stored list holds metadata only. On a first call walletMap is empty, so each
        // loadWalletByName rebuilds the secret part from SecureStorage, and the stored walletNo,
        // flags and createTime are then copied onto it.
        val wallets = MMKVUtil.getDataList("KEY_WALLET_VALUES", WalletWrap::class.java)
        wallets?.forEach {
            it?.run {
                try {
                    walletMap[name] = loadWalletByName(application, name).copy(
                        walletNo = walletNo,
                        isBackedUp = isBackedUp,
                        isImport = isImport,
                        createTime = createTime
                    )
                } catch (e: WalletException) {
                    // Only WalletException is caught: a wallet whose secret can't be found is
                    // skipped and logged, and the remaining wallets still load.
                    e.printStackTrace()
                    wallets.logE("WalletManager init error: ${name} not found")
                }
            }
        }
        // With no wallets, an empty set is still emitted so that collectors of walletNamesFlow get
        // a value, but no current name is emitted.
        if (walletMap.isNotEmpty()) {
            coroutineScope.launch {
                mutableWalletNames.emit(walletMap.keys)
                // If the persisted name no longer matches a wallet, this call makes the first
                // wallet current, which persists it and emits it.
                val oldWalletName = resolveCurrentWalletName()
                if (oldWalletName.isNotEmpty()) {
                    mutableCurWalletName.emit(oldWalletName)
                }
            }
        } else {
            coroutineScope.launch {
                mutableWalletNames.emit(setOf())
            }
        }

        // Null lists from the observers are dropped, so the replayed value stays as the last
        // non-null list.
        HomeIndexManager.observeAds { adsList ->
            if (adsList != null) {
                coroutineScope.launch {
                    mutableAdsFlow.emit(adsList)
                }
            }
        }

        HomeIndexManager.observeDapp { dappList ->
            dappList?.let {
                coroutineScope.launch {
                    mutableDappsFlow.emit(it)
                }
            }
        }

        HomeIndexManager.observeChain { chainList ->
            if (chainList != null) {
                coroutineScope.launch {
                    // Disabled chains are filtered out here, so every chain-cache lookup only ever
                    // sees enabled chains.
                    val enableChains = chainList.filter { it.enable }
                    mutableChainsFlow.emit(enableChains)
                }
            }
        }
    }

    /**
     * Returns the persisted current name if that wallet still exists. Otherwise it returns the
     * first key of walletMap and makes it current. It returns an empty string when there are no
     * wallets. Example: the stored name is "Wallet 3", which was deleted, and the map holds Wallet
     * 1 and Wallet 2, so the result is "Wallet 1", which is also persisted.
     */
    private fun resolveCurrentWalletName(): String {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val oldWalletName = MMKVUtil.getString("current_wallet", "")
        return if (walletMap.containsKey(oldWalletName)) {
            oldWalletName
        } else {
            if (walletMap.isNotEmpty()) {
                // setCurrentWallet both persists the fallback name and emits it asynchronously, so
                // the next call reads it from MMKV.
                walletMap.keys.first().also {
                    setCurrentWallet(it)
                }
            } else {
                ""
            }
        }
    }

    // Uploads all wallets with the addresses they have on every chain
    private suspend fun postWallets(): List<WalletBean> {
        val walletBeans = arrayListOf<WalletBean>()
        for ((_, walletWrap) in walletMap) {
            val name = walletWrap.name
            val chains = arrayListOf<ChainData>()
            // runCatching drops chains where getAddress throws. For a private-key wallet,
            // getAddress throws for every chain except its own, so only that chain's address is
            // uploaded.
            for (chain in Chain.entries) {
                runCatching {
                    val address = getAddress(Utils.getApp(), name, chain)
                    chains.add(ChainData(address, chain.simpleName))
                }
            }
            logD("postWallets: chains = $chains", "WalletManager")
            val backedUp = if (walletWrap.isBackedUp) 1 else 0
            // The type code is 1 for a created wallet, 2 for an imported mnemonic (it has an
            // HDWallet) and 3 for an imported private key. Example: isImport true with wallet null
            // gives 3.
            val walletType = if (!walletWrap.isImport) 1 else if (walletWrap.wallet != null) 2 else 3
            walletBeans.add(WalletBean(chains, walletWrap.walletNo, name, walletType, backedUp))
        }
        logD("postWallets: start post $walletBeans", "WalletManager")
        // Every saved wallet is sent on each call. The backend's reply carries the walletNo per
        // name, which saveWalletWrap writes back into the map.
        return WalletApi.service.postWallets(walletBeans)
    }

    /**
     * Registers a wallet locally and with the backend. On success it persists the secret and
     * metadata. On failure it removes the new entry again and rethrows the exception to the
     * caller.
     */
    private suspend fun saveWalletWrap(context: Context, walletWrap: WalletWrap) {
        logD("saveWallet() called with: context = $context, walletWrap = $walletWrap", "WalletManager")
        // The entry is added before the network call so that postWallets includes it. createTime
        // is stamped here rather than taken from the argument.
        walletMap[walletWrap.name] = walletWrap.copy(createTime = System.currentTimeMillis())
        // The TRON address is reported to UserManager. For a key wallet it is derived from the key
        // via Chain.TRON, whatever chain the key was imported for. A wrap with neither a key nor
        // an HDWallet makes UserManager generate an id instead.
        if (walletWrap.privateKey != null) {
            val address = Chain.TRON.getAddress(walletWrap.privateKey)
            UserManager.setWalletAddress(address)
        } else if (walletWrap.wallet != null){
            val tronAdapter =
                ChainAdapterFactory.getAdapter(Chain.TRON)
            val address = tronAdapter.getAddress(walletWrap.wallet)
            UserManager.setWalletAddress(address)
        } else {
            UserManager.generateUserIdAndSave()
        }

        // The throw inside onFailure propagates out of saveWalletWrap, so onSuccess runs only when
        // postWallets returned normally.
        runCatching {
            postWallets().forEach { walletBean ->
                walletMap[walletBean.walletName]?.walletNo = walletBean.walletNo
            }
        }.onFailure {
            walletMap.remove(walletWrap.name)
            throw it
        }.onSuccess {
            // This counter feeds createWalletName. It is increased only after a successful
            // registration, so a failed save doesn't use up a number.
            val lastIndex = MMKVUtil.getInt("wallet_create_import_last_index", 0)
            MMKVUtil.putInt("wallet_create_import_last_index", lastIndex + 1)
            // The first wallet ever saved becomes the current one automatically.
            if (walletMap.size == 1) {
                setCurrentWallet(walletWrap.name)
            }
            // The secret is stored under the MD5 of the name: the mnemonic for an HD wallet, or
            // the 0x-prefixed hex key for a key wallet. A key wallet also stores its chain under
            // the same hash plus "_chain", which loadWalletByName needs to rebuild it.
            if (walletWrap.wallet != null) {
                SecureStorage(context).saveValue(MD5Utils.md5(walletWrap.name), walletWrap.wallet.mnemonic())
            } else if (walletWrap.privateKey != null) {
                SecureStorage(context).saveValue(MD5Utils.md5(walletWrap.name), Numeric.toHexString(walletWrap.privateKey.data()))
                SecureStorage(context).saveValue("${MD5Utils.md5(walletWrap.name)}_chain", walletWrap.chain!!.simpleName)
            }
            // Only wallets that have a walletNo are written to KEY_WALLET_VALUES, so a wallet the
            // backend didn't number won't be reloaded by init().
            val wallets = walletMap.values.filter { it.walletNo.isNotEmpty() }
            wallets.logD("Quill saveWallet: wallet values = $wallets")
            MMKVUtil.putObject("KEY_WALLET_VALUES", wallets)
            mutableWalletNames.emit(walletMap.keys)
        }
    }

    /**
     * Checks that the module is initialized and that the name is unused and non-empty. Then it
     * takes the pending wallet out of unsavedWallets before saving, so if the save fails the
     * wallet is gone from unsavedWallets too and has to be created or imported again.
     */
    @Throws(WalletException::class)
    suspend fun saveWallet(context: Context, name: String) {
        logD("saveWallet() called with: context = $context, name = $name")
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        if (walletMap.contains(name)) throw WalletException(WalletErrorCode.WALLET_NAME_EXISTS)
        if (name.isEmpty()) throw WalletException(WalletErrorCode.WALLET_NAME_EMPTY)

        val walletWrap = unsavedWallets.remove(name) ?:
            throw WalletException(WalletErrorCode.WALLET_NOT_FOUND, "Wallet name = $name not found")

        saveWalletWrap(context, walletWrap)
    }

    /**
     * Rebuilds a wrap from stored secret text during loading, without contacting the backend. Hex
     * input that forms a valid key is tried before the mnemonic check, and a key wallet can't be
     * rebuilt without its chain.
     */
    @Throws(WalletException::class)
    private fun createWalletWrap(name: String, inputData: String, chain: Chain?): WalletWrap {
        logD("getWallet() called with: name = $name")
        val walletWrap = if (isPrivateKey(inputData)) {
            if (chain == null) {
                throw WalletException(WalletErrorCode.CHAIN_REQUIRED_FOR_PRIVATE_KEY)
            }
            val decodeHex = Numeric.hexStringToByteArray(inputData)
            val privateKey = PrivateKey(decodeHex)
            WalletWrap(name = name, privateKey = privateKey, chain = chain)
        } else if (isValidMnemonic(inputData)) {
            val wallet = HDWallet(inputData, "")
            WalletWrap(name = name, wallet = wallet)
        } else {
            throw WalletException(WalletErrorCode.INVALID_INPUT_VALUE, "Invalid value")
        }
        return walletWrap
    }

    /**
     * Only hex input whose bytes the PrivateKey constructor accepts counts as a key.
     * Numeric also accepts a 0x prefix.
     */
    fun isPrivateKey(input: String): Boolean {
        // The pattern needs at least one hex digit, so an empty string and any text containing a
        // space, such as a mnemonic, fail here.
        if (!Numeric.cleanHexPrefix(input).matches(Regex("[0-9a-fA-F]+"))) return false
        return try {
            // If the constructor throws on the bytes, for example because they have the wrong
            // length for a key, the input is treated as not a key.
            PrivateKey(Numeric.hexStringToByteArray(input))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Splits on single spaces, so the word count must be 12, 15, 18, 21 or 24. Example: 12 words
     * with a double space between two of them split into 13 tokens and are rejected. HDWallet then
     * validates the words themselves.
     */
    fun isValidMnemonic(mnemonic: String): Boolean {
        val words = mnemonic.split(" ")
        if (!listOf(12, 15, 18, 21, 24).contains(words.size)) {
            return false
        }
        return try {
            HDWallet(mnemonic, "")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            logE("Invalid mnemonic", e)
            logE("Invalid mnemonic: ${e.message}")
            false
        }
    }

    // Throws if the given private key or mnemonic already belongs to a saved wallet
    @Throws(WalletException::class)
    fun checkContains(context: Context, inputData: String, chain: Chain? = null) {
        logD("checkContains() called with: context = $context, chain = $chain")
        // A private key is compared against saved key wallets of the same chain and against the
        // key each HD wallet derives for that chain (PRIVATE_KEY_EXISTS). A key given without a
        // chain falls through to the mnemonic check and is rejected as invalid input.
        if (isPrivateKey(inputData) && chain != null) {
            walletMap.forEach(PrivateKeyDuplicateCheck(chain, inputData))
            return
        }
        if (!isValidMnemonic(inputData)) {
            throw WalletException(WalletErrorCode.INVALID_INPUT_VALUE, "Invalid value or not select $chain")
        }
        // Mnemonics are compared as exact strings against each saved wallet's mnemonic. A
        // duplicate is reported as MNEMONIC_EXISTS.
        walletMap.forEach(MnemonicDuplicateCheck(this, context, inputData))
    }

    /**
     * Picks a default name from the save counter and adds a numeric suffix until the name is free.
     * It throws WALLET_LIMIT_EXCEEDED once 20 wallets exist.
     */
    @Throws(WalletException::class)
    fun createWalletName(): String {
        val walletNames = walletNames
        if (walletNames.size >= 20) {
            throw WalletException(
                WalletErrorCode.WALLET_LIMIT_EXCEEDED,
                Utils.getApp().getString(CommonRes.R.string.wallets_number_exceeds_the_limit)
            )
        }
        val walletIndex = MMKVUtil.getInt("wallet_create_import_last_index", 0) + 1
        var walletName = "Wallet $walletIndex"
        var index = 1
        // Example: the counter is 2 and "Wallet 3" and "Wallet 3-1" are taken. The first pass has
        // no dash, so it yields "Wallet 3-1". That is taken and now has a dash, so the next pass
        // rebuilds from the index and yields "Wallet 3-2".
        while (walletName in walletNames) {
            walletName = if (walletName.contains("-")) {
                "Wallet $walletIndex-${index++}"
            } else {
                "$walletName-${index++}"
            }
        }
        return walletName
    }

    /**
     * The limit check also runs inside createWalletName. Here it uses the given context for the
     * message string.
     */
    @Throws(WalletException::class)
    suspend fun createWallet(context: Context, autoSave: Boolean): String {
        if (walletNames.size >= 20) {
            throw WalletException(
                WalletErrorCode.WALLET_LIMIT_EXCEEDED,
                context.getString(CommonRes.R.string.wallets_number_exceeds_the_limit)
            )
        }
        return createWallet(context, createWalletName(), autoSave)
    }

    /**
     * Returns the new mnemonic so the caller can show it. With autoSave false, the wallet has to
     * be finished later with saveWallet under the same name.
     */
    @Throws(WalletException::class)
    suspend fun createWallet(context: Context, name: String, autoSave: Boolean = false): String {
        logD("createWallet() called with: context = $context, name = $name")
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        if (walletMap.contains(name)) throw WalletException(WalletErrorCode.WALLET_NAME_EXISTS)
        if (name.isEmpty()) throw WalletException(WalletErrorCode.WALLET_NAME_EMPTY)
        // 256 bits of entropy give a 24-word mnemonic with an empty passphrase.
        val hdWallet = HDWallet(256, "")
        if (autoSave) {
            val walletWrap = WalletWrap(name = name, wallet = hdWallet)
            saveWalletWrap(context, walletWrap)
        } else {
            val walletWrap = WalletWrap(name = name, wallet = hdWallet)
            unsavedWallets[name] = walletWrap
        }
        return hdWallet.mnemonic()
    }

    /**
     * Uses the next default name from createWalletName, so it can also fail with
     * WALLET_LIMIT_EXCEEDED.
     */
    @Throws(WalletException::class)
    suspend fun importWallet(context: Context, inputData: String, chain: Chain? = null, autoSave: Boolean = false) {
        importWallet(context, createWalletName(), inputData, chain, autoSave)
    }

    /**
     * checkContains rejects duplicates and a key given without a chain before loadWalletWrap2 asks
     * the backend to validate a key's address. Imported wallets are marked as backed up, because
     * the user already holds the secret.
     */
    @Throws(WalletException::class)
    suspend fun importWallet(context: Context, name: String, inputData: String, chain: Chain? = null, autoSave: Boolean = false) {
        logD("importWallet() called with: context = $context, name = $name, chain = $chain, autoSave = $autoSave")
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        if (name.isEmpty()) throw WalletException(WalletErrorCode.WALLET_NAME_EMPTY)
        if (walletMap.contains(name)) throw WalletException(WalletErrorCode.WALLET_NAME_EXISTS, "Wallet name($name) already exists")
        checkContains(context, inputData, chain)
        val walletWrap = loadWalletWrap2(name, inputData, chain)
        val newWallet = walletWrap.copy(isBackedUp = true, isImport = true)
        if (autoSave) {
            saveWalletWrap(context, newWallet)
        } else {
            unsavedWallets[name] = newWallet
        }
    }

    /**
     * Renames on the backend first, and changes local state only if that succeeds. getOrThrow
     * rethrows a backend failure to the caller. curWalletNames is the same map object as
     * walletMap, not a copy.
     */
    suspend fun renameWallet(context: Context = Utils.getApp(), oldName: String, newName: String) {
        val curWalletNames = walletMap
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        if (curWalletNames.contains(newName)) throw WalletException(WalletErrorCode.WALLET_NAME_EXISTS)
        if (newName.isEmpty()) throw WalletException(WalletErrorCode.WALLET_NAME_EMPTY)

        // If oldName isn't in the map, this falls back to SecureStorage, and an unknown name fails
        // here before any request is sent.
        val curWallet = loadWalletByName(context, oldName)
        runCatching {
            val walletBackupInt = if (curWallet.isBackedUp) 1 else 0
            WalletApi.service.editWallet(
                RenameWalletBody(
                    newName,
                    curWallet.walletNo,
                    walletBackupInt
                )
            )
        }.onSuccess {
            val secureStorage = SecureStorage(context)

            // The map is rebuilt rather than re-keyed, so the renamed wallet keeps its position in
            // iteration order, and with it the fallback order of resolveCurrentWalletName.
            val newWalletNames = mutableMapOf<String, WalletWrap>()
            curWalletNames.forEach {
                val (name, value) = it
                if (name == oldName) {
                    val walletDup = value.copy(name = newName)
                    newWalletNames[newName] = walletDup
                    if (walletDup.wallet != null) {
                        secureStorage.saveValue(MD5Utils.md5(walletDup.name), walletDup.wallet.mnemonic())
                    } else if (walletDup.privateKey != null) {
                        secureStorage.saveValue(MD5Utils.md5(walletDup.name), Numeric.toHexString(walletDup.privateKey.data()))
                        walletDup.chain?.let { chain ->
                            secureStorage.saveValue("${MD5Utils.md5(walletDup.name)}_chain", chain.simpleName)
                        }
                    }
                } else {
                    newWalletNames[name] = value
                }
            }

            // The secret is written under the new name's hash before the old hash's entry is
            // removed.
            secureStorage.removeValue(MD5Utils.md5(oldName))
            curWalletNames.clear()
            curWalletNames.putAll(newWalletNames)
            val wallets = curWalletNames.values.filter { it.walletNo.isNotEmpty() }
            wallets.logD("Quill saveWallet: wallet values = $wallets")
            MMKVUtil.putObject("KEY_WALLET_VALUES", wallets)
            mutableWalletNames.emit(curWalletNames.keys)

            // This needs a current name to have been emitted. setCurrentWallet persists the new
            // name and emits it because it differs from the cached one.
            if (oldName == curWalletNameFlow.replayCache.last()) {
                setCurrentWallet(newName)
            }
        }.getOrThrow()
    }

    /**
     * Returns the in-memory wrap if there is one. Otherwise it rebuilds the wrap from the stored
     * secret and optional chain, and returns it without adding it to walletMap.
     */
    @Throws(WalletException::class)
    fun loadWalletByName(context: Context, name: String): WalletWrap {
        logD("loadWalletByName() called with: context = $context, name = $name")
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        var walletWrap = walletMap[name]
        if (walletWrap == null) {
            val secureStorage = SecureStorage(context)
            val inputData = secureStorage.getValue(MD5Utils.md5(name)) ?: throw WalletException(WalletErrorCode.WALLET_DATA_NOT_FOUND, "Wallet name = $name not found")
            val chainValue = SecureStorage(context).getValue("${MD5Utils.md5(name)}_chain")
            // A stored chain name is turned back into a Chain only when it is non-empty. Without
            // one, a stored hex key can't be rebuilt and CHAIN_REQUIRED_FOR_PRIVATE_KEY is thrown.
            walletWrap = createWalletWrap(name, inputData, if (!chainValue.isNullOrEmpty()) Chain.fromValue(chainValue) else null)
        }
        return walletWrap
    }

    /**
     * Uses the same lookup as loadWalletByName and returns the icon of the wallet's chain.
     */
    fun loadWalletDrawableByName(context: Context, name: String): Int {
        logD("loadWalletIconByName() called with: context = $context, name = $name")
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        var walletWrap = walletMap[name]
        if (walletWrap == null) {
            val secureStorage = SecureStorage(context)
            val inputData = secureStorage.getValue(MD5Utils.md5(name)) ?: throw WalletException(WalletErrorCode.WALLET_DATA_NOT_FOUND, "Wallet name = $name not found")
            val chainValue = SecureStorage(context).getValue("${MD5Utils.md5(name)}_chain")
            walletWrap = createWalletWrap(name, inputData, if (!chainValue.isNullOrEmpty()) Chain.fromValue(chainValue) else null)
        }
        // A wrap without a chain, such as one built from a mnemonic by the constructors above,
        // gets the default avatar.
        return walletWrap.chain?.drawableRes ?: CommonRes.R.drawable.default_avatar
    }

    /**
     * Returns walletMap.keys directly, which is a live view, so later changes to the map show
     * through it.
     */
    @get:JvmName("walletNameSet")
    val walletNames: Set<String>
        get() {
            if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
            return walletMap.keys
        }
    fun getWalletNames() = walletNames

    /**
     * Reading this may switch the current wallet to the first one, as a side effect of
     * resolveCurrentWalletName.
     */
    val currentWallet: WalletWrap
        get() {
            val curWalletName = resolveCurrentWalletName()
            return loadWalletByName(Utils.getApp(), curWalletName)
        }

    /**
     * Searches the last emitted balance across all addresses for the chain's main coin symbol,
     * without checking address.chain. The first match wins.
     */
    fun getCurWalletMainCoinBalance(chain: Chain): TokenBalanceBean? {
        val curWalletBalance = curWalletBalanceFlow.replayCache.lastOrNull() ?: return null
        val addresses = curWalletBalance.addresses ?: return null
        for (address in addresses) {
            val tokenBalance = address.tokenBalance.find {
                // Because the when is used as a value, it must cover every Chain entry, so a new
                // chain needs its symbol added here.
                when(chain) {
                    Chain.TRON -> it.symbol == "TRX"
                    Chain.SOLANA -> it.symbol == "SOL"
                    Chain.TON -> it.symbol == "TON"
                }
            }
            if (tokenBalance != null) {
                return tokenBalance
            }
        }
        return null
    }

    /**
     * Unlike the main-coin lookup, this also requires the address entry's chain to equal
     * chain.simpleName. It returns null before any balance has been fetched.
     */
    fun getCurWalletCoinBalance(chain: Chain, symbol: String): TokenBalanceBean? {
        val curWalletBalance = curWalletBalanceFlow.replayCache.lastOrNull() ?: return null
        val addresses = curWalletBalance.addresses ?: return null
        for (address in addresses) {
            val tokenBalance = address.tokenBalance.find { it.symbol == symbol && address.chain == chain.simpleName }
            if (tokenBalance != null) {
                return tokenBalance
            }
        }
        return null
    }

    /**
     * The default name comes from the current-name replay cache. An HD wallet can derive an
     * address on any chain, but a key wallet only on the chain it was imported for. Every other
     * case throws WALLET_NOT_FOUND.
     */
    @Throws(WalletException::class)
    fun getAddress(context: Context = Utils.getApp(), name: String = curWalletNameFlow.replayCache.last(), chain: Chain): String {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val walletWrap = loadWalletByName(context, name)
        val adapter = ChainAdapterFactory.getAdapter(chain)
        return if (walletWrap.wallet != null) {
            adapter.getAddress(walletWrap.wallet)
        } else {
            if (chain == walletWrap.chain && walletWrap.privateKey != null) {
                chain.getAddress(walletWrap.privateKey)
            } else {
                throw WalletException(WalletErrorCode.WALLET_NOT_FOUND, "Wallet name = $name not found")
            }
        }
    }

    fun getDisplayAddress(context: Context = Utils.getApp(), name: String = curWalletNameFlow.replayCache.last(), chain: Chain): String {
        return getDisplayAddress(getAddress(context, name, chain))
    }

    // Long addresses are shortened to their first and last six characters
    fun getDisplayAddress(address: String): String {
        // Example: a 34-character address becomes its first six characters, "...", and its last
        // six, 15 characters in all. Addresses of 13 characters or fewer are returned unchanged.
        if (address.length > 13) {
            return "${address.substring(0, 6)}...${address.substring(address.length - 6)}"
        }
        return address
    }

    /**
     * Fetches the current wallet's balances and emits them, which refreshes the cache that the two
     * balance lookups read.
     */
    suspend fun getCurWalletBalances(context: Context = Utils.getApp(), currency: String = CurrencyUtils.getCurrency()): WalletBalance {
        logD("getCurWalletBalances() called with: context = $context, currency = $currency", "WalletManager")
        val curWalletName = resolveCurrentWalletName()
        val balances = getAllBalances(context, curWalletName, currency)
        mutableCurWalletBalance.emit(balances)
        return balances
    }

    /**
     * Needs the walletNo from backend registration and throws a plain Exception, not a
     * WalletException, when it is empty. The wallet name is stamped onto the returned object.
     */
    @Throws(WalletException::class)
    suspend fun getAllBalances(context: Context = Utils.getApp(), name: String, currency: String = CurrencyUtils.getCurrency()): WalletBalance {
        val wallet = loadWalletByName(context, name)
        if (wallet.walletNo.isEmpty()) {
            throw Exception("Wallet name = $name not walletNo")
        }
        return WalletApi.service.getWallet(
            GetWalletBody(
                walletNo = wallet.walletNo,
                currency = currency
            )
        ).apply { this.name = name }
    }

    /**
     * Returns true only when the reply contains an entry for exactly this address whose result is
     * true. A null reply or a missing entry gives false.
     */
    suspend fun checkAddressBlacklist(address: String): Boolean {
        val checkResult = WalletApi.service.checkBlacklist(
            CheckBlacklistBody(listOf(address))
        )?.find { it.addressList == address }
        return checkResult?.result ?: false
    }

    /**
     * Runs on the IO dispatcher and returns null instead of throwing when the wallet has no
     * walletNo.
     */
    suspend fun getTransactionHistory(name: String, chain: String, tokenId: String, lastTransactionTime: Long): TransactionHistoryBean? {
        return withContext(Dispatchers.IO) {
            if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
            val wallet = loadWalletByName(Utils.getApp(), name)
            if (wallet.walletNo.isEmpty()) {
                null
            } else {
                WalletApi.service.transactionHistory(
                    QueryTransactionHistoryBody(
                        wallet.walletNo,
                        chain,
                        tokenId,
                        lastTransactionTime
                    )
                )
            }
        }
    }

    fun getTransactionUrl(chain: Chain, txHash: String): String {
        return ChainAdapterFactory.getAdapter(chain).getTransactionUrl(txHash, true)
    }

    /**
     * Returns an empty list for a wallet without a walletNo instead of calling the backend.
     */
    @Throws(WalletException::class)
    suspend fun loadNFTs(context: Context = Utils.getApp(), name: String): List<NftBean> {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val wallet = loadWalletByName(context, name)
        return if (wallet.walletNo.isEmpty()) {
            listOf()
        } else {
            WalletApi.service.loadNFTs(
                LoadNFTBody(
                    wallet.walletNo
                )
            )
        }
    }

    fun getCreateTime(name: String): Long {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        // Unknown names give 0 rather than an error.
        return walletMap[name]?.createTime ?: 0
    }

    /**
     * The name must be in walletMap. For an HD wallet the mnemonic comes from the live wallet.
     */
    fun getMnemonic(context: Context, name: String): String {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        if (name.isEmpty()) throw WalletException(WalletErrorCode.WALLET_NAME_EMPTY)
        if (!walletMap.containsKey(name)) throw WalletException(WalletErrorCode.WALLET_NOT_FOUND, "Wallet name = $name not found")
        // For a key wallet this falls back to the stored secret, which saveWalletWrap wrote as the
        // hex private key, not as a mnemonic.
        return walletMap[name]?.wallet?.mnemonic()
            ?: SecureStorage(context).getValue(MD5Utils.md5(name)) ?: throw WalletException(WalletErrorCode.WALLET_DATA_NOT_FOUND, "Wallet name = $name not found")
    }

    /**
     * An HD wallet derives its key through the chain's adapter. A key wallet returns its own key,
     * from web3j's Numeric with a 0x prefix, only for its own chain.
     */
    @Throws(WalletException::class)
    fun getPrivateKey(context: Context, name: String, chain: Chain): String {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val walletWrap = loadWalletByName(context, name)
        val adapter = ChainAdapterFactory.getAdapter(chain)
        return if (walletWrap.wallet != null) {
            adapter.getPrivateKey(walletWrap.wallet)
        } else {
            if (chain == walletWrap.chain && walletWrap.privateKey != null) {
                Numeric.toHexString(walletWrap.privateKey.data())
            } else {
                throw WalletException(WalletErrorCode.WALLET_NOT_FOUND, "Wallet name = $name not found")
            }
        }
    }

    /**
     * True only for wrappers that hold a key and no HDWallet.
     */
    fun isImportedFromPrivateKey(name: String): Boolean {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val wallet = loadWalletByName(Utils.getApp(), name)
        return wallet.privateKey != null && wallet.wallet == null
    }

    /**
     * Used at import. Unlike createWalletWrap, it asks the backend whether a key's derived address
     * is valid on the chosen chain, and throws INVALID_ADDRESS otherwise. Mnemonics are not
     * checked with the backend.
     */
    @Throws(WalletException::class)
    private suspend fun loadWalletWrap2(name: String, inputData: String, chain: Chain?): WalletWrap {
        logD("loadWalletWrap() called with: name = $name, chain = $chain")
        val walletWrap = if (isPrivateKey(inputData)) {
            if (chain == null) {
                throw WalletException(WalletErrorCode.CHAIN_REQUIRED_FOR_PRIVATE_KEY)
            }
            val decodeHex = Numeric.hexStringToByteArray(inputData)
            val privateKey = PrivateKey(decodeHex)
            WalletWrap(name = name, privateKey = privateKey, chain = chain).apply {
                val address = chain.getAddress(privateKey)
                // The check runs inside apply on the new wrap, so the wrap is only returned after
                // the backend has accepted the address.
                val checkAddress = WalletApi.service.checkAddress(CheckAddressBody(address, chain.simpleName))
                if (!checkAddress.valid)
                    throw WalletException(WalletErrorCode.INVALID_ADDRESS,
                        "Invalid address: $address for chain: ${chain.simpleName}")
            }
        } else if (isValidMnemonic(inputData)) {
            val wallet = HDWallet(inputData, "")
            WalletWrap(name = name, wallet = wallet)
        } else {
            throw WalletException(WalletErrorCode.INVALID_INPUT_VALUE, "Invalid value")
        }
        return walletWrap
    }

    /**
     * The sender address is derived from the named wallet for the given chain, so a key wallet
     * fails here for any other chain. The non-null assertion turns a null result from the adapter
     * into a NullPointerException.
     */
    @Throws(WalletException::class)
    suspend fun createTransaction(
        context: Context = Utils.getApp(),
        name: String,
        chain: Chain,
        to: String,
        amount: String,
        tokenContract: String,
        memo: String = "",
        feePrice: BigDecimal? = null
    ): TransactionData {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val address = getAddress(context, name, chain)
        return ChainAdapterFactory.getAdapter(chain)
            .createTransaction(address, to, amount, tokenContract, memo, feePrice)!!
    }

    /**
     * The wallet name, not an address, is passed on to the adapter.
     */
    @Throws(WalletException::class)
    suspend fun estimateFee(name: String, chain: Chain, to: String, amount: String, tokenContract: String): FeeInfo {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        return ChainAdapterFactory.getAdapter(chain).estimateFee(name, to, amount, tokenContract)
    }

    /**
     * The adapter is chosen by the chain recorded in the transaction, not by a separate parameter,
     * and it receives the whole wrap, secret included.
     */
    @Throws(WalletException::class)
    suspend fun signTransaction(context: Context, name: String, transaction: TransactionData): SignedTransaction {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val walletWrap = loadWalletByName(context, name)
        return ChainAdapterFactory.getAdapter(transaction.chain).signTransaction(walletWrap, transaction)!!
    }

    /**
     * The adapter is chosen by the signed transaction's chain. A null result from the adapter
     * becomes a NullPointerException.
     */
    @Throws(WalletException::class)
    suspend fun broadcastTransaction(signedTransaction: SignedTransaction): TransactionResult {
        return withContext(Dispatchers.IO) {
            if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
            val adapter = ChainAdapterFactory.getAdapter(signedTransaction.chain)
            adapter.broadcastTransaction(signedTransaction)!!
        }
    }

    /**
     * Builds, signs and broadcasts in that order on the IO dispatcher. An exception in any step
     * stops the rest, so nothing is broadcast unless signing succeeded.
     */
    @Throws(WalletException::class)
    suspend fun sendTransaction(
        context: Context = Utils.getApp(),
        name: String,
        to: String,
        amount: String,
        chain: Chain,
        tokenContract: String,
        memo: String = "",
        feePrice: BigDecimal? = null
    ): TransactionResult {
        return withContext(Dispatchers.IO) {
            val transactionData = createTransaction(context, name, chain, to, amount, tokenContract, memo, feePrice)
            val signedTransaction = signTransaction(context, name, transactionData)
            broadcastTransaction(signedTransaction)
        }
    }

    @Throws(WalletException::class)
    suspend fun removeWallet(context: Context, name: String) {
        val walletMap = walletMap
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        if (!walletMap.containsKey(name)) throw WalletException(WalletErrorCode.WALLET_NOT_FOUND, "Wallet name = $name not found")

        val walletWrap = walletMap[name]
        if (walletWrap != null) {
            // A failed delete request is only logged, and the local wallet is removed either way.
            runCatching {
                WalletApi.service.deleteWallet(DeleteWalletBody(walletWrap.walletNo, CurrencyUtils.getCurrency()))
            }.onFailure {
                walletWrap.logE("removeWallet: failure ${it.message} ")
            }.onSuccess { deleteResponse ->
                walletWrap.logD("removeWallet: success $deleteResponse")
            }
        }

        walletMap.remove(name)
        // All remaining values are written here, including any without a walletNo, unlike the
        // filtered writes in the save, rename and backup paths.
        MMKVUtil.putObject("KEY_WALLET_VALUES", walletMap.values)
        SecureStorage(context).removeValue(MD5Utils.md5(name))
        mutableWalletNames.emit(walletMap.keys)
        // If the removed wallet was current, resolveCurrentWalletName makes the first remaining
        // wallet current. When no wallets are left, an empty name is emitted.
        if (name == curWalletNameFlow.replayCache.last()) {
            val newWalletName = resolveCurrentWalletName()
            if (newWalletName.isEmpty()) {
                mutableCurWalletName.emit("")
            }
        }
    }

    /**
     * Marks the wallet as backed up on the backend first. The local flag and the persisted list
     * change only on success, and a failure is swallowed without being rethrown.
     */
    @Throws(WalletException::class)
    suspend fun setBackup(name: String) {
        val context = Utils.getApp()
        val wallet = loadWalletByName(context, name)
        runCatching {
            val response = WalletApi.service.editWallet(
                RenameWalletBody(
                    walletName = name,
                    walletNo = wallet.walletNo,
                    signBack = 1
                )
            )
        }.onSuccess {
            walletMap[name] = wallet.copy(isBackedUp = true)
            val wallets = walletMap.values.filter { it.walletNo.isNotEmpty() }
            wallets.logD("Quill setBackup: wallet values = $wallets")
            MMKVUtil.putObject("KEY_WALLET_VALUES", wallets)
        }
    }

    /**
     * Unknown names give false.
     */
    fun isBackedUp(name: String): Boolean {
        return walletMap[name]?.isBackedUp ?: false
    }

    /**
     * Persists the name synchronously, but sets curChain and emits the name in a coroutine. Right
     * after this returns, curChain and the name cache may still hold the old values.
     */
    fun setCurrentWallet(walletName: String, chain: Chain = getCurChain()) {
        if (!initialized) throw WalletException(WalletErrorCode.NOT_INITIALIZED)
        val curName = curWalletNameFlow.replayCache
        // Choosing the wallet that is already current does nothing, and the chain argument is
        // ignored in that case.
        if (curName.isNotEmpty()) {
            if (walletName == curName.last()) {
                return
            }
        }
        if (!walletMap.containsKey(walletName)) {
            throw WalletException(WalletErrorCode.WALLET_NOT_FOUND,"Wallet name: $walletName not found")
        }
        coroutineScope.launch {
            curChain = chain
            mutableCurWalletName.emit(walletName)
        }
        MMKVUtil.putString("current_wallet", walletName)
    }

    /**
     * Returns null until a chain list has arrived. Otherwise it searches the tokens of the enabled
     * chains with this name and returns the first token whose name matches.
     */
    fun getTokenFromCache(chainName: String, tokenName: String): ChainTokenBean? {
        val list = mutableChainsFlow.replayCache.lastOrNull() ?: return null
        return list
            .filter { it.chain == chainName }
            .flatMap {
                it.tokens
            }
            .find { it.name == tokenName }
    }

    /**
     * Returns null before the first chain list arrives, and also for disabled chains, because they
     * are filtered out of the cache.
     */
    fun getChainFromCache(chainName: String): ChainBean? {
        val list = mutableChainsFlow.replayCache.lastOrNull() ?: return null
        return list.find { it.chain == chainName }
    }

    /**
     * Uses the current wallet's private key for the chain, strips any 0x prefix and parses the hex
     * in pairs. Example: "0x0a1b" gives the bytes 10 and 27, and "ff" becomes the byte -1.
     */
    @Throws(WalletException::class)
    fun getPublicKeyEd25519(chain: Chain): ByteArray {
        val privateKey = getPrivateKey(Utils.getApp(), curWalletNameFlow.replayCache.last(), chain).removePrefix("0x").lowercase()
        // An odd number of hex digits can't be split into whole bytes, so it is rejected before
        // any key is built.
        val priKey = if (privateKey.length % 2 == 0)
            privateKey.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        else throw IllegalArgumentException("Hex string must have even length")
        return PrivateKey(priKey).getPublicKeyEd25519().data()
    }

}
