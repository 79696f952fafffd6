/*
 * Keeps one LiveData per enum key in a shared concurrent map, created lazily by whichever getter
 * first asks for that key. The first getter fixes the concrete class, so later getters for that
 * key must expect the same class or the unchecked cast fails.
 */
package com.braravel.livedatabus

import androidx.lifecycle.MutableLiveData
import com.braravel.livedatabus.livedata.SingleLiveEvent
import com.braravel.livedatabus.livedata.VersionedLiveData
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * 基于类型的LiveData总线
 *
 */
object LiveDataBus {

    @JvmField
    val liveDataMap: ConcurrentHashMap<Enum<*>, MutableLiveData<*>> = ConcurrentHashMap()
    @JvmField
    val postCount = AtomicInteger(0)


    /**
     * If the key was first created by getSingle or getStick, the cast to VersionedLiveData throws.
     */
    fun <T> get(busType: Enum<*>): VersionedLiveData<T> {
        if (!liveDataMap.containsKey(busType)) {
            liveDataMap[busType] = VersionedLiveData<T>()
        }
        return liveDataMap[busType] as VersionedLiveData<T>
    }

    fun <T> getSingle(busType: Enum<*>): SingleLiveEvent<T> {
        if (!liveDataMap.containsKey(busType)) {
            liveDataMap[busType] = SingleLiveEvent<T>()
        }
        return liveDataMap[busType] as SingleLiveEvent<T>
    }



    fun <T> getStick(busType: Enum<*>): MutableLiveData<T> {
        if (!liveDataMap.containsKey(busType)) {
            liveDataMap[busType] = MutableLiveData<T>()
        }
        return liveDataMap[busType] as MutableLiveData<T>
    }

    /**
     * Posts only to keys already in the map. Example: with postCount at 9, this call resets it to
     * 0 and first purges every entry without observers, so a target key with no observers is
     * removed and its value dropped.
     */
    fun postValues(busType: Enum<*>, value: Any) {
        // 每发送10次，清理一次没有观察者的LiveData
        if(postCount.incrementAndGet() >= 10){
            postCount.set(0)
            val iterator = liveDataMap.iterator()
            while (iterator.hasNext()){
                val item = iterator.next()
                if(!item.value.hasObservers()){
                    iterator.remove()
                }
            }
        }
        if(liveDataMap.containsKey(busType)){
            (liveDataMap[busType] as MutableLiveData<Any?>?)?.postValue(value)
        }
    }

    fun remove(busType: Enum<*>) {
        liveDataMap.remove(busType)
    }


}
