package androidx.camera.core.impl;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): a source of camera
 * images. A camera is a device this JVM host lacks; only the listener contract is used by the tree.
 */
public interface ImageReaderProxy {
    interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }
}
