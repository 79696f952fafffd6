// Stands in for the renamed pairing/sign SDK's SignClient (com.valtatix.sign.client): the calls on CoreClient's
// relay client for the DApp side (connect, authenticate, request) and for ending a session (disconnect).
package com.valtatix.sign.client

import com.valtatix.android.CoreClient

object SignClient {
    interface DappDelegate {
        fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession)
        fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession)
        fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse)
        fun onSessionDelete(deletedSession: Sign.Model.DeletedSession)
        fun onError(error: Sign.Model.Error)
    }

    /** Opens the relay socket; fails when CoreClient.initialize has not run. */
    fun initialize(onSuccess: () -> Unit = {}, onError: (Sign.Model.Error) -> Unit) {
        runCatching { CoreClient.engine().start() }.fold({ onSuccess() }, { onError(Sign.Model.Error(it)) })
    }

    fun setDappDelegate(delegate: DappDelegate) {
        CoreClient.engine().dappDelegate = delegate
    }

    fun connect(params: Sign.Params.Connect, onSuccess: (String) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.engine().connect(params, onSuccess, onError)

    fun authenticate(params: Sign.Params.Authenticate, onSuccess: (String) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.engine().authenticate(params, onSuccess, onError)

    fun request(params: Sign.Params.Request, onSuccess: (Sign.Model.SentRequest) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.engine().request(params, onSuccess, onError)

    fun disconnect(params: Sign.Params.Disconnect, onSuccess: (Sign.Params.Disconnect) -> Unit, onError: (Sign.Model.Error) -> Unit) =
        CoreClient.engine().disconnect(params, onSuccess, onError)
}
