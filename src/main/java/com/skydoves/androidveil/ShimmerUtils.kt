/*
 * Builds the shared color-highlight Shimmer from the veil_base and veil_highlight color resources
 * of the given context.
 */
package com.skydoves.androidveil

import CommonRes.R
import android.content.Context
import androidx.core.content.ContextCompat
import com.facebook.shimmer.Shimmer

object ShimmerUtils {
    fun getCommonShimmer(context: Context): Shimmer {
        // The base color is drawn at 60% opacity under a fully opaque highlight, so the sweep
        // stands out against the dimmed base.
        return Shimmer.ColorHighlightBuilder()
            .setBaseColor(
                ContextCompat.getColor(
                    context,
                    R.color.veil_base
                )
            )
            .setHighlightColor(
                ContextCompat.getColor(
                    context,
                    R.color.veil_highlight
                )
            )
            .setBaseAlpha(0.6F)
            .setHighlightAlpha(1F)
            .build()
    }

}
