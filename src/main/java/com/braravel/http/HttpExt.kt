/*
 * Runs a block, either directly or in a coroutine, and posts its outcome to a
 * ResultMutableLiveData. A success posts the raw value, a NetworkException posts Result.Failure
 * with its code and message, and any other throwable posts Result.Exception.
 */
package com.braravel.http

import com.blankj.utilcode.util.Utils
import com.dz.http.R
import com.braravel.http.exception.NetworkException
import com.braravel.http.livedata.ResultMutableLiveData
import com.braravel.http.livedata.wrapper.Result

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 对执行逻辑进行try-catch，并返回统一的[com.braravel.http.livedata.wrapper.Result]
 * 到LiveData中
 */
internal fun <T> ResultMutableLiveData<T>.catching(block: () -> T) =
    kotlin.runCatching(block).onSuccess {
        this.postRawValue(it)
    }.onFailure {
        // A NetworkException with no message falls back to the net_error string from the app's
        // resources.
        when (it) {
            is NetworkException -> postValue(
                Result.Failure(
                    it.code,
                    it.message ?: Utils.getApp().getString(R.string.net_error)
                )
            )

            else -> postValue(Result.Exception(it))
        }
    }

internal fun <T> CoroutineScope.launchWithLiveData(liveData: ResultMutableLiveData<T>, block: suspend () -> T) {
    launch {
        kotlin.runCatching {
            block()
        }.onSuccess {
            liveData.postRawValue(it)
        }.onFailure {
            when (it) {
                is NetworkException -> liveData.postValue(
                    Result.Failure(
                        it.code,
                        it.message ?: ""
                    )
                )

                else -> liveData.postValue(Result.Exception(it))
            }
        }
    }
}
