/*
 * Holds lists keyed by string, filled by coroutines on Dispatchers.Default and handed out once. A
 * caller runs buildPreload(key), sets preload and optionally loadMore on the returned builder,
 * then calls build to start the first fetch. takeData returns and removes the list and, while the
 * builder's loop limit has not been reached, schedules the loadMore function after its delay to
 * refill the key. getData only peeks, without removing anything or triggering loads.
 */
package com.dz.data.module.cache

import com.dz.data.module.BaseModule
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 预加载缓存工具
 * 允许开发者编写预加载和加载更多数据的配置，后台进行加载渲染
 * 不要直接创建多个实例，尽量使用单例来统一管理
 *
 * 使用教程
 * buildPreload()设置完成之后，调用[build]方法开始预加载数据
 * [getData]没有对应key的数据不会发取出任何东西
 *
 */
class DataCacheModule : BaseModule {


    /**
     * Values are the fetched lists; writes from background fetches use putIfAbsent, so an existing
     * entry is never overwritten by them.
     */
    private val dataMap = ConcurrentHashMap<String, Any>()

    //预加载数据配置
    private val builderMap = ConcurrentHashMap<String, PreloadBuilder<*>>()

    val scope = CoroutineScope(Dispatchers.Default)


    class PreloadBuilder<T>(var key: String, private val dataCacheModule: DataCacheModule) {

        //预加载方法
        internal var preloadData: (() -> List<T>)? = null

        //*加载更多方法，传递null时，将不再触发初始化预加载以外的数据获取，需要手动调用*/

        internal var loadMoreData: (() -> List<T>)? = null

        fun build() {
            //开始预加载
            dataCacheModule.preloadStart(this)
        }

        /**
         *  加载更多配置
         *  delay 每次触发数据加载后等待多长时间，再执行下一次预加载(时间太短可能拿不到数据)
         *  循环加载次数
         */
        fun loadMore(
            moreData: () -> List<T>,
            delay: Long = 0,
            loadMoreLoopCount: Int = 1,
        ): PreloadBuilder<T> {
            loadMoreData = moreData
            this.loadMoreLoopCount = loadMoreLoopCount
            this.delay = delay
            return this
        }

        //预加载方法配置
        fun preload(data: () -> List<T>): PreloadBuilder<T> {
            preloadData = data
            return this
        }

        internal var delay: Long = 0L

        //加载更多循环次数
        internal var loadMoreLoopCount = 1

        //当前循环次数（每次获取类型数据后增加1）
        internal var currentLoopCount = AtomicInteger(0)
    }


    /**
     * 构建预加载的配置
     * @param key 需要缓存的数据key
     */
    fun <T> buildPreload(key: String): PreloadBuilder<T> {
        // A second call with the same key replaces the earlier builder in builderMap.
        val preloadBuilder = PreloadBuilder<T>(key, this)
        builderMap[key] = preloadBuilder
        @Suppress("UNCHECKED_CAST")
        return builderMap[key] as PreloadBuilder<T>
    }


    internal fun <T> preloadStart(preloadBuilder: PreloadBuilder<T>) {
        // With no preload function set, nothing is fetched and the builder stays registered.
        preloadBuilder.preloadData?.also {
            scope.launch {
                //将预加载方法获取的数据存入，等待数据获取
                dataMap.putIfAbsent(preloadBuilder.key, it())
                //当[loadMoreData]==null时，表示不需要加载更多，在初始化预加载过后，销毁[PreloadBuilder]配置
                if (preloadBuilder.loadMoreData == null) builderMap.remove(preloadBuilder.key)
            }

        }
    }


    fun putData(key: String, list: List<*>) {
        // Throws if the key already holds data, including a list from a preload that has not been
        // taken yet.
        if (dataMap.containsKey(key)) throw  IllegalArgumentException("key已经存在了，检查你的key或者检查你的逻辑")
        dataMap[key] = list
    }


    @JvmOverloads
    fun <T> takeData(key: String, loadMoreFinish: (() -> Unit)? = null): List<T>? {
        @Suppress("UNCHECKED_CAST")
        val data = dataMap[key] as? List<T>
        //获取数据后，将数据移除
        dataMap.remove(key)
        // A take that finds nothing, e.g. before the preload coroutine finishes, returns null and
        // starts no load more.
        data?.also {
            if (builderMap[key] != null) {
                @Suppress("UNCHECKED_CAST")
                val builder = builderMap[key] as PreloadBuilder<T>
                //使用CAS循环判断是否执行加载更多操作
                if (builder.currentLoopCount.incrementAndGet() >= builder.loadMoreLoopCount) builderMap.remove(
                    key
                )
                //存在加载更多方法时，延迟后获取数据
                builder.loadMoreData?.also { data ->
                    scope.launch {
                        delay(builder.delay)
                        //添加数据
                        dataMap.putIfAbsent(key, data())
                        //加载更多发生时候回调
                        loadMoreFinish?.invoke()
                    }
                }
            }
        }
        return data
    }

    fun <T> getData(key: String): List<T>? {
        @Suppress("UNCHECKED_CAST")
        return dataMap[key] as? List<T>
    }

}
