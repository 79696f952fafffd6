/*
 * Exposes navigation to the splash and main screens, optionally at a tab index, plus the push
 * registration ID.
 */
package com.braravel.basearouter

import android.content.Context

interface IMainRouterProvider : BaseRouterProvider {

    override fun initModule()

    fun gotSplash(context: Context)

    fun gotoMainActivity(context: Context)
    fun gotoMainActivity(context: Context, tabIndex: Int)

    fun getJPushRegistrationID(): String
}
