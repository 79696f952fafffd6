/*
 * Adapts seven ImportWalletActivity handlers to Function1, so one class can serve as each callback
 * the screen registers. The index decides both the handler and the cast applied to the argument: a
 * kotlin Result for the import outcome, a View for the three clicks, a Boolean for the button
 * state, a String for the private key and a List for the mnemonic words. Each call returns
 * Unit.INSTANCE.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import java.util.List;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                // Index 0 expects the boxed kotlin.Result wrapper itself, not the value it
                // carries; anything else fails this cast.
                ImportWalletActivity.onImportResult(this.receiver, (Result) obj);
                return Unit.INSTANCE;
            case 1:
                ImportWalletActivity.onBackClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 2:
                ImportWalletActivity.onScanClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 3:
                ImportWalletActivity.onImportClick(this.receiver, (View) obj);
                return Unit.INSTANCE;
            case 4:
                ImportWalletActivity.onImportButtonEnabled(this.receiver, (Boolean) obj);
                return Unit.INSTANCE;
            case 5:
                ImportWalletActivity.onPrivateKeyChange(this.receiver, (String) obj);
                return Unit.INSTANCE;
            default:
                // Index 6, and any value above 6 or below 0, reaches this mnemonic-words handler.
                ImportWalletActivity.onMnemonicWordsChanged(this.receiver, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
