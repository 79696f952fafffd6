/*
 * IOException carrying a request code and user-facing message, wrapping the original failure.
 */
package com.braravel.http.exception

import java.io.IOException

class NetworkException(val code: Int, msg: String?, cause: Throwable) : IOException(msg, cause)
