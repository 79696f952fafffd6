package androidx.camera.camera2.internal;

import android.content.Context;
import androidx.camera.core.impl.UseCaseConfigFactory;

/**
 * Stand-in for CameraX's Camera2 use-case config factory (androidx.camera:camera-camera2, not on
 * Maven Central). A camera is a device this JVM host lacks; the factory holds its context only.
 */
public final class Camera2UseCaseConfigFactory implements UseCaseConfigFactory {
    private final Context context;

    public Camera2UseCaseConfigFactory(Context context) {
        this.context = context;
    }
}
