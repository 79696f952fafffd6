/*
 * Shows a tag's text in a row and reports each bind to an optional listener.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import com.zaldatix.wallet.moduleWallet.databinding.ItemTagBinding
import com.zaldatix.wallet.moduleWallet.model.TagItem
import com.elronor.wgadapter.provider.DzItemProvider

class TokenTagProvider : DzItemProvider<ItemTagBinding, TagItem>() {
    /**
     * Called with the tag text and adapter position on every bind, so it runs again whenever a row
     * is rebound.
     */
    var onTagBindListener: ((String, Int) -> Unit)? = null
    override fun getItemType(): Int = TagItem::class.java.hashCode()

    override fun bind(binding: ItemTagBinding?, data: TagItem?, position: Int) {
        if (data != null) {
            binding?.let { binding ->
                binding.tvTag.text = data.tag
                onTagBindListener?.invoke(data.tag, position)
            }
        }
    }
}
