/*
 * Lets other modules get the Exchange screen as a Fragment through ARouter.
 */
package com.braravel.basearouter

import androidx.fragment.app.Fragment

interface IExchangeRouterProvider : BaseRouterProvider {

    override fun initModule()

    fun getExchangeFragment(): Fragment
}
