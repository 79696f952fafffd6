/*
 * Process-wide token and user id that any code can read and change.
 */
package com.braravel.http

object HttpGlobalParams {
    var token: String? = null
        get() = field
    var userId:String?=null
}
