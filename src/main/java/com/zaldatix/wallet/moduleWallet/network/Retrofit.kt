package com.zaldatix.wallet.moduleWallet.network

import com.braravel.http.RetrofitClient

/**
 * A service of type T on baseUrl, created on the first read of the returned Lazy. The Retrofit
 * behind it is the one RetrofitClient shares for that url.
 */
inline fun <reified T> retrofit(baseUrl: String): Lazy<T> = lazy {
    RetrofitClient.createBaseRetrofit(baseUrl).create(T::class.java)
}
