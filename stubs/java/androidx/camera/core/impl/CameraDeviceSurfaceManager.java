package androidx.camera.core.impl;

import android.content.Context;
import androidx.camera.core.InitializationException;
import java.util.Set;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): knows the surfaces the
 * cameras support. A camera is a device this JVM host lacks; only the factory is used by the tree.
 */
public interface CameraDeviceSurfaceManager {
    interface Provider {
        CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set<String> availableCameraIds)
                throws InitializationException;
    }
}
