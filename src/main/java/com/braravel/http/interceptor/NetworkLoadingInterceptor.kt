/*
 * Shows the loading dialog for Retrofit methods annotated @ShowLoading and hides it once every
 * such request in flight has finished. A counter shared by all requests through this interceptor
 * instance tracks how many are still running.
 */
package com.braravel.http.interceptor

import com.braravel.http.annotation.ShowLoading
import com.braravel.http.loading.LoadingDialogManager
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.util.concurrent.atomic.AtomicInteger

/**
 * 功能说明：网络请求等待动画显隐
 * 多个接口同时请求时，全部完成后才隐藏loading
 *
 */
class NetworkLoadingInterceptor(private val loadingDialogManager: LoadingDialogManager) : Interceptor {

    /**
     * Number of annotated requests in flight; atomic because requests may run concurrently.
     */
    private val loadingCount = AtomicInteger(0)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val invocation = request.tag(Invocation::class.java)
        val isShowLoading = invocation?.method()?.getAnnotation(ShowLoading::class.java)
        // 是否显示dialog
        var isShowDialog = false
        //如果接口有设置ShowLoading注解，进行显隐动画处理
        if (isShowLoading != null) {
            isShowDialog = true
        }
        if (isShowDialog) {
            loadingCount.incrementAndGet()
            loadingDialogManager.showLoading()
        }
        return try {
            chain.proceed(request)
        } finally {
            if (isShowDialog) {
                // This runs in finally, so failed requests also decrement. With two overlapping
                // requests the count goes 2, 1, 0, and only the last one hides the dialog.
                if (loadingCount.decrementAndGet() == 0) {
                    // 只有当所有请求都完成时才隐藏加载动画
                    loadingDialogManager.hideLoading()
                }
            }
        }
    }
}
