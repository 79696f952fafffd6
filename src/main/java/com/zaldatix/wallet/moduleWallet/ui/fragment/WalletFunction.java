package com.zaldatix.wallet.moduleWallet.ui.fragment;

import android.view.View;

import com.zaldatix.chain.model.api.WalletBalance;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One dispatcher for fifteen WalletFragment callbacks. Most expect a View, but 4 takes a
 * WalletBalance, 5 and 9 a List, and 7 and 8 a String.
 */
public final class WalletFunction implements Function1 {
    public final int index;
    public final WalletFragment fragment;

    public WalletFunction(WalletFragment walletFragment, int i) {
        this.index = i;
        this.fragment = walletFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return WalletFragment.onMyWalletClick(this.fragment, (View) obj);
            case 1:
                return WalletFragment.onSettingsClick(this.fragment, (View) obj);
            case 2:
                return WalletFragment.onSendClick(this.fragment, (View) obj);
            case 3:
                return WalletFragment.onReceiveClick(this.fragment, (View) obj);
            case 4:
                return WalletFragment.onBalanceChanged(this.fragment, (WalletBalance) obj);
            case 5:
                return WalletFragment.onBannersChanged(this.fragment, (List) obj);
            case 6:
                return WalletFragment.onBuyClick(this.fragment, (View) obj);
            case 7:
                return WalletFragment.onWalletNameChanged(this.fragment, (String) obj);
            case 8:
                return WalletFragment.onCurrencyChanged(this.fragment, (String) obj);
            case 9:
                return WalletFragment.onTabsChanged(this.fragment, (List) obj);
            case 10:
                return WalletFragment.onHistoryClick(this.fragment, (View) obj);
            case 11:
                return WalletFragment.onGiftClick(this.fragment, (View) obj);
            case 12:
                return WalletFragment.onScanClick(this.fragment, (View) obj);
            case 13:
                return WalletFragment.onCopyClick(this.fragment, (View) obj);
            // Index 14 and any unlisted value reach the add-token handler, so a new callback needs
            // its own case before this default.
            default:
                return WalletFragment.onAddTokenClick(this.fragment, (View) obj);
        }
    }
}
