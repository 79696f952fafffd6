/*
 * Keeps one lazily opened, multi-process, encrypted MMKV store behind typed put/get helpers and a
 * list of change listeners. init must run first, since getStore opens the default instance on
 * first use and then reuses it. Primitive and String writes, and remove, notify every observer
 * after the store call, while putObject stores JSON without notifying anyone. The typed getters
 * catch any Throwable and return fixed zero, false or empty values, while the object and list
 * helpers let failures propagate.
 */
package com.dz.data.mmkv

import android.content.Context
import android.os.Parcelable
import android.util.Log
import com.braravel.utils.GsonUtil
import com.tencent.mmkv.MMKV

object MMKVUtil {

    private var mmkv: MMKV? = null
    /**
     * Listeners are called in the order they were added; addObserver skips one already present by
     * equals.
     */
    private val observers: ArrayList<DataChangeObserve> = ArrayList();

    /**
     * Every callback has an empty default body, so a listener overrides only the types it needs;
     * the overload called is picked from the static type of the written value.
     */
    interface DataChangeObserve {

        //保存和更改的时候回调
        fun onMMKVValueChange(key: String, value: Int) {}

        fun onMMKVValueChange(key: String, value: Long) {}

        fun onMMKVValueChange(key: String, value: Boolean) {}

        fun onMMKVValueChange(key: String, value: Float) {}

        fun onMMKVValueChange(key: String, value: Double) {}

        fun onMMKVValueChange(key: String, value: ByteArray) {}

        fun onMMKVValueChange(key: String, value: String) {}

        fun onMMKVValueChange(key: String, value: Set<String>) {}

        fun onMMKVValueChange(key: String, value: Parcelable) {}

        fun onMMKVKeyRemove(key: String) {}

        fun onMMKVKeyRemove(keys: Array<String>) {}
    }

    /**
     * Must run before the first getStore call; a failure is only logged, so later store access may
     * throw instead.
     */
    fun init(context: Context) {
        try {
            MMKV.initialize(context)
        } catch (e: Throwable) {
            Log.e("MMKVUtil", "MMKV---init---fail$e")
        }
    }

    private fun getStore(): MMKV {
        if (mmkv == null) mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER")
        return mmkv!!
    }

    fun addObserver(observer: DataChangeObserve) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: DataChangeObserve) {
        observers.remove(observer)
    }

    fun <T> putObject(key: String, obj: T) {
        getStore().encode(key, GsonUtil.gsonString(obj))
    }

    /**
     * Returns null when the key is absent; otherwise parses the stored JSON into cls.
     */
    fun <T> getObject(key: String, cls: Class<T>?): T? {
        val string = getStore().decodeString(key) ?: return null
        return GsonUtil.gsonToBean(string, cls)
    }

    /**
     * An absent key yields a new empty list rather than null; a present key returns whatever
     * gsonToList parses.
     */
    fun <T> getDataList(key: String, cls: Class<T>): ArrayList<T>? {
        val dataList = ArrayList<T>()
        getStore().decodeString(key)?.let {
            return GsonUtil.gsonToList(it, cls)
        }
        return dataList
    }

    /**
     * Removes the key, then reports it to every observer even if nothing was stored under it.
     */
    fun remove(key: String) {
        getStore().remove(key)
        observers.forEach {
            it.onMMKVKeyRemove(key)
        }
    }

    const val EMPTY = ""

    const val DEFAULT_INT_VALUE = 0

    const val DEFAULT_LONG_VALUE = 0L

    const val DEFAULT_BOOLEAN_VALUE = false


    fun putInt(key: String, value: Int) {
        try {
            getStore().encode(key, value)
            // Observers run only after encode returns and inside the try, so an exception thrown
            // by a listener is caught and printed like a store failure.
            observers.forEach {
                it.onMMKVValueChange(key, value)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * A missing key gives defaultValue, but a thrown error gives DEFAULT_INT_VALUE; e.g. getInt(k,
     * 5) returns 0 if the store cannot open.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            getStore().decodeInt(key, defaultValue)
        } catch (e: Throwable) {
            e.printStackTrace()
            DEFAULT_INT_VALUE
        }
    }

    fun getInt(key: String): Int {
        return getInt(key, DEFAULT_INT_VALUE)
    }

    fun putLong(key: String, value: Long) {
        try {
            getStore().encode(key, value)
            observers.forEach {
                it.onMMKVValueChange(key, value)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            getStore().decodeLong(key, defaultValue)
        } catch (e: Throwable) {
            e.printStackTrace()
            DEFAULT_LONG_VALUE;
        }
    }

    fun getLong(key: String): Long {
        return getLong(key, DEFAULT_LONG_VALUE)
    }

    fun putBoolean(key: String, value: Boolean) {
        try {
            getStore().encode(key, value)
            observers.forEach {
                it.onMMKVValueChange(key, value)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            getStore().decodeBool(key, defaultValue)
        } catch (e: Throwable) {
            e.printStackTrace()
            DEFAULT_BOOLEAN_VALUE;
        }
    }

    fun getBoolean(key: String): Boolean {
        return getBoolean(key, DEFAULT_BOOLEAN_VALUE)
    }

    fun putFloat(key: String, value: Float) {
        try {
            getStore().encode(key, value)
            observers.forEach {
                it.onMMKVValueChange(key, value)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * There is no one-argument overload; errors return 0.0f rather than def.
     */
    fun getFloat(key: String, def: Float): Float {
        return try {
            getStore().decodeFloat(key, def)
        } catch (e: Throwable) {
            e.printStackTrace()
            0.0f
        }
    }

    fun putString(key: String, value: String) {
        try {
            getStore().encode(key, value)
            observers.forEach {
                it.onMMKVValueChange(key, value)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The store's result passes through a string template, so a non-null String always comes back;
     * errors return EMPTY.
     */
    fun getString(key: String, defaultValue: String): String {
        return try {
            "${getStore().decodeString(key, defaultValue)}"
        } catch (e: Throwable) {
            e.printStackTrace()
            EMPTY;
        }
    }

    fun getString(key: String): String? {
        return getString(key, EMPTY)
    }
}
