/*
 * Holds a user id and an address returned together; either may be null.
 */
package com.dz.user.bean

import androidx.annotation.Keep

@Keep
data class GetUserIdResponse(val address: String?, val userId: String?)
