/*
 * Holds one shared database module, one cache module and a tag-keyed registry of
 * DataCenterObserver instances. Observers add themselves through DataCenterObserver.observer.
 * clearObserver removes a tag from the registry and also clears that tag in the database module.
 * notifyObserver pushes one list straight to every registered callback, without the delays that
 * callbackData applies. mainScope is the Main-dispatcher scope those observers launch their
 * deliveries on.
 */
package com.dz.data

import com.dz.data.data.DataCenterObserver
import com.dz.data.module.cache.DataCacheModule
import com.dz.data.module.database.DatabaseModule
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

object DataCenter {
    private val databaseModule = DatabaseModule()

    /**
     * 数据库 相关 工具
     *
     */
    fun database(): DatabaseModule {
        return databaseModule
    }

    private val cacheModule = DataCacheModule()

    fun cache(): DataCacheModule {
        return cacheModule
    }

    private val observers =
        ConcurrentHashMap<String, DataCenterObserver<*>>()

    internal fun <T> registerObserver(
        tag: String,
        baseObserver: DataCenterObserver<T>
    ) {
        observers[tag] = baseObserver
    }

    fun clearObserver(tag: String) {
        observers.remove(tag)
        databaseModule.clearObserver(tag)
    }

    internal val mainScope = CoroutineScope(Dispatchers.Main)

    internal fun <T> notifyObserver(data: List<T>) {
        for (ob in observers.values) {
            @Suppress("UNCHECKED_CAST")
            (ob as DataCenterObserver<T>).onDataCallback?.invoke(data)
        }
    }
}
