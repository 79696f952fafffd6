/*
 * Sends the user's answer from the wallet-delete warning dialog back through the Fragment Result
 * API, then closes the dialog. Index 0 answers cancel and every other index answers confirm. Both
 * post a bundle under request key "delete_wallet" with the answer stored at "request_result".
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentKt;

import kotlin.TuplesKt;

public final class WalletDeleteAttentionClickListener implements View.OnClickListener {
    public final int index;
    public final WalletDeleteAttentionDialog dialog;

    public WalletDeleteAttentionClickListener(WalletDeleteAttentionDialog walletDeleteAttentionDialog, int i) {
        this.index = i;
        this.dialog = walletDeleteAttentionDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DialogFragment walletDeleteAttentionDialog = this.dialog;
        switch (i) {
            case 0:
                WalletDeleteAttentionDialog.Companion companion = WalletDeleteAttentionDialog.Companion;
                // The result is posted before dismiss, while the dialog is still attached, which
                // setFragmentResult needs in order to reach its fragment manager.
                FragmentKt.setFragmentResult(walletDeleteAttentionDialog, "delete_wallet", BundleKt.bundleOf(TuplesKt.to("request_result", "request_cancel")));
                walletDeleteAttentionDialog.dismiss();
                return;
            default:
                // Any non-zero index lands here and reports confirm.
                WalletDeleteAttentionDialog.Companion companion2 = WalletDeleteAttentionDialog.Companion;
                FragmentKt.setFragmentResult(walletDeleteAttentionDialog, "delete_wallet", BundleKt.bundleOf(TuplesKt.to("request_result", "request_confirm")));
                walletDeleteAttentionDialog.dismiss();
                return;
        }
    }
}
