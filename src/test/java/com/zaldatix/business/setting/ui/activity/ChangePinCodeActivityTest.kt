/*
 * Drives Settings -> Security with Robolectric: the biometric switch through the shadowed system
 * prompt, and the three-step PIN change on ChangePinCodeActivity. Each PIN test saves a known PIN
 * first, then opens the change screen from Security. It types digits on the on-screen key pad and
 * reads back the title and the error line after the screen's pauses. SecurityManager holds the
 * stored PIN, the biometric flag and the lock-out, so those persist across a screen that is opened
 * again.
 */
package com.zaldatix.business.setting.ui.activity

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.view.View
import com.zaldatix.business.security.SecurityManager
import com.zaldatix.business.security.ui.SecurityActivity
import com.zaldatix.business.setting.Backend
import com.zaldatix.business.setting.idle
import com.zaldatix.business.setting.openFromSettings
import com.zaldatix.business.setting.openNext
import com.zaldatix.business.setting.shown
import com.zaldatix.business.setting.shownDialog
import com.zaldatix.business.setting.ui.ForgotPinCodeDialog
import com.zaldatix.wallet.waitUntil
import com.dz.base.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Settings -> Security: biometric unlock on and off through the prompt and the PIN change
 * with its error count and lock-out.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePinCodeActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /**
     * Opens Security from the Settings row, as a user would, rather than starting the activity
     * directly.
     */
    private fun security() = openFromSettings({ it.viewBind.tvSecurity }, SecurityActivity::class.java)

    private fun changePin(): ChangePinCodeActivity {
        // A known current PIN is stored before the screen opens. The old-PIN step checks against
        // it.
        SecurityManager.savePinCode("123456")
        val security = security()
        security.viewBind.tvChangePinCode.performClick()
        return security.openNext(ChangePinCodeActivity::class.java)
    }

    /**
     * The list is indexed by digit value. For example, '7' - '0' = 7 selects tv_digit7.
     */
    private val digits = listOf(R.id.tv_digit0, R.id.tv_digit1, R.id.tv_digit2, R.id.tv_digit3, R.id.tv_digit4,
        R.id.tv_digit5, R.id.tv_digit6, R.id.tv_digit7, R.id.tv_digit8, R.id.tv_digit9)

    /** Types the PIN on the key pad and waits out the screen's pauses. */
    private fun ChangePinCodeActivity.type(pin: String): String {
        // Each character is pressed as a separate key. A non-digit character would index outside
        // the list.
        pin.forEach { findViewById<View>(digits[it - '0']).performClick() }
        // Runs the looper for 900 ms so the screen can move to its next step or show its message
        // before the text is read.
        idle(900)
        return viewBind.tvNotMatch.shown
    }

    @Test
    fun biometricSwitchFollowsThePrompt() {
        // The shadowed BiometricManager is told that strong biometrics can authenticate before the
        // switch is pressed.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        val switch = security().viewBind.scBiometric
        // Biometric unlock starts off.
        assertFalse(switch.isChecked)

        switch.performClick()
        waitUntil("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Only a successful prompt turns the stored flag on, and the switch follows it.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        waitUntil("biometric unlock on") { SecurityManager.isBiometricAuthEnabled() }
        assertTrue(switch.isChecked)

        // turning it off but cancelling the prompt keeps it on
        switch.performClick()
        waitUntil("the prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A user cancel while turning the switch off must leave both the switch and the stored
        // flag on.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled")
        waitUntil("switch restored") { switch.isChecked }
        assertTrue(SecurityManager.isBiometricAuthEnabled())
    }

    @Test
    fun pinChangesAfterTheOldOneAndAMatchingConfirmation() {
        val screen = changePin()
        assertEquals("Enter current PIN", screen.viewBind.tvTitle.shown)
        screen.type("123456")
        assertEquals("Create new PIN", screen.viewBind.tvTitle.shown)
        // The new PIN is rejected when it equals the current one, and the screen stays on the
        // create step.
        assertEquals("The new PIN must differ from the current one", screen.type("123456"))
        screen.type("654321")
        assertEquals("Confirm new PIN", screen.viewBind.tvTitle.shown)
        // A confirmation that does not match is rejected. Typing the matching PIN next completes
        // the change.
        assertEquals("The PINs do not match", screen.type("111111"))
        screen.type("654321")

        assertTrue(screen.isFinishing)
        // The stored value is compared through matchesPinCode rather than for equality with
        // "654321".
        assertTrue(SecurityManager.matchesPinCode(SecurityManager.getPinCode(), "654321"))
    }

    @Test
    fun wrongOldPinsCountTowardTheOneHourLockOut() {
        val screen = changePin()
        // The forgot link is hidden before any wrong attempt.
        assertEquals(View.GONE, screen.viewBind.tvForgot.visibility)
        // Six wrong PINs: attempts one to four count down from 4 left to 1 left, the fifth locks
        // for an hour, and the sixth reports the remaining 59 minutes.
        val messages = (1..6).map { screen.type("000000") }
        assertEquals(
            listOf("Wrong PIN. 4 attempts left", "Wrong PIN. 3 attempts left", "Wrong PIN. 2 attempts left",
                "Wrong PIN. 1 attempt left", "Wrong PIN. Locked for 1 hour", "Too many attempts. Try again in 59 min"),
            messages
        )
        // while locked out even the right PIN is refused, also on the screen opened again
        assertEquals("Too many attempts. Try again in 59 min", screen.type("123456"))
        // The locked screen stays on the current-PIN step.
        assertEquals("Enter current PIN", screen.viewBind.tvTitle.shown)
        // A newly opened change screen is locked too, so the lock-out is not held by the first
        // screen.
        assertEquals("Too many attempts. Try again in 59 min", changePin().type("123456"))
        // The lock-out must not change the stored PIN.
        assertTrue(SecurityManager.matchesPinCode(SecurityManager.getPinCode(), "123456"))

        screen.viewBind.tvForgot.performClick()
        // Clicking the forgot link must show the forgot-PIN sheet, and its OK button closes it.
        waitUntil("forgot-PIN sheet") { screen.shownDialog("ForgotPinCodeDialog") != null }
        (screen.shownDialog("ForgotPinCodeDialog") as ForgotPinCodeDialog).binding.tvOk.performClick()
        waitUntil("sheet closed") { screen.shownDialog("ForgotPinCodeDialog") == null }
    }
}
