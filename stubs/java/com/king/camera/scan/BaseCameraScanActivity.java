package com.king.camera.scan;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.king.camera.scan.analyze.Analyzer;

/**
 * Stand-in for camera-scan's BaseCameraScanActivity (com.github.jenly1314:camera-scan, not on
 * Maven Central). A camera is a device this JVM host lacks: the screen runs its whole flow
 * (initUI, camera permission, CameraScan set up with the subclass's analyzer and callback) but no
 * frame is captured. Subclasses set their own content view in initUI.
 */
public abstract class BaseCameraScanActivity<T> extends AppCompatActivity
        implements CameraScan.OnScanResultCallback<T> {

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 0x86;

    private CameraScan<T> cameraScan;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
    }

    /** Whether the base class owns the content view; this stand-in has no layout of its own. */
    public boolean isContentView() {
        return true;
    }

    public abstract int getPreviewViewId();

    @Nullable
    public abstract Analyzer<T> createAnalyzer();

    public void initUI() {
        cameraScan = new CameraScan<>(findViewById(getPreviewViewId()));
        initCameraScan(cameraScan);
        startCamera();
    }

    public void initCameraScan(@NonNull CameraScan<T> cameraScan) {
        cameraScan.setAnalyzer(createAnalyzer()).setOnScanResultCallback(this);
    }

    public CameraScan<T> getCameraScan() {
        return cameraScan;
    }

    public void startCamera() {
        if (cameraScan == null) return;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            cameraScan.startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            requestCameraPermissionResult(permissions, grantResults);
        }
    }

    public void requestCameraPermissionResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        if (com.king.camera.scan.util.PermissionUtils.requestPermissionsResult(
                Manifest.permission.CAMERA, permissions, grantResults)) {
            startCamera();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (cameraScan != null) cameraScan.release();
        super.onDestroy();
    }
}
