/*
 * Supplies objects on demand for eight activities through Kotlin's no-argument Function0. The
 * index chooses the activity class that the stored AppCompatActivity is cast to and the factory
 * that builds the result. invoke returns whatever that factory returns, typed as Object, so
 * callers must cast it back to the type they need.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.zaldatix.wallet.moduleWallet.databinding.ActivityScanQrCodeBinding;

import kotlin.jvm.functions.Function0;

public final class ActivitySupplier implements Function0 {
    public final AppCompatActivity activity;
    public final int index;

    public ActivitySupplier(AppCompatActivity appCompatActivity, int i) {
        this.index = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        AppCompatActivity appCompatActivity = this.activity;
        // Every call runs the factory again; this class keeps no cached result, so any reuse is up
        // to whoever holds the supplier.
        switch (i) {
            case 0:
                return AddTokenActivity.forwardCreateAdapter((AddTokenActivity) appCompatActivity);
            case 1:
                return BackupMnemonicActivity.createMnemonicAdapter((BackupMnemonicActivity) appCompatActivity);
            case 2:
                return BuySelectCryptoActivity.createAdapter((BuySelectCryptoActivity) appCompatActivity);
            case 3:
                return CopyAddressActivity.createAdapter((CopyAddressActivity) appCompatActivity);
            case 4:
                return ImportWalletActivity.createAdapterLazy((ImportWalletActivity) appCompatActivity);
            case 5:
                ScanQRCodeActivity scanQRCodeActivity = (ScanQRCodeActivity) appCompatActivity;
                ScanQRCodeActivity.Companion companion = ScanQRCodeActivity.Companion;
                // Index 5 builds the scan screen's view binding right here, inflating it with the
                // activity's LayoutInflater and no parent view, so the returned root is not yet
                // attached to any view hierarchy.
                return ActivityScanQrCodeBinding.inflate(LayoutInflater.from(scanQRCodeActivity));
            case 6:
                return SelectNetActivity.buildNetAdapter((SelectNetActivity) appCompatActivity);
            default:
                return TokenSelectActivity.createAdapter((TokenSelectActivity) appCompatActivity);
        }
    }
}
