/*
 * Forwards a Kotlin one-argument callback to one of six static handlers on DappContainerActivity,
 * picked by the case index fixed at construction. The argument is cast to the type that handler
 * expects. An instance must therefore only be registered where the value has that type, or invoke
 * throws ClassCastException. The result is Unit.INSTANCE whatever the handler does.
 */
package com.zaldatix.business.discover.ui;

import android.view.View;

import com.braravel.http.livedata.wrapper.Result;
import com.valtatix.walletkit.client.Wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DappContainerActionFunction implements Function1<Object, Object> {
    // Selects which handler invoke() forwards to.
    public final int caseIndex;
    public final DappContainerActivity activity;

    public DappContainerActionFunction(DappContainerActivity dappContainerActivity, int i) {
        this.caseIndex = i;
        this.activity = dappContainerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0: DappContainerActivity.onMessageSignedStatic(this.activity, (String) obj); break;
            case 1: DappContainerActivity.onSessionUriReceivedStatic(this.activity, (String) obj); break;
            case 2: DappContainerActivity.handleWalletEventStatic(this.activity, (Wallet.Model) obj); break;
            case 3: DappContainerActivity.showMenuStatic(this.activity, (View) obj); break;
            case 4: DappContainerActivity.handleDappInfoStatic(this.activity, (Result) obj); break;
            // Any index other than 0 to 4, including negative ones, lands here and casts the
            // argument to String.
            default: DappContainerActivity.onTransactionSignedStatic(this.activity, (String) obj);
        }
        return Unit.INSTANCE;
    }
}
