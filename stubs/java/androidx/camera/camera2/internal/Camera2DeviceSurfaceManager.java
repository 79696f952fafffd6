package androidx.camera.camera2.internal;

import android.content.Context;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for CameraX's Camera2 surface manager (androidx.camera:camera-camera2, not on Maven
 * Central). A camera is a device this JVM host lacks: with no camera ids there is nothing to manage.
 */
public final class Camera2DeviceSurfaceManager implements CameraDeviceSurfaceManager {
    private final Set<String> cameraIds;

    public Camera2DeviceSurfaceManager(Context context, Object cameraManager, Set<String> availableCameraIds)
            throws CameraUnavailableException {
        if (availableCameraIds == null || availableCameraIds.isEmpty()) {
            throw new CameraUnavailableException("no camera available");
        }
        this.cameraIds = new HashSet<>(availableCameraIds);
    }
}
