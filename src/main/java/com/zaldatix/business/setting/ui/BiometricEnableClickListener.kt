/*
 * Handles taps on BiometricEnableDialog's buttons. Type 0 posts REQUEST_CONFIRMED under
 * BIOMETRIC_PROMPT, opens BiometricAuthGuideActivity and dismisses the dialog, while any other
 * type posts REQUEST_NOT_NOW and dismisses it.
 */
package com.zaldatix.business.setting.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.zaldatix.business.security.ui.BiometricAuthGuideActivity

class BiometricEnableClickListener(
    private val dialog: BiometricEnableDialog,
    private val type: Int
) : View.OnClickListener {


    override fun onClick(v: View?) {
        when (type) {
            0 -> { //Enabled
                // In both branches the result is posted first, before the dialog goes away.
                dialog.setFragmentResult(
                    "BIOMETRIC_PROMPT",
                    bundleOf("REQUEST_RESULT" to "REQUEST_CONFIRMED")
                )
                // The guide is started with the dialog's context before dismiss(), while the
                // dialog is still attached.
                BiometricAuthGuideActivity.start(dialog.requireContext())
                dialog.dismiss()
            }

            else -> {//NOT NOW
                dialog.setFragmentResult(
                    "BIOMETRIC_PROMPT",
                    bundleOf("REQUEST_RESULT" to "REQUEST_NOT_NOW")
                )
                dialog.dismiss()
            }
        }
    }

}
