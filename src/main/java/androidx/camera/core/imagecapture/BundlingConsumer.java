/*
 * Joins a capture request with the image it produces, one request at a time, through a shared
 * SingleBundlingNode. Any non-zero kind stores the incoming ProcessingRequest in the node's field
 * a and registers a callback on the request's future i. Kind 0 later receives the ImageProxy,
 * checks its stage tag against the request's single stage id, emits an input packet through
 * node.b.a and clears field a. Both branches must run on the main thread, and a request must
 * arrive before its image.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;

import java.util.Objects;

/** Bundles a {@link ProcessingRequest} with its captured {@link ImageProxy} into an input packet. */
public final class BundlingConsumer implements Consumer {

    /**
     * Chooses the branch in accept(): 0 handles images, every other value handles requests.
     */
    public final int kind;

    public final SingleBundlingNode singleBundlingNode;

    public BundlingConsumer(SingleBundlingNode singleBundlingNode, int kind) {
        this.kind = kind;
        this.singleBundlingNode = singleBundlingNode;
    }

    @Override
    public final void accept(Object event) {
        switch (this.kind) {
            case 0:
                ImageProxy imageProxy = (ImageProxy) event;
                Threads.checkMainThread();
                SingleBundlingNode node = this.singleBundlingNode;
                // An image that arrives with no stored request fails here, because the request
                // branch must run first.
                Preconditions.checkState(node.a != null);
                // Reads the stage id tagged on the image under the key held in the request's field
                // g.
                Integer stageId = (Integer) imageProxy.getImageInfo().getTagBundle().getTag(
                        node.a.g);
                Objects.requireNonNull(stageId);
                // The request holds exactly one stage id, as the other branch checks, so the image
                // must carry that id; an image from a different stage fails the check.
                Preconditions.checkState(stageId.intValue()
                        == ((Integer) node.a.h.get(0)).intValue());
                node.b.a.accept(new AutoValue_ProcessingNode_InputPacket(node.a,
                        imageProxy));
                // Emptying the slot lets the next request pass the "Already has an existing
                // request" check.
                node.a = null;
                return;
            default:
                ProcessingRequest request = (ProcessingRequest) event;
                Threads.checkMainThread();
                // List h must have size one, which the image branch relies on when it reads index
                // 0.
                Preconditions.checkState(request.h.size() == 1, "Cannot handle multi-image capture.");
                SingleBundlingNode node2 = this.singleBundlingNode;
                // Only one request may wait at a time; a second request that arrives before the
                // first one's image throws here.
                Preconditions.checkState(node2.a == null, "Already has an existing request.");
                node2.a = request;
                Futures.addCallback(request.i, new SingleBundlingNode$1(
                        node2, request), CameraXExecutors.directExecutor());
        }
    }
}
