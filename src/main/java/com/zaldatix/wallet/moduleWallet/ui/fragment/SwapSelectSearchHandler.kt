package com.zaldatix.wallet.moduleWallet.ui.fragment

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.zaldatix.wallet.moduleWallet.viewmodel.SwapSelectSearchEffect

/**
 * Callback for SwapSelectSearchFragment: mode 0 hides the keyboard on a view click,
 * any other mode applies a search effect to the token list.
 */
class SwapSelectSearchHandler(
    private val fragment: SwapSelectSearchFragment,
    private val mode: Int
) : (Any) -> Unit {
    override fun invoke(value: Any): Unit {
        when (mode) {
            0 -> { // View -> Unit adapter
                // Throws ClassCastException if a mode-0 handler receives anything other than a
                // View.
                val view = value as View
                KeyboardUtils.hideSoftInput(fragment.requireActivity())
            }
            else -> { // SwapSelectSearchEffect -> Unit adapter
                // Any mode other than 0 must receive a SwapSelectSearchEffect; any other value
                // throws here.
                when (val effect = value as SwapSelectSearchEffect) {
                    is SwapSelectSearchEffect.ReplyTokenList -> {
                        // The full token list shows the tab strip and hot tips; search results
                        // hide both.
                        fragment.binding.rvTab.visibility = View.VISIBLE
                        fragment.binding.tvHotTips.visibility = View.VISIBLE
                        // Before the adapter is set, it is null and the list is skipped without
                        // error.
                        fragment.tokenAdapter?.setList(effect.list)
                    }
                    is SwapSelectSearchEffect.ReplySearchTokenList -> {
                        fragment.binding.rvTab.visibility = View.GONE
                        fragment.binding.tvHotTips.visibility = View.GONE
                        fragment.tokenAdapter?.setList(effect.list)
                    }
                }
            }
        }
    }
}
