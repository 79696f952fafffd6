/*
 * Pairs a Chain with a Coin as one Parcelable list item.
 */
package com.zaldatix.chain.model

import android.os.Parcelable
import com.elronor.wgadapter.bean.IMultipleBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class Token(
    val chain: Chain,
    val coin: Coin,
) : IMultipleBean, Parcelable {

    /**
     * The view type is the Token class's hash, so all Token items share one view type.
     */
    override fun viewType(): Int = Token::class.java.hashCode()

}
