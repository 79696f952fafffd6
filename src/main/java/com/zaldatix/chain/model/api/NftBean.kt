/*
 * Describes one NFT entry by name, icon, link and chain. Gson maps it from matching keys, and
 * Parcelize lets it be written to a Parcel.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elronor.wgadapter.bean.IMultipleBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NftBean(
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("link") val link: String = "",
    @SerializedName("chain") val chain: String = ""
) : Parcelable, IMultipleBean {
    /**
     * Returns the same value for every instance: the hash of the NftBean class object.
     */
    override fun viewType() = NftBean::class.java.hashCode()
}
