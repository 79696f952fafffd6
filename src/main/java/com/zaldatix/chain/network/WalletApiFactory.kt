/*
 * Builds the WalletApi implementation from a base Retrofit client for a fixed base URL.
 */
package com.zaldatix.chain.network

import com.braravel.http.RetrofitClient

class WalletApiFactory : () -> WalletApi {
    override fun invoke(): WalletApi {
        return RetrofitClient.createBaseRetrofit("https://api.wallet.example/business/")
            .create(WalletApi::class.java)
    }
}
