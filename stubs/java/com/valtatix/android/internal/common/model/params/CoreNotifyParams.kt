// Stands in for the renamed pairing/sign SDK's notify request params (com.valtatix.android.internal.common.model.params):
// each carries one signed JWT, as the tree's generated CoreNotifyParams_*JsonAdapter classes read and write it.
package com.valtatix.android.internal.common.model.params

import com.squareup.moshi.JsonClass

sealed class CoreNotifyParams {
    @JsonClass(generateAdapter = true)
    data class SubscribeParams(val subscriptionAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class MessageParams(val messageAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class UpdateParams(val updateAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class DeleteParams(val deleteAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class WatchSubscriptionsParams(val watchSubscriptionsAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class SubscriptionsChangedParams(val subscriptionsChangedAuth: String) : CoreNotifyParams()

    @JsonClass(generateAdapter = true)
    data class GetNotificationsParams(val auth: String) : CoreNotifyParams()
}
