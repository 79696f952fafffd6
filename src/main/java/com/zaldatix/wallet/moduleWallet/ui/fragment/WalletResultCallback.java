/*
 * Serves the wallet fragment as both an activity-result callback and a tab configuration strategy.
 * As a result callback, index 1 handles the scan result, index 2 the receive result, and 0 or any
 * other value the send result, each given the ActivityResult.
 */
package com.zaldatix.wallet.moduleWallet.ui.fragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class WalletResultCallback implements ActivityResultCallback, TabLayoutMediator.TabConfigurationStrategy {
    public final int index;
    public final WalletFragment fragment;

    public WalletResultCallback(WalletFragment walletFragment, int i) {
        this.index = i;
        this.fragment = walletFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.index;
        WalletFragment walletFragment = this.fragment;
        switch (i) {
            case 1:
                WalletFragment.onScanResult(walletFragment, (ActivityResult) obj);
                return;
            case 2:
                WalletFragment.onReceiveResult(walletFragment, (ActivityResult) obj);
                return;
            default:
                WalletFragment.onSendResult(walletFragment, (ActivityResult) obj);
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        WalletFragment.onTabConfigured(this.fragment, tab, i);
    }
}
