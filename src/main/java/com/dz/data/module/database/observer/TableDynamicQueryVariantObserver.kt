/*
 * Keeps a mapped list of table rows flowing to a callback. Registration stores the callback and
 * tag, then registers this instance under that tag on the main DAO and on each extra DAO. If a
 * cached list exists, that list is delivered first. Each refresh builds a query over the box, maps
 * the rows with the suspend mapping inside withContext, and delivers the result from the main
 * scope. The lifecycle and view-model overloads wrap the plain registration and clear the same tag
 * from every DAO when the owner ends.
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
 * Observes a table through a dynamic query and maps the queried rows with [variant]
 * before handing them to the data callback.
 */
class TableDynamicQueryVariantObserver<T, R>(
    internal val dao: BaseDao<T>,
    internal val query: (() -> Query<T>)? = null,
    internal val multipleDao: List<BaseDao<*>>? = null,
    internal val cacheKey: String? = null,
    internal val isLoadMoreCache: Boolean = false,
    internal val variantCoroutineContext: CoroutineContext? = null,
    internal val variant: suspend (List<T>) -> List<R>
) : DataCenterObserver<R>() {

    /**
     * Takes a supplier rather than rows, so dataFun is only called inside the withContext block
     * and the reading runs in the chosen context too.
     */
    internal fun callbackVariantData(dataFun: () -> List<T>) {
        callbackData {
            // With no context given, both the query and the mapping run on Dispatchers.Default,
            // as in the other paths.
            val context = variantCoroutineContext ?: Dispatchers.Default
            withContext(context) {
                variant(dataFun())
            }
        }
    }

    internal fun buildData(): List<T> {
        // Without a query factory, it falls back to an unfiltered query over the whole box. The
        // factory is called again on every refresh.
        return (query?.invoke() ?: dao.box.query().build()).find()
    }

    @Deprecated("please use take lifecycleOwner or viewModel function")
    override fun observer(tag: String, onDataCallback: (List<R>) -> Unit) {
        // These are set before the DAOs register this same instance.
        this.onDataCallback = onDataCallback
        this.tag = tag
        dao.registerObserver(tag, this)
        multipleDao?.forEach {
            it.registerObserver(tag, this)
        }
        dao.box
        val cacheList = cacheKey?.let {
            // The lambda reads the same key again and delivers any non-null result, but only when
            // isLoadMoreCache is true.
            DataCenter.cache().takeData<R>(it) {
                if (isLoadMoreCache) DataCenter.cache().takeData<R>(it)?.let(onDataCallback)
            }
        }
        if (cacheList != null) {
            // Deliver the cached data at once, then refresh it from the database
            onDataCallback(cacheList)
            DataCenter.mainScope.launch {
                // Without variantCoroutineContext, the query and the mapping run on Dispatchers.Default.
                val context = variantCoroutineContext ?: Dispatchers.Default
                val data = withContext(context) {
                    variant(buildData())
                }
                onDataCallback(data)
            }
            // Returning here keeps the launch below from running a second query and delivering a
            // duplicate callback.
            return
        }
        DataCenter.mainScope.launch {
            val context = variantCoroutineContext ?: Dispatchers.Default
            val data = withContext(context) {
                variant(buildData())
            }
            onDataCallback(data)
        }
    }

    fun touchDataCallback() {
        DataCenter.mainScope.launch {
            callbackData {
                val context = variantCoroutineContext ?: Dispatchers.Default
                withContext(context) {
                    variant(buildData())
                }
            }
        }
    }

    override fun observer(
        tag: String,
        lifecycleOwner: LifecycleOwner,
        onDataCallback: (List<R>) -> Unit
    ) {
        // An owner that is already DESTROYED gets no registration at all.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            observer(tag, onDataCallback)
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Cleanup mirrors registration: the tag is cleared from the main DAO and from
                    // each extra DAO.
                    dao.clearObserver(tag)
                    multipleDao?.forEach {
                        it.clearObserver(tag)
                    }
                }
            })
        }
    }

    /**
     * Unlike the lifecycle overload, this registers without any state check and unregisters only
     * when the view model's clear listener fires.
     */
    override fun observer(tag: String, viewModel: BaseViewModel, onDataCallback: (List<R>) -> Unit) {
        observer(tag, onDataCallback)
        viewModel.addClearedListener(object : OnViewModelClearListener {
            override fun onClear() {
                dao.clearObserver(tag)
                multipleDao?.forEach {
                    it.clearObserver(tag)
                }
            }
        })
    }
}
