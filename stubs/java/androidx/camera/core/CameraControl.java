package androidx.camera.core;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): controls a running
 * camera. A camera is a device this JVM host lacks; only the cancellation error is used by the tree.
 */
public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
