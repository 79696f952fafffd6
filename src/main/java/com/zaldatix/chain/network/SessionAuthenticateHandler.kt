/*
 * Handles a session-authenticate callback by storing the request and its verify context in
 * WCDelegate. It then forwards the request to WCDelegate.onSessionAuthenticate on WCDelegate's
 * coroutine scope.
 */
package com.zaldatix.chain.network

import com.braravel.utils.logD
import com.valtatix.walletkit.client.Wallet
import kotlinx.coroutines.launch

class SessionAuthenticateHandler : ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit) {

    override fun invoke(
        authenticate: Wallet.Model.SessionAuthenticate,
        context: Wallet.Model.VerifyContext,
    ) {
        // This is set synchronously, so pendingAuthenticate already holds this pair before the
        // launched coroutine runs.
        WCDelegate.pendingAuthenticate = Pair(authenticate, context)
        WCDelegate.logD("onSessionAuthenticate() called with: onSessionAuthenticate = $authenticate")
        WCDelegate.scope.launch {
            WCDelegate.logD("onSessionAuthenticate() called with: onSessionAuthenticate = $authenticate")
            WCDelegate.onSessionAuthenticate(authenticate)
        }
    }

}
