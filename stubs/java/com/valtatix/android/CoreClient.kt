// Stands in for the renamed pairing/sign SDK's CoreClient (com.valtatix.android): sets up the app's one relay
// client (SignEngine), which SignClient and WalletKit use; connection changes go to its CoreDelegate.
package com.valtatix.android

import com.valtatix.sign.engine.SignEngine

object CoreClient {
    interface CoreDelegate {
        fun onConnectionStateChange(state: Core.Model.ConnectionState)
        fun onError(error: Core.Model.Error)
    }

    @Volatile private var engine: SignEngine? = null

    /** relayServerUrl: the relay's websocket URL, such as "ws://127.0.0.1:8702". */
    fun initialize(relayServerUrl: String, metaData: Core.Model.AppMetaData, onError: (Core.Model.Error) -> Unit) {
        runCatching { engine = SignEngine(relayServerUrl, metaData) }.onFailure { onError(Core.Model.Error(it)) }
    }

    fun setDelegate(delegate: CoreDelegate) {
        engine().coreDelegate = delegate
    }

    internal fun engine(): SignEngine = engine ?: throw IllegalStateException("CoreClient.initialize was not called")
}
