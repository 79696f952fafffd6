/*
 * Holds a Result for observers; the constructor taking a plain value wraps it as Result.Success.
 */
package com.braravel.http.livedata

import androidx.lifecycle.LiveData
import com.braravel.http.livedata.wrapper.Result

open class ResultLiveData<T> : LiveData<Result<T>> {
    constructor() : super() {}
    constructor(value: Result<T>) : super(value) {}
    constructor(initialResult: T) : super(Result.Success(initialResult)) {}
}
