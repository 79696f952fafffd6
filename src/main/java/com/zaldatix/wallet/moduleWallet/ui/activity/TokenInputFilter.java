/*
 * Android InputFilter whose index picks one of four static filter functions from four activities;
 * no activity instance is stored.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.text.InputFilter;
import android.text.Spanned;

public final class TokenInputFilter implements InputFilter {
    public final int index;

    public TokenInputFilter(int i) {
        this.index = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        switch (this.index) {
            case 0:
                return AddTokenActivity.filterDigitsAndLetters(charSequence, i, i2, spanned, i3, i4);
            case 1:
                return SelectChainActivity.filterInput(charSequence, i, i2, spanned, i3, i4);
            case 2:
                return SendActionActivity.onInputFilter(charSequence, i, i2, spanned, i3, i4);
            default:
                return TokenSelectActivity.filterText(charSequence, i, i2, spanned, i3, i4);
        }
    }
}
