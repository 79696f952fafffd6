/*
 * Exposes the DeFi home screen to other modules through ARouter: looking up this path yields this
 * provider, and getDeFiFragment builds the screen.
 */
package com.zaldatix.business.defi.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.braravel.basearouter.IDeFiRouterProvider
import com.zaldatix.business.defi.ui.DeFiHomeFragment

@Route(path = "/defi/module")
class DeFiRouterProvider : IDeFiRouterProvider {
    override fun init(context: Context?) {

    }

    override fun initModule() {

    }

    override fun getDeFiFragment(): Fragment {
        // Each call returns a new fragment instance.
        return DeFiHomeFragment()
    }
}
