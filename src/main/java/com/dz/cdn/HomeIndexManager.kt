/*
 * Keeps a cached home index and its three sections (ads, chains, dapp groups) in MMKV, in step
 * with a JSON index on the CDN. checkHomeIndex downloads the index. onGetIndexSuccess compares its
 * version and section URLs with the cached copy and fetches the changed sections in parallel.
 * onGetIndexItemData checks each section's shape before writing it under its IndexKeyEnum key. The
 * observe methods hand callers the cached value right away and register an MMKV DataChangeObserve
 * for later writes to that key, and release removes those observers. Network and logging calls go
 * to BaseCdnManager.instance.
 */
package com.dz.cdn

import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.blankj.utilcode.util.Utils
import com.dz.data.mmkv.MMKVUtil
import com.dz.data.mmkv.MMKVUtil.DataChangeObserve
import com.dz.database.bean.AdvertiseBean
import com.dz.database.bean.ChainBean
import com.dz.database.bean.DappGroupBean
import com.dz.database.bean.HomeIndexBean
import com.google.gson.Gson
import com.braravel.utils.GsonUtil
import com.braravel.utils.logD
import com.braravel.utils.logE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import okhttp3.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Each IBaseCdnManager member is passed through to the shared BaseCdnManager, so scope, Gson,
 * check times and requests are shared with it.
 */
object HomeIndexManager : IBaseCdnManager {

    private val cdnManager = BaseCdnManager.instance

    /**
     * Target time, as wall-clock millis plus delay, of the last work request enqueued by
     * scheduleCheckHomeIndex. It starts at 0, so the first call always enqueues.
     */
    private var lastScheduleTime = 0L

    /**
     * Holds at most one observer per index key, so repeated observe calls do not stack MMKV
     * listeners.
     */
    private val observers = hashMapOf<String, DataChangeObserve>()

    override val cdnDetailUrl: String
        get() = cdnManager.cdnDetailUrl

    override val cdnIndexUrl: String
        get() = cdnManager.cdnIndexUrl

    override val mCheckTimeMap: ConcurrentHashMap<String, Long>
        get() = cdnManager.mCheckTimeMap

    override val mGson: Gson
        get() = cdnManager.mGson

    override val mScope: CoroutineScope
        get() = cdnManager.mScope

    /**
     * Built once when the object is first used, from the cdnIndexUrl value at that time.
     */
    private val homeIndexUrl = cdnIndexUrl + "/wallet/index_wallet.json"

    override fun cancelRequest(url: String) {
        cdnManager.cancelRequest(url)
    }


    override suspend fun request(url: String): Deferred<Response?> {
        return cdnManager.request(url)
    }

    override fun requestSync(url: String): Response? {
        return cdnManager.requestSync(url)
    }

    override fun log(msg: String) {
        cdnManager.log(msg)
    }

    private fun onCheckIndexFailure(type: CheckTypeEnum) {
    }

    private fun onCheckIndexSuccess(type: CheckTypeEnum) {
    }

    /**
     * Stores the raw JSON string, not the parsed beans. Parsing only checks that the body has the
     * expected shape. Null or empty bodies, empty lists, unknown keys and parse exceptions all
     * leave MMKV untouched.
     */
    private fun onGetIndexItemData(key: String, data: String?) {
        logD("onGetIndexItemData() called with: key = $key, data = $data", "HomeIndexManager")
        if (data.isNullOrEmpty()) return
        try {
            when (key) {
                IndexKeyEnum.Home.key -> {
                    val list = GsonUtil.gsonToList(data, ChainBean::class.java) ?: return
                    if (list.isNotEmpty()) {
                        // This shadows the parameter with the same value.
                        val key = IndexKeyEnum.Home.key
                        MMKVUtil.putString(key, data)
                    }
                }

                IndexKeyEnum.Dapp.key -> {
                    val list = GsonUtil.gsonToList(data, DappGroupBean::class.java) ?: return
                    if (list.isNotEmpty()) {
                        val key = IndexKeyEnum.Dapp.key
                        MMKVUtil.putString(key, data)
                    }
                }

                IndexKeyEnum.Ads.key -> {
                    val bean = GsonUtil.gsonToBean(data, AdvertiseBean::class.java)
                    if (bean != null) {
                        val key = IndexKeyEnum.Ads.key
                        MMKVUtil.putString(key, data)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Decides which section URLs to fetch by comparing the new index with the one cached under
     * "key_home_index". It writes that cache only after the fetch step, or at once when nothing
     * needs fetching.
     */
    private fun onGetIndexSuccess(type: CheckTypeEnum, data: String, isRefresh: Boolean) {
        logD("onGetIndexSuccess -> data = $data", "HomeIndexManager")
        val indexBean = GsonUtil.gsonToBean(data, HomeIndexBean::class.java) ?: return
        val key = "key_home_index"
        val cacheBean = GsonUtil.gsonToBean(MMKVUtil.getString(key), HomeIndexBean::class.java)
        // The previous cache was read just above, so the comparison below uses the old index. The
        // new body is stored only once its sections have been fetched.
        val changeList = mutableListOf<Pair<String, String>>()
        if (cacheBean != null) {
            val cacheIndex = cacheBean.version
            val newIndex = indexBean.version
            // For example, a cached version 3 and a new version 5 go on to compare the sections.
            // Equal versions return with no change unless isRefresh is set, and isRefresh also
            // adds every section below.
            if (cacheIndex < newIndex || isRefresh) {
                // 广告
                if (cacheBean.advertiseCarousel != indexBean.advertiseCarousel || isRefresh) {
                    changeList.add(IndexKeyEnum.Ads.key to indexBean.advertiseCarousel)
                }
                // 首页
                if (type != CheckTypeEnum.TypeDapp && cacheBean.baseChainInfo != indexBean.baseChainInfo || isRefresh) {
                    changeList.add(IndexKeyEnum.Home.key to indexBean.baseChainInfo)
                }
                // Dapp
                if (type != CheckTypeEnum.TypeHome && cacheBean.dappConfig != indexBean.dappConfig || isRefresh) {
                    changeList.add(IndexKeyEnum.Dapp.key to indexBean.dappConfig)
                }
            } else {
                logE("onGetIndexSuccess: oldIndex is $cacheIndex, newIndex is $newIndex", tag = "HomeIndexManager")
                return
            }
        } else {
            // With no usable cache, all three sections are fetched whatever the type.
            changeList.add(IndexKeyEnum.Ads.key to indexBean.advertiseCarousel)
            changeList.add(IndexKeyEnum.Dapp.key to indexBean.dappConfig)
            changeList.add(IndexKeyEnum.Home.key to indexBean.baseChainInfo)
        }
        logD("onGetIndexSuccess -> mChangeList = $changeList", "HomeIndexManager")
        // Sections with an empty URL are dropped. If none remain, the index is stored at once and
        // no success or failure callback runs.
        val list = changeList.filter { it.second.isNotEmpty() }
        logD("onGetProperty -> list = $list", "HomeIndexManager")
        if (list.isNotEmpty()) {
            mScope.launch {
                // All async children share this flag. Only a null or unsuccessful response clears
                // it. An exception from requestSync is printed and leaves it true.
                var result = true
                // requestSync blocks inside each async child. awaitAll waits for every section
                // before the index is saved.
                list.map { item ->
                    async {
                        try {
                            val response = requestSync(item.second)
                            if (response != null && response.isSuccessful) {
                                onGetIndexItemData(item.first, response.body?.string())
                            } else {
                                result = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }.awaitAll()
                // The new index is saved only when every fetch got a successful response. After a
                // failure the old version stays cached, so the next check computes the same diff
                // again. A section that onGetIndexItemData rejects still counts as success here.
                if (result) {
                    MMKVUtil.putString(key, data)
                    onCheckIndexSuccess(type)
                } else {
                    onCheckIndexFailure(type)
                }
            }
        } else {
            MMKVUtil.putString(key, data)
        }
    }

    @Synchronized
    fun checkHomeIndex(type: CheckTypeEnum = CheckTypeEnum.TypeAll, isRefresh: Boolean = false) {
        // A direct check replaces any pending scheduled check that carries the same tag.
        WorkManager.getInstance(Utils.getApp()).cancelAllWorkByTag("TASK_TAG_CHECK_HOME_INDEX")
        mScope.launch(Dispatchers.IO) {
            val body = try {
                val response = request(homeIndexUrl).await()
                if (response != null && response.isSuccessful) {
                    response.body?.string()
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A failed request, an exception, a missing body or an empty body all end in the
            // failure hook, and the cache is not changed.
            if (body == null || body.isEmpty()) {
                onCheckIndexFailure(type)
                return@launch
            }
            logD("checkHomeIndex success: body = $body", "HomeIndexManager")
            onGetIndexSuccess(type, body, isRefresh)
        }
    }


    /**
     * The callback runs at once with the cached ads, which is null when nothing is stored or it
     * fails to parse. It runs again each time MMKV reports a change for the ads key.
     */
    fun observeAds(callback: (AdvertiseBean?) -> Unit) {
        val key = IndexKeyEnum.Ads.key
        // Only the first callback for a key since the last release is registered. Later calls get
        // just the immediate cached value below.
        if (!observers.containsKey(key)) {
            val observer = object : DataChangeObserve {
                override fun onMMKVValueChange(key: String, value: String) {
                    if (key != IndexKeyEnum.Ads.key) return
                    val chains = GsonUtil.gsonToBean(value, AdvertiseBean::class.java)
                    callback.invoke(chains)
                }
            }
            observers[key] = observer
            MMKVUtil.addObserver(observer)
        }
        val cacheKey = MMKVUtil.getString(key)
        // The stored string is parsed on each call, so a malformed cache gives the callback
        // whatever gsonToBean returns for it.
        val banners = if (cacheKey == null) null
        else GsonUtil.gsonToBean(cacheKey, AdvertiseBean::class.java)
        callback.invoke(banners)
    }

    fun observeChain(callback: (List<ChainBean>) -> Unit) {
        val key = IndexKeyEnum.Home.key
        if (!observers.containsKey(key)) {
            val observer = object : DataChangeObserve {
                override fun onMMKVValueChange(key: String, value: String) {
                    if (key != IndexKeyEnum.Home.key) return
                    val chains = GsonUtil.gsonToList(value, ChainBean::class.java)
                    callback.invoke(chains)
                }
            }
            observers[key] = observer
            MMKVUtil.addObserver(observer)
        }
        val cacheKey = MMKVUtil.getString(key)
        val banners = if (cacheKey == null) null
        else GsonUtil.gsonToList(cacheKey, ChainBean::class.java)
        // A missing or unparseable cache is turned into an empty list here. The change callback
        // passes gsonToList's result on as it is.
        callback.invoke(banners ?: emptyList())
    }

    fun observeDapp(callback: (List<DappGroupBean>) -> Unit) {
        val key = IndexKeyEnum.Dapp.key
        if (!observers.containsKey(key)) {
            val observer = object : DataChangeObserve {
                override fun onMMKVValueChange(key: String, value: String) {
                    if (key != IndexKeyEnum.Dapp.key) return
                    val chains = GsonUtil.gsonToList(value, DappGroupBean::class.java)
                    callback.invoke(chains)
                }
            }
            observers[key] = observer
            MMKVUtil.addObserver(observer)
        }
        val cacheKey = MMKVUtil.getString(key)
        val banners = if (cacheKey == null) null
        else GsonUtil.gsonToList(cacheKey, DappGroupBean::class.java)
        // As in observeChain, the first read falls back to an empty list.
        callback.invoke(banners ?: emptyList())
    }

    /**
     * Unregisters every observer and clears the map, so the next observe call registers its
     * callback afresh.
     */
    fun release() {
        observers.forEach {
            MMKVUtil.removeObserver(it.value)
        }
        observers.clear()
    }

    /**
     * Skips a request whose target time lies within 10 s, either side, of the last enqueued one.
     * For example, with a last target of 100_000, a new target of 105_000 is skipped and 111_000
     * is enqueued.
     */
    fun scheduleCheckHomeIndex(context: Context = Utils.getApp(), delayMillis: Long) {
        val scheduleTime = System.currentTimeMillis() + delayMillis
        if (abs(scheduleTime - lastScheduleTime) > 10_000L) {
            val request = OneTimeWorkRequest.Builder(CheckHomeIndexWorker::class.java)
                .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
                .addTag("TASK_TAG_CHECK_HOME_INDEX")
                .build()
            // This is updated only when a request is really enqueued, so skipped calls do not move
            // the reference time.
            lastScheduleTime = scheduleTime
            WorkManager.getInstance(context).enqueue(request)
        } else {
            logD("scheduleCheckHomeIndex: Skipped as the time difference is within 10 seconds", "HomeIndexManager")
        }
    }
}
