/*
 * Lets the user choose follow-system, dark or light display mode. The choice is stored under one
 * key and passed to AppCompatDelegate as the default night mode. A check icon marks the choice,
 * and then every activity in the tracked list is recreated so the new mode shows at once. On
 * start, the stored value, defaulting to follow-system, sets the check marks.
 */
package com.zaldatix.business.security.ui

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.zaldatix.wallet.moduleSetting.databinding.ActivityThemeModeBinding
import com.dz.data.mmkv.MMKVUtil
import com.braravel.base.BaseViewModel
import com.braravel.base.BaseWalletActivity

class ThemeModeActivity : BaseWalletActivity<BaseViewModel, ActivityThemeModeBinding>() {

    companion object {
        /**
         * These values equal AppCompatDelegate's night-mode constants, so a stored value goes to
         * setDefaultNightMode unchanged.
         */
        const val MODE_FOLLOW = -1  // MODE_NIGHT_FOLLOW_SYSTEM
        const val MODE_LIGHT = 1    // MODE_NIGHT_NO
        const val MODE_DARK = 2     // MODE_NIGHT_YES

        fun start(context: Context) {
            val intent = Intent(context, ThemeModeActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun onFollowClick(activity: ThemeModeActivity, view: View) = activity.selectFollowSystem()

        @JvmStatic
        fun onDarkClick(activity: ThemeModeActivity, view: View) = activity.selectDark()

        @JvmStatic
        fun onLightClick(activity: ThemeModeActivity, view: View) = activity.selectLight()
    }

    override fun getTitleBarTitle(): String {
        return getString(R.string.setting_theme_mode_title)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // This key must match the one written in saveThemeMode. With nothing stored, MODE_FOLLOW
        // marks follow-system.
        val savedMode = MMKVUtil.getInt("key_theme_mode", MODE_FOLLOW)
        updateCheckMarks(savedMode)

        viewBind.tvFollowSystem.setOnClickListener { onFollowClick(this, it) }
        viewBind.tvDark.setOnClickListener { onDarkClick(this, it) }
        viewBind.tvLight.setOnClickListener { onLightClick(this, it) }
    }

    override fun initData() {
    }

    override fun subscribeUI() {
    }

    private fun selectFollowSystem() {
        saveThemeMode(MODE_FOLLOW)
    }

    private fun selectDark() {
        saveThemeMode(MODE_DARK)
    }

    private fun selectLight() {
        saveThemeMode(MODE_LIGHT)
    }

    /**
     * The mode is stored before the activities are recreated at the end, so the choice survives
     * that rebuild.
     */
    private fun saveThemeMode(mode: Int) {
        MMKVUtil.putInt("key_theme_mode", mode)
        AppCompatDelegate.setDefaultNightMode(mode)
        updateCheckMarks(mode)
        recreateActivities()
    }

    private fun updateCheckMarks(mode: Int) {
        // Exactly one of the three known modes shows its check icon; any other stored value hides
        // all three.
        viewBind.ivFollowCheck.visibility = if (mode == MODE_FOLLOW) View.VISIBLE else View.GONE
        viewBind.ivDarkCheck.visibility = if (mode == MODE_DARK) View.VISIBLE else View.GONE
        viewBind.ivLightCheck.visibility = if (mode == MODE_LIGHT) View.VISIBLE else View.GONE
    }

    private fun recreateActivities() {
        // The list includes this activity, so it is rebuilt too and reads the stored mode again in
        // initView.
        val activities = ActivityUtils.getActivityList()
        for (activity in activities) {
            activity.recreate()
        }
    }

}
