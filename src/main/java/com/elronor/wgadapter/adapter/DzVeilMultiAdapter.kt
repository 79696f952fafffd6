/*
 * A DzMultiAdapter that also keeps the VeilRecyclerFrameView it is shown in, so the placeholder
 * layout can be changed later through the adapter. Its three constructors pass the data plus the
 * providers, the view model, or both to the matching parent constructor. Each one stores the frame
 * view after the parent constructor has run.
 */
package com.elronor.wgadapter.adapter

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModel
import com.skydoves.androidveil.VeilRecyclerFrameView
import com.elronor.library.adapter.provider.BaseWgItemProvider

class DzVeilMultiAdapter<T> : DzMultiAdapter<T> {
    /**
     * This is a val set in every constructor, so the adapter stays tied to one frame view for its
     * whole life.
     */
    private val veilRecyclerFrameView: VeilRecyclerFrameView

    constructor(
        veilRecyclerFrameView: VeilRecyclerFrameView,
        dataList: List<T>?,
        providers: List<Class<out BaseWgItemProvider<*>>>?,
        viewModel: ViewModel?
    ) : super(dataList,providers, viewModel){
        this.veilRecyclerFrameView = veilRecyclerFrameView
    }

    constructor(
        veilRecyclerFrameView: VeilRecyclerFrameView,
        dataList: List<T>?,
        viewModel: ViewModel?
    ) : super(dataList, viewModel){
        this.veilRecyclerFrameView = veilRecyclerFrameView
    }

    constructor(
        veilRecyclerFrameView: VeilRecyclerFrameView,
        dataList: List<T>?,
        providers: List<Class<out BaseWgItemProvider<*>>>?
    ) : super(dataList, providers) {
        this.veilRecyclerFrameView = veilRecyclerFrameView
    }

    /**
     * Passes layoutId and size to the frame view's setVeilLayout. VeilAdapterBuilder.setVeilLayout
     * makes the same call with its veilCount.
     */
    fun changeVeilLayout(@LayoutRes layoutId : Int,size:Int){
        veilRecyclerFrameView.setVeilLayout(layoutId, size)
    }

}
