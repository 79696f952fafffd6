/*
 * Makes ResultLiveData writable by exposing setValue and postValue publicly, plus helpers that
 * take a raw value.
 */
package com.braravel.http.livedata

import com.braravel.http.livedata.wrapper.Result

class ResultMutableLiveData<T> : ResultLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)
    constructor(value: Result<T>) : super(value)

    public override fun postValue(value: Result<T>) {
        super.postValue(value)
    }

    public override fun setValue(value: Result<T>?) {
        super.setValue(value)
    }

    /**
     * Wraps the value in Result.Success and sets it at once, so call it on the main thread.
     */
    @JvmName("setRawValue")
    fun setRawValue(value: T){
        super.setValue(Result.Success(value))
    }

    /**
     * Wraps the value in Result.Success and posts it, so any thread may call it.
     */
    @JvmName("postRawValue")
    fun postRawValue(value: T){
        super.postValue(Result.Success(value))
    }
}
