package com.zaldatix.chain.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The route details inside SwapChainRequestQuoteResult.raw, parsed from its JSON. Amounts and the
 * price impact arrive as text; any key the router leaves out is null.
 */
@Keep
data class SwapChainRequestRawData(
    @SerializedName("inAmount")
    val inAmount: String? = null,
    @SerializedName("outAmount")
    val outAmount: String? = null,
    @SerializedName("priceImpactPct")
    val priceImpactPct: String? = null,
)
