package network

import com.braravel.http.RetrofitClient
import com.zaldatix.wallet.moduleWallet.BuildConfig
import kotlin.reflect.KClass

/**
 * Builds Retrofit services against a backend host named by an id resource.
 */
object CallbackAdapter {

    /**
     * Base url of each host id; wallet_host is the wallet backend.
     */
    private val hosts = mapOf(CommonRes.R.id.wallet_host to BuildConfig.WALLET_URL)

    fun <T : Any> createApi(hostId: Int, service: KClass<T>): T =
        RetrofitClient.createBaseRetrofit(hosts.getValue(hostId)).create(service.java)
}
