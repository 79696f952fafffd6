package com.dz.moduleExchange.api

import com.braravel.http.HttpConstants
import com.braravel.http.RetrofitClient

/**
 * Services of the exchange module, on the shared business backend.
 */
object NetWork {

    inline fun <reified T> getService(): T =
        RetrofitClient.createBaseRetrofit(HttpConstants.BASE_URL).create(T::class.java)
}
