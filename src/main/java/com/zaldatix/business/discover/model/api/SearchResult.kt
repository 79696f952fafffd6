/*
 * Parcelable search hit mapped from the JSON keys content, link and title, each defaulting to
 * empty.
 */
package com.zaldatix.business.discover.model.api

import androidx.annotation.Keep
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elronor.wgadapter.bean.IMultipleBean
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SearchResult(
    @SerializedName("content")
    val content: String = "",
    @SerializedName("link")
    val link: String = "",
    @SerializedName("title")
    val title: String = "",
) :Parcelable, IMultipleBean {
    override fun viewType(): Int {
        // Every instance returns the same class hash, so all results share one list view type.
        return SearchResult::class.java.hashCode()
    }
}
