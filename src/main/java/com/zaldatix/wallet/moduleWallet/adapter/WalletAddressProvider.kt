/*
 * Binds a wallet name and address pair into an address row, showing both strings and the icon
 * looked up by name.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import androidx.viewbinding.ViewBinding
import com.zaldatix.chain.WalletManager
import com.zaldatix.wallet.moduleWallet.databinding.ItemWalletAddressBinding
import com.elronor.wgadapter.provider.DzSingleItemProvider

class WalletAddressProvider : DzSingleItemProvider<ViewBinding, Any>() {
    @Suppress("UNCHECKED_CAST")
    override fun bind(binding: ViewBinding?, item: Any?, position: Int) {
        // Narrows the generic arguments to the typed overload, so a binding of another type fails
        // the cast.
        bind(binding as ItemWalletAddressBinding?, item as Pair<String, String>?, position)
    }

    fun bind(binding: ItemWalletAddressBinding?, data: Pair<String, String>?, position: Int) {
        binding?.apply {
            tvWalletName.text = data?.first
            tvAddress.text = data?.second

            // The icon is set only when a name is present; a null pair leaves the icon as it was.
            data?.first?.let {
                WalletManager.getInstance().loadWalletDrawableByName(context, it).let {
                    binding.ivWalletIcon.setImageResource(it)
                }
            }
        }
    }


}
