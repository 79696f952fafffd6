/*
 * Performs surface setup steps for the processing pipeline, chosen by kind and using two untyped
 * arguments. Kind 0 queues a pending snapshot on a DefaultSurfaceProcessor. Kind 1 sends an event
 * for a SurfaceOutputImpl to the consumer held in an AtomicReference, and kind 2 registers an
 * output Surface. Kind 3 creates the input SurfaceTexture for a SurfaceRequest. Kind 4 and the
 * default forward input or output surfaces to a wrapped processor and report any
 * ProcessingException.
 */
package androidx.camera.core.processing;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.Logger;
import androidx.camera.core.ProcessingException;
import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

/** Runs one of several surface processing tasks, selected by kind. */
public final class SurfaceTaskRunnable implements Runnable {

    /**
     * Decides how mArg0 and mArg1 are cast in run(); a mismatched pair throws ClassCastException.
     */
    public final int mKind;

    public final Object mArg0;

    public final Object mArg1;

    public SurfaceTaskRunnable(int kind, Object arg0, Object arg1) {
        this.mKind = kind;
        this.mArg0 = arg0;
        this.mArg1 = arg1;
    }

    @Override
    public final void run() {
        int i = this.mKind;
        switch (i) {
            case 0:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.mArg0;
                AutoValue_DefaultSurfaceProcessor_PendingSnapshot pendingSnapshot = (AutoValue_DefaultSurfaceProcessor_PendingSnapshot) this.mArg1;
                defaultSurfaceProcessor.k.add(pendingSnapshot);
                break;
            case 1:
                SurfaceOutputImpl surfaceOutputImpl = (SurfaceOutputImpl) this.mArg0;
                AtomicReference atomicReference = (AtomicReference) this.mArg1;
                surfaceOutputImpl.getClass();
                ((Consumer) atomicReference.get()).accept(SurfaceOutput.Event.of(0, surfaceOutputImpl));
                break;
            case 2:
                DefaultSurfaceProcessor defaultSurfaceProcessor2 = (DefaultSurfaceProcessor) this.mArg0;
                SurfaceOutput surfaceOutput = (SurfaceOutput) this.mArg1;
                // The close consumer passed here undoes this registration once the output sends
                // its event.
                Surface surface = surfaceOutput.getSurface(defaultSurfaceProcessor2.c, new SurfaceOutputCloseConsumer(defaultSurfaceProcessor2, surfaceOutput));
                defaultSurfaceProcessor2.a.registerOutputSurface(surface);
                // The Surface is stored under its output so that SurfaceOutputCloseConsumer can
                // find and unregister it later.
                defaultSurfaceProcessor2.h.put(surfaceOutput, surface);
                break;
            case 3:
                DefaultSurfaceProcessor defaultSurfaceProcessor3 = (DefaultSurfaceProcessor) this.mArg0;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.mArg1;
                // Field i is incremented once for every SurfaceRequest served here.
                defaultSurfaceProcessor3.i++;
                SurfaceTexture surfaceTexture = new SurfaceTexture(defaultSurfaceProcessor3.a.getTextureName());
                // The texture wraps field a's texture name and is sized to the requested
                // resolution; for example, a 1920x1080 request gives a 1920x1080 default buffer.
                surfaceTexture.setDefaultBufferSize(surfaceRequest.getResolution().getWidth(), surfaceRequest.getResolution().getHeight());
                Surface surface2 = new Surface(surfaceTexture);
                // The object f, built from the processor, the texture and the Surface, is the
                // result listener that provideSurface runs on executor c.
                surfaceRequest.provideSurface(surface2, defaultSurfaceProcessor3.c, new f(defaultSurfaceProcessor3, surfaceTexture, surface2));
                // Frames arriving on the texture call the processor's listener on handler d.
                surfaceTexture.setOnFrameAvailableListener(defaultSurfaceProcessor3, defaultSurfaceProcessor3.d);
                break;
            case 4:
                SurfaceProcessorWithExecutor surfaceProcessorWithExecutor = (SurfaceProcessorWithExecutor) this.mArg0;
                SurfaceRequest surfaceRequest2 = (SurfaceRequest) this.mArg1;
                surfaceProcessorWithExecutor.getClass();
                try {
                    // A ProcessingException from the wrapped processor is logged and passed to
                    // consumer c instead of being thrown from the task.
                    surfaceProcessorWithExecutor.a.onInputSurface(surfaceRequest2);
                } catch (ProcessingException e) {
                    Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor input.", e);
                    surfaceProcessorWithExecutor.c.accept(e);
                }
                break;
            default:
                SurfaceProcessorWithExecutor surfaceProcessorWithExecutor2 = (SurfaceProcessorWithExecutor) this.mArg0;
                SurfaceOutput surfaceOutput2 = (SurfaceOutput) this.mArg1;
                surfaceProcessorWithExecutor2.getClass();
                try {
                    // Output surfaces get the same handling as input surfaces in kind 4.
                    surfaceProcessorWithExecutor2.a.onOutputSurface(surfaceOutput2);
                } catch (ProcessingException e2) {
                    Logger.e("SurfaceProcessor", "Failed to setup SurfaceProcessor output.", e2);
                    surfaceProcessorWithExecutor2.c.accept(e2);
                }
                break;
        }
    }
}
