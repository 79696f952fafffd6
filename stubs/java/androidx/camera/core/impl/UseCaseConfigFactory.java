package androidx.camera.core.impl;

import android.content.Context;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): makes the default
 * configuration of a use case. Only the factory is used by the tree.
 */
public interface UseCaseConfigFactory {
    interface Provider {
        UseCaseConfigFactory newInstance(Context context);
    }
}
