/*
 * Turns the pairing SDK's wallet and relay callbacks into two hot streams. Wallet-level models go
 * to walletEvents, while connection state and relay errors go to coreEvents. Each callback returns
 * at once and emits from a coroutine launched on scope, so the SDK's calling thread does not wait
 * on collectors. Neither stream keeps history, so an observer must already be subscribed when an
 * event arrives or it never sees it.
 */
package com.zaldatix.chain.network

import com.braravel.utils.logD
import com.braravel.utils.logE
import com.valtatix.android.Core
import com.valtatix.android.CoreClient
import com.valtatix.walletkit.client.Wallet
import com.valtatix.walletkit.client.WalletKit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Receives the pairing SDK's wallet and relay callbacks and hands them on as flows, which the DApp
 * container observes. Session authenticate requests go through SessionAuthenticateHandler.
 */
object WCDelegate : WalletKit.WalletDelegate, CoreClient.CoreDelegate {

    /**
     * SupervisorJob keeps one failed emit from cancelling the others. Every launch below runs here
     * on the IO pool.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * No replay and no buffer: emit suspends until each current collector has taken the value, and
     * with no collector at all the event is dropped.
     */
    private val mutableWalletEvents = MutableSharedFlow<Wallet.Model>()
    val walletEvents: SharedFlow<Wallet.Model> = mutableWalletEvents.asSharedFlow()

    private val mutableCoreEvents = MutableSharedFlow<Core.Model>()
    val coreEvents: SharedFlow<Core.Model> = mutableCoreEvents.asSharedFlow()

    /**
     * The last session authenticate request and its verify context, kept until it is answered.
     */
    var pendingAuthenticate: Pair<Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext>? = null

    /**
     * A new SessionAuthenticateHandler is built each time this property is read.
     */
    override val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)
        get() = SessionAuthenticateHandler()

    /**
     * Emits straight into walletEvents in the caller's coroutine, so unlike the callbacks below it
     * suspends while collectors are busy.
     */
    suspend fun onSessionAuthenticate(authenticate: Wallet.Model.SessionAuthenticate) {
        mutableWalletEvents.emit(authenticate)
    }

    override fun onSessionProposal(
        sessionProposal: Wallet.Model.SessionProposal,
        verifyContext: Wallet.Model.VerifyContext
    ) {
        logD("onSessionProposal() called with: sessionProposal = $sessionProposal")
        emitWallet(sessionProposal)
    }

    override fun onSessionRequest(
        sessionRequest: Wallet.Model.SessionRequest,
        verifyContext: Wallet.Model.VerifyContext
    ) {
        logD("onSessionRequest() called with: sessionRequest = $sessionRequest")
        emitWallet(sessionRequest)
    }

    override fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete) {
        emitWallet(sessionDelete)
    }

    override fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse) {
        logD("onSessionSettleResponse() called with: settleSessionResponse = $settleSessionResponse")
        emitWallet(settleSessionResponse)
    }

    override fun onError(error: Wallet.Model.Error) {
        logE("onError: ${error.throwable.message}", error.throwable)
        emitWallet(error)
    }

    override fun onConnectionStateChange(state: Core.Model.ConnectionState) {
        logD("onConnectionStateChange() called with: state = $state")
        scope.launch { mutableCoreEvents.emit(state) }
    }

    override fun onError(error: Core.Model.Error) {
        logE("error is ${error.throwable.message}", error.throwable)
        scope.launch { mutableCoreEvents.emit(error) }
    }

    /**
     * Each event gets its own launch on a thread pool, so two events sent in quick succession can
     * reach collectors in either order.
     */
    private fun emitWallet(event: Wallet.Model) {
        scope.launch { mutableWalletEvents.emit(event) }
    }
}
