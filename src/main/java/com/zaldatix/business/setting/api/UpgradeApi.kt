package com.zaldatix.business.setting.api

import app.provider.LazyServiceProvider
import com.zaldatix.business.setting.api.model.VersionDetail
import retrofit2.http.POST

interface UpgradeApi {
    companion object {
        /**
         * The service is created on first access and reused by later calls.
         */
        val service: UpgradeApi by lazy {
            LazyServiceProvider(ServiceGenerator.Service.Upgrade).get()
        }
    }

    @POST("upgradeVersion")
    suspend fun upgradeVersion(): VersionDetail?
}
