package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): a set of output
 * surfaces a camera can stream at once.
 */
public final class SurfaceCombination {
    private final List<SurfaceConfig> surfaceConfigs = new ArrayList<>();

    public boolean addSurfaceConfig(SurfaceConfig surfaceConfig) {
        return surfaceConfigs.add(surfaceConfig);
    }
}
