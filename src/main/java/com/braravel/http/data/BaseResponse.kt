/*
 * Serializable response envelope: code, message, optional data and optional total count.
 */
package com.braravel.http.data

import java.io.Serializable

data class BaseResponse<T>(val code: Int, val data: T?, val msg: String,val total: Int?) : Serializable
