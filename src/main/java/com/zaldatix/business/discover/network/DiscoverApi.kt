/*
 * Retrofit interface for discover-module calls: keyword search by POST, and fetching dapp info
 * from a manifest address given by the caller. Callers use the single service instance that the
 * companion builds on first access.
 */
package com.zaldatix.business.discover.network

import com.zaldatix.business.discover.model.DappInfo
import com.zaldatix.business.discover.model.api.SearchBody
import com.zaldatix.business.discover.model.api.SearchResult
import com.braravel.http.RetrofitClient
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 提供Discover模块相关业务接口服务
 */
interface DiscoverApi {

    companion object {
        val service: DiscoverApi = RetrofitClient.createBaseRetrofit("https://api.wallet-service.example/business/")
            .create(DiscoverApi::class.java)
    }

    /**
     * The leading slash resolves against the host, so the base path's business segment is
     * replaced, not repeated, giving business/search.
     */
    @POST("/business/search")
    suspend fun actionSearch(@Body searchBody: SearchBody): List<SearchResult>


    @GET
    suspend fun getDappInfoFromManifest(@Url url : String): DappInfo
}
