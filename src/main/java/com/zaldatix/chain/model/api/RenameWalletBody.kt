/*
 * Request body for renaming a wallet, which can also be passed between Android components as a
 * Parcelable.
 */
package com.zaldatix.chain.model.api

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * SerializedName fixes each JSON key apart from the Kotlin property name, and since every field
 * has a default, a no-argument constructor also exists.
 */
@Keep
@Parcelize
data class RenameWalletBody(
    @SerializedName("walletName")
    val walletName: String = "",
    @SerializedName("walletNo")
    val walletNo: String = "",
    @SerializedName("signBack")
    val signBack: Int = 0
): Parcelable
