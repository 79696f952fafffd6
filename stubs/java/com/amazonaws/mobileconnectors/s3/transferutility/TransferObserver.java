// Stand-in for the AWS Android SDK's TransferObserver (not served). A listener set after the
// transfer has already moved on is told the latest progress and state at once.
package com.amazonaws.mobileconnectors.s3.transferutility;

public class TransferObserver {
    private final int id;
    private TransferListener listener;
    private TransferState state = TransferState.IN_PROGRESS;
    private long bytesCurrent;
    private long bytesTotal;
    private Exception error;

    TransferObserver(int id, TransferListener listener) {
        this.id = id;
        this.listener = listener;
    }

    public int getId() {
        return id;
    }

    public synchronized void setTransferListener(TransferListener listener) {
        this.listener = listener;
        if (listener == null) {
            return;
        }
        if (bytesTotal > 0) {
            listener.onProgressChanged(id, bytesCurrent, bytesTotal);
        }
        if (error != null) {
            listener.onError(id, error);
        }
        listener.onStateChanged(id, state);
    }

    synchronized void progress(long current, long total) {
        bytesCurrent = current;
        bytesTotal = total;
        if (listener != null) {
            listener.onProgressChanged(id, current, total);
        }
    }

    synchronized void finish(TransferState newState, Exception ex) {
        state = newState;
        error = ex;
        if (listener != null) {
            if (ex != null) {
                listener.onError(id, ex);
            }
            listener.onStateChanged(id, newState);
        }
    }
}
