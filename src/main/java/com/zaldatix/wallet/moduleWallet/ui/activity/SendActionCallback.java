package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.view.View;

import com.zaldatix.chain.model.Token;
import com.braravel.http.livedata.wrapper.Result;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Single Function1 for all SendActionActivity observers and clicks. It has thirteen branches, and
 * anything above 11 handles the address error.
 */
public final class SendActionCallback implements Function1 {
    public final SendActionActivity activity;
    public final int index;

    public SendActionCallback(SendActionActivity sendActionActivity, int i) {
        this.index = i;
        this.activity = sendActionActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Pairs are expected at 0 and the default, Views at 2 to 4, Results at 5, 7, 9 and 11, a
        // Boolean at 10, and a Token at 6. Strings go to 1 and a List to 8, and any other argument
        // type makes the cast throw.
        switch (this.index) {
            case 0:
                return SendActionActivity.onCountErrorChanged(this.activity, (Pair) obj);
            case 1:
                return SendActionActivity.onAddressBookNameChanged(this.activity, (String) obj);
            case 2:
                return SendActionActivity.onTokenSelectClick(this.activity, (View) obj);
            case 3:
                return SendActionActivity.onBackPressedClick(this.activity, (View) obj);
            case 4:
                return SendActionActivity.onQrScanClick(this.activity, (View) obj);
            case 5:
                return SendActionActivity.onTransactionResult(this.activity, (Result) obj);
            case 6:
                return SendActionActivity.onTokenChanged(this.activity, (Token) obj);
            case 7:
                return SendActionActivity.onConvertedValueChanged(this.activity, (Result) obj);
            case 8:
                return SendActionActivity.onAddressHistoryChanged(this.activity, (List) obj);
            case 9:
                return SendActionActivity.onConfirmStateChanged(this.activity, (Result) obj);
            case 10:
                return SendActionActivity.onBlacklistChecked(this.activity, (Boolean) obj);
            case 11:
                return SendActionActivity.onFeeInfoChanged(this.activity, (Result) obj);
            default:
                return SendActionActivity.onAddressErrorChanged(this.activity, (Pair) obj);
        }
    }
}
