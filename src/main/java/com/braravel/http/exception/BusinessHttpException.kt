/*
 * IOException carrying the business code and message of a rejected response envelope.
 */
package com.braravel.http.exception

import java.io.IOException

class BusinessHttpException(val code: Int, val msg: String?, cause: Throwable) : IOException(msg, cause)
