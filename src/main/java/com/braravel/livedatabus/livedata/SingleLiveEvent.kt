/*
 * Wraps every observer in a SingleEventObserver that holds this instance, and records
 * original-to-wrapper pairs so callers can remove an observer by the object they registered.
 * setValue raises pending before dispatch, so it is already true when wrappers run, and call sends
 * null the same way.
 */
package com.braravel.livedatabus.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import wrapper.SingleEventObserver
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/****
 * 单次事件的LiveData，观察者经包装后注册
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)
    /**
     * Weak keys let an original observer be collected without an explicit remove.
     */
    @JvmField
    val observerWrappers = WeakHashMap<Observer<in T>, Observer<in T>>()

    @MainThread
    fun call() {
        value = null
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val observerWrapper = SingleEventObserver(this, observer, 1)
        observerWrappers[observer] = observerWrapper
        // LiveData itself drops lifecycle-bound observers on destroy, but only this path also
        // clears the map entry.
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@SingleLiveEvent.removeObserver(observer)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        super.observe(owner, observerWrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val observerWrapper = SingleEventObserver(this, observer, 0)
        observerWrappers[observer] = observerWrapper
        super.observeForever(observerWrapper)
    }

    /**
     * With no map entry the argument is passed on unchanged, which covers a wrapper handed in
     * directly.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val observerWrapper = observerWrappers.remove(observer)
        if (observerWrapper != null) {
            super.removeObserver(observerWrapper)
        } else {
            super.removeObserver(observer)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
