/*
 * Handles BiometricPromptDialog's buttons by setting a fragment result under request key
 * "BIOMETRIC_PROMPT" and then dismissing the dialog. The "REQUEST_RESULT" entry tells the listener
 * what happened. Case index 0 sends "REQUEST_RETRY" when the dialog's arguments hold a non-empty
 * "RETRY_KEY", and "REQUEST_CONFIRMED" otherwise. Any other index sends "REQUEST_NOT_NOW". The
 * retry decision is read from the arguments at click time, not at construction.
 */
package com.zaldatix.business.setting.ui;

import android.os.BaseBundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

public final class BiometricPromptClickListener implements View.OnClickListener {
    // 0 confirms (or retries), any other value reports "not now".
    public final int caseIndex;
    public final BiometricPromptDialog dialog;

    public BiometricPromptClickListener(BiometricPromptDialog biometricPromptDialog, int i) {
        this.caseIndex = i;
        this.dialog = biometricPromptDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                BiometricPromptDialog.Companion companion = BiometricPromptDialog.Companion;
                BaseBundle arguments = this.dialog.getArguments();
                String retryValue;
                if (arguments != null) {
                    // No arguments, a missing key or a null value all leave retryValue null, which
                    // counts as a plain confirmation.
                    retryValue = arguments.getString("RETRY_KEY");
                } else {
                    retryValue = null;
                }
                // A non-empty retry argument turns the confirmation into a retry request.
                if (retryValue != null && retryValue.length() != 0) {
                    FragmentKt.setFragmentResult(this.dialog, "BIOMETRIC_PROMPT",
                            BundleKt.bundleOf(TuplesKt.to("REQUEST_RESULT", "REQUEST_RETRY")));
                } else {
                    FragmentKt.setFragmentResult(this.dialog, "BIOMETRIC_PROMPT",
                            BundleKt.bundleOf(TuplesKt.to("REQUEST_RESULT", "REQUEST_CONFIRMED")));
                }
                // Dismiss comes after the result in every branch, while the dialog is still
                // attached to its fragment manager.
                this.dialog.dismiss();
                return;
            }
            default: {
                BiometricPromptDialog.Companion companion = BiometricPromptDialog.Companion;
                FragmentKt.setFragmentResult(this.dialog, "BIOMETRIC_PROMPT",
                        BundleKt.bundleOf(TuplesKt.to("REQUEST_RESULT", "REQUEST_NOT_NOW")));
                this.dialog.dismiss();
                return;
            }
        }
    }
}
