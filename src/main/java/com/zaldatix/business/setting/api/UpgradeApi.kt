/*
 * Retrofit interface with one POST call that fetches version upgrade details, exposed through a
 * lazily created shared service instance.
 */
package com.zaldatix.business.setting.api

import com.zaldatix.business.setting.api.model.VersionDetail
import com.braravel.http.HttpConstants
import com.braravel.http.RetrofitClient
import retrofit2.http.POST

interface UpgradeApi {
    companion object {
        val service: UpgradeApi by lazy {
            RetrofitClient.createBaseRetrofit(HttpConstants.BASE_URL).create(UpgradeApi::class.java)
        }
    }

    @POST("upgradeVersion")
    suspend fun upgradeVersion(): VersionDetail?
}
