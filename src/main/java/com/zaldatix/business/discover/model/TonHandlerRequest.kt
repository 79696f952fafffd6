package com.zaldatix.business.discover.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * TonHandler请求参数体
 */
@Keep
@Parcelize
data class TonHandlerRequest<T: BridgeParams>(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("methodName")
    val methodName: String = "",
    @SerializedName("origin")
    val origin: String = "",
    @SerializedName("params")
    val params: T
):Parcelable
