/*
 * Adapts two-argument handlers from four activities to Kotlin's Function2. Each instance stores a
 * BaseBindActivity and an index, and invoke casts the activity to the class that index belongs to.
 * It also casts both arguments to that handler's parameter types and returns Unit.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import com.zaldatix.chain.model.TokenBalanceVO;
import com.zaldatix.wallet.moduleWallet.model.ChainNetTabVO;
import com.braravel.base.BaseBindActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityPairCallback implements Function2 {
    public final BaseBindActivity activity;
    public final int index;

    public ActivityPairCallback(BaseBindActivity baseBindActivity, int i) {
        this.index = i;
        this.activity = baseBindActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 0 expects (String, Integer), 1 expects (ChainNetTabVO, String), 2 expects (String,
        // String), and anything else expects (TokenBalanceVO, String). A mismatched activity or
        // argument type throws ClassCastException.
        switch (this.index) {
            case 0:
                AddTokenActivity.forwardPutTag((AddTokenActivity) this.activity, (String) obj, (Integer) obj2);
                return Unit.INSTANCE;
            case 1:
                BuySelectCryptoActivity.onCryptoSelected((BuySelectCryptoActivity) this.activity, (ChainNetTabVO) obj, (String) obj2);
                return Unit.INSTANCE;
            case 2:
                SwapActionActivity.dispatchSlippageChanged((SwapActionActivity) this.activity, (String) obj, (String) obj2);
                return Unit.INSTANCE;
            default:
                SwapSelectTokenActivity.onTokenResult((SwapSelectTokenActivity) this.activity, (TokenBalanceVO) obj, (String) obj2);
                return Unit.INSTANCE;
        }
    }
}
