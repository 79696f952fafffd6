/*
 * Runnable with two jobs, chosen by the index: 0 calls AddTokenActivity's forwardRefreshTagHeader,
 * and any other value starts the scan-line animation on ScanQRCodeActivity. The stored
 * AppCompatActivity is cast to whichever class its branch needs.
 */
package com.zaldatix.wallet.moduleWallet.ui.activity;

import android.animation.ObjectAnimator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;

public final class ScanLineRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int index;

    public ScanLineRunnable(AppCompatActivity appCompatActivity, int i) {
        this.index = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void run() {
        ObjectAnimator objectAnimator;
        int i = this.index;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                AddTokenActivity.forwardRefreshTagHeader((AddTokenActivity) appCompatActivity);
                return;
            default:
                ScanQRCodeActivity scanQRCodeActivity = (ScanQRCodeActivity) appCompatActivity;
                ScanQRCodeActivity.Companion companion = ScanQRCodeActivity.Companion;
                // Move the scan line from the top to the bottom of the preview and back, endlessly
                int height = scanQRCodeActivity.getBinding().cardPreviewView.getHeight() - scanQRCodeActivity.getBinding().ivScanLine.getHeight();
                // The end offset is the preview height minus the line height, so the line stops
                // flush with the bottom edge; a 600 px preview and a 20 px line give 580 px.
                // Heights are 0 before layout, so running this any earlier moves the line zero
                // distance.
                objectAnimator = ObjectAnimator.ofFloat(scanQRCodeActivity.getBinding().ivScanLine, "translationY", new float[]{0.0f, (float) height});
                // Each sweep takes 2000 ms. Repeat mode 2 is ValueAnimator.REVERSE and a count of
                // -1 is INFINITE, so the line goes down, then back up, with no end.
                objectAnimator.setDuration(2000);
                objectAnimator.setRepeatMode(2);
                objectAnimator.setRepeatCount(-1);
                objectAnimator.setInterpolator(new LinearInterpolator());
                objectAnimator.start();
                // Kept on the activity so the running animator can be reached after this method
                // returns.
                scanQRCodeActivity.scanLineAnimator = objectAnimator;
                // 0 is View.VISIBLE; the line is shown only after its animation has started.
                scanQRCodeActivity.getBinding().ivScanLine.setVisibility(0);
                return;
        }
    }
}
