/*
 * Acts as a two-argument function that casts its two bound values and its two call arguments and
 * passes them on, with mode choosing the target. Mode 0 sends a fragment, its binding, a token
 * address and a Bundle to forwardSlippageResult. Any other mode sends them to CombinedContext.a.
 */
package com.dz.moduleExchange

import android.os.Bundle
import com.dz.moduleExchange.databinding.FragmentFastExchangeBinding
import kotlin.coroutines.CoroutineContext

class SwitchedFunction(
    val mode: Int,
    val self: Any?,
    val first: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * If the values do not match the types the mode expects, a cast throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val fragmentRef = self as ExchangeFragment
                val bindingRef = first as FragmentFastExchangeBinding
                val tokenAddress = p1 as String
                val bundlePackage = p2 as Bundle
                return ExchangeFragment.forwardSlippageResult(fragmentRef, bindingRef, tokenAddress, bundlePackage)
            }
            else -> {
                val accumulator = self as Array<CoroutineContext>
                val seedIndex = first as kotlin.jvm.internal.Ref.IntRef
                val inputValue = p1 as Unit
                val currentElement = p2 as CoroutineContext.Element
                return kotlin.coroutines.CombinedContext.a(accumulator, seedIndex, inputValue, currentElement)
            }
        }
    }
}
