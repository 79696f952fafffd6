/*
 * Lists mnemonic-check groups, each row showing a two-digit number and a three-column grid of that
 * group's words. setNewData replaces the whole list and redraws it. Each bind builds a fresh
 * MnemonicCheckChildAdapter for its row and passes down the shared callback, so word taps arrive
 * with the group's seq.
 */
package com.zaldatix.wallet.moduleWallet.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldatix.wallet.moduleWallet.databinding.ItemMnemonicCheckGroupBinding
import com.zaldatix.wallet.moduleWallet.model.MnemonicCheckGroupModel
import com.littlejerk.rvdivider.builder.XGridBuilder

class MnemonicCheckGroupAdapter(
    private val callback: MnemonicCheckChildAdapter.ItemClickCallback
): RecyclerView.Adapter<MnemonicCheckGroupAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemMnemonicCheckGroupBinding): RecyclerView.ViewHolder(binding.root)

    private val items : ArrayList<MnemonicCheckGroupModel> = ArrayList()

    /**
     * Read-only view of items; the backing list changes only through setNewData.
     */
    val dataResource : List<MnemonicCheckGroupModel>
        get() = items

    override fun getItemCount(): Int {
        return dataResource.size
    }

    fun setNewData(data: List<MnemonicCheckGroupModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataResource[position]

        // seq is zero-based but shown one-based and padded to two digits: seq 4 shows 05, and seq
        // 11 shows 12.
        if ((model.seq + 1) >= 10) {
            holder.binding.tvSeq.text = (model.seq + 1).toString()
        } else {
            holder.binding.tvSeq.text = "0" + (model.seq + 1).toString()
        }

        holder.binding.rv.layoutManager = GridLayoutManager(holder.binding.rv.context, 3)
        val adapter = MnemonicCheckChildAdapter(model.seq, model.words, callback)
        holder.binding.rv.adapter = adapter

        // A recycled row still holds the decoration from its last bind, so it is cleared first;
        // otherwise spacing would stack up on every rebind.
        while (holder.binding.rv.itemDecorationCount > 0) {
            holder.binding.rv.removeItemDecorationAt(0)
        }

        val itemDecoration = XGridBuilder(holder.binding.rv.context)
            .setVLineSpacing(8F)
            .setHLineSpacing(10F).build()
        holder.binding.rv.addItemDecoration(itemDecoration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemMnemonicCheckGroupBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }
}
