/*
 * Backs a discover screen: it shows only the ads that are active right now, keeps recent and
 * favorite dapp lists in LiveData copied to MMKV storage, builds the chain tab labels and runs a
 * search request. Ads come from WalletManager's adsFlow, and each emission is filtered against the
 * current time. Ads that start or end later start a delayed refreshAdsLiveData, which runs the
 * same filter again on the flow's latest replayed value. Edits to the recent and favorite lists
 * start from the in-memory list, or from the stored list when memory is empty, then post and save
 * the result. loadRecent and loadFavorites fill the LiveData from storage.
 */
package com.zaldatix.business.discover.viewmodel

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.Utils
import com.zaldatix.business.discover.model.Dapp
import com.zaldatix.business.discover.model.api.SearchBody
import com.zaldatix.business.discover.model.api.SearchResult
import com.zaldatix.business.discover.network.DiscoverApi
import com.zaldatix.chain.WalletManager
import com.zaldatix.chain.model.Chain
import com.dz.cdn.HomeIndexManager
import com.dz.data.mmkv.MMKVUtil
import com.dz.database.bean.AdvertiseItemBean
import com.dz.database.bean.DappGroupBean
import com.braravel.base.BaseViewModel
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultLiveData
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result
import com.braravel.utils.logD

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class DiscoverViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "DiscoverViewModel"
        /**
         * MMKV keys that hold the saved recent and favorite Dapp lists.
         */
        private const val KEY_RECENT_DAPP = "recent_dapp"
        private const val KEY_FAVORITE_DAPP = "favorite_dapp"
    }

    /**
     * 广告LiveData
     */
    val adsLiveData = WalletManager.instance.adsFlow
        .map {
            // One timestamp is read per emission, so every ad in the batch is checked against the
            // same instant.
            val currentTimeMillis = System.currentTimeMillis()
            val ads = it.dapp.orEmpty().mapNotNull { item ->
                logD("adsFlow: curTimestamp= $currentTimeMillis, startTimestamp= ${item.startTimestamp}, endTimestamp = ${item.endTimestamp}")
                // 添加定时任务
                val delayMillis = item.endTimestamp - currentTimeMillis
                // Ads whose start or end is still ahead schedule a refresh at that time. Each such
                // ad starts its own timer, so an end 5000 ms away re-filters the list after 5 s.
                val startDelayMillis = item.startTimestamp - currentTimeMillis
                if (startDelayMillis > 0) {
                    refreshAdsLiveData(startDelayMillis)
                }
                // Only an end that is still ahead also schedules a home index check at that same
                // delay.
                if (delayMillis > 0) {
                    refreshAdsLiveData(delayMillis)
                    HomeIndexManager.scheduleCheckHomeIndex(delayMillis = delayMillis)
                }

                // An ad is kept when start <= now <= end, and both bounds count. With start 1000
                // and end 2000, now 1500 keeps it and now 2500 drops it.
                if (item.startTimestamp > currentTimeMillis || item.endTimestamp < currentTimeMillis) {
                    return@mapNotNull null
                }

                item
            }
            ads
        }
        .asLiveData()

    /**
     * Tab
     */
    private var _chainTabLiveData: MutableLiveData<List<String>> = MutableLiveData()

    /**
     * 最近列表
     */
    private val _recentLiveData = MutableLiveData<List<Dapp>>()

    /**
     * 收藏列表
     */
    private val _favoritesLiveData = MutableLiveData<List<Dapp>>()

    /**
     * 搜索结果
     */
    private val _searchResult = ResultMutableLiveData<List<SearchResult>>()
    val searchResult: ResultLiveData<List<SearchResult>> = _searchResult

    /**
     * Dapp groups come straight from dappsFlow and may be null.
     */
    val dappListLiveData: LiveData<List<DappGroupBean>?> = WalletManager.instance.dappsFlow.asLiveData()

    /**
     * 添加历史
     */
    fun addHistory(item: SearchResult) {
        // The search result becomes a Dapp built from its link, title and content, with the other
        // fields left empty, so it joins the same recent list.
        logD("addHistory() called with: item = $item")
        addHistory(
            Dapp(
                "",
                item.link,
                item.title,
                "",
                item.content,
            )
        )
    }

    /**
     * 添加历史
     */
    fun addHistory(history: Dapp) {
        logD("addHistory() called with: history = $history")
        // The list comes from memory first, then from storage with null entries dropped, then from
        // a new empty list.
        val historyList = _recentLiveData.value?.toMutableList()
            ?: MMKVUtil.getDataList(KEY_RECENT_DAPP, Dapp::class.java)?.filterNotNull()
                ?.toMutableList()
            ?: mutableListOf()

        // Removing before inserting at index 0 moves a repeat to the front by Dapp equality.
        // Adding B to [A, B, C] gives [B, A, C]. The list has no size cap.
        historyList.remove(history)
        if (Build.VERSION.SDK_INT >= 35) {
            historyList.add(0, history)
        } else {
            historyList.add(0, history)
        }

        logD("addHistory: historyList = $historyList")
        // postValue delivers on the main thread later, so a call made right after this one may
        // still read the old list from value. The save below happens at once.
        _recentLiveData.postValue(historyList)
        MMKVUtil.putObject(KEY_RECENT_DAPP, historyList)
    }

    fun changeFavorite(history: Dapp) {
        val favoriteList = _favoritesLiveData.value?.toMutableList()
            ?: MMKVUtil.getDataList(KEY_FAVORITE_DAPP, Dapp::class.java)?.filterNotNull()
                ?.toMutableList()
            ?: mutableListOf()

        // Toggles the item: a present item is removed, and a new one is appended at the end.
        if (favoriteList.contains(history)) {
            favoriteList.remove(history)
        } else {
            favoriteList.add(history)
        }
        _favoritesLiveData.postValue(favoriteList)
        MMKVUtil.putObject(KEY_FAVORITE_DAPP, favoriteList)
    }

    fun clearFavorites() {
        // The stored key is deleted and observers get an empty list, not null.
        MMKVUtil.remove(KEY_FAVORITE_DAPP)
        _favoritesLiveData.postValue(emptyList())
    }

    /**
     * 清空历史
     */
    fun clearHistory() {
        MMKVUtil.remove(KEY_RECENT_DAPP)
        _recentLiveData.postValue(emptyList())
    }

    /**
     * 链tab
     */
    fun getChainTabLiveData(): LiveData<List<String>> = _chainTabLiveData

    /**
     * 最近列表
     */
    fun getRecentLiveData(): LiveData<List<Dapp>> = _recentLiveData

    /**
     * 收藏列表
     */
    fun getFavoritesLiveData(): LiveData<List<Dapp>> = _favoritesLiveData

    fun loadDapps() {
        val tabList = mutableListOf<String>()
        // The first tab is the localized "me" string, followed by one tab per Chain entry in enum
        // order.
        tabList.add(Utils.getApp().getString(CommonRes.R.string.me))
        Chain.entries.forEach {
            // An entry whose simpleName throws is skipped, and its tab is left out.
            runCatching {
                tabList.add(it.simpleName)
            }
        }

        _chainTabLiveData.postValue(tabList)
    }

    fun loadFavorites() {
        // When nothing is stored (null), the LiveData keeps its current value.
        MMKVUtil.getDataList(KEY_FAVORITE_DAPP, Dapp::class.java)?.let { favorites ->
            _favoritesLiveData.postValue(favorites.filterNotNull())
        }
    }

    fun loadRecent() {
        logD("loadRecent() called")
        MMKVUtil.getDataList(KEY_RECENT_DAPP, Dapp::class.java)?.let { recents ->
            _recentLiveData.postValue(
                recents.filterNotNull()
                    .also {
                        it.logD("loadRecent: dapps = $it", TAG)
                    }
            )
        }
    }

    fun refresh() {
        // Forces a home index check and rebuilds the tab list.
        HomeIndexManager.checkHomeIndex(isRefresh = true)
        loadDapps()
    }

    fun refreshAdsLiveData(delayMillis: Long) {
        viewModelScope.launch {
            delay(delayMillis)
            // Reads the latest replayed ads value after the delay. The filter below matches the
            // one in adsLiveData.
            val last = WalletManager.instance.adsFlow.replayCache.last()
            val currentTimeMillis = System.currentTimeMillis()

            val ads = last.dapp.orEmpty().mapNotNull { item ->
                logD("adsFlow: curTimestamp= $currentTimeMillis, startTimestamp= ${item.startTimestamp}, endTimestamp = ${item.endTimestamp}")
                if (item.startTimestamp > currentTimeMillis || item.endTimestamp < currentTimeMillis) {
                    return@mapNotNull null
                }
                item
            }

            (adsLiveData as MutableLiveData<List<AdvertiseItemBean>>).postValue(ads)
        }
    }

    /**
     * 删除历史
     */
    fun removeHistory(history: Dapp) {
        // Unlike addHistory, this has no storage fallback and edits only the in-memory list before
        // saving it.
        val historyList = _recentLiveData.value?.toMutableList() ?: mutableListOf()
        historyList.remove(history)
        _recentLiveData.postValue(historyList)
        MMKVUtil.putObject(KEY_RECENT_DAPP, historyList)
    }

    /**
     * 搜索
     */
    fun search(text: String) {
        // Loading is shown before the coroutine starts, and the call after fold hides it on
        // success and on failure alike.
        showLoading()
        viewModelScope.launch {
            // runCatching turns any throwable from the request into a failed Result.
            val result = runCatching {
                DiscoverApi.service.actionSearch(SearchBody(text))
            }
            result.fold(
                onSuccess = {
                    _searchResult.postRawValue(it)
                },
                onFailure = { e ->
                    _searchResult.postValue(
                        if (e is NetworkException) {
                            // A NetworkException keeps its code and message, and the generic
                            // network error string is used when the message is null. Any other
                            // error is wrapped whole.
                            Result.Failure(
                                e.code,
                                e.message ?: Utils.getApp().getString(com.dz.http.R.string.net_error)
                            )
                        } else {
                            Result.Exception(e)
                        }
                    )
                }
            )
            hideLoading()
        }
    }
}
