/*
 * Gives modules one place to reach each other's providers without depending on their
 * implementations. Each provider is looked up by its path in ARouterConstants.Modules the first
 * time its property is read, cast to its interface, and kept for the life of the object. If
 * navigation returns null or an object of another type, the cast throws on that read.
 */
package com.braravel.basearouter

import com.alibaba.android.arouter.launcher.ARouter

object ModulesProviderManager {
    const val EXTRA_TAB_INDEX = "tab_index"
    const val REQUEST_PIN_CODE_CREATE = 1000
    const val REQUEST_PIN_CODE_CREATE_SUCCESS = "request_pin_code_create_success"

    /**
     * With lazy's default synchronized mode the block runs once. If it throws, nothing is cached
     * and the next read repeats the lookup.
     */
    private val walletProviderLazy = lazy {
        ARouter.getInstance().build(
            ARouterConstants.Modules.WALLET,
        ).navigation() as IWalletRouterProvider
    }

    val walletProvider: IWalletRouterProvider
        @Synchronized get() = walletProviderLazy.value


    private val discoverProviderLazy = lazy {
        ARouter.getInstance().build(
            ARouterConstants.Modules.DISCOVER,
        ).navigation() as IDiscoverRouterProvider
    }
    val discoverProvider: IDiscoverRouterProvider
        @Synchronized get() = discoverProviderLazy.value

    private val settingProviderLazy = lazy {
        ARouter.getInstance().build(ARouterConstants.Modules.SETTING).navigation() as ISettingRouterProvider
    }

    /** 对外暴露的 Setting 模块接口 */
    val settingProvider: ISettingRouterProvider
        @Synchronized get() = settingProviderLazy.value


    private val chatProviderLazy = lazy {
        ARouter.getInstance().build(ARouterConstants.Modules.CHAT).navigation() as IChatRouterProvider
    }

    val chatProvider: IChatRouterProvider
        @Synchronized get() = chatProviderLazy.value


    private val mainProviderLazy = lazy {
        ARouter.getInstance().build(ARouterConstants.Modules.MAIN).navigation() as IMainRouterProvider
    }

    val mainProvider: IMainRouterProvider
        @Synchronized get() = mainProviderLazy.value

    private val exchangeProviderLazy = lazy {
        ARouter.getInstance().build(ARouterConstants.Modules.EXCHANGE).navigation() as IExchangeRouterProvider
    }

    val exchangeProvider: IExchangeRouterProvider
        @Synchronized get() = exchangeProviderLazy.value

    private val defiProviderLazy = lazy {
        ARouter.getInstance().build(ARouterConstants.Modules.DEFI).navigation() as IDeFiRouterProvider
    }

    /**
     * Reads the same kind of lazy as the other providers, so its one-time initialization is still
     * guarded by lazy's own lock.
     */
    val deFiProvider: IDeFiRouterProvider
        get() = defiProviderLazy.value
}
