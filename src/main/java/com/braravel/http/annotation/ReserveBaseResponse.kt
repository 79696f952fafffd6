package com.braravel.http.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 功能说明：保留BaseResponse返回,不对返回数据进行解析
 */

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ReserveBaseResponse
