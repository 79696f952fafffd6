package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import java.util.List;

import kotlin.Result;
import kotlin.jvm.functions.Function1;

/**
 * This adapter's Result is kotlin.Result, not the HTTP wrapper used on other screens, and index 0
 * must receive that type.
 */
public final class ImportWalletFunctionAdapter implements Function1 {
    // Selects which handler of the activity this callback forwards to.
    public final int index;
    public final ImportWalletActivity receiver;

    public ImportWalletFunctionAdapter(ImportWalletActivity activity, int index) {
        this.index = index;
        this.receiver = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ImportWalletActivity.onImportResult(this.receiver, (Result) obj);
            case 1:
                return ImportWalletActivity.onBackClick(this.receiver, (View) obj);
            case 2:
                return ImportWalletActivity.onScanClick(this.receiver, (View) obj);
            case 3:
                return ImportWalletActivity.onImportClick(this.receiver, (View) obj);
            case 4:
                // Index 4 expects a Boolean enable flag, and index 5 a String key.
                return ImportWalletActivity.onImportButtonEnabled(this.receiver, (Boolean) obj);
            case 5:
                return ImportWalletActivity.onPrivateKeyChange(this.receiver, (String) obj);
            // Index 6 and anything higher expect the List of mnemonic words.
            default:
                return ImportWalletActivity.onMnemonicWordsChanged(this.receiver, (List) obj);
        }
    }
}
