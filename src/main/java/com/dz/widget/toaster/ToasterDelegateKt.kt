/*
 * Public entry points for the three toast levels. The Int overloads look up the string resource
 * first, then every overload calls ToasterDelegate.
 */
@file:JvmName("ToasterDelegateKt")

package com.dz.widget.toaster

import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils

/**
 * Codes 0, 1 and 2 name the three toast kinds.
 */
const val LEVEL_SUCCESS=0
const val LEVEL_WARMING=1
const val LEVEL_ERROR=2
@ToastLevel
fun Any.showToastSuccess(message:String?){
    ToasterDelegate.toasterSuccess(message)
}

/**
 * The receiver is never read; extending Any only lets any object call these.
 */
fun Any.showToastSuccess(@StringRes message:Int){
    ToasterDelegate.toasterSuccess(StringUtils.getString(message))
}

fun Any.showToastWarning(message:String?){
    ToasterDelegate.toasterWarning(message)
}

fun Any.showToastWarning(@StringRes message:Int){
    ToasterDelegate.toasterWarning(StringUtils.getString(message))
}

fun Any.showToastError(message:String?){
    ToasterDelegate.toasterError(message)
}

fun Any.showToastError(@StringRes message:Int){
    ToasterDelegate.toasterError(StringUtils.getString(message))
}
