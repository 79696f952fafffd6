/*
 * Declares three constants, HTTP, BUSINESS and OTHER, with no fields or behaviour.
 */
package com.braravel.http.manager.data

/***
 * 网络监听类型
 */
enum class RequestListenType {
    HTTP,
    BUSINESS,
    OTHER
}
