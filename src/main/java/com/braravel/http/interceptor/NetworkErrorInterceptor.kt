/*
 * Turns any exception from the rest of the chain into a NetworkException with a localized message
 * and a code, after reporting the failure type and code to GlobalRequestListenManager. Non-2xx
 * responses are first turned into a retrofit HttpException inside the try, so they take the same
 * path. A BusinessHttpException keeps its own code and message.
 */
package com.braravel.http.interceptor

import CommonRes.R
import com.blankj.utilcode.util.Utils
import com.braravel.http.exception.BusinessHttpException
import com.braravel.http.exception.NetworkException
import com.braravel.http.manager.GlobalRequestListenManager
import com.braravel.http.manager.data.RequestListenType
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 功能说明：合并 网络层面异常 + HTTP异常 + 业务层面异常 处理
 */
class NetworkErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())
            if (!response.isSuccessful) {
                // The body is copied before close() so the error response built from it stays
                // readable.
                val errorBody = response.peekBody(Long.MAX_VALUE)
                response.close()
                throw HttpException(retrofit2.Response.error<Any>(errorBody, response))
            }
            return response
        }catch (exception: Exception) {
            exception.printStackTrace()
            //网络超时或其他网络问题，或http异常
            val message = when(exception) {
                is UnknownHostException -> Utils.getApp().getString(R.string.no_network_connection)
                is SocketTimeoutException -> Utils.getApp().getString(R.string.network_timeout)
                is ConnectException -> Utils.getApp().getString(R.string.network_connection_error)
                is HttpException -> {
                    // Example: a 404 gives the generic network_error text; codes of 600 or more
                    // keep the exception's own message.
                    if (exception.code() < 600) {
                        Utils.getApp().getString(R.string.network_error)
                    } else {
                        exception.message
                    }
                }

                else -> exception.message
            }
            //根据异常类型确定请求类型和code
            val requestCode : Int
            val requestType : RequestListenType
            if (exception is HttpException) {
                requestCode = exception.code()
                requestType = RequestListenType.HTTP
            }else if (exception is BusinessHttpException) {
                requestCode = exception.code
                requestType = RequestListenType.BUSINESS
            } else {
                // Failures such as timeouts carry no code, so Int.MIN_VALUE marks them with the
                // OTHER type.
                requestCode = Int.MIN_VALUE
                requestType = RequestListenType.OTHER
            }
            //通知全局请求监听
            GlobalRequestListenManager.notifyRequestCode(requestType,requestCode)
            //为外部抛出异常信息
            throw NetworkException(requestCode,message,exception)
        }
    }
}
