/*
 * Holds the API base URL and the result codes: 200 for success, 9003 for an invalid token,
 * Int.MIN_VALUE for other errors.
 */
package com.braravel.http

class HttpConstants {
    companion object {
        const val BASE_URL = "https://api.service.example/business/"


        /**
         * 其他异常
         */
        const val OTHER_CODE = Int.MIN_VALUE

        /**
         * Token失效
         */
        const val BUSINESS_TOKEN_INVALID = 9003
    }

    class ResponseCode {
        companion object {
            const val SUCCESS = 200
        }
    }

}
