/*
 * Generic callback reporting either a nullable result of type T or an integer code with a message.
 */
package com.braravel.basearouter.listener

interface IRouterCommonCallback<T> {

    fun onSuccess(data: T?)

    fun onFailure(code: Int, msg: String)
}
