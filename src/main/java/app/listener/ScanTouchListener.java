/*
 * Touch listener whose kind picks its role. Kind 0 points a custom number keyboard at the touched
 * EditText; any other kind runs tap-to-focus and pinch zoom for a BaseCameraScan preview. The two
 * untyped fields are cast by kind, so they must be built with matching objects. In the camera
 * role, the down, move and up events share values stored on the scanner object between calls.
 */
package app.listener;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.EditText;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import com.dz.widget.CustomNumberKeyboardView;
import com.king.camera.scan.BaseCameraScan;
import com.king.logx.LogX;

public final class ScanTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;
    public final Object secondary;

    public ScanTouchListener(int kind, Object target, Object secondary) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int kind = this.kind;
        Object secondary = this.secondary;
        Object target = this.target;
        switch (kind) {
            case 0:
                CustomNumberKeyboardView customNumberKeyboardView = (CustomNumberKeyboardView) target;
                EditText editText = (EditText) secondary;
                int defaultValue = CustomNumberKeyboardView.defaultValue;
                // performClick keeps the view's normal click handling. Returning false leaves the
                // touch unconsumed, so the EditText still handles it itself.
                view.performClick();
                customNumberKeyboardView.focusedEditText = editText;
                return false;
            default:
                BaseCameraScan baseCameraScan = (BaseCameraScan) target;
                ScaleGestureDetector scaleGestureDetector = (ScaleGestureDetector) secondary;
                baseCameraScan.getClass();
                // Tap detection runs only for single-finger events. With two or more fingers it is
                // skipped, and the event goes only to the scale detector below.
                if (motionEvent.getPointerCount() == 1) {
                    int action = motionEvent.getAction();
                    // On ACTION_DOWN the scanner is marked true and given the down point and the
                    // current time, which the move and up branches read back.
                    if (action == 0) {
                        baseCameraScan.s = true;
                        baseCameraScan.t = motionEvent.getX();
                        baseCameraScan.u = motionEvent.getY();
                        baseCameraScan.r = System.currentTimeMillis();
                    } else if (action != 1) {
                        if (action == 2) {
                            float startX = baseCameraScan.t;
                            float startY = baseCameraScan.u;
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            // Measures the distance from the down point: down at (100, 100) and a
                            // move to (110, 112) give sqrt(244) ≈ 15.6, which is under 20. Every
                            // move recomputes the mark, so drifting out of the radius and back
                            // sets it true again.
                            float dx = startX - x;
                            float dy = startY - y;
                            // A move of less than 20 px still counts as a tap
                            boolean isTap = true;
                            if (!(((float) Math.sqrt((dy * dy) + (dx * dx))) < 20.0f)) {
                                isTap = false;
                            }
                            baseCameraScan.s = isTap;
                        }
                    } else if (baseCameraScan.s && baseCameraScan.r + 150 > System.currentTimeMillis()) {
                        float x2 = motionEvent.getX();
                        float y2 = motionEvent.getY();
                        // Skipped while that scanner field is null. Otherwise the touch point
                        // becomes a metering point, and focusing starts only if the camera info
                        // reports the action as supported.
                        if (baseCameraScan.f != null) {
                            MeteringPoint meteringPoint = baseCameraScan.d.getMeteringPointFactory().createPoint(x2, y2);
                            FocusMeteringAction focusAction = new FocusMeteringAction.Builder(meteringPoint).build();
                            if (baseCameraScan.f.getCameraInfo().isFocusMeteringSupported(focusAction)) {
                                baseCameraScan.f.getCameraControl().startFocusAndMetering(focusAction);
                                LogX.d("startFocusAndMetering: %f, %f", Float.valueOf(x2), Float.valueOf(y2));
                            }
                        }
                    }
                }
                // Every event reaches the scale detector, single-finger ones included, but only
                // when isNeedTouchZoom is true. Otherwise the listener returns false and the event
                // stays unconsumed.
                return !baseCameraScan.isNeedTouchZoom() ? false : scaleGestureDetector.onTouchEvent(motionEvent);
        }
    }
}
