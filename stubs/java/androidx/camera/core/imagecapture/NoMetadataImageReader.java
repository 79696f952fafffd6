package androidx.camera.core.imagecapture;

import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Stand-in for CameraX (androidx.camera:camera-core, not on Maven Central): wraps a reader whose
 * images are handed on without their capture metadata.
 */
public final class NoMetadataImageReader implements ImageReaderProxy {
    private final ImageReaderProxy wrapped;

    public NoMetadataImageReader(ImageReaderProxy wrapped) {
        this.wrapped = wrapped;
    }
}
