/*
 * Registered with ARouter under "/setting/module", this class gives other modules access to the
 * settings screens and security checks through ISettingRouterProvider. Navigation methods build
 * explicit Intents. The biometric and PIN screens launch through a launcher the caller supplies,
 * so the result arrives in the caller's registered callback. The other screens start directly from
 * the given context. Security queries and prompts delegate to SecurityManager or PinCodeDialog and
 * pass the caller's callback through unchanged. The class keeps no state of its own, and both init
 * hooks are empty.
 */
package com.zaldatix.business.setting.provider

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.ui.BiometricAuthGuideActivity
import com.zaldatix.business.security.ui.PinCodeActivity
import com.zaldatix.business.setting.ui.PinCodeDialog
import com.zaldatix.business.setting.ui.SettingFragment
import com.zaldatix.business.setting.ui.activity.NotificationActivity
import com.zaldatix.business.setting.ui.activity.SettingActivity
import com.braravel.basearouter.ISettingRouterProvider

@Route(path = "/setting/module")
class SettingRouterProvider : ISettingRouterProvider {
    override fun getSettingFragment(): Fragment {
        return SettingFragment()
    }

    override fun gotoNotificationActivity(context: Context) {
        context.startActivity(Intent(context, NotificationActivity::class.java))

    }

    override fun gotoBiometricActivity(launcher: ActivityResultLauncher<Intent>, context: Context) {
        launcher.launch(Intent(context, BiometricAuthGuideActivity::class.java))
    }

    /**
     * Answers straight from SecurityManager on each call, so the result always reflects current
     * state rather than a cached value.
     */
    override fun hasPinCode(): Boolean {
        return SecurityManager.hasPinCode()
    }

    override fun gotoSettingActivity(context: Context) {
        context.startActivity(Intent(context, SettingActivity::class.java))
    }

    override fun gotoPinCodeActivity(
        launcher: ActivityResultLauncher<Intent>,
        context: Context,
        onlyPinCode: Boolean
    ) {
        val intent = Intent(context, PinCodeActivity::class.java)

        // The onlyPinCode flag travels under the key extra_only_create_pin_code, and the receiving
        // activity must read that exact string for the flag to take effect.
        intent.putExtra("extra_only_create_pin_code", onlyPinCode)
        launcher.launch(intent)
    }

    override fun isBiometricAuthEnabled(): Boolean {
        return SecurityManager.isBiometricAuthEnabled()
    }

    override fun showBiometricValidationPrompt(
        context: Context,
        onResult: (success: Boolean, message: String?) -> Unit
    ) {
        // The fixed 3 is passed unchanged to SecurityManager.showBiometricPrompt, so callers
        // cannot vary it.
        SecurityManager.showBiometricPrompt(context, 3, onResult)
    }

    override fun showPinCodeValidationDialog(
        fragmentManager: FragmentManager,
        onResult: (success: Boolean, message: String?) -> Unit
    ) {
        PinCodeDialog.show(fragmentManager, onResult)
    }

    override fun startAuth(
        context: Context,
        onResult: (success: Boolean, pinCode: String?) -> Unit,
    ) {
        SecurityManager.startAuth(context, onResult)
    }


    /**
     * Nothing is set up here because every method builds what it needs on each call.
     */
    override fun init(context: Context?) {
    }

    override fun initModule() {
    }
}
