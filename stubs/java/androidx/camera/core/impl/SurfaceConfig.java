package androidx.camera.core.impl;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): the format kind and
 * size class of one camera output surface.
 */
public final class SurfaceConfig {
    public enum ConfigType { PRIV, YUV, JPEG, RAW }

    public enum ConfigSize { VGA, PREVIEW, RECORD, MAXIMUM }

    private final ConfigType configType;
    private final ConfigSize configSize;

    private SurfaceConfig(ConfigType configType, ConfigSize configSize) {
        this.configType = configType;
        this.configSize = configSize;
    }

    public static SurfaceConfig create(ConfigType configType, ConfigSize configSize) {
        return new SurfaceConfig(configType, configSize);
    }
}
