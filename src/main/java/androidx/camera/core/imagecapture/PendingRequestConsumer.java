/*
 * Hands each ProcessingRequest to the CaptureNode, then records it as the reader's pending request
 * in field b.
 */
package androidx.camera.core.imagecapture;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;

/** Passes the request to the {@link CaptureNode} and sets it as pending on the {@link NoMetadataImageReader}. */
public final class PendingRequestConsumer implements Consumer {

    public final CaptureNode captureNode;

    public final NoMetadataImageReader reader;

    public PendingRequestConsumer(
            @NonNull CaptureNode captureNode,
            @NonNull NoMetadataImageReader reader) {
        this.captureNode = captureNode;
        this.reader = reader;
    }

    @Override
    public final void accept(Object processingRequest) {
        ProcessingRequest request = (ProcessingRequest) processingRequest;
        captureNode.b(request);
        // Only one request may be pending on the reader: a second request that comes before b is
        // cleared fails here, after the CaptureNode has already received it.
        Preconditions.checkState(this.reader.b == null, "Pending request should be null");
        this.reader.b = request;
    }
}
