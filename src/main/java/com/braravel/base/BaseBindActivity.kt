/*
 * Supplies BaseActivity's view by reflectively calling the binding class's static
 * inflate(LayoutInflater), found from the second type argument. The binding is stored in viewBind
 * and its root returned; each read of view inflates anew.
 */
package com.braravel.base

import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import java.lang.reflect.ParameterizedType

abstract class BaseBindActivity<VM : BaseViewModel,VB : ViewBinding> : BaseActivity<VM>(){

    lateinit var viewBind: VB

    override val view: Any get() {
        val cls = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
        viewBind = ReflectUtils.reflect(cls).method("inflate",layoutInflater).get<VB>()
        return viewBind.root
    }
}
