/*
 * Wraps a call into TakePictureManager as a Runnable so it can be handed to an executor, with the
 * variant fixed when the task is built.
 */
package androidx.camera.core.imagecapture;

import androidx.annotation.NonNull;

/** Calls {@link TakePictureManager#a()}; kind 0 first clears its field {@code d}. */
public final class TakePictureManagerTask implements Runnable {

    public final int mKind;

    public final TakePictureManager takePictureManager;

    public TakePictureManagerTask(
            @NonNull TakePictureManager takePictureManager, int kind) {
        this.mKind = kind;

        this.takePictureManager = takePictureManager;
    }

    @Override
    public final void run() {
        switch (this.mKind) {
            case 0:
                TakePictureManager takePictureManager = this.takePictureManager;
                // Field d is set to null before a() runs, so a() sees it empty.
                takePictureManager.d = null;
                takePictureManager.a();
                break;
            default:
                this.takePictureManager.a();
        }
    }
}
