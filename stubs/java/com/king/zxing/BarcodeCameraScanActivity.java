package com.king.zxing;

import com.google.zxing.Result;
import com.king.camera.scan.BaseCameraScanActivity;

/**
 * Stand-in for zxing-lite's BarcodeCameraScanActivity (com.github.jenly1314:zxing-lite, not on
 * Maven Central): the camera-scan screen with ZXing results (see BaseCameraScanActivity).
 */
public abstract class BarcodeCameraScanActivity extends BaseCameraScanActivity<Result> {
}
