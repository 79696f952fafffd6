/*
 * Declares the wallet backend's HTTP endpoints as Retrofit suspend functions, with one shared
 * client built lazily from BuildConfig.WALLET_URL. Callers use WalletApi.service inside a
 * coroutine; each function sends a POST to a path relative to that base URL and returns the
 * decoded response model.
 */
package com.zaldatix.wallet.moduleWallet.network

import com.zaldatix.wallet.moduleWallet.BuildConfig
import com.zaldatix.wallet.moduleWallet.model.Quotes
import com.zaldatix.wallet.moduleWallet.model.api.DevicePoint
import com.zaldatix.wallet.moduleWallet.model.api.KlineBody
import com.zaldatix.wallet.moduleWallet.model.api.MoonPaySignUrl
import com.zaldatix.wallet.moduleWallet.model.api.PointHistory
import com.zaldatix.wallet.moduleWallet.model.api.PointRecordsBody
import com.zaldatix.wallet.moduleWallet.model.api.QuotesBody
import com.zaldatix.wallet.moduleWallet.model.api.Rate
import com.zaldatix.wallet.moduleWallet.model.api.RateBody
import com.zaldatix.wallet.moduleWallet.model.api.StickChart
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface WalletApi {
    companion object {
        /**
         * Held as a Lazy, so the client is built only on the first read of service, and every
         * later read returns that same instance.
         */
        private val serviceLazy: Lazy<WalletApi> = retrofit<WalletApi>(BuildConfig.WALLET_URL)
        val service get() = serviceLazy.value
    }

    @POST("queryMarketConditions")
    suspend fun queryQuotes(@Body body: QuotesBody): Quotes

    @POST("kline")
    suspend fun getKLine(@Body klineBody: KlineBody): List<StickChart>

    @POST("rate")
    suspend fun fetchExchangeRate(@Body rateBody: RateBody): Rate

    /**
     * Takes a raw OkHttp RequestBody, so the caller builds the payload and its content type
     * itself.
     */
    @POST("moon-pay/signUrl")
    suspend fun moonPaySignUrl(@Body body: RequestBody): MoonPaySignUrl

    @POST("points/records")
    suspend fun getPointRecords(@Body pointRecordsBody: PointRecordsBody): PointHistory

    @POST("points/query")
    suspend fun getDevicePoints(): DevicePoint

}
