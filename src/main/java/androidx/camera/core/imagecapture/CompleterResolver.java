/*
 * Takes the Completer that CallbackToFutureAdapter hands out and stores it on a
 * RequestWithCallback, so that request can later complete one of its two futures.
 */
package androidx.camera.core.imagecapture;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Stores the {@link CallbackToFutureAdapter.Completer} in {@link RequestWithCallback}. */
public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {

    public final int mKind;

    public final RequestWithCallback request;

    public CompleterResolver(@NonNull RequestWithCallback requestWithCallback, int kind) {

        this.mKind = kind;

        this.request = requestWithCallback;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {

        // Kind 0 fills field e and every other kind fills field f; the returned string only labels
        // the future for debugging.
        switch (this.mKind) {
            case 0:
                this.request.e = completer;
                return "CaptureCompleteFuture";
            default:
                this.request.f = completer;
                return "RequestCompleteFuture";
        }
    }
}
