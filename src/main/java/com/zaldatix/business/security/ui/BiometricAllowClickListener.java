/*
 * Handles the two buttons of BiometricAllowDialog by posting a fragment result and closing the
 * dialog. The result goes out under request key "delete_wallet". Its "request_result" entry is
 * "request_cancel" for case index 0 and "request_confirm" for any other index, so a listener on
 * that key learns which button was pressed.
 */
package com.zaldatix.business.security.ui;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

public final class BiometricAllowClickListener implements View.OnClickListener {
    // 0 reports a cancel, any other value a confirmation.
    public final int caseIndex;
    public final BiometricAllowDialog dialog;

    public BiometricAllowClickListener(BiometricAllowDialog biometricAllowDialog, int i) {
        this.caseIndex = i;
        this.dialog = biometricAllowDialog;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment fragment = this.dialog;
        switch (this.caseIndex) {
            case 0: {
                BiometricAllowDialog.Companion companion = BiometricAllowDialog.Companion;
                // The result is handed to the parent fragment manager first, while the dialog
                // still belongs to it; dismiss follows in both branches.
                FragmentKt.setFragmentResult(fragment, "delete_wallet",
                        BundleKt.bundleOf(TuplesKt.to("request_result", "request_cancel")));
                fragment.dismiss();
                return;
            }
            default: {
                BiometricAllowDialog.Companion companion = BiometricAllowDialog.Companion;
                FragmentKt.setFragmentResult(fragment, "delete_wallet",
                        BundleKt.bundleOf(TuplesKt.to("request_result", "request_confirm")));
                fragment.dismiss();
                return;
            }
        }
    }
}
