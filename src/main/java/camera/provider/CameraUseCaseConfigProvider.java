/*
 * CameraX provider for use case configuration. Each call returns a new Camera2UseCaseConfigFactory
 * for the given context.
 */
package camera.provider;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.impl.UseCaseConfigFactory;

public final class CameraUseCaseConfigProvider implements UseCaseConfigFactory.Provider {

    @Override // androidx.camera.core.impl.UseCaseConfigFactory.Provider
    public final UseCaseConfigFactory newInstance(Context context) {
        return new Camera2UseCaseConfigFactory(context);
    }
}
