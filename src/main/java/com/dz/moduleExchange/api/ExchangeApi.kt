/*
 * Retrofit endpoints for exchange rates and token swaps. Each is a suspend POST that sends its
 * request object as the body and returns the decoded reply. Callers reach them through the single
 * shared service in the companion object.
 */
package com.dz.moduleExchange.api

import com.dz.moduleExchange.api.data.AllowanceBody
import com.dz.moduleExchange.api.data.AllowanceResponse
import com.dz.moduleExchange.api.data.Rate
import com.dz.moduleExchange.api.data.RateBody
import com.dz.moduleExchange.api.data.SupportSwapBody
import com.dz.moduleExchange.api.data.SupportSwapResponse
import com.dz.moduleExchange.api.data.SwapApproveBody
import com.dz.moduleExchange.api.data.SwapApproveResponse
import com.dz.moduleExchange.api.data.SwapBody
import com.dz.moduleExchange.api.data.SwapTokenQuoteBody
import com.dz.moduleExchange.api.data.SwapTokenQuoteResponse
import com.dz.moduleExchange.api.data.SwapTokenResponse
import com.braravel.http.annotation.ShowLoading
import retrofit2.http.Body
import retrofit2.http.POST

interface ExchangeApi {

    @POST("rate")
    suspend fun fetchExchangeRate(@Body rateBody: RateBody): Rate

    @POST("blockchain/supportSwap")
    suspend fun supportSwap(@Body body: SupportSwapBody): List<SupportSwapResponse>

    @ShowLoading
    @POST("blockchain/allowance")
    suspend fun getTronAllowance(@Body body: AllowanceBody): AllowanceResponse

    @ShowLoading
    @POST("blockchain/approve")
    suspend fun swapApprove(@Body body: SwapApproveBody): SwapApproveResponse

    @ShowLoading
    @POST("blockchain/swap")
    suspend fun swap(@Body body: SwapBody): SwapTokenResponse

    /**
     * Unlike supportSwap, this sends a list of chain and token pairs in one request.
     */
    @POST("blockchain/swapToken")
    suspend fun swapToken(@Body body: List<SupportSwapBody>): List<SupportSwapResponse>

    @POST("blockchain/quote")
    suspend fun swapTokenQuote(@Body body: SwapTokenQuoteBody): SwapTokenQuoteResponse

    companion object {
        /**
         * Built on first access and then reused by every caller.
         */
        val service: ExchangeApi by lazy { NetWork.getService() }
    }
}
