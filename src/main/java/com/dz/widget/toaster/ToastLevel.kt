package com.dz.widget.toaster

import kotlin.annotation.AnnotationRetention

/**
 * <p>弹层声明</p>
 * @LEVEL_SUCCESS
 * @LEVEL_WARMING
 * @LEVEL_ERROR
 */
@Retention(AnnotationRetention.SOURCE)
annotation class ToastLevel (
)
