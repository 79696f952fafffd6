/*
 * Registers the exchange module with ARouter under /exchange/module, so callers of the shared
 * router interface can obtain the exchange screen as a Fragment.
 */
package com.dz.moduleExchange.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dz.moduleExchange.ExchangeFragment
import com.braravel.basearouter.IExchangeRouterProvider

@Route(path = "/exchange/module")
class ExchangeRouterProvider : IExchangeRouterProvider {
    /**
     * Each call returns a new fragment instance.
     */
    override fun getExchangeFragment(): Fragment {
        return ExchangeFragment()
    }

    override fun init(context: Context?) {
    }

    override fun initModule() {
    }
}
