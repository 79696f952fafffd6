/*
 * Takes JSON messages from page JavaScript through a WebView bridge and routes them by method
 * name. callTonHandler reads an envelope with callbackId, params and methodName; a connect request
 * has its params decoded into ConnectParams and handed, with the callbackId, to the view model.
 * Any parsing failure is caught and logged, so the JavaScript call never sees an exception.
 */
package com.zaldatix.business.discover.ui.widget

import android.webkit.JavascriptInterface

import com.zaldatix.business.discover.model.ConnectParams
import com.zaldatix.business.discover.model.ReConnectParams
import com.zaldatix.business.discover.model.SendTransactionParams
import com.zaldatix.business.discover.model.TonEventParams
import com.zaldatix.business.discover.viewmodel.DappContainerViewModel
import com.braravel.utils.GsonUtil
import com.braravel.utils.logD
import com.braravel.utils.logE

import org.json.JSONObject

class Web3BridgeInterface(private val viewModel: DappContainerViewModel) {

    /**
     * Callable from page JavaScript once this object is added to a WebView; Android runs such
     * calls on a WebView background thread, not the main thread.
     */
    @JavascriptInterface
    fun callTonHandler(json: String) {
        logD("callTonHandler() called with: json = $json", "Web3BridgeInterface")
        try {
            val obj = JSONObject(json)
            logD("callTonHandler: object = $obj", "Web3BridgeInterface")
            // getString throws JSONException when a key is absent, so an envelope missing any of
            // the three keys ends in the catch block.
            val callbackId: String = obj.getString("callbackId")
            val params: String = obj.getString("params")
            logD("callTonHandler: params = $params", "Web3BridgeInterface")
            val methodName: String = obj.getString("methodName")
            when (methodName) {
                "ton_send" -> {
                    val sendTransactionRequest = GsonUtil.gsonToBean(params, SendTransactionParams::class.java)


                }
                "ton_connect" -> {
                    handleConnect(params, callbackId)
                }
                "listen" -> {
                    val paramsBean = GsonUtil.gsonToBean(params, TonEventParams::class.java)
                }
                "ton_disconnect" -> {

                }
                "ton_restoreConnection" -> {
                    val paramsBean = GsonUtil.gsonToBean(params, ReConnectParams::class.java)
                }
                else -> {
                    // Unrecognised method names are only logged; nothing is sent back to the page.
                    logD("callTonHandler: not support method: $methodName")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            logE("callTonHandler: error = ${e.localizedMessage}", tag = "Web3BridgeInterface")
        }
    }

    private fun handleConnect(json: String, callbackId: String) {
        logD("handleConnect() called with: json = $json", "Web3BridgeInterface")
        val paramsBean = GsonUtil.gsonToBean(json, ConnectParams::class.java)
        // The `!!` throws if decoding yields null; this runs inside callTonHandler's try, so that
        // case is logged there.
        viewModel.handleTonConnect(paramsBean!!, callbackId)
    }

    companion object
}
