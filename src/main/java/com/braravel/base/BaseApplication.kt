/*
 * Keeps the running Application in a static instance at startup and installs a
 * CrashExceptionHandler that is given the previously installed default uncaught-exception handler.
 */
package com.braravel.base

import android.app.Application
import com.braravel.utils.logD

open class BaseApplication : Application(){

    companion object{
        lateinit var instance :BaseApplication
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        logD("onCreate() called Initializing")
        //全局捕获异常
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(CrashExceptionHandler(this,defaultHandler))

    }


}
