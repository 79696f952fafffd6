/*
 * Handles the three buttons of the wallet-name dialog. Index 0 closes the dialog, index 1 empties
 * the name field, and any other index saves. Saving reads the field and asks the management view
 * model whether that name is already taken. It then either shows an error and keeps the dialog
 * open, or hides the error, passes the name to the detail view model and closes. Both view models
 * come from Kotlin Lazy holders on the dialog, and getValue creates each one on first access.
 */
package com.zaldatix.wallet.moduleWallet.ui;

import CommonRes.R;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.databinding.DialogWalletNameBinding;
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletDetailViewModel;
import com.zaldatix.wallet.moduleWallet.viewmodel.WalletManagementViewModel;

public final class WalletNameDialogClickHandler implements View.OnClickListener {
    public final WalletNameDialog dialog;
    public final int index;

    public WalletNameDialogClickHandler(WalletNameDialog walletNameDialog, int i) {
        this.index = i;
        this.dialog = walletNameDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        WalletNameDialog walletNameDialog = this.dialog;
        switch (i) {
            case 0:
                WalletNameDialog.Companion companion = WalletNameDialog.Companion;
                walletNameDialog.dismiss();
                return;
            case 1:
                WalletNameDialog.Companion companion2 = WalletNameDialog.Companion;
                ((DialogWalletNameBinding) walletNameDialog.getBinding()).setName.setText("");
                return;
            default:
                WalletNameDialog.Companion companion3 = WalletNameDialog.Companion;
                // String.valueOf turns the field's text into a plain String; the text is checked
                // and saved exactly as typed, with no trimming.
                String obj = String.valueOf(((DialogWalletNameBinding) walletNameDialog.getBinding()).setName.getText());
                // A taken name stops here: the error is shown (0 is View.VISIBLE) and the dialog
                // stays open for editing. Otherwise 8 (View.GONE) hides any error left by an
                // earlier rejected attempt before the rename is sent.
                if (((WalletManagementViewModel) walletNameDialog.managementViewModelLazy.getValue()).checkWalletNameExists(obj)) {
                    ((DialogWalletNameBinding) walletNameDialog.getBinding()).tvError.setVisibility(0);
                    ((DialogWalletNameBinding) walletNameDialog.getBinding()).tvError.setText(walletNameDialog.getString(R.string.setting_modify_wallet_name_error));
                    return;
                }
                ((DialogWalletNameBinding) walletNameDialog.getBinding()).tvError.setVisibility(8);
                ((WalletDetailViewModel) walletNameDialog.detailViewModelLazy.getValue()).updateWalletName(obj);
                // The dialog closes only after updateWalletName has been called, so the new name
                // is always handed over first.
                walletNameDialog.dismiss();
                return;
        }
    }
}
