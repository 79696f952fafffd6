/*
 * Exposes the Discover screen and web-page navigation, callable from either a Context or a
 * Fragment, with an optional title and content.
 */
package com.braravel.basearouter

import android.content.Context
import androidx.fragment.app.Fragment

interface IDiscoverRouterProvider : BaseRouterProvider {

    override fun initModule()

    fun getDiscoverFragment(): Fragment

    fun toWebView(context: Context, url: String, title: String = "", content: String = "")
    fun toWebView(fragment: Fragment, url: String, title: String = "", content: String = "")
}
