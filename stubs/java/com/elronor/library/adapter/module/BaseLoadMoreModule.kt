package com.elronor.library.adapter.module

// Stand-in for the renamed recycler-adapter helper library (not served): the load-more state of
// an adapter and the request to load the next page.

import com.elronor.library.adapter.loadmore.LoadMoreStatus

open class BaseLoadMoreModule {
    /** Set by the page loader when a load completes, fails or reaches the end. */
    var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete

    /** Whether a tap on the "no more data" footer asks for another page. */
    var enableLoadMoreEndClick: Boolean = false

    private var onLoadMore: (() -> Unit)? = null

    fun setOnLoadMoreListener(listener: (() -> Unit)?) {
        onLoadMore = listener
    }

    /** Enters Loading and asks the listener for the next page; ignored while a load runs. */
    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) return
        loadMoreStatus = LoadMoreStatus.Loading
        onLoadMore?.invoke()
    }
}
