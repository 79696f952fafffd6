/*
 * Pulls the newest image from a reader when one becomes available and passes it to a CaptureNode
 * through its method a. If no image can be had, either because the reader returns null or because
 * it throws IllegalStateException, it builds an ImageCaptureException with code 2. That failure
 * goes to callback f of the request held in CaptureNode's field b, if there is one.
 */
package androidx.camera.core.imagecapture;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.camera.core.impl.utils.Threads;

/** Acquires the latest image from an {@link ImageReaderProxy} and sends it to {@link CaptureNode}. */
public final class CaptureImageListener implements ImageReaderProxy.OnImageAvailableListener {

    public final CaptureNode captureNode;

    public CaptureImageListener(@NonNull CaptureNode captureNode) {
        this.captureNode = captureNode;
    }

    @Override
    public final void onImageAvailable(@NonNull ImageReaderProxy imageReaderProxy) {
        CaptureNode captureNode = this.captureNode;
        try {
            ImageProxy result = imageReaderProxy.acquireLatestImage();
            if (result != null) {
                captureNode.a(result);
            } else {
                // A null result also counts as a failure, but it is reported without a cause.
                ImageCaptureException exception = new ImageCaptureException(
                        2,
                        "Failed to acquire latest image",
                        null
                );
                // Field b may only be read on the main thread, so this listener must be called
                // there.
                Threads.checkMainThread();
                ProcessingRequest processingRequest = captureNode.b;
                // If field b holds no request, the failure is dropped.
                if (processingRequest != null) {
                    processingRequest.f.onCaptureFailure(exception);
                }
            }
        } catch (IllegalStateException exception) {
            // The reader's IllegalStateException becomes the cause, so this failure matches the
            // null case but keeps its origin.
            ImageCaptureException captureException = new ImageCaptureException(
                    2,
                    "Failed to acquire latest image",
                    exception
            );
            Threads.checkMainThread();
            ProcessingRequest processingRequest = captureNode.b;
            if (processingRequest != null) {
                processingRequest.f.onCaptureFailure(captureException);
            }
        }
    }
}
