/*
 * Routes events into a node, choosing the cast and the action by kind. Kind 0 passes a
 * ProcessingRequest to a CaptureNode. Kind 1 reports an ImageCaptureException to the CaptureNode's
 * current request on the main thread. Every other kind queues a ProcessingNode input packet
 * through the node's field a.
 */
package androidx.camera.core.imagecapture;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.processing.Node;
import androidx.core.util.Consumer;

/** A {@link Consumer} that forwards the input to a {@link Node}. */
public final class NodeEventConsumer implements Consumer {

    public final int mKind;

    public final Node mNode;

    public NodeEventConsumer(@NonNull Node node, int kind) {
        this.mKind = kind;
        mNode = node;
    }

    @Override
    public final void accept(Object event) {

        switch (this.mKind) {
            case 0:
                ((CaptureNode) this.mNode).b((ProcessingRequest) event);
                return;
            case 1:
                CaptureNode captureNode = (CaptureNode) this.mNode;
                ImageCaptureException exception = (ImageCaptureException) event;
                // Must run on the main thread; if field b holds no request, the failure is
                // dropped.
                Threads.checkMainThread();
                ProcessingRequest processingRequest = captureNode.b;
                if (processingRequest != null) {
                    processingRequest.f.onCaptureFailure(exception);
                }
                return;
            default:
                ProcessingNode processingNode = (ProcessingNode) this.mNode;
                ProcessingNode.InputPacket inputPacket = (ProcessingNode.InputPacket) event;
                // A packet whose request has been aborted is dropped before any work is queued.
                if (inputPacket.b().f.isAborted()) {
                    return;
                }
                // Processing runs in ResultDispatchRunnable kind 0, which then posts its result or
                // error back to the main thread.
                processingNode.a.execute(
                        new ResultDispatchRunnable(0, processingNode, inputPacket));
        }
    }
}
