/*
 * Supplies BaseFragment with a root view by reflectively calling inflate on the ViewBinding class
 * given as the second type argument, and adds a hook that runs once on the first resume.
 */
package com.braravel.base

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import java.lang.reflect.ParameterizedType

abstract class BaseBindFragment<VM : BaseViewModel, VB : ViewBinding> : BaseFragment<VM>() {

    lateinit var viewBind: VB

    private var pendingFirstShow = true

    val act: BaseActivity<*>
        get() = activity as BaseActivity<*>

    /**
     * 首次onResume时回调一次
     */
    open fun onFirstShow() {}


    override fun onResume() {
        super.onResume()
        if (pendingFirstShow) {
            pendingFirstShow = false
            onFirstShow()
        }
    }

    override fun setView(): Any {
        // 通过第二个泛型参数反射调用 inflate 创建 ViewBinding
        val vbClass = (javaClass.genericSuperclass as ParameterizedType)
            .actualTypeArguments[1] as Class<VB>
        val viewBindMethod = ReflectUtils.reflect(vbClass).method("inflate", layoutInflater)
        viewBind = viewBindMethod.get()

        return viewBind.root
    }
}
