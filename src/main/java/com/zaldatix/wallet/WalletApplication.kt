/*
 * Sets up the app process before any screen runs. It pins font scale to 1 and applies the saved
 * locale to the base context. It then initializes the utility, routing, storage, database, chain,
 * toast, push and network libraries. It also registers the user-binding call, applies the stored
 * night mode, and gives WorkManager a configuration that logs only errors.
 */
package com.zaldatix.wallet

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.zaldatix.chain.ChainInitializer
import com.zaldatix.push.JPushManager
import com.zaldatix.wallet.api.AppApi
import com.zaldatix.wallet.api.data.BindUserIdBean
import com.dz.data.mmkv.MMKVUtil
import com.dz.database.ObjectBoxUtil
import com.dz.user.UserManager
import com.hjq.toast.Toaster
import com.braravel.base.BaseApplication
import com.braravel.base.network.NetworkMonitor
import com.braravel.utils.LocaleUtils

open class WalletApplication : BaseApplication(), Configuration.Provider {

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.ERROR).build()

    /**
     * Fixing fontScale at 1 keeps text at its designed size whatever the system font setting is,
     * and the locale is then layered onto that context.
     */
    override fun attachBaseContext(base: Context) {
        val c = base.resources.configuration.apply {
            fontScale = 1f
        }.let {
            base.createConfigurationContext(it)
        }
        super.attachBaseContext(LocaleUtils.setLocale(c))
    }

    override fun onCreate() {
        super.onCreate()

        //初始化工具类
        Utils.init(this)
        //初始化页面跳转
        ARouter.init(this)
        //键值对存储
        MMKVUtil.init(this)
        //ObjectBox数据库对象初始化
        ObjectBoxUtil.init(applicationContext)
        //钱包初始化
        ChainInitializer.initialize(this)
        //初始化气泡提示框
        Toaster.init(this)
        //极光推送
        JPushManager.init(this)
        // 网络连接监听
        NetworkMonitor.init(this)

        // UserManager gets a callback that sends a public key as the address field of
        // BindUserIdBean and returns the server's user id response.
        UserManager.init { pubKey ->
            val api = AppApi.service
            val body = BindUserIdBean(pubKey)
            api.bindUserIdFromWalletPublicKey(body)
        }

        // 初始化主题模式(默认跟随系统主题)
        AppCompatDelegate.setDefaultNightMode(
            MMKVUtil.getInt(
                "key_theme_mode",
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            )
        )
    }
}
