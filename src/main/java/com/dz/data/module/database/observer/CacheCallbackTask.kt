/*
 * Deferred task that, when invoked, re-reads cached list data for one of four table-observer kinds
 * and passes it to a listener. The kind code decides how first and second are cast: first must be
 * the matching observer and second a callback taking a list. The observer must have a non-null
 * cacheKey. Nothing is delivered when isLoadMoreCache is false or the cache returns null.
 */
package com.dz.data.module.database.observer

import com.dz.data.DataCenter

class CacheCallbackTask(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : () -> Unit {

    /**
     * Kind codes matched in invoke; TableVariantObserver creates this task with
     * CACHE_TABLE_VARIANT_OBSERVER, itself as first and its callback as second.
     */
    companion object {
        const val CACHE_TABLE_OBSERVER = 2
        const val CACHE_TABLE_VARIANT_OBSERVER = 3
        const val CACHE_TABLE_DYNAMIC_QUERY_OBSERVER = 0
        const val CACHE_TABLE_DYNAMIC_QUERY_VARIANT_OBSERVER = 1
    }



    /**
     * Does nothing for any other kind.
     */
    override fun invoke() {
        // The four branches differ only in the observer class that first is cast to.
        when (kind) {
            CACHE_TABLE_OBSERVER -> {
                // Only the raw class is checked, so an observer of another class throws
                // ClassCastException here; the generic arguments are erased and not checked.
                val observer = first as TableObserver<Any>
                val callback = second as ((value: List<Any?>) -> Unit)
                if (observer.isLoadMoreCache) {
                    // cacheKey!! throws NullPointerException for an observer built without a key,
                    // and a null result from takeData skips the callback.
                    DataCenter.cache().takeData<Any?>(observer.cacheKey!!)?.apply {
                        callback.invoke(this)
                    }
                }
            }

            CACHE_TABLE_VARIANT_OBSERVER -> {
                val observer = first as TableVariantObserver<Any, Any?>
                val callback = second as ((value: List<Any?>) -> Unit)
                if (observer.isLoadMoreCache) {
                    DataCenter.cache().takeData<Any?>(observer.cacheKey!!)?.apply {
                        callback.invoke(this)
                    }
                }
            }

            CACHE_TABLE_DYNAMIC_QUERY_OBSERVER -> {
                val observer = first as TableDynamicQueryObserver<Any>
                val callback = second as ((value: List<Any?>) -> Unit)
                if (observer.isLoadMoreCache) {
                    DataCenter.cache().takeData<Any?>(observer.cacheKey!!)?.apply {
                        callback.invoke(this)
                    }
                }
            }

            CACHE_TABLE_DYNAMIC_QUERY_VARIANT_OBSERVER -> {
                val observer = first as TableDynamicQueryVariantObserver<Any, Any>
                val callback = second as ((value: List<Any?>) -> Unit)
                if (observer.isLoadMoreCache) {
                    DataCenter.cache().takeData<Any?>(observer.cacheKey!!)?.apply {
                        callback.invoke(this)
                    }
                }
            }

            else -> {}
        }
    }
}
