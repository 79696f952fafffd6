package com.king.camera.scan;

import android.view.View;

import com.king.camera.scan.analyze.Analyzer;

/**
 * Stand-in for camera-scan's CameraScan (com.github.jenly1314:camera-scan, not on Maven
 * Central; see BaseCameraScanActivity). It keeps the scan settings and hands results to the
 * callback; with no camera device on this host no frame ever arrives, so results come only
 * through dispatchResult.
 */
public class CameraScan<T> {

    /** Intent extra that carries the scanned text back to the caller. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    public interface OnScanResultCallback<T> {
        void onScanResultCallback(AnalyzeResult<T> result);
    }

    private final View previewView;
    private Analyzer<T> analyzer;
    private OnScanResultCallback<T> callback;
    private boolean playBeep;
    private boolean analyzeImage = true;
    private boolean started;

    public CameraScan(View previewView) {
        this.previewView = previewView;
    }

    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    public CameraScan<T> setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    /** False stops handing results on, as after a successful scan. */
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        this.analyzeImage = analyze;
        return this;
    }

    public void startCamera() {
        started = previewView != null;
    }

    public void release() {
        started = false;
    }

    /** Hands a decoded result to the callback while the camera runs and analysis is on. */
    public void dispatchResult(AnalyzeResult<T> result) {
        if (started && analyzeImage && analyzer != null && callback != null) {
            callback.onScanResultCallback(result);
        }
    }
}
