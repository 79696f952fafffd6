package com.zaldatix.business.security

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.biometric.BiometricPrompt
import com.zaldatix.business.setting.ui.PinCodeDialog
import com.zaldatix.wallet.R
import com.zaldatix.wallet.SplashActivity
import com.zaldatix.wallet.moduleWallet.ui.activity.ImportWalletActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt

@RunWith(RobolectricTestRunner::class)
class SecurityManagerTest {

    @Before
    fun setUp() {
        newUserSecurity()
        SecurityManager.savePinCode("135790")
    }

    private fun splashImport(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.findViewById<View>(R.id.tv_import_wallet).performClick()
        settle()
        return splash
    }

    private fun SplashActivity.pinSheet() = supportFragmentManager.findFragmentByTag("PinCodeDialog") as PinCodeDialog?

    private fun SplashActivity.opened() = shadowOf(this).nextStartedActivity?.component?.className

    /** With a PIN and no biometrics, Splash's Import wallet asks for the PIN on the sheet: a wrong one counts an error, the right one goes on to import. */
    @Test
    fun splashAsksForThePinBeforeImport() {
        val splash = splashImport()
        val sheet = splash.pinSheet()!!
        enterPin(sheet.binding.root, "000000")
        assertEquals(splash.getString(CommonRes.R.string.setting_security_pin_code_error_first), sheet.binding.tvNotMatch.text.toString())
        assertNull(splash.opened())

        enterPin(sheet.binding.root, "135790")
        assertNull(splash.pinSheet())
        assertEquals(ImportWalletActivity::class.java.name, splash.opened())
    }

    /** A PIN that an older version saved in plain text still opens the sheet, and from then on only its hash is kept. */
    @Test
    fun plainPinOfAnOlderVersionStillWorksAndIsThenHashed() {
        RuntimeEnvironment.getApplication().getSharedPreferences("security_prefs", Context.MODE_PRIVATE)
            .edit().putString("key_pin_code", "135790").commit()
        val splash = splashImport()
        enterPin(splash.pinSheet()!!.binding.root, "135790")
        assertEquals(ImportWalletActivity::class.java.name, splash.opened())
        assertFalse(SecurityManager.getPinCode()!!.contains("135790"))
        assertTrue(SecurityManager.matchesPinCode(SecurityManager.getPinCode(), "135790"))
    }

    /** Re-creating the screen while the PIN sheet shows does not crash: the restored sheet is dropped, and Import asks for the PIN again. */
    @Test
    fun screenRecreatedUnderThePinSheetAsksAgain() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.tv_import_wallet).performClick()
        settle()
        controller.recreate()
        settle()
        assertNull(controller.get().pinSheet())
        controller.get().findViewById<View>(R.id.tv_import_wallet).performClick()
        settle()
        enterPin(controller.get().pinSheet()!!.binding.root, "135790")
        assertEquals(ImportWalletActivity::class.java.name, controller.get().opened())
    }

    /** Five wrong PINs lock the sheet for an hour: the right PIN is refused then, also on the sheet New wallet opens next. */
    @Test
    fun fiveWrongPinsLockOutEvenTheRightOne() {
        val splash = splashImport()
        val sheet = splash.pinSheet()!!
        repeat(5) { enterPin(sheet.binding.root, "000000") }
        assertEquals(splash.getString(CommonRes.R.string.setting_security_pin_code_error_fifth), sheet.binding.tvNotMatch.text.toString())

        sheet.binding.ivClose.performClick()
        settle()
        splash.findViewById<View>(R.id.tv_new_wallet).performClick()
        settle()
        val again = splash.pinSheet()!!
        enterPin(again.binding.root, "135790")
        assertTrue(again.binding.tvNotMatch.text.toString(), again.binding.tvNotMatch.text.startsWith("Too many attempts. Try again in"))
        assertNull(splash.opened())

        // once the hour is over the right PIN goes through
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61))
        enterPin(again.binding.root, "135790")
        assertNull(splash.pinSheet())
    }

    /** With biometric unlock on, the prompt comes first and passes on its own; cancelling it (here from New wallet) falls back to the PIN sheet. */
    @Test
    fun enabledBiometricComesFirstAndCancelFallsBackToThePin() {
        deviceBiometrics(true)
        SecurityManager.saveBiometricAuthEnabled(true)
        val splash = splashImport()
        assertNull(splash.pinSheet())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        settle()
        assertEquals(ImportWalletActivity::class.java.name, splash.opened())

        splash.findViewById<View>(R.id.tv_new_wallet).performClick()
        settle()
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.ERROR_USER_CANCELED, "Cancelled")
        settle()
        assertTrue(splash.pinSheet() != null)
        assertNull(splash.opened())
    }
}
