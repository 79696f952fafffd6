/*
 * Sends query results from one table to a callback, and registers itself under a tag with that
 * table's DAO and with every DAO in multipleDao so they can trigger it again. The basic observer
 * stores the callback, registers, then sends either cached data or a fresh query result. The
 * lifecycle and view-model variants call it and later clear the same tag from the same DAOs. The
 * query is rebuilt from the lambda on every run, so it reflects whatever conditions the lambda
 * reads at that moment.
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

/**
 * 表数据监听
 *
 * @param dao 监听单表，务必在初始化是注册table监听 {@link DataCenter#getDatabase()#registerDao()}
 * @param query 单表查询语句 简化sql 操作，可以传null
 * @param multipleDao 多表依赖,用在多表关联查询, dao 务必在使用前提前初始化并注册table监听 {@link DataCenter#getDatabase()#registerDao()}
 * @param cacheKey 下发数据之前可以从缓存中改先读取数据，kv 方式
 * @param isLoadMoreCache 是否需要调用 [observer]
 * */

class TableDynamicQueryObserver<T>(
    internal val dao: BaseDao<T>,
    internal val query: (() -> Query<T>?)? = null,
    internal val multipleDao: List<BaseDao<*>>? = null,
    internal val cacheKey: String? = null,
    internal val isLoadMoreCache: Boolean = false
) : DataCenterObserver<T>() {

    /**
     * Invokes the lambda on every call. If there is no lambda, or it returns null, this falls back
     * to a new query over the whole box with no conditions.
     */
    internal fun buildQuery(): Query<T> {
        return query?.invoke() ?: dao.box.query().build()
    }

    @Deprecated("please use take lifecycleOwner or viewModel function")
    override fun observer(tag: String, onDataCallback: (List<T>) -> Unit) {
        // The callback is stored before anything else so touchDataCallback can re-run the query
        // once this object is registered.
        this.onDataCallback = onDataCallback
        this.tag = tag
        dao.registerObserver(tag, this)
        multipleDao?.forEach {
            it.registerObserver(tag, this)
        }
        // box is accessed before reading cache or querying
        dao.box
        // A non-null cached list is sent in place of the query. The lambda handed to the cache
        // delivers a fresh query result through the same callback. With no cacheKey, or a null
        // cache result, the query below runs directly.
        val cacheDataList =
            cacheKey?.let { DataCenter.cache().takeData<T>(cacheKey) { onDataCallback(buildQuery().find()) } } as List<T>?
        if (cacheDataList != null) {
            onDataCallback(cacheDataList)
            return
        }
        onDataCallback(buildQuery().find())
    }


    fun touchDataCallback() {
        // Does nothing until observer has stored a callback. After that, it re-runs the query and
        // delivers the new list.
        onDataCallback?.invoke(buildQuery().find())
    }

    override fun observer(tag: String, lifecycleOwner: LifecycleOwner, onDataCallback: (List<T>) -> Unit) {
        // An owner that is already destroyed gets no data and no registration, so there is nothing
        // left behind to clear.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            observer(tag, onDataCallback)
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Removes the tag from the main DAO and from every dependent DAO, matching the
                    // registrations made in observer.
                    dao.clearObserver(tag)
                    multipleDao?.forEach {
                        it.clearObserver(tag)
                    }
                }

                override fun onPause(owner: LifecycleOwner) {
                    super.onPause(owner)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                }

                override fun onStart(owner: LifecycleOwner) {
                    super.onStart(owner)
                }

                override fun onStop(owner: LifecycleOwner) {
                    super.onStop(owner)
                }

            })
        }
    }

    override fun observer(tag: String, viewModel: BaseViewModel, onDataCallback: (List<T>) -> Unit) {
        // Unlike the lifecycle variant, this does no state check. Registration always happens, and
        // clearing the view model removes the tag from all the DAOs.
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
