/*
 * Sends the rows of one table, optionally filtered by a fixed query, to a callback, and registers
 * itself under a tag with that table's DAO so the DAO can reach it later. The basic observer
 * stores the callback, registers, then sends cached data when a cacheKey yields any, otherwise the
 * query result. The lifecycle-owner and view-model variants call the basic observer. They remove
 * the tag from the DAO when the owner is destroyed or the view model is cleared.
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
 * @param query 单表查询语句
 * @param cacheKey 下发数据之前可以从缓存中改先读取数据，kv 方式
 * @param isLoadMoreCache 是否需要调用 [observer]
 * */

class TableObserver<T>(
    internal val dao: BaseDao<T>,
    internal val query: Query<T>? = null,
    internal val cacheKey: String? = null,
    internal val isLoadMoreCache: Boolean = false
) : DataCenterObserver<T>() {
    /**
     * A supplied Query object is reused on every run. Without one, a new unfiltered query over the
     * whole box is built on each call.
     */
    internal fun buildQuery(): Query<T> {
        return query ?: dao.box.query().build()
    }

    @Deprecated("please use take lifecycleOwner or viewModel function")
    override fun observer(tag: String, onDataCallback: (List<T>) -> Unit) {
        this.onDataCallback = onDataCallback
        this.tag = tag
        dao.registerObserver(tag, this)
        // box is accessed before reading cache or querying
        dao.box
        // When a cacheKey is set and the cache returns a non-null list, that list is sent and the
        // query is skipped. The lambda given to the cache delivers a fresh query result through
        // the same callback.
        val cacheDataList = cacheKey?.let { DataCenter.cache().takeData<T>(cacheKey) { onDataCallback(buildQuery().find()) } } as List<T>?
        if (cacheDataList != null) {
            onDataCallback(cacheDataList)
            return
        }
        onDataCallback(buildQuery().find())
    }


    override fun observer(tag: String, lifecycleOwner: LifecycleOwner, onDataCallback: (List<T>) -> Unit) {
        // Nothing is registered for an owner that is already destroyed, so no tag is left on the
        // DAO.
        if (lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            observer(tag, onDataCallback)
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Removes this tag from the DAO, ending notifications for this owner.
                    dao.clearObserver(tag)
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
        // There is no state check here. Registration always happens, and it is undone only when
        // the view model is cleared.
        observer(tag, onDataCallback)
        viewModel.addClearedListener(object : OnViewModelClearListener {
            override fun onClear() {
                dao.clearObserver(tag)
            }
        })
    }

}
