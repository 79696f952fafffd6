/*
 * A MutableLiveData of StatusResultWrapper whose helpers post a success value or a nullable error
 * message from any thread.
 */
package com.braravel.http.livedata

import androidx.lifecycle.MutableLiveData
import com.braravel.http.livedata.wrapper.StatusResultWrapper

class SNetworkLiveData<T> : MutableLiveData<StatusResultWrapper<out T>>() {
    fun postSuccess(value: T){
        postValue(StatusResultWrapper.Success(value))
    }

    fun postError(msg: String?){
        postValue(StatusResultWrapper.Error(msg))
    }
}
