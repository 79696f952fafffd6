package com.zaldatix.chain

import com.blankj.utilcode.util.AppUtils
import com.braravel.utils.logD
import com.braravel.utils.logE
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.network.WCDelegate

/**
 * Pairs the wallet with a DApp over the pairing relay and answers its session proposals with the
 * current wallet's accounts. The relay client is set up on first use, with WCDelegate receiving
 * its events.
 */
object ConnectManager {
    private const val TAG = "ConnectManager"

    /**
     * The pairing relay's websocket. The `wallet.relay` setting points it at another relay.
     */
    private const val RELAY_URL = "wss://relay.wallet.example"

    @Volatile
    private var initialized = false

    @Synchronized
    private fun initialize() {
        if (initialized) return
        val metaData = Core.Model.AppMetaData(AppUtils.getAppName(), "", "", emptyList())
        CoreClient.initialize(System.getProperty("wallet.relay") ?: RELAY_URL, metaData) {
            logE("error is ${it.throwable.message}", it.throwable, TAG)
        }
        CoreClient.setDelegate(WCDelegate)
        WalletKit.setWalletDelegate(WCDelegate)
        initialized = true
    }

    /**
     * uri: the pairing URI a DApp page hands over ("wc:{topic}@2?relay-protocol=irn&symKey=...").
     */
    fun pairUrl(uri: String) {
        initialize()
        WalletKit.pair(Wallet.Params.Pair(uri), onSuccess = {
            logD("Successfully paired with DApp: $it", TAG)
        }, onError = {
            logE("Error pairing with DApp: ${it.throwable.message}", it.throwable, TAG)
        })
    }

    /**
     * Grants every proposed namespace that names one of the wallet's chains, with the current
     * wallet's address on each chain the proposal lists.
     */
    fun approveSession(proposal: Wallet.Model.SessionProposal) {
        val namespaces = (proposal.optionalNamespaces + proposal.requiredNamespaces).mapNotNull { (key, ns) ->
            val chain = Chain.entries.firstOrNull { it.name.equals(key, true) || it.isSame(key) }
                ?: return@mapNotNull null
            val address = WalletManager.instance.getAddress(chain = chain)
            val chains = ns.chains.orEmpty()
            key to Core.Model.Namespace.Session(chains, chains.map { "$it:$address" }, ns.methods, ns.events)
        }.toMap()
        WalletKit.approveSession(Wallet.Params.SessionApprove(proposal.proposerPublicKey, namespaces), onSuccess = {
            logD("approveSession success: $it", TAG)
        }, onError = {
            logD("approveSession error: $it", TAG)
        })
    }
}
