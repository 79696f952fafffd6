/*
 * A flat outcome: a success flag with optional data and error message, both defaulting to null.
 */
package com.braravel.http.livedata.wrapper

data class ResultWrapper<T>(
    val isSuccess: Boolean,
    val data: T? = null,
    val errorMessage: String? = null
)
