// Stand-in for the AWS Android SDK's TransferNetworkLossHandler (not served). The stand-in
// transfers are not resumed after a network loss, so the handler only holds the context.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

public class TransferNetworkLossHandler {
    private static TransferNetworkLossHandler instance;
    private final Context context;

    private TransferNetworkLossHandler(Context context) {
        this.context = context;
    }

    public static synchronized TransferNetworkLossHandler getInstance(Context context) {
        if (instance == null) {
            instance = new TransferNetworkLossHandler(context.getApplicationContext());
        }
        return instance;
    }
}
