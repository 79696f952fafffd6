/*
 * Registers this module with ARouter at /app/module so other modules can open MainActivity,
 * optionally on a given tab, open SplashActivity and read the push registration ID without
 * depending on these classes.
 */
package com.zaldatix.wallet

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.zaldatix.push.JPushManager
import com.braravel.basearouter.IMainRouterProvider

@Route(path = "/app/module")
class MainRouterProvider : IMainRouterProvider {


    override fun init(context: Context?) {
    }

    override fun gotoMainActivity(context: Context) {
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    override fun gotoMainActivity(context: Context, tabIndex: Int) {
        val intent = Intent(context, MainActivity::class.java)
        // MainActivity reads tab_index in onNewIntent to choose its page.
        intent.putExtra("tab_index", tabIndex)
        context.startActivity(intent)
    }

    override fun gotSplash(context: Context) {
        context.startActivity(Intent(context, SplashActivity::class.java))
    }

    /**
     * Uses the application context from Utils, since no caller context is passed in.
     */
    override fun getJPushRegistrationID(): String =
        JPushManager.getInstance().getRegistrationID(Utils.getApp())

    override fun initModule() {
        

    }


}
