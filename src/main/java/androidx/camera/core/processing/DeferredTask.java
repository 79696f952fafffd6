/*
 * Holds three untyped arguments and implements four unrelated callback interfaces; an instance is
 * only valid for the interface its caller invokes, because each method casts the arguments
 * differently. attachCompleter schedules renderer setup on a DefaultSurfaceProcessor. execute
 * stores a transport event and asks for its upload. get forwards two strings to a static helper,
 * and onCancel runs a cancel action.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/** Holds three arguments; each interface method interprets them for its own caller. */
public final class DeferredTask implements CallbackToFutureAdapter.Resolver, CancellationSignal.OnCancelListener,
        cn.jiguang.bv.d.d_2, SynchronizationGuard.CriticalSection {

    public final Object mArg0;

    public final Object mArg1;

    public final Object mArg2;

    public DeferredTask(Object arg0, Object arg1, Object arg2) {
        this.mArg0 = arg0;
        this.mArg1 = arg1;
        this.mArg2 = arg2;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.mArg0;
        DynamicRange dynamicRange = (DynamicRange) this.mArg1;
        ShaderProvider shaderProvider = (ShaderProvider) this.mArg2;
        // The setup runs in MultiTaskRunnable kind 0, which completes the future with null, or
        // with the exception that init throws.
        defaultSurfaceProcessor.b(new MultiTaskRunnable(0, defaultSurfaceProcessor, dynamicRange, shaderProvider, completer), new androidx.camera.camera2.internal.c_2());
        return "Init GlRenderer";
    }

    @Override
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.mArg0;
        TransportContext transportContext = (TransportContext) this.mArg1;
        EventInternal eventInternal = (EventInternal) this.mArg2;
        // Called from MultiTaskRunnable inside the guard's critical section; the event is stored
        // before scheduling is requested.
        defaultScheduler.d.persist(transportContext, eventInternal);
        defaultScheduler.a.schedule(transportContext, 1);
        // The critical section has no result to return.
        return null;
    }

    @Override
    public final Object get() {
        return cn.jiguang.bv.b.a((cn.jiguang.bv.b) mArg0, (String) mArg1, (String) mArg2);
    }

    @Override
    public final void onCancel() {
        Runnable runnable = (Runnable) mArg0;

        Transition transition = (Transition) mArg1;

        Runnable runnable2 = (Runnable) mArg2;

        // With no first runnable, the transition is cancelled and the second runnable runs;
        // otherwise only the first runnable runs and the transition is left as it is.
        if (runnable == null) {
            transition.cancel();
            runnable2.run();
        } else {
            runnable.run();
        }
    }
}
