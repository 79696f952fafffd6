/*
 * Wraps the shared WalletApi service to send raw Solana, TON and Tron transactions to one
 * broadcast endpoint, tagging each body with its chain's simpleName.
 */
package com.zaldatix.chain.network

import com.zaldatix.chain.model.Chain
import com.zaldatix.chain.model.api.tron.SolanaBroadcastBody
import com.zaldatix.chain.model.api.tron.TronBroadcastBody

class BlockchainApiClient {

    suspend fun broadcastSolanaTransaction(rawData: String) =
        WalletApi.service.broadcastSolana(SolanaBroadcastBody(Chain.SOLANA.simpleName, rawData))

    /**
     * TON goes through broadcastTron, so its raw string is wrapped in a TronBroadcastBody.
     */
    suspend fun broadcastTonTransaction(rawTx: String) =
        WalletApi.service.broadcastTron(TronBroadcastBody(Chain.TON.simpleName, rawTx))

    suspend fun broadcastTronTransaction(transaction: Any) =
        WalletApi.service.broadcastTron(TronBroadcastBody(Chain.TRON.simpleName, transaction))
}
