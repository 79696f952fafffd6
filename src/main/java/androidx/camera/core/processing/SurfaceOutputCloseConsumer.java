/*
 * Reacts to an event from a SurfaceOutput by closing that output. If the processor's map h still
 * holds a Surface for the output, it removes that entry and unregisters the Surface from the
 * processor's field a.
 */
package androidx.camera.core.processing;

import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.SurfaceOutput;
import androidx.core.util.Consumer;

/** Closes the {@link SurfaceOutput} and unregisters its surface from the processor when notified. */
public final class SurfaceOutputCloseConsumer implements Consumer {

    public final DefaultSurfaceProcessor processor;

    public final SurfaceOutput surfaceOutput;

    public SurfaceOutputCloseConsumer(
            @NonNull DefaultSurfaceProcessor defaultSurfaceProcessor,
            @NonNull SurfaceOutput surfaceOutput) {
        this.processor = defaultSurfaceProcessor;
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final void accept(Object obj) {
        // The event's content is never inspected; any event closes the output.
        SurfaceOutput.Event event = (SurfaceOutput.Event) obj;
        SurfaceOutput surfaceOutput = this.surfaceOutput;
        surfaceOutput.close();
        DefaultSurfaceProcessor defaultSurfaceProcessor = this.processor;
        Surface surface = (Surface) defaultSurfaceProcessor.h.remove(surfaceOutput);
        // If map h holds no Surface for this output, nothing is unregistered, so a second event
        // for the same output only closes it again.
        if (surface != null) {
            defaultSurfaceProcessor.a.unregisterOutputSurface(surface);
        }
    }
}
