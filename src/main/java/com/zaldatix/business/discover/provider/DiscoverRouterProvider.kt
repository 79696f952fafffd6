/*
 * ARouter provider that lets other modules get the discover screen and open web pages through the
 * route path, without referencing this module's UI classes. Both web-view overloads pass url,
 * title and content unchanged to the container activity's start method.
 */
package com.zaldatix.business.discover.provider

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.zaldatix.business.discover.ui.DappContainerActivity
import com.zaldatix.business.discover.ui.DiscoverFragment
import com.braravel.basearouter.IDiscoverRouterProvider

@Route(path = "/discover/module")
class DiscoverRouterProvider : IDiscoverRouterProvider{
    /**
     * No setup is done here or in initModule.
     */
    override fun init(context: Context?) {

    }

    override fun initModule() {

    }

    /**
     * Each call creates a new fragment instance.
     */
    override fun getDiscoverFragment(): Fragment {
        return DiscoverFragment()
    }

    override fun toWebView(context: Context, url: String, title: String,  content: String) {
        DappContainerActivity.start(context,url,title,content)
    }

    /**
     * Fragment overload lets the container be started from a fragment instead of a context.
     */
    override fun toWebView(fragment: Fragment, url: String, title: String, content: String) {
        DappContainerActivity.start(fragment,url,title,content)
    }
}
