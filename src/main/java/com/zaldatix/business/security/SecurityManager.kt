/*
 * Verifies the user with a strong-biometric prompt that can fall back to a PIN dialog, and keeps
 * the biometric switch and a salted PIN hash in private shared preferences. startAuth picks the
 * path, and the callback built in showBiometricPrompt sends failures to reAuth and errors to
 * dialogs, a restart or enrollment. The singleton's attempt count, dismissal flag and current
 * prompt are shared by these methods, so only one flow should run at a time. verifyIdentitySuspend
 * is a separate coroutine prompt that leaves that state alone. Every flow casts the given context
 * to FragmentActivity.
 */
package com.zaldatix.business.security

import CommonRes.R
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.provider.Settings
import android.util.Base64
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.zaldatix.business.security.ui.BiometricAllowDialog
import com.zaldatix.business.setting.ui.BiometricPromptDialog
import com.zaldatix.business.setting.ui.PinCodeDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.coroutines.resume

object SecurityManager {
    /**
     * startAuth sends this flow straight to the biometric prompt without reading the saved switch,
     * and its final failures report (false, null) instead of opening the PIN dialog.
     */
    const val INIT_AUTH = 1

    const val REQUEST_BIOMETRIC_ENROLL_SUCCESS = "request_biometric_enroll_success"

    /**
     * Request code used when security settings are opened for enrollment, so the activity's result
     * handler can tell that launch apart.
     */
    const val REQUEST_BIOMETRIC_ENROLL = 1001

    /**
     * 从设置里进
     */
    const val SETTING_AUTH = 2

    /**
     * 常规验证
     */
    const val GENERAL_AUTH = 3

    /**
     * Failed matches in the current flow: at 0 a failure allows one retry, and at 1 or more the
     * next failure is final. It is reset after a success and when startAuth falls back to the PIN.
     */
    private var authAttempts = 0
    /**
     * Set when the user dismisses the prompt, so that startAuth skips biometrics and opens the PIN
     * dialog, clearing the flag as it does so.
     */
    private var biometricLockedOut = false
    /**
     * Kept so that reAuth can cancel the prompt that is still showing.
     */
    private var biometricPrompt: BiometricPrompt? = null
    private var biometricAvailable = false

    private val appContext: Context by lazy { Utils.getApp() }
    private val securityPrefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("security_prefs", Context.MODE_PRIVATE)
    }

    /**
     * Offers to open the system security settings when no biometric is enrolled. The answer comes
     * back through the result listener.
     */
    private fun gotoEnrollBiometric(context: Context) {
        val fragmentActivity = context as FragmentActivity
        val fragmentManager = fragmentActivity.supportFragmentManager
        BiometricAllowDialog.show(
            fragmentManager,
            "delete_wallet",
            fragmentActivity,
            { _, result ->
                // The dialog only posts the answer, so it is closed here; only "go" opens settings.
                (fragmentManager.findFragmentByTag("BiometricAllowDialog") as? DialogFragment)?.dismiss()
                if (result.getString(BiometricAllowDialog.REQUEST_RESULT) == BiometricAllowDialog.REQUEST_CONFIRMED) {
                    fragmentActivity.startActivityForResult(
                        Intent(Settings.ACTION_SECURITY_SETTINGS),
                        REQUEST_BIOMETRIC_ENROLL
                    )
                }
            },
            StringUtils.getString(R.string.setting_security_goto_setting_biometric),
            StringUtils.getString(R.string.setting_security_goto_setting_biometric_go),
            StringUtils.getString(R.string.setting_security_goto_setting_biometric_cancel)
        )
    }

    /**
     * Runs after each failed match. The first failure shows a retry dialog that reopens the
     * prompt. A later failure shows a final dialog: INIT and SETTING report (false, null), and
     * GENERAL opens the PIN dialog, which answers onResult. Example: two wrong fingers in
     * GENERAL_AUTH give prompt, retry dialog, prompt, then the PIN dialog.
     */
    fun reAuth(context: Context, from: Int, onResult: (Boolean, success: String?) -> Unit) {
        val fragmentActivity = context as FragmentActivity
        if (authAttempts >= 1) {
            biometricPrompt?.cancelAuthentication()
            when (from) {
                // A from value other than the three codes shows nothing, and onResult is then
                // never called.
                INIT_AUTH, SETTING_AUTH -> BiometricPromptDialog.show(
                    fragmentActivity.supportFragmentManager,
                    "BIOMETRIC_PROMPT",
                    fragmentActivity,
                    { _, _ -> onResult(false, null) },
                    false
                )

                GENERAL_AUTH -> {
                    BiometricPromptDialog.show(
                        fragmentActivity.supportFragmentManager,
                        "BIOMETRIC_PROMPT",
                        fragmentActivity,
                        { _, _ -> PinCodeDialog.show(fragmentActivity.supportFragmentManager, onResult) },
                        false
                    )
                }
            }
        } else {
            // The count goes up before the dialog, so the next failure from the reopened prompt
            // takes the final branch above.
            authAttempts++
            biometricPrompt?.cancelAuthentication()
            when (from) {
                INIT_AUTH, SETTING_AUTH, GENERAL_AUTH -> {
                    BiometricPromptDialog.show(
                        fragmentActivity.supportFragmentManager,
                        "BIOMETRIC_PROMPT",
                        fragmentActivity,
                        { _, _ -> showBiometricPrompt(context, from, onResult) },
                        true
                    )
                }
            }
        }
    }

    /**
     * Builds a new prompt tied to the activity and stores it in biometricPrompt. It allows only
     * strong biometrics, and its callbacks run on the main thread. A match reports (true, null)
     * and clears the attempt count. A wrong match goes to reAuth, and errors are handled by code.
     */
    fun showBiometricPrompt(
        context: Context,
        from: Int,
        onResult: (Boolean, success: String?) -> Unit
    ) {
        val executor = ContextCompat.getMainExecutor(context)
        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                when (errorCode) {
                    // A sensor that can't process the input or is locked out ends the flow with
                    // the same final dialogs that reAuth shows.
                    BiometricPrompt.ERROR_UNABLE_TO_PROCESS, BiometricPrompt.ERROR_LOCKOUT, BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        when (from) {
                            INIT_AUTH, SETTING_AUTH -> {
                                val fragmentActivity = context as FragmentActivity
                                BiometricPromptDialog.show(
                                    fragmentActivity.supportFragmentManager,
                                    "BIOMETRIC_PROMPT",
                                    fragmentActivity,
                                    { _, _ -> onResult(false, null) },
                                    false
                                )
                            }

                            GENERAL_AUTH -> {
                                val fragmentActivity = context as FragmentActivity
                                BiometricPromptDialog.show(
                                    fragmentActivity.supportFragmentManager,
                                    "BIOMETRIC_PROMPT",
                                    fragmentActivity,
                                    { _, _ -> PinCodeDialog.show(fragmentActivity.supportFragmentManager, onResult) },
                                    false
                                )
                            }
                        }
                    }

                    // After the user backs out, GENERAL_AUTH restarts through startAuth, which
                    // sees the flag and goes to the PIN dialog. The other flows report (false,
                    // null).
                    BiometricPrompt.ERROR_USER_CANCELED, BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                        biometricLockedOut = true
                        if (from == GENERAL_AUTH) {
                            startAuth(context, onResult)
                        } else {
                            onResult.invoke(false, null)
                        }
                    }

                    // The enrollment offer does not call onResult on this path.
                    BiometricPrompt.ERROR_NO_BIOMETRICS -> {
                        gotoEnrollBiometric(context)
                    }

                    // reAuth cancels the prompt itself, and its dialog answers onResult later.
                    BiometricPrompt.ERROR_CANCELED -> {}

                    else -> {
                        // Any other error code ends every flow with (false, null).
                        onResult.invoke(false, null)
                    }
                }
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                // Each non-matching attempt is passed to reAuth, which cancels this prompt and
                // decides between a retry and the final dialog.
                reAuth(context, from, onResult)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                onResult.invoke(true, null)
                // Cleared after onResult runs, so the next flow again gets one retry.
                authAttempts = 0
                biometricAvailable = true
            }
        }

        biometricPrompt = BiometricPrompt(
            context as FragmentActivity, executor,
            callback
        )
        // The negative button text is required, because the builder rejects prompt info without it
        // when only biometrics are allowed.
        val title = Utils.getApp().getString(R.string.setting_security_biometric)
        val negativeButtonText = Utils.getApp().getString(R.string.cancel)
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setNegativeButtonText(negativeButtonText)
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        biometricPrompt?.authenticate(promptInfo)
    }

    /**
     * Asks for the biometric with the given title and waits for the answer, then reports it:
     * (true, null) on success, (false, the system's error text) when the prompt ends in an error.
     */
    suspend fun verifyIdentitySuspend(
        activity: FragmentActivity,
        title: String,
        onResult: (Boolean, String?) -> Unit
    ) {
        // Suspends until a success or an error resumes it. The isActive checks make a callback
        // that arrives after resumption or cancellation do nothing. A wrong match has no handler
        // here, so the prompt stays open for another try.
        val (success, errorMsg) = suspendCancellableCoroutine<Pair<Boolean, String?>> { continuation ->
            val prompt = BiometricPrompt(
                activity,
                ContextCompat.getMainExecutor(activity),
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        if (continuation.isActive) continuation.resume(false to errString.toString())
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        if (continuation.isActive) continuation.resume(true to null)
                    }
                }
            )
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(title)
                .setNegativeButtonText(Utils.getApp().getString(R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build()
            // Cancelling the coroutine closes the prompt, and the error callback that follows
            // finds the continuation inactive.
            continuation.invokeOnCancellation { prompt.cancelAuthentication() }
            prompt.authenticate(promptInfo)
        }
        // onResult runs in the resumed coroutine, not inside the prompt callback.
        onResult(success, errorMsg)
    }

    /**
     * Start authentication flow
     * @param context Context of the activity
     * @param from Auth flow type: INIT_AUTH, SETTING_AUTH or GENERAL_AUTH
     * @param onResult Callback to handle authentication result
     */
    fun startAuth(context: Context, from: Int, onResult: (Boolean, success: String?) -> Unit) {
        when (from) {
            INIT_AUTH -> {
                showBiometricPrompt(context, from, onResult)
            }

            else -> {
                // Biometrics are used only when the switch is on and the device can authenticate,
                // the user hasn't dismissed a prompt, and no failure is counted. For example, with
                // authAttempts at 1 this opens the PIN dialog.
                if (isBiometricAuthEnabled() && !biometricLockedOut && authAttempts < 1) {
                    showBiometricPrompt(context, from, onResult)
                } else {
                    // Clearing the state here lets the next call try biometrics again.
                    authAttempts = 0
                    biometricLockedOut = false
                    // 跳转到密码输入页面
                    val fragmentActivity = context as FragmentActivity
                    PinCodeDialog.show(fragmentActivity.supportFragmentManager, onResult)
                }
            }
        }
    }
    // 无参数时，默认使用常规验证
    fun startAuth(
        context: Context,
        onResult: (Boolean, success: String?) -> Unit
    ) {
        startAuth(context, GENERAL_AUTH, onResult)
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS, and false for every other status. With fromSetting
     * set and nothing enrolled, it also shows the enrollment offer, which needs a FragmentActivity
     * context.
     */
    fun canAuthenticateWithBiometrics(
        context: Context,
        fromSetting: Boolean
    ): Boolean {
        val biometricManager = BiometricManager.from(context)
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                return true
            }

            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                // Biometric hardware is currently unavailable.
            }

            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                // The user has not yet enrolled any fingerprints.
                if (fromSetting) {
                    gotoEnrollBiometric(context)
                }
            }
        }
        return false
    }

    fun canAuthenticateWithBiometrics(context: Context): Boolean {
        return canAuthenticateWithBiometrics(context, false)
    }

    fun isBiometricAuthEnabled(): Boolean {
        return try {
            // It uses the app context with fromSetting false, so this check never shows a dialog.
            // Any exception counts as disabled.
            securityPrefs.getBoolean("key_enable_biometric", false) && canAuthenticateWithBiometrics(Utils.getApp())
        } catch (e: Exception) {
            false
        }
    }

    fun hasPinCode(): Boolean {
        // True for any non-empty stored value, whether it is a hash or a PIN still stored in plain
        // text.
        return !getPinCode().isNullOrEmpty()
    }

    /**
     * The saved form of the PIN: its salted PBKDF2 hash, not the PIN itself.
     */
    fun getPinCode(): String? {
        return try {
            securityPrefs.getString("key_pin_code", null)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Failures are swallowed, and apply writes to disk asynchronously.
     */
    fun saveBiometricAuthEnabled(enabled: Boolean) {
        try {
            val editor = securityPrefs.edit()
            editor.putBoolean("key_enable_biometric", enabled)
            editor.apply()
            editor.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * Saves the PIN as "salt:hash" (PBKDF2 with HMAC-SHA256 over a random salt), so the
     * preferences never hold it in plain text. An empty PIN clears it.
     */
    fun savePinCode(pinCode: String) {
        try {
            val editor = securityPrefs.edit()
            // An empty PIN is stored as an empty string, which hasPinCode and matchesPinCode both
            // treat as having no PIN.
            editor.putString("key_pin_code", if (pinCode.isEmpty()) "" else hashPinCode(pinCode))
            editor.apply()
            editor.apply()
        } catch (e: Exception) {
        }
    }

    /**
     * When no salt is passed, each call draws 16 fresh random bytes, so hashing the same PIN twice
     * gives different strings. Matching passes the stored salt in to reproduce the hash.
     */
    private fun hashPinCode(pinCode: String, salt: ByteArray = ByteArray(16).also { SecureRandom().nextBytes(it) }): String {
        // 10000 iterations and a 256-bit key give a 32-byte hash.
        val spec = PBEKeySpec(pinCode.toCharArray(), salt, 10000, 256)
        val hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
        // Base64 output never contains a colon, so splitting at the first colon recovers the salt
        // exactly.
        return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP)
    }

    /**
     * True when pinCode is the PIN whose saved form is savedPinCode. A PIN that an older version
     * saved in plain text still matches, and is then saved hashed.
     */
    fun matchesPinCode(savedPinCode: String?, pinCode: String): Boolean {
        // A missing or cleared PIN never matches.
        if (savedPinCode.isNullOrEmpty()) return false
        // A value with no colon is compared as plain text, and on a match it is rewritten in
        // hashed form.
        if (!savedPinCode.contains(':')) return (savedPinCode == pinCode).also { if (it) savePinCode(pinCode) }
        val salt = Base64.decode(savedPinCode.substringBefore(':'), Base64.NO_WRAP)
        // The input is hashed with the stored salt and the whole "salt:hash" strings are compared
        // as bytes. For example, a saved "S:H" matches only if the input hashes to "S:H" under
        // salt S.
        return MessageDigest.isEqual(hashPinCode(pinCode, salt).toByteArray(), savedPinCode.toByteArray())
    }
}
