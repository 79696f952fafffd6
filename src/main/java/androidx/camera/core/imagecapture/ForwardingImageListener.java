package androidx.camera.core.imagecapture;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.ImageReaderProxy;

/**
 * Forwards onImageAvailable() calls to a listener, passing the {@link NoMetadataImageReader}
 * instead of the reader that raised the event.
 */
public final class ForwardingImageListener implements ImageReaderProxy.OnImageAvailableListener {

    public final NoMetadataImageReader reader;

    public final ImageReaderProxy.OnImageAvailableListener listener;

    public ForwardingImageListener(
            @NonNull NoMetadataImageReader reader,
            @NonNull ImageReaderProxy.OnImageAvailableListener listener) {
        this.reader = reader;
        this.listener = listener;
    }

    @Override
    public final void onImageAvailable(@NonNull ImageReaderProxy imageReaderProxy) {
        NoMetadataImageReader reader = this.reader;
        // getClass() throws NullPointerException if reader is null, before the listener is
        // invoked.
        reader.getClass();
        this.listener.onImageAvailable(reader);
    }
}
