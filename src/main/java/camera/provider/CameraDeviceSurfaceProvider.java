/*
 * Provider that CameraX calls to build the Camera2-backed surface manager from a context, a camera
 * manager object and the available camera ids.
 */
package camera.provider;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraDeviceSurfaceProvider implements CameraDeviceSurfaceManager.Provider {

    @Override // androidx.camera.core.impl.CameraDeviceSurfaceManager.Provider
    public final CameraDeviceSurfaceManager newInstance(Context context, Object cameraManager, Set availableCameraIds) throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, cameraManager, availableCameraIds);
        } catch (CameraUnavailableException e) {
            // CameraUnavailableException is rewrapped as the InitializationException that
            // newInstance declares, so callers handle it as an initialization failure.
            throw new InitializationException(e);
        }
    }
}
