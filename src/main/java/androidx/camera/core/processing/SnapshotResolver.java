/*
 * Turns a snapshot request for one output format and surface output id into a future. The
 * completer is packed with both values into a pending snapshot, which a task then adds to the
 * processor's queue.
 */
package androidx.camera.core.processing;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Resolver that queues a pending snapshot on the {@link DefaultSurfaceProcessor}. */
public final class SnapshotResolver implements CallbackToFutureAdapter.Resolver {
    public final DefaultSurfaceProcessor processor;
    public final int outputFormat;
    public final int surfaceOutputId;

    public SnapshotResolver(DefaultSurfaceProcessor processor, int outputFormat, int surfaceOutputId) {
        this.processor = processor;
        this.outputFormat = outputFormat;
        this.surfaceOutputId = surfaceOutputId;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        AutoValue_DefaultSurfaceProcessor_PendingSnapshot pendingSnapshot =
                new AutoValue_DefaultSurfaceProcessor_PendingSnapshot(outputFormat,
                        surfaceOutputId,
                        completer);
        // Method b gets the queuing task (SurfaceTaskRunnable kind 0, which adds to list k)
        // together with an object built from the same completer.
        processor.b(
                new SurfaceTaskRunnable(
                        0, processor, pendingSnapshot),
                new n(completer, 1));
        // The returned string only labels the future for debugging.
        return "DefaultSurfaceProcessor#snapshot";
    }
}
