// Stands in for the renamed pairing/sign SDK's WalletKit (com.valtatix.walletkit.client): the wallet side's calls
// on CoreClient's relay client, and the delegate that receives proposals, sign-in and session requests,
// settlement answers and deletes.
package com.valtatix.walletkit.client

import com.valtatix.android.CoreClient

object WalletKit {
    interface WalletDelegate {
        fun onSessionProposal(sessionProposal: Wallet.Model.SessionProposal, verifyContext: Wallet.Model.VerifyContext)

        /** Receives wc_sessionAuthenticate requests; when null they are not handed on. */
        val onSessionAuthenticate: ((Wallet.Model.SessionAuthenticate, Wallet.Model.VerifyContext) -> Unit)?
            get() = null

        fun onSessionRequest(sessionRequest: Wallet.Model.SessionRequest, verifyContext: Wallet.Model.VerifyContext)
        fun onSessionDelete(sessionDelete: Wallet.Model.SessionDelete)
        fun onSessionSettleResponse(settleSessionResponse: Wallet.Model.SettledSessionResponse)
        fun onError(error: Wallet.Model.Error)
    }

    fun setWalletDelegate(delegate: WalletDelegate) {
        CoreClient.engine().walletDelegate = delegate
    }

    fun pair(params: Wallet.Params.Pair, onSuccess: (Wallet.Params.Pair) -> Unit = {}, onError: (Wallet.Model.Error) -> Unit) =
        CoreClient.engine().pair(params, onSuccess, onError)

    fun approveSession(
        params: Wallet.Params.SessionApprove,
        onSuccess: (Wallet.Params.SessionApprove) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) = CoreClient.engine().approveSession(params, onSuccess, onError)

    fun rejectSession(
        params: Wallet.Params.SessionReject,
        onSuccess: (Wallet.Params.SessionReject) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) = CoreClient.engine().rejectSession(params, onSuccess, onError)

    fun respondSessionRequest(
        params: Wallet.Params.SessionRequestResponse,
        onSuccess: (Wallet.Params.SessionRequestResponse) -> Unit = {},
        onError: (Wallet.Model.Error) -> Unit,
    ) = CoreClient.engine().respondSessionRequest(params, onSuccess, onError)
}
