/*
 * Shows the words of one mnemonic-check group as tappable chips, with the list and the group's seq
 * fixed at construction. Each bind paints a chip in filled main color with white text when its
 * model is checked, and in the neutral item background with main text color otherwise. A tap
 * reports the seq and the tapped model to the callback. The adapter never changes checked itself,
 * so a chip repaints only when it is bound again.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.wallet.moduleWallet.databinding.ItemMnemonicCheckChildBinding
import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckChildModel

class MnemonicCheckChildAdapter (
    private val seq: Int,
    private val dataResource : List<MnemonicCheckChildModel>,
    private val callback: ItemClickCallback
    ): RecyclerView.Adapter<MnemonicCheckChildAdapter.ViewHolder>() {

    /**
     * Receives the group's seq together with the tapped word, so one callback can serve every
     * group.
     */
    interface ItemClickCallback {
        fun itemClick(seq: Int, item: MnemonicCheckChildModel)
    }

    class ViewHolder(val binding: ItemMnemonicCheckChildBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return dataResource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataResource[position]
        holder.binding.tvContent.text = model.text

        // Both branches set solid, stroke and text color, so a recycled view never keeps the
        // colors of the word it showed before.
        if (model.checked) {
            holder.binding.tvContent.shapeDrawableBuilder
                .setSolidColor(ContextCompat.getColor(holder.binding.tvContent.context, CommonRes.R.color.main_color))
                .setStrokeColor(ContextCompat.getColor(holder.binding.tvContent.context, CommonRes.R.color.main_color))
                .intoBackground()
            holder.binding.tvContent
                .setTextColor(ContextCompat.getColor(holder.binding.tvContent.context, CommonRes.R.color.white))
        } else {
            holder.binding.tvContent.shapeDrawableBuilder
                .setSolidColor(ContextCompat.getColor(holder.binding.tvContent.context, CommonRes.R.color.mnemonic_exhibit_item_bg))
                .setStrokeColor(ContextCompat.getColor(holder.binding.tvContent.context, CommonRes.R.color.mnemonic_exhibit_item_bg))
                .intoBackground()
            holder.binding.tvContent
                .setTextColor(ContextCompat.getColor(holder.binding.tvContent.context, CommonRes.R.color.color_text_main))
        }

        holder.binding.tvContent.setOnClickListener {
            callback.itemClick(seq, model)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMnemonicCheckChildBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }
}
