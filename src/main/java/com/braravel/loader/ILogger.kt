/*
 * Declares a logging hook whose default implementation ignores every message.
 */
package com.braravel.loader

interface ILogger {

    fun log(msg: String) {
    }
}
