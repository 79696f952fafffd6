package com.elronor.wgadapter

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.veil.VeilAdapterBuilder
import com.skydoves.androidveil.VeilRecyclerFrameView

/**
 * Fluent builder of a DzMultiAdapter on a plain RecyclerView; obtain one through with(). T is the
 * item type of the last provider added, which types the multiItem lambda and build().
 */
class DzAdapter<T> private constructor(private val recyclerView: RecyclerView) {
    private val providers: ArrayList<BaseWgItemProvider<*>> = ArrayList()

    /** Replaces the IMultipleBean view types when set: (position, item) -> view type. */
    private var itemType: ((Int, Any?) -> Int)? = null

    @Suppress("UNCHECKED_CAST")
    fun <R, P : BaseWgItemProvider<R>> addProvider(provider: P): DzAdapter<R> {
        providers.add(provider)
        return this as DzAdapter<R>
    }

    @Suppress("UNCHECKED_CAST")
    fun multiItem(block: (position: Int, data: T) -> Int): DzAdapter<T> {
        itemType = block as (Int, Any?) -> Int
        return this
    }

    /** The adapter with no items yet, set on the RecyclerView. */
    fun build(): DzMultiAdapter<T> = adapter(null)

    fun toMultiAdapter(): DzMultiAdapter<T> = build()

    /**
     * Creates the adapter over data and sets it on the RecyclerView. With no layout manager set
     * yet, a vertical linear one is applied first.
     */
    fun <R> adapter(data: List<R>?): DzMultiAdapter<R> {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        val block = itemType
        val adapter = if (block == null) DzMultiAdapter<R>(data, null as ViewModel?) else object : DzMultiAdapter<R>(data, null as ViewModel?) {
            override fun getItemType(data: List<R>, position: Int): Int = block(position, data[position])
        }
        adapter.setProviders(providers)
        recyclerView.adapter = adapter
        return adapter
    }

    companion object {
        fun with(recyclerView: RecyclerView): DzAdapter<Any?> = DzAdapter(recyclerView)

        /** The builder for a veiled list: placeholder rows until the frame is unveiled. */
        fun with(frame: VeilRecyclerFrameView): VeilAdapterBuilder = VeilAdapterBuilder.with(frame)
    }
}
