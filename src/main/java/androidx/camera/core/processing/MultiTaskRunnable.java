/*
 * Runs one of three unrelated jobs chosen by kind, and each job reads the four untyped arguments
 * in its own way. Kind 0 sets up a DefaultSurfaceProcessor's field a and settles the completer it
 * was given. Kind 1 cancels a WorkManager work spec on every listed scheduler, then schedules
 * again through Schedulers.schedule. Every other kind decorates a DataTransport event through its
 * backend, stores it inside a critical section and reports the outcome to a
 * TransportScheduleCallback.
 */
package androidx.camera.core.processing;

import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import java.util.List;
import java.util.logging.Logger;

/** Runs one of several unrelated tasks, selected by kind, on four arguments. */
public final class MultiTaskRunnable implements Runnable {

    /**
     * Fixed at construction; it decides how mArg0 to mArg3 are cast in run(), so the argument
     * order must match the kind.
     */
    public final int mKind;

    public final Object mArg0;

    public final Object mArg1;

    public final Object mArg2;

    public final Object mArg3;

    public MultiTaskRunnable(int kind, Object arg0, Object arg1, Object arg2, Object arg3) {
        mKind = kind;
        mArg0 = arg0;
        mArg1 = arg1;
        mArg2 = arg2;
        mArg3 = arg3;
    }

    @Override
    public final void run() {
        switch (mKind) {
            case 0:
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) this.mArg0;
                DynamicRange dynamicRange = (DynamicRange) this.mArg1;
                ShaderProvider shaderProvider = (ShaderProvider) this.mArg2;
                CallbackToFutureAdapter.Completer<Void> completer = (CallbackToFutureAdapter.Completer<Void>) this.mArg3;
                defaultSurfaceProcessor.getClass();
                try {
                    // Any RuntimeException from init goes into the future instead of escaping the
                    // task; on success the future gets null.
                    defaultSurfaceProcessor.a.init(dynamicRange, shaderProvider);
                    completer.set(null);
                    return;
                } catch (RuntimeException e) {
                    completer.setException(e);
                    return;
                }
            case 1:
                List<Scheduler> list = (List) this.mArg0;
                WorkGenerationalId generationalId = (WorkGenerationalId) this.mArg1;
                Configuration configuration = (Configuration) this.mArg2;
                WorkDatabase workDatabase = (WorkDatabase) this.mArg3;
                String str = Schedulers.GCM_SCHEDULER;
                // Each scheduler drops the work spec id before schedule() runs over the same list.
                for (Scheduler scheduler : list) {
                    scheduler.cancel(generationalId.getWorkSpecId());

                }

                Schedulers.schedule(configuration, workDatabase, list);

                return;
            default:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.mArg0;
                TransportContext transportContext = (TransportContext) this.mArg1;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.mArg2;
                EventInternal eventInternal = (EventInternal) this.mArg3;
                Logger logger = DefaultScheduler.f;
                try {
                    // Looks up the backend by the context's backend name; null means no backend is
                    // registered under that name.
                    TransportBackend transportBackend = defaultScheduler.c.get(transportContext.getBackendName());
                    if (transportBackend == null) {
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.getBackendName()});
                        logger.warning(format);
                        // An unknown backend is reported to the callback as an
                        // IllegalArgumentException, and nothing is stored.
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(format));
                    } else {
                        // The backend may decorate the event, and the decorated event replaces the
                        // original before storage.
                        eventInternal = transportBackend.decorate(eventInternal);
                        // Storing and scheduling happen in DeferredTask.execute, which runs inside
                        // the guard's critical section.
                        defaultScheduler.e.runCriticalSection(new DeferredTask(defaultScheduler, transportContext, eventInternal));
                        // A null argument tells the callback that scheduling succeeded.
                        transportScheduleCallback.onSchedule(null);
                    }
                } catch (Exception e2) {
                    // Any exception from lookup, decoration or storage is logged and then passed
                    // to the callback.
                    logger.warning("Error scheduling event " + e2.getMessage());
                    transportScheduleCallback.onSchedule(e2);
                }
        }
    }
}
