/*
 * Counts every value change in version and gives each new VersionedObserver the count at
 * registration time together with this instance. Observers are mapped to their wrappers so removal
 * works with the original object, and a destroyed owner's observer is removed through the same
 * path.
 */
package com.braravel.livedatabus.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import wrapper.VersionedObserver
import java.util.WeakHashMap

/***
 * 带版本控制的LiveData
 */
class VersionedLiveData<T> : MediatorLiveData<T>() {
    @JvmField
    var version = 0 //用来控制LiveData的分发
    @JvmField
    val observerWrappers =  WeakHashMap<Observer<in T>, Observer<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val currentVersion = version
        val observerWrapper = VersionedObserver(this, currentVersion, observer, 0)
        observerWrappers[observer] = observerWrapper
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this@VersionedLiveData.removeObserver(observer)
                    source.lifecycle.removeObserver(this)
                }
            }
        })
        super.observe(owner, observerWrapper)
    }

    override fun observeForever(observer: Observer<in T>) {
        val currentVersion = version
        val observerWrapper = VersionedObserver(this, currentVersion, observer, 1)
        observerWrappers[observer] = observerWrapper
        super.observeForever(observerWrapper)
    }

    override fun setValue(value: T?) {
        ++version
        super.setValue(value)
    }

    /**
     * This raises version on the calling thread, then LiveData applies the value through the
     * overridden setValue, so one post starting at version 0 leaves it at 2.
     */
    override fun postValue(value: T?) {
        ++version
        super.postValue(value)
    }

    /**
     * Falls back to the given observer when no wrapper is mapped to it.
     */
    override fun removeObserver(observer: Observer<in T>) {
        val observerWrapper = observerWrappers.remove(observer)
        if (observerWrapper != null) {
            super.removeObserver(observerWrapper)
        } else {
            super.removeObserver(observer)
        }
    }


}
