/*
 * Holds one app-wide ObjectBox store and offers box lookup and transaction helpers on top of it.
 * init must run first: it closes any earlier store through release, then builds a new one and logs
 * its size. While the store is null, some helpers throw and the others silently do nothing. Boxes
 * are cached by class simple name until release clears the cache.
 */
package com.dz.database

import android.content.Context
import android.util.Log
import com.dz.database.bean.MyObjectBox
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.TxCallback
import io.objectbox.kotlin.awaitCallInTx
import java.util.HashMap
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic

object ObjectBoxUtil {
    private var boxStore: BoxStore? = null
    /**
     * Keyed by Class.simpleName and emptied by release, so no cached box outlives its store.
     */
    private val boxCache: HashMap<String, Box<out Any?>> by lazy { hashMapOf() }
    @JvmStatic
    fun removeAll() {
        boxStore?.removeAllObjects()
    }

    fun <T> async(callable: Callable<T>, callback: TxCallback<T>) {
        if (null == boxStore) throw Exception("you must run init() first !!")
        boxStore?.callInTxAsync(callable, callback)
    }

    suspend fun await(run: () -> Unit) {
        if (null == boxStore) throw Exception("you must run init() first !!")
        boxStore?.awaitCallInTx(
            Callable {
                run.invoke()
            }
        )
    }

    /**
     * The callable always yields null, so onResult receives null whether or not the transaction
     * failed; an error is only printed.
     */
    fun <T> callInTxAsync(run: () -> Unit, onResult: ((Any?) -> Unit)? = null) {
        boxStore?.callInTxAsync(
            Callable<Void?> {
                run.invoke()
                null
            }, { result, error ->
                error?.printStackTrace()
                onResult?.invoke(result)
            }
        )
    }

    fun runInTx(run: () -> Unit) {
        boxStore?.runInTx { run.invoke() }
    }

    /**
     * Reuses the box cached under the class's simple name, or else asks the store for one and
     * caches it; the unchecked cast relies on each simple name mapping to one class.
     */
    fun <T : Any> getBoxByClass(clazz: Class<T>): Box<T> {
        if (null == boxStore)
            throw Exception("you must run init() first !!")
        var name = clazz.simpleName
        if (boxCache.containsKey(name))
            return boxCache[name] as Box<T>
        else {
            val box = boxStore!!.boxFor(clazz)
            boxCache[name] = box
            return box
        }
    }

    fun getStat() {
        // Integer division to megabytes, e.g. 3,500,000 bytes gives 3.
        val size = boxStore?.dbSize?.div(1024L * 1024L)
        val diskSize = boxStore?.dbSizeOnDisk?.div(1024L * 1024L)
        Log.e("Test", "dbSize -> ${size}MB   deskSize -> ${diskSize}MB ")
    }

    fun getMemoryStat(): Pair<Long, Long> = Pair(boxStore?.dbSize ?: 0L, boxStore?.dbSizeOnDisk ?: 0L)

    /**
     * A repeated init is allowed, since release first closes the old store and clears the cached
     * boxes.
     */
    fun init(context: Context) {
        release()

        Log.e("Test", "init objectBox")

        // 1024 * 1024 * 2 KB caps the database at 2 GB.
        boxStore = MyObjectBox
            .builder()
            .name("box-sport") // 指定数据库文件名（可选）
            .androidContext(context.applicationContext)
            .maxSizeInKByte(1024L * 1024 * 2)
            .build()
        getStat()
    }

    /**
     * Returns early when no store is open. The cache is cleared before close, and the field is
     * nulled last so later calls treat the store as uninitialized.
     */
    fun release() {
        if (null == boxStore)
            return
        //如果 ObjectBrowser 正在运行则停止
        if (boxStore!!.isObjectBrowserRunning)
            boxStore!!.stopObjectBrowser()
        //清除所有线程的资源
        boxStore!!.closeThreadResources()
        //清除box缓存
        boxCache.clear()
        //关闭BoxStroe
        boxStore!!.close()
        //置空BoxStore变量
        boxStore = null
        Log.e("Test", "release: close objectBox")
    }
}
