/*
 * Turns taps in the swap slippage dialog into edits of its input field or into a final result,
 * with one listener instance per button and the button chosen by an index fixed at construction.
 * Indexes 0 to 4 copy a preset label's text into the input, index 5 submits the input through the
 * dialog's onResult callback, and any other index just dismisses. All view access goes through the
 * dialog's binding, so the listener must only fire while that binding exists.
 */
package com.zaldatix.wallet.moduleWallet.ui.dialog;

import android.view.View;

import com.zaldatix.wallet.moduleWallet.databinding.DialogSwapSlippageSettingBinding;

public final class SwapSlippageClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; negative values and values above 5 fall to the dismiss
     * branch.
     */
    public final int index;
    public final SwapSlippageSettingDialog dialog;

    public SwapSlippageClickListener(SwapSlippageSettingDialog swapSlippageSettingDialog, int i) {
        this.index = i;
        this.dialog = swapSlippageSettingDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SwapSlippageSettingDialog swapSlippageSettingDialog = this.dialog;
        switch (i) {
            case 0:
                SwapSlippageSettingDialog.Companion companion = SwapSlippageSettingDialog.Companion;
                ((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).etInput.setText(((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).tvPercentDotOne.getText().toString().replace("%", ""));
                return;
            case 1:
                SwapSlippageSettingDialog.Companion companion2 = SwapSlippageSettingDialog.Companion;
                ((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).etInput.setText(((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).tvPercentDotFive.getText().toString().replace("%", ""));
                return;
            case 2:
                SwapSlippageSettingDialog.Companion companion3 = SwapSlippageSettingDialog.Companion;
                ((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).etInput.setText(((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).tvPercentOne.getText().toString().replace("%", ""));
                return;
            case 3:
                SwapSlippageSettingDialog.Companion companion4 = SwapSlippageSettingDialog.Companion;
                ((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).etInput.setText(((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).tvPercentTwo.getText().toString().replace("%", ""));
                return;
            case 4:
                SwapSlippageSettingDialog.Companion companion5 = SwapSlippageSettingDialog.Companion;
                ((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).etInput.setText(((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).tvPercentFive.getText().toString().replace("%", ""));
                return;
            case 5:
                SwapSlippageSettingDialog.Companion companion6 = SwapSlippageSettingDialog.Companion;
                // The current input is read as text; a blank field gives an empty string, which
                // the check below ignores, leaving the dialog open.
                String valueOf = String.valueOf(((DialogSwapSlippageSettingBinding) swapSlippageSettingDialog.getBinding()).etInput.getText());
                if (valueOf.length() != 0) {
                    // Only non-empty input is submitted, and it is not checked as a number here;
                    // the result is delivered with the dialog's name as the second argument before
                    // the dialog closes.
                    swapSlippageSettingDialog.onResult.invoke(valueOf, "SwapSlippageSettingDialog");
                    swapSlippageSettingDialog.dismiss();
                    return;
                }
                return;
            default:
                // Covers every index other than 0 to 5 and closes the dialog without calling
                // onResult.
                SwapSlippageSettingDialog.Companion companion7 = SwapSlippageSettingDialog.Companion;
                swapSlippageSettingDialog.dismiss();
                return;
        }
    }
}
