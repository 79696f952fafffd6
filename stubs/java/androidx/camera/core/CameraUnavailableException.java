package androidx.camera.core;

/** Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): no camera could be used. */
public class CameraUnavailableException extends Exception {
    public CameraUnavailableException(String message) {
        super(message);
    }
}
