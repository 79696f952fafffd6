// Stands in for the renamed pairing/sign SDK's Core models (com.valtatix.android.Core): relay connection
// state and errors, and the app metadata and namespaces shared by the wallet (Wallet) and DApp (Sign) sides;
// metadata and namespaces are also the JSON shapes sent in proposals and settlements.
package com.valtatix.android

import kotlinx.serialization.Serializable

object Core {
    sealed class Model {
        data class Error(val throwable: Throwable) : Model()

        /** Sent to CoreClient.CoreDelegate whenever the relay socket opens or is lost. */
        data class ConnectionState(val isAvailable: Boolean) : Model()

        @Serializable
        data class AppMetaData(
            val name: String,
            val description: String,
            val url: String,
            val icons: List<String>,
            val redirect: String? = null,
        ) : Model()

        sealed class Namespace : Model() {
            /** What a DApp asks for under one namespace key (such as "tron" or "solana"). */
            @Serializable
            data class Proposal(
                val chains: List<String>? = null,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()

            /** What a wallet grants: accounts are CAIP-10 ids ("namespace:reference:address"). */
            @Serializable
            data class Session(
                val chains: List<String>? = null,
                val accounts: List<String>,
                val methods: List<String>,
                val events: List<String>,
            ) : Namespace()
        }
    }
}
