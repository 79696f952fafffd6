/*
 * Carries single-argument events of the send screen into SendActionActivity through Kotlin's
 * Function1. The constructor index, 0 to 11 plus a default, selects the static handler. invoke
 * casts the argument to that handler's parameter type and returns Unit. Clicks arrive as Views and
 * several data updates as a Result. The token, the address history, the blacklist flag and the two
 * error values arrive as Token, List, Boolean and Pair.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.Token;
import com.braravel.http.livedata.wrapper.Result;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendActionCallback implements Function1 {
    public final SendActionActivity activity;
    public final int index;

    public SendActionCallback(SendActionActivity sendActionActivity, int i) {
        this.index = i;
        this.activity = sendActionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Index 0 and the default both take a Pair, for the count and address errors. Indexes 2, 3
        // and 4 take Views, and 5, 7, 9 and 11 take a Result. Any index past 11 reaches
        // onAddressErrorChanged, which needs a Pair.
        switch (this.index) {
            case 0:
                SendActionActivity.onCountErrorChanged(this.activity, (Pair) obj);
                return Unit.INSTANCE;
            case 1:
                SendActionActivity.onAddressBookNameChanged(this.activity, (String) obj);
                return Unit.INSTANCE;
            case 2:
                SendActionActivity.onTokenSelectClick(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 3:
                SendActionActivity.onBackPressedClick(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 4:
                SendActionActivity.onQrScanClick(this.activity, (View) obj);
                return Unit.INSTANCE;
            case 5:
                SendActionActivity.onTransactionResult(this.activity, (Result) obj);
                return Unit.INSTANCE;
            case 6:
                SendActionActivity.onTokenChanged(this.activity, (Token) obj);
                return Unit.INSTANCE;
            case 7:
                SendActionActivity.onConvertedValueChanged(this.activity, (Result) obj);
                return Unit.INSTANCE;
            case 8:
                SendActionActivity.onAddressHistoryChanged(this.activity, (List) obj);
                return Unit.INSTANCE;
            case 9:
                SendActionActivity.onConfirmStateChanged(this.activity, (Result) obj);
                return Unit.INSTANCE;
            case 10:
                // The Boolean is passed still boxed, so a null reaches the handler instead of
                // failing with a NullPointerException here.
                SendActionActivity.onBlacklistChecked(this.activity, (Boolean) obj);
                return Unit.INSTANCE;
            case 11:
                SendActionActivity.onFeeInfoChanged(this.activity, (Result) obj);
                return Unit.INSTANCE;
            default:
                SendActionActivity.onAddressErrorChanged(this.activity, (Pair) obj);
                return Unit.INSTANCE;
        }
    }
}
