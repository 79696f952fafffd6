/*
 * Checks that the manifest's launcher is Splash and that, once set up and idled, its screen shows
 * a three-page carousel, the first feature text, the New wallet and Import wallet links and the
 * terms line; a second test checks that the setting module's route resolves to its provider.
 */
package com.zaldatix.wallet

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.braravel.basearouter.ARouterConstants
import com.braravel.basearouter.ISettingRouterProvider
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun launcherShowsCarouselAndBothButtons() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // Runs what setup posted to the main looper, so the screen lines read next show its
        // results.
        shadowOf(Looper.getMainLooper()).idle()

        val lines = activity.screenLines()
        assertEquals(3, activity.findViewById<Banner<*, *>>(R.id.banner).realCount)
        assertTrue(lines.toString(), "[text] ${app.getString(CommonRes.R.string.splash_feature_one)}" in lines)
        // Each assertion takes the whole line list as its message, so a failure prints what the
        // screen did show.
        assertTrue(lines.toString(), "[link] New wallet" in lines && "[link] Import wallet" in lines)
        assertTrue(lines.toString(), lines.any { it.contains(app.getString(CommonRes.R.string.splash_terms_privacy)) })
    }

    @Test
    fun settingModuleResolvesThroughTheRouter() {
        assertTrue(ARouter.getInstance().build(ARouterConstants.Modules.SETTING).navigation() is ISettingRouterProvider)
    }
}
