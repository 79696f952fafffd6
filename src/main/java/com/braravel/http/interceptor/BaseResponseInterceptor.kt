/*
 * Unwraps JSON response envelopes for Retrofit calls whose method lacks @ReserveBaseResponse,
 * finding that method through the request's Invocation tag. For a successful HTTP response whose
 * JSON has code, msg and data keys, it throws BusinessHttpException unless code is 200. Otherwise
 * it replaces the body with the data value and sets the status message to msg. Other JSON bodies
 * pass through with their text unchanged.
 */
package com.braravel.http.interceptor

import com.braravel.http.annotation.ReserveBaseResponse
import com.braravel.http.exception.BusinessHttpException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Invocation

/**
 * 功能说明：BaseResponse拦截器
 * 此方法为接口方法统一处理，特殊情况需通过注解ReserveBaseResponse保留BaseResponse格式
 */

class BaseResponseInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val invocation = chain.request().tag(Invocation::class.java)
        val bigInvocation = invocation?.method()?.getAnnotation(ReserveBaseResponse::class.java)
        val isReserveBaseResponse = bigInvocation != null
        var response = chain.proceed(chain.request())

        if (response.isSuccessful && !isReserveBaseResponse) {
            //如果没有注解标记@ReserveBaseResponse
            val result = response.body!!.string()
            var stringMessage = ""
            // A body that is not a JSON object makes this constructor throw.
            val jsonObject = JSONObject(result)
            // 不是BaseResponse格式时原样返回
            var data = result
            if (jsonObject.has("code") && jsonObject.has("msg") && jsonObject.has("data")) {

                val tempCode = jsonObject.getInt("code")
                stringMessage = jsonObject.getString("msg")

                // Example: {"code":200,"msg":"ok","data":null} yields the body {} and the message
                // ok.
                if (jsonObject.has("data")&&!jsonObject.isNull("data")) {
                    data = jsonObject.getString("data")
                } else {
                    data = "{}"
                }

                if (tempCode != 200) {
                    throw BusinessHttpException(
                        tempCode,
                        stringMessage,
                        Throwable()
                    )
                }
            }
            val mediaType = response.body!!.contentType()
            val body = ResponseBody.create(mediaType, data)
            val resultBuilder = response
                .newBuilder()
                .body(body)
            resultBuilder.message(stringMessage)
            response = resultBuilder.build()

        }
        return response
    }
}
