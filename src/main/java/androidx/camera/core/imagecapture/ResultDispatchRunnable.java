/*
 * Carries out the hand-offs of the image capture pipeline, with kind choosing what the two
 * arguments are. Kind 0 runs processing on whatever thread executes it, then posts kind 1
 * (in-memory image), kind 2 (file results) or kind 3 (failure) to the main thread, where each
 * calls the request's callback f. Kind 4 removes a request from a TakePictureManager collection.
 * Kinds 5, 6 and the default deliver success or errors to the app callbacks of a
 * TakePictureRequest.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import java.util.Objects;

/**
 * A runnable that runs image processing steps and dispatches their results and errors to callbacks.
 */
public final class ResultDispatchRunnable implements Runnable {

    /**
     * Fixed at construction; it decides how mArg0 and mArg1 are cast in run(), so a mismatched
     * pair throws ClassCastException.
     */
    public final int mKind;

    public final Object mArg0;

    public final Object mArg1;

    public ResultDispatchRunnable(int kind, Object arg0, Object arg1) {
        this.mKind = kind;
        this.mArg0 = arg0;
        this.mArg1 = arg1;
    }

    @Override
    public final void run() {
        switch (this.mKind) {
            case 0:
                ProcessingNode processingNode = (ProcessingNode) this.mArg0;
                ProcessingNode.InputPacket inputPacket = (ProcessingNode.InputPacket) this.mArg1;
                ProcessingRequest request = inputPacket.b();
                try {
                    // A request with no field a takes the in-memory path through processingNode.b.
                    // A request that has field a goes through processingNode.c and yields
                    // OutputFileResults.
                    if (inputPacket.b().a == null) {
                        ImageProxy process = processingNode.b(inputPacket);
                        // The result is posted to the main thread instead of being delivered here,
                        // so callback f runs on the main thread and not on the processing thread.
                        CameraXExecutors.mainThreadExecutor().execute(
                                new ResultDispatchRunnable(1, request, process));
                    } else {
                        ImageCapture.OutputFileResults fileResult = processingNode.c(inputPacket);
                        CameraXExecutors.mainThreadExecutor().execute(
                                new ResultDispatchRunnable(2, request, fileResult));
                    }
                } catch (ImageCaptureException e) {
                    // Processing error happens, propagate the error to the result.
                    CameraXExecutors.mainThreadExecutor().execute(
                            new ResultDispatchRunnable(3, request, e));
                } catch (OutOfMemoryError e) {
                    // Handle OOM error not to crash camera app.
                    ImageCaptureException exception = new ImageCaptureException(
                            0,
                            "Processing failed due to low memory.",
                            e
                    );
                    // Low-memory failures and unexpected runtime failures both use error code 0;
                    // only the message and the cause tell them apart.
                    CameraXExecutors.mainThreadExecutor().execute(
                            new ResultDispatchRunnable(3, request, exception));
                } catch (RuntimeException exception) {
                    // Handle other error not to crash camera app.
                    ImageCaptureException captureException = new ImageCaptureException(
                            0,
                            "Processing failed.",
                            exception
                    );
                    CameraXExecutors.mainThreadExecutor().execute(
                            new ResultDispatchRunnable(3, request, captureException));
                }
                break;
            case 1:
                ProcessingRequest request1 = (ProcessingRequest) this.mArg0;
                ImageProxy imageProxy = (ImageProxy) this.mArg1;
                request1.f.onFinalResult(imageProxy);
                break;
            case 2:
                ProcessingRequest request2 = (ProcessingRequest) this.mArg0;
                ImageCapture.OutputFileResults fileResults = (ImageCapture.OutputFileResults) this.mArg1;
                request2.f.onFinalResult(fileResults);
                break;
            case 3:
                ProcessingRequest request3 = (ProcessingRequest) this.mArg0;
                ImageCaptureException exception = (ImageCaptureException) this.mArg1;
                request3.f.onProcessFailure(exception);
                break;
            case 4:
                TakePictureManager takePictureManager = (TakePictureManager) this.mArg0;
                RequestWithCallback requestWithCallback = (RequestWithCallback) this.mArg1;
                // Removes this request from the TakePictureManager's collection e.
                takePictureManager.e.remove(requestWithCallback);
                break;
            case 5:
                TakePictureRequest takePictureRequest = (TakePictureRequest) this.mArg0;
                ImageProxy imageProxy1 = (ImageProxy) this.mArg1;
                // Kind 5 requires an in-memory callback and a non-null image; if either is
                // missing, a NullPointerException is thrown before any callback runs.
                ImageCapture.OnImageCapturedCallback capturedCallback = takePictureRequest.d();
                Objects.requireNonNull(capturedCallback);
                Objects.requireNonNull(imageProxy1);
                capturedCallback.onCaptureSuccess(imageProxy1);
                break;
            case 6:
                TakePictureRequest request4 = (TakePictureRequest) this.mArg0;
                ImageCapture.OutputFileResults results = (ImageCapture.OutputFileResults) this.mArg1;
                // Kind 6 likewise requires a saved-image callback and non-null results.
                ImageCapture.OnImageSavedCallback imageSavedCallback = request4.f();
                Objects.requireNonNull(imageSavedCallback);
                Objects.requireNonNull(results);
                imageSavedCallback.onImageSaved(results);
                break;
            default:
                // An error must go to exactly one callback. For example, if d() is non-null and
                // f() is null, onError runs on the captured callback. If both are set or both are
                // null, IllegalStateException is thrown and the error is not reported.
                TakePictureRequest request5 = (TakePictureRequest) this.mArg0;
                ImageCaptureException exception1 = (ImageCaptureException) this.mArg1;
                ImageCapture.OnImageCapturedCallback capturedCallback1 = request5.d();
                boolean hasOnImageCapturedCallback = capturedCallback1 != null;
                boolean hasOnImageSavedCallback = request5.f() != null;
                if (hasOnImageCapturedCallback && !hasOnImageSavedCallback) {
                    capturedCallback1 = request5.d();
                    Objects.requireNonNull(capturedCallback1);
                    capturedCallback1.onError(exception1);
                } else if (hasOnImageSavedCallback && !hasOnImageCapturedCallback) {
                    ImageCapture.OnImageSavedCallback imageSavedCallback2 = request5.f();
                    Objects.requireNonNull(imageSavedCallback2);
                    imageSavedCallback2.onError(exception1);
                } else {
                    throw new IllegalStateException("One and only one callback is allowed.");
                }
        }
    }
}
