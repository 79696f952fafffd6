package androidx.camera.core;

/** Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): CameraX could not start. */
public class InitializationException extends Exception {
    public InitializationException(Throwable cause) {
        super(cause);
    }
}
