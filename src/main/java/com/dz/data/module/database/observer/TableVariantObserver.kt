/*
 * Observer that loads the entities of a DAO's box, or of a supplied query, maps them through the
 * variant function off the main thread, and delivers the mapped list to a callback. The deprecated
 * observer(tag, callback) does the registration and loading. The lifecycle and view-model
 * overloads call it first, then attach cleanup that clears the tag from the DAO. When a cache key
 * is set and the cache returns a list, that list is delivered and no query runs.
 */
package com.dz.data.module.database.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dz.data.DataCenter
import com.dz.data.data.DataCenterObserver
import com.dz.database.BaseDao
import com.braravel.base.BaseViewModel
import com.braravel.base.impl.OnViewModelClearListener
import io.objectbox.query.Query
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description 单表的数据查询实现类
 */
@Suppress("UNCHECKED_CAST")
class TableVariantObserver<T, R>(
    internal val dao: BaseDao<T>,
    internal val query: Query<T>? = null,
    internal val cacheKey: String? = null,
    internal val isLoadMoreCache: Boolean = false,
    internal val variantCoroutineContext: CoroutineContext? = null,
    internal val variant: (list: List<T>) -> List<R?>
) : DataCenterObserver<R?>() {

    /**
     * With no query supplied, the box's query is built with no conditions, so find returns every
     * entity in the box.
     */
    internal fun buildData(): List<T> {
        return (query ?: dao.box.query().build()).find()
    }

    /**
     * dataFun is called inside withContext, so loading the rows runs on the variant context along
     * with the mapping.
     */
    internal fun callbackVariantData(dataFun: () -> List<T>) {
        callbackData {
            withContext(variantCoroutineContext ?: Dispatchers.Default) {
                variant(dataFun())
            }
        }
    }

    @Deprecated(message = "please use take lifecycleOwner or viewModel function")
    override fun observer(tag: String, onDataCallback: (List<R?>) -> Unit) {
        // Callback and tag are set before dao.registerObserver, so they are already in place once
        // the DAO holds this observer.
        this.onDataCallback = onDataCallback
        this.tag = tag
        dao.registerObserver(tag, this)
        dao.box

        if (cacheKey != null) {
            // The CacheCallbackTask is handed to the cache together with the key. A non-null
            // cached list is delivered at once, and the return skips the database query.
            val cacheValue = DataCenter.cache().takeData<R?>(cacheKey,
                CacheCallbackTask(
                    CacheCallbackTask.CACHE_TABLE_VARIANT_OBSERVER, this, onDataCallback
                )
            )
            if (cacheValue != null) {
                onDataCallback.invoke(cacheValue)
                return
            }
        }

        // Reached when there is no cache key or the cache returned null. launch returns at once,
        // so the first delivery happens after observer has returned.
        DataCenter.mainScope.launch {
            // the variant runs on its own context, the callback back on the launching scope
            val data = withContext(variantCoroutineContext ?: Dispatchers.Default) {
                variant(buildData())
            }
            onDataCallback(data)
        }

    }

    override fun observer(
        tag: String, lifecycleOwner: LifecycleOwner, onDataCallback: (List<R?>) -> Unit
    ) {
        // An owner that is already destroyed gets no registration, so no DAO observer is left that
        // onDestroy would never clear.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {

            observer(tag, onDataCallback)

            // Only onDestroy does work; the other overrides just call the defaults.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }


                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Uses the same tag given to registerObserver, so the entry added by
                    // observer(tag, onDataCallback) is removed when the owner is destroyed.
                    dao.clearObserver(tag)
                }
            })
        }
    }

    /**
     * Unlike the lifecycle overload, this one has no state check: it registers at once and clears
     * the tag when the view model runs its cleared listeners.
     */
    override fun observer(
        tag: String, viewModel: BaseViewModel, onDataCallback: (List<R?>) -> Unit
    ) = observer(tag, onDataCallback).also {
        viewModel.addClearedListener(object : OnViewModelClearListener {
            override fun onClear() {
                dao.clearObserver(tag)
            }
        })
    }

}
