/*
 * Lets other modules get the DeFi screen as a Fragment through ARouter.
 */
package com.braravel.basearouter

import androidx.fragment.app.Fragment

interface IDeFiRouterProvider : BaseRouterProvider {

    override fun initModule()

    fun getDeFiFragment(): Fragment
}
