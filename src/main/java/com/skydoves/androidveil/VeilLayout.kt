/*
 * Kotlin helpers that apply the caller's lambda to a new alpha or color Shimmer builder and return
 * the built Shimmer.
 */
package com.skydoves.androidveil

import com.facebook.shimmer.Shimmer

fun alphaShimmer(block: Shimmer.AlphaHighlightBuilder.() -> Unit): Shimmer {
    return Shimmer.AlphaHighlightBuilder().apply(block).build()
}

fun colorShimmer(block: Shimmer.ColorHighlightBuilder.() -> Unit): Shimmer {
    return Shimmer.ColorHighlightBuilder().apply(block).build()
}
