package com.king.camera.scan;

/** Stand-in for camera-scan's AnalyzeResult (see BaseCameraScanActivity): one decoded result. */
public class AnalyzeResult<T> {

    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
