/*
 * A fluent builder that configures one VeilRecyclerFrameView and creates a DzVeilMultiAdapter for
 * it. The layout calls (grid, linear, staggered) and setVeilLayout act on the frame view at once.
 * Providers, the view model and the drag flag are only stored until getAdapter or adapter runs.
 * Calling adapter builds the adapter through getAdapter, sets it on the frame view, and then
 * enables dragging if that was requested. Instances come only from with.
 */
package com.elronor.wgadapter.veil

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.skydoves.androidveil.VeilRecyclerFrameView
import com.elronor.library.adapter.provider.BaseWgItemProvider
import com.elronor.wgadapter.adapter.DzMultiAdapter
import com.elronor.wgadapter.adapter.DzVeilMultiAdapter
import com.elronor.wgadapter.layout.WrapContentGridLayoutManager

class VeilAdapterBuilder private constructor(private val veilRecyclerFrameView: VeilRecyclerFrameView) {
    private var viewModel: ViewModel? = null
    private var draggable: Boolean = false

    private val providerClasses: ArrayList<Class<out BaseWgItemProvider<*>>> =
        ArrayList()
    private val providers: ArrayList<BaseWgItemProvider<*>> =
        ArrayList()
    /**
     * This value is read only by setVeilLayout, so setVeilCount must be called first to take
     * effect. Otherwise 10 placeholders are used.
     */
    private var veilCount: Int = 10

    fun <T> getAdapter(data: List<T>?): DzMultiAdapter<T> {
        // If no layout manager was set earlier, a vertical linear one is installed, so grid or
        // staggered must be called before this to take effect.
        if (veilRecyclerFrameView.getRecyclerView().layoutManager == null) linear(LinearLayoutManager.VERTICAL)
        // Provider instances take precedence. Once any instance has been added, classes added
        // through addProvider(Class) are ignored.
        return if (providers.isNotEmpty()) {
            val adapter = DzVeilMultiAdapter(veilRecyclerFrameView, data, viewModel)
            adapter.setProviders(providers)
            adapter
        } else DzVeilMultiAdapter(veilRecyclerFrameView, data, providerClasses, viewModel)
    }

    /**
     * Unlike getAdapter, this also sets the adapter on the frame view.
     */
    fun <T> adapter(data: List<T>?): DzMultiAdapter<T> {
        val adapter = getAdapter(data)
        veilRecyclerFrameView.setAdapter(adapter)
        // Dragging is enabled on the recycler inside the frame view, after the adapter has been
        // set.
        if (draggable) {
            adapter.enableDraggable(veilRecyclerFrameView.getRecyclerView())
        }
        return adapter
    }

    fun addProvider(provider: Class<out BaseWgItemProvider<*>>): VeilAdapterBuilder {
        providerClasses.add(provider)
        return this
    }

    fun addProvider(provider: BaseWgItemProvider<*>): VeilAdapterBuilder {
        providers.add(provider)
        return this
    }

    fun enableDraggable(enable: Boolean): VeilAdapterBuilder {
        this.draggable = enable
        return this
    }

    fun grid(spanCount: Int):  VeilAdapterBuilder {
        val layoutManager = WrapContentGridLayoutManager(
            veilRecyclerFrameView.context, spanCount
        )
        veilRecyclerFrameView.setLayoutManager(layoutManager)
        return this
    }

    /**
     * The grid's orientation is set after construction.
     */
    fun grid(spanCount: Int, orientation: Int): VeilAdapterBuilder {
        val layoutManager =
            WrapContentGridLayoutManager(
                veilRecyclerFrameView.context, spanCount
            )
        layoutManager.orientation = orientation
        veilRecyclerFrameView.setLayoutManager(layoutManager)
        return this
    }

    fun linear(orientation: Int): VeilAdapterBuilder {
        val linearLayout = LinearLayoutManager(veilRecyclerFrameView.context)
        linearLayout.orientation = orientation
        veilRecyclerFrameView.setLayoutManager(linearLayout)
        return this
    }

    fun notUsedCommonShimmer(): VeilAdapterBuilder {
        return this
    }

    fun setVeilCount(count : Int) : VeilAdapterBuilder{
        this.veilCount = count
        return this
    }

    /**
     * This uses the veilCount current at call time. For example, setVeilCount(5) followed by
     * setVeilLayout(id) shows 5 placeholders, but the reverse order shows 10.
     */
    fun setVeilLayout(layoutId : Int) : VeilAdapterBuilder{
        veilRecyclerFrameView.setVeilLayout(layoutId, veilCount)
        return this
    }

    /**
     * Unlike grid and linear, this layout manager needs no context.
     */
    fun staggered(spanCount: Int, orientation: Int): VeilAdapterBuilder {
        val layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
        veilRecyclerFrameView.setLayoutManager(layoutManager)
        return this
    }

    fun viewModel(viewModel: ViewModel?): VeilAdapterBuilder {
        this.viewModel = viewModel
        return this
    }

    companion object {
        fun with(recyclerView: VeilRecyclerFrameView): VeilAdapterBuilder {
            return VeilAdapterBuilder(recyclerView)
        }
    }
}
