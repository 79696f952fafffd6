/*
 * Walks PIN creation through its real entry points: from Splash's Import wallet and, with strong
 * biometrics, on to the biometric guide. Each test starts from newUserSecurity, so no PIN is saved
 * and the device reports no biometrics until deviceBiometrics(true). PINs are tapped in with
 * enterPin. Each activity is built from the intent the previous one started, and results go back
 * through the shadow's receiveResult in the same order.
 */
package com.zaldatix.business.security

import android.view.View
import com.zaldatix.business.security.ui.BiometricAllowDialog
import com.zaldatix.business.security.ui.BiometricAuthGuideActivity
import com.zaldatix.business.security.ui.PinCodeActivity
import com.zaldatix.wallet.R
import com.zaldatix.wallet.SplashActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.ImportWalletActivity
import com.zaldatix.wallet.screenLines
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class PinCodeActivityTest {

    @Before
    fun setUp() = newUserSecurity()

    /** Splash's Import wallet with no PIN opens the PIN screen; a mismatch shows its error, the match saves the PIN and Splash goes on to import. */
    @Test
    fun newUserCreatesPinFromSplashThenImports() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.tv_import_wallet).performClick()
        // Splash starts the PIN screen for a result, so the request is kept to hand the answer
        // back later.
        val request = shadowOf(splash).nextStartedActivityForResult
        assertEquals(PinCodeActivity::class.java.name, request.intent.component!!.className)

        val pin = Robolectric.buildActivity(PinCodeActivity::class.java, request.intent).setup().get()
        assertTrue(pin.screenLines().toString(), "[text] Create PIN" in pin.screenLines())
        enterPin(pin.viewBind.root, "123456")
        assertTrue(pin.screenLines().toString(), "[text] Confirm PIN" in pin.screenLines())
        enterPin(pin.viewBind.root, "123450")
        assertTrue(pin.screenLines().toString(), "[text] The PINs do not match" in pin.screenLines())
        // A mismatched confirmation saves nothing.
        assertFalse(SecurityManager.hasPinCode())

        // One more entry completes creation, so after the mismatch only the confirmation is
        // retried, against the first PIN.
        enterPin(pin.viewBind.root, "123456")
        // only a salted hash is kept, never the PIN itself
        assertFalse(SecurityManager.getPinCode()!!.contains("123456"))
        assertTrue(SecurityManager.matchesPinCode(SecurityManager.getPinCode(), "123456"))
        val result = shadowOf(pin)
        assertTrue(pin.isFinishing)
        assertEquals(1000, result.resultCode)
        assertTrue(result.resultIntent.getBooleanExtra("request_pin_code_create_success", false))

        // Handing the result back is what makes Splash go on to import.
        shadowOf(splash).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals(ImportWalletActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    /** With strong biometrics the new PIN leads to the guide; Enable, the dialog's confirm and a recognised biometric turn biometric unlock on. */
    @Test
    fun strongBiometricsAreOfferedAfterThePinAndEnabled() {
        deviceBiometrics(true)
        val pin = Robolectric.buildActivity(PinCodeActivity::class.java).setup().get()
        enterPin(pin.viewBind.root, "246810")
        enterPin(pin.viewBind.root, "246810")
        // With strong biometrics, the PIN screen starts the guide for a result and stays open
        // until the guide answers.
        val offer = shadowOf(pin).nextStartedActivityForResult
        assertEquals(BiometricAuthGuideActivity::class.java.name, offer.intent.component!!.className)
        assertFalse(pin.isFinishing)

        val guide = Robolectric.buildActivity(BiometricAuthGuideActivity::class.java, offer.intent).setup().get()
        guide.viewBind.tvEnable.performClick()
        settle()
        val dialog = guide.supportFragmentManager.findFragmentByTag("BiometricAllowDialog") as BiometricAllowDialog
        // The expected text is read from the shared resources rather than written as a literal.
        assertEquals(guide.getString(CommonRes.R.string.setting_security_enable_biometric_dialog_content), dialog.binding.tvContent.text.toString())
        dialog.binding.tvConfirm.performClick()
        settle()
        // Confirming only starts the biometric prompt; the setting turns on once the shadow
        // reports a successful authentication.
        assertFalse(SecurityManager.isBiometricAuthEnabled())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertTrue(SecurityManager.isBiometricAuthEnabled())

        val answer = shadowOf(guide)
        assertEquals(1001, answer.resultCode)
        // Only after the guide's answer is passed back does the PIN screen finish with its own
        // success code.
        shadowOf(pin).receiveResult(offer.intent, answer.resultCode, answer.resultIntent)
        assertTrue(pin.isFinishing)
        assertEquals(1000, shadowOf(pin).resultCode)
    }
}
