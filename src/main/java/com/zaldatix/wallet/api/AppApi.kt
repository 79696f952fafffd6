/*
 * Retrofit endpoint that posts a wallet address to look up a user id, plus a lazily built shared
 * client.
 */
package com.zaldatix.wallet.api

import com.zaldatix.wallet.api.data.BindUserIdBean
import com.dz.user.bean.GetUserIdResponse
import network.CallbackAdapter
import retrofit2.http.Body
import retrofit2.http.POST

interface AppApi {

    @POST("wallet/getUserIdByAddress")
    suspend fun bindUserIdFromWalletPublicKey(@Body userIdBean: BindUserIdBean): GetUserIdResponse

    companion object {
        /**
         * Created once on first access, using the wallet_host resource id.
         */
        val service: AppApi by lazy {
            CallbackAdapter.createApi(CommonRes.R.id.wallet_host, AppApi::class)
        }
    }
}
