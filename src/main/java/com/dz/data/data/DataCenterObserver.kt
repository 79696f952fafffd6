/*
 * Delivers list data to one callback registered in DataCenter under a tag, holding back bursts of
 * updates. The callback is registered through observer, optionally tied to a LifecycleOwner or
 * BaseViewModel so the tag is cleared on destroy or on clear. Updates go through callbackData,
 * which may skip a banked update, then cancels any pending delivery and schedules a new one. job,
 * lastCallbackTime and the skip counter persist across calls.
 */
package com.dz.data.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.dz.data.DataCenter
import com.braravel.base.BaseViewModel
import com.braravel.base.impl.OnViewModelClearListener
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 数据回调监听器
 *
 */
open class DataCenterObserver<T>(
    //数据延迟回调时间
    internal val rateLimitTime: Long = 100,
    //数据最大超时回调
    internal val rateMaxTime: Long = 500,
) {
    //监听 标签 标识
    internal var tag: String? = null

    //数据回调
    internal var onDataCallback: ((List<T>) -> Unit)? = null

    //使用协程
    private var job: Job? = null

    //最后一次回调时间
    private var lastCallbackTime = 0L

    @Deprecated("please use take lifecycleOwner or viewModel function")
    open fun observer(tag: String, onDataCallback: ((List<T>) -> Unit)) {
        this.onDataCallback = onDataCallback
        this.tag = tag
        DataCenter.registerObserver(tag, this)
    }

    open fun observer(
        tag: String,
        lifecycleOwner: LifecycleOwner,
        onDataCallback: ((List<T>) -> Unit)
    ) {
        // An owner that is already destroyed would never send onDestroy, so the tag would never be
        // cleared; nothing is registered.
        if (lifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        observer(tag, onDataCallback)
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
                //清空数据
                DataCenter.clearObserver(tag)
            }
        })
    }

    /**
     * 从 mvvm 框架的 viewModel 进行监听
     * viewModel 到后 会自动进行监听的注销
     */
    open fun observer(
        tag: String,
        viewModel: BaseViewModel,
        onDataCallback: ((List<T>) -> Unit)
    ) {
        this.observer(tag, onDataCallback)
        //事件清空
        viewModel.addClearedListener(OnViewModelClearListener {
            DataCenter.clearObserver(tag)
        })
    }

    //消耗一次 回调
    val callbackMarkCounter = AtomicInteger(0)

    /**
     * 标识一次 回调
     *
     */
    fun markCallbackCounter() {
        callbackMarkCounter.incrementAndGet()
    }

    /**
     * 开始进行回调
     * 开启延迟回调
     *
     * @param dataFun 要回调的数据
     */
    fun callbackData(dataFun: (suspend () -> List<T>)) {
        // A banked skip swallows this update entirely: nothing is delivered and any pending job
        // keeps running.
        if (consumeCallbackCounter()) {
            return
        }
        val currentTime = System.currentTimeMillis()
        // Cancelling the pending job means only the newest call's data is delivered. Example: last
        // delivery at 1000 ms; calls at 1300 and 1350 each wait 100 ms, and the 1350 call cancels
        // the 1300 one. lastCallbackTime stays at 1000 until a delivery happens, so a call after
        // 1500 is delivered at once.
        job?.cancel()
        job = DataCenter.mainScope.launch {
            val limitTime = currentTime - lastCallbackTime
            if (limitTime > rateMaxTime) {
                lastCallbackTime = currentTime
                onDataCallback?.invoke(
                    dataFun.invoke()
                )
                return@launch
            }
            delay(rateLimitTime)
            lastCallbackTime = currentTime
            onDataCallback?.invoke(
                dataFun.invoke()
            )
        }
    }

    fun forceResetCallbackCounter() {
        callbackMarkCounter.set(0)
    }

    //是否使用通知次数 记录
    fun consumeCallbackCounter() =
        callbackMarkCounter.getAndUpdate {
            if (it > 0) {
                it.dec()
            } else {
                0
            }
        } > 0
}
