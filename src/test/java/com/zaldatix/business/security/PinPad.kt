package com.zaldatix.business.security

import android.os.Looper
import android.view.View
import androidx.biometric.BiometricManager
import com.dz.base.databinding.LayoutPinCodeKeyPadBinding
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import java.time.Duration

/** Runs the main looper one second on, past the PIN screens' 300 ms pauses. */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/** Taps [pin] on the key pad laid into [root] one digit at a time, as a user would. */
internal fun enterPin(root: View, pin: String) {
    val pad = LayoutPinCodeKeyPadBinding.bind(root)
    val keys = listOf(pad.tvDigit0, pad.tvDigit1, pad.tvDigit2, pad.tvDigit3, pad.tvDigit4,
        pad.tvDigit5, pad.tvDigit6, pad.tvDigit7, pad.tvDigit8, pad.tvDigit9)
    pin.forEach { keys[it - '0'].performClick() }
    settle()
}

/** Makes the device report enrolled strong biometrics, or none (Robolectric's BiometricManager shadow reports some by default). */
internal fun deviceBiometrics(strong: Boolean) {
    val manager = RuntimeEnvironment.getApplication()
        .getSystemService(android.hardware.biometrics.BiometricManager::class.java)
    Shadow.extract<ShadowBiometricManager>(manager).apply {
        setCanAuthenticate(strong)
        setAuthenticatorType(if (strong) BiometricManager.Authenticators.BIOMETRIC_STRONG else 0)
    }
}

/** SecurityManager keeps its preferences across tests of one run: start each from a new user's state, on a device without biometrics. */
internal fun newUserSecurity() {
    deviceBiometrics(false)
    SecurityManager.savePinCode("")
    SecurityManager.saveBiometricAuthEnabled(false)
}
