/*
 * Keeps a process-wide registry of OnNetListener callbacks keyed by request type and integer code.
 * When a type and code are notified, it calls their listeners on the main thread. Concurrent maps
 * and copy-on-write lists let threads register, remove and notify at the same time.
 */
package com.braravel.http.manager

import com.braravel.http.manager.data.RequestListenType
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GlobalRequestListenManager {
    /**
     * The outer map is keyed by type and the inner map by code; registerListener stores a non-null
     * list for each code.
     */
    private val listeners = ConcurrentHashMap<RequestListenType, ConcurrentHashMap<Int, CopyOnWriteArrayList<OnNetListener>?>>()

    /**
     * 注册监听请求
     */
    fun registerListener(type: RequestListenType, code: Int, listener: OnNetListener) {
        if (!listeners.containsKey(type) || listeners[type] == null) {
            listeners[type] = ConcurrentHashMap<Int, CopyOnWriteArrayList<OnNetListener>?>()
        }
        if (!listeners[type]!!.containsKey(code) || listeners[type] == null) {
            listeners[type]!![code] = CopyOnWriteArrayList()
        }

        // There is no duplicate check, so a listener registered twice is called twice for each
        // notification.
        listeners[type]!![code]!!.add(listener)
    }

    /**
     * 解除注册监听请求
     */
    fun unRegisterListener(type: RequestListenType, code: Int, listener: OnNetListener) {
        // An unknown type or code makes removal a no-op, and an emptied list stays in the map.
        if (!listeners.containsKey(type)) {
            return
        }
        if (listeners[type] != null && listeners[type]!!.containsKey(code)
        ) {
            listeners[type]?.get(code)?.remove(listener)
        }
    }

    /**
     * Notifies the listeners registered for type and code on the main thread.
     */
    fun notifyRequestCode(type: RequestListenType, code: Int) {
        // Callbacks run asynchronously on the main thread, not on the caller's thread.
        GlobalScope.launch(Dispatchers.Default){
            withContext(Dispatchers.Main){
                listeners[type]?.get(code)?.let {
                    // The loop walks a snapshot of the list, so a listener may unregister itself
                    // inside onCallback.
                    for (listener in it) {
                        listener.onCallback(type, code)
                    }
                }
            }
        }
    }

    interface OnNetListener {
        fun onCallback(type: RequestListenType, code: Int)
    }

}
