/*
 * View model base that turns showLoading and hideLoading into a Boolean LiveData, and the empty,
 * error, no-network and hide-all requests into BaseStateEvent values, which BaseFragment observes
 * to drive its dialog and PageStateView. It also observes any lifecycle it is added to and
 * notifies registered listeners once when cleared.
 */
package com.braravel.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.braravel.base.event.BaseStateEvent
import com.braravel.base.impl.OnViewModelClearListener
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.LazyThreadSafetyMode

/**
 * ViewModel基类，管理加载状态与页面状态事件
 */
open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Created on the first addClearedListener call and dropped after onCleared.
     */
    @Volatile
    private var onClearListeners: CopyOnWriteArrayList<OnViewModelClearListener>? = null

    val loading = MutableLiveData<Boolean>()
    /**
     * Unsynchronized lazy, so first access should come from one thread, normally the main thread
     * when the fragment starts observing.
     */
    val pageStateEvent: MutableLiveData<BaseStateEvent> by lazy(LazyThreadSafetyMode.NONE) {
        MutableLiveData()
    }

    fun getString(@StringRes resId: Int): String {
        return Utils.getApp().getString(resId)
    }


    fun addClearedListener(onViewModelClearListener: OnViewModelClearListener) {
        if (onClearListeners == null) {
            onClearListeners = CopyOnWriteArrayList()
        }
        onClearListeners?.add(onViewModelClearListener)
    }

    fun showEmpty() {
        showEmpty("no data", 0)
    }


    // 页面状态码：1236 空数据，1237 错误，1238 无网络，1239 全部隐藏
    open fun showEmpty(
        emptyText: String?,
        @DrawableRes icon: Int = -1
    ) {
        // postValue lets these be called off the main thread, but several posts before the main
        // thread runs deliver only the last one.
        pageStateEvent.postValue(BaseStateEvent(1236, emptyText, icon))
    }


    fun showLoading() {
        // setValue here, unlike the page-state calls, must run on the main thread.
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun showError(
    ) {
        pageStateEvent.postValue(BaseStateEvent(1237))
    }

    fun showNoNetwork(

    ) {
        pageStateEvent.postValue(BaseStateEvent(1238))
    }


    fun hideAll() {
        pageStateEvent.postValue(BaseStateEvent(1239))
    }

    override fun onCleared() {
        super.onCleared()
        onClearListeners?.forEach {
            it.onClear()
        }
        // Listeners run once; the list is released after notification.
        onClearListeners = null
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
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
}
