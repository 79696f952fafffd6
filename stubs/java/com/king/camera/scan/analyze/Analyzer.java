package com.king.camera.scan.analyze;

/**
 * Stand-in for camera-scan's Analyzer (see BaseCameraScanActivity): what turns camera frames
 * into results of type T.
 */
public interface Analyzer<T> {
}
