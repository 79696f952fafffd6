/*
 * Parcelable dapp model for the multi-type list; mapToDapp copies a database DappItemBean into it
 * field by field.
 */
package com.zaldatix.business.discover.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.dz.database.bean.DappItemBean
import com.elronor.wgadapter.bean.IMultipleBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Dapp(
    val id: String,
    val url: String,
    val name: String,
    val icon: String,
    val content: String
) : IMultipleBean, Parcelable {
    /**
     * Returns the Dapp class hash, matching DappProvider.getItemType.
     */
    override fun viewType(): Int {
        return javaClass.hashCode()
    }


}

fun DappItemBean.mapToDapp(): Dapp{
    return Dapp(this.id,this.url,this.name,this.icon,this.content)
}
