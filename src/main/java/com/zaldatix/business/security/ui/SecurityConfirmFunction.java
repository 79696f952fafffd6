/*
 * A shared two-argument callback whose case index decides both how target is cast and what happens
 * to the arguments. Indices 0, 2 and 4 pass a Boolean and a String to the result statics of the
 * guide activity, wallet detail activity and backup caution fragment, and return what those
 * return. Indices 1 and 3 act inline on a PinCodeDialog or SendConfirmDialog and return Unit.
 * Index 5 and any other value hand off to coroutine helpers. A target whose type does not match
 * its index fails with ClassCastException.
 */
package com.zaldatix.business.security.ui;

import com.zaldatix.business.setting.ui.PinCodeDialog;
import com.zaldatix.wallet.moduleWallet.ui.WalletDetailActivity;
import com.zaldatix.wallet.moduleWallet.ui.dialog.SendConfirmDialog;
import com.zaldatix.wallet.moduleWallet.ui.fragment.BackupCautionFragment;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.flow.internal.SafeCollector;
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt;
import kotlinx.coroutines.future.FutureKt;

public final class SecurityConfirmFunction implements Function2<Object, Object, Object> {
    // Selects which handler invoke() forwards to; target's type depends on it.
    public final int caseIndex;
    public final Object target;

    public SecurityConfirmFunction(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                // Any index above 5 or below 0 ends here: target is taken as a
                                // CompletableDeferred, obj as the value and obj2 as a Throwable.
                                return FutureKt.c((CompletableDeferred) this.target, obj, (Throwable) obj2);
                            }
                            return SafeCollector_commonKt.a((SafeCollector) this.target, (Integer) obj, (CoroutineContext.Element) obj2);
                        }
                        return BackupCautionFragment.onAuthResult((BackupCautionFragment) this.target, (Boolean) obj, (String) obj2);
                    } else {
                        SendConfirmDialog sendConfirmDialog = (SendConfirmDialog) this.target;
                        // Only a true first argument sends; on false the dialog stays open and the
                        // String argument is unused.
                        boolean booleanValue2 = ((Boolean) obj).booleanValue();
                        String str2 = (String) obj2;
                        SendConfirmDialog.Companion companion2 = SendConfirmDialog.Companion;
                        if (booleanValue2) {
                            // The send uses the address, amount and fee level the dialog already
                            // holds, then dismiss closes it.
                            sendConfirmDialog.getViewModel().send(sendConfirmDialog.toAddress, sendConfirmDialog.amount, sendConfirmDialog.feeLevel);
                            sendConfirmDialog.dismiss();
                        }
                    }
                } else {
                    return WalletDetailActivity.onAuthResult((WalletDetailActivity) this.target, (Boolean) obj, (String) obj2);
                }
            } else {
                PinCodeDialog pinCodeDialog = (PinCodeDialog) this.target;
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                String str4 = (String) obj2;
                // On success the dialog reports TRUE with an empty string to its own onResult
                // callback before closing; on failure nothing happens and it stays open.
                if (booleanValue4) {
                    pinCodeDialog.onResult.invoke(Boolean.TRUE, "");
                    pinCodeDialog.dismiss();
                } else {
                    PinCodeDialog.Companion companion4 = PinCodeDialog.Companion;
                }
            }
        } else {
            return BiometricAuthGuideActivity.onEnrollResult((BiometricAuthGuideActivity) this.target, (Boolean) obj, (String) obj2);
        }
        // Branches 1 and 3 fall through to here and return Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
