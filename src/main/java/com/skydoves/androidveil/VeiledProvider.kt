/*
 * Supplies the placeholder row for Veil items. Each holder puts a VB binding, made by
 * MvvmHelper.inflateBinding, into the veil container of VeilItemLayoutBinding, and binding places
 * that layout inside the container and veils it. If no VB binding comes back, creation falls back
 * to the base provider, and convert then does nothing because the holder is not a
 * VeiledViewHolder.
 */
package com.skydoves.androidveil

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.dz.adapter.databinding.VeilItemLayoutBinding
import com.elronor.library.adapter.module.Veil
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.library.adapter.viewholder.BaseViewHolder
import com.elronor.wgadapter.MvvmHelper

open class VeiledProvider<VB : ViewBinding> : BaseWgItemProvider<Veil>() {

    override fun getItemViewType(): Int {
        // The view type is the hash code of the Veil class, so every VeiledProvider reports the
        // same type.
        return Veil::class.java.hashCode()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding =
            VeilItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val vb: VB? = MvvmHelper.inflateBinding(this, parent.context, parent)

        return if (vb != null) {
            VeiledViewHolder(binding, vb)
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun convert(helper: BaseViewHolder, item: Veil) {
        val holder = helper as? VeiledViewHolder<*>
        holder?.onBind()
    }

    class VeiledViewHolder<VB : ViewBinding>(val binding: VeilItemLayoutBinding, val subBinding: VB) :
        BaseViewHolder(binding.root) {
        fun onBind() {
            val parent = binding.itemVeilLayoutMain

            parent.removeAllViews()
            parent.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            parent.setLayout(subBinding.root)
            parent.veil()
        }
    }
}
