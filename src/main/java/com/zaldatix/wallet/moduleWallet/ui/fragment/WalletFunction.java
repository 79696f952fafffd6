/*
 * Gathers the wallet home fragment's click handlers and data observers behind one Function1 type,
 * with one instance per index. Indexes 0 to 3, 6 and 10 to 13 expect a clicked View, 4 expects a
 * WalletBalance, 5 and 9 expect a List, and 7 and 8 expect a String. Every value past 13 or below
 * 0 goes to the add-token click handler. invoke always returns Unit.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.view.View;

import com.zaldatix.chain.model.api.WalletBalance;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WalletFunction implements Function1 {
    public final int index;
    public final WalletFragment fragment;

    public WalletFunction(WalletFragment walletFragment, int i) {
        this.index = i;
        this.fragment = walletFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index alone decides both the handler and the cast applied to the argument, so any
        // code that constructs this class must pass the index that matches the value it will
        // supply.
        switch (this.index) {
            case 0:
                WalletFragment.onMyWalletClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 1:
                WalletFragment.onSettingsClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 2:
                WalletFragment.onSendClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 3:
                WalletFragment.onReceiveClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 4:
                // A mismatched argument type here or in any other branch throws ClassCastException
                // rather than being ignored.
                WalletFragment.onBalanceChanged(this.fragment, (WalletBalance) obj);
                return Unit.INSTANCE;
            case 5:
                WalletFragment.onBannersChanged(this.fragment, (List) obj);
                return Unit.INSTANCE;
            case 6:
                WalletFragment.onBuyClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 7:
                WalletFragment.onWalletNameChanged(this.fragment, (String) obj);
                return Unit.INSTANCE;
            case 8:
                WalletFragment.onCurrencyChanged(this.fragment, (String) obj);
                return Unit.INSTANCE;
            case 9:
                WalletFragment.onTabsChanged(this.fragment, (List) obj);
                return Unit.INSTANCE;
            case 10:
                WalletFragment.onHistoryClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 11:
                WalletFragment.onGiftClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 12:
                WalletFragment.onScanClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            case 13:
                WalletFragment.onCopyClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
            // The default covers index 14 and every unlisted value, including negatives.
            default:
                WalletFragment.onAddTokenClick(this.fragment, (View) obj);
                return Unit.INSTANCE;
        }
    }
}
