// Stand-in for the AWS Android SDK's TransferUtility (not served): uploads and downloads the
// object URL of the configured bucket with OkHttp on a background thread. Requests are not
// signed, so only buckets that allow anonymous access accept them.
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.s3.AmazonS3Client;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class TransferUtility {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final OkHttpClient HTTP = new OkHttpClient();

    private final AmazonS3Client s3Client;
    private final String bucket;
    private final Map<Integer, Call> calls = new ConcurrentHashMap<>();

    private TransferUtility(AmazonS3Client s3Client, AWSConfiguration configuration) {
        this.s3Client = s3Client;
        this.bucket = configuration.optJsonObject("S3TransferUtility").optString("Bucket");
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * One plain PUT of the whole file; the SDK switches to multipart upload for large files.
     */
    public TransferObserver upload(String key, File file) {
        Request request = new Request.Builder().url(s3Client.getUrl(bucket, key))
                .put(RequestBody.create(file, null)).build();
        return start(request, null, null);
    }

    public TransferObserver download(String key, File file, TransferListener listener) {
        Request request = new Request.Builder().url(s3Client.getUrl(bucket, key)).build();
        return start(request, file, listener);
    }

    public boolean cancel(int id) {
        Call call = calls.remove(id);
        if (call == null) {
            return false;
        }
        call.cancel();
        return true;
    }

    // Runs the request; a download (target != null) copies the body into target.
    private TransferObserver start(Request request, File target, TransferListener listener) {
        int id = NEXT_ID.getAndIncrement();
        TransferObserver observer = new TransferObserver(id, listener);
        Call call = HTTP.newCall(request);
        calls.put(id, call);
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                long total = request.body() != null ? request.body().contentLength() : response.body().contentLength();
                if (target != null) {
                    try (BufferedSink sink = Okio.buffer(Okio.sink(target))) {
                        total = sink.writeAll(response.body().source());
                    }
                }
                // Progress is reported once, at the end, not while bytes move as in the SDK.
                observer.progress(total, total);
                observer.finish(TransferState.COMPLETED, null);
            } catch (IOException e) {
                observer.finish(call.isCanceled() ? TransferState.CANCELED : TransferState.FAILED, call.isCanceled() ? null : e);
            } finally {
                calls.remove(id);
            }
        }, "TransferUtility-" + id).start();
        return observer;
    }

    public static class Builder {
        private AmazonS3Client s3Client;
        private AWSConfiguration configuration;

        public Builder s3Client(AmazonS3Client s3Client) {
            this.s3Client = s3Client;
            return this;
        }

        public Builder awsConfiguration(AWSConfiguration configuration) {
            this.configuration = configuration;
            return this;
        }

        /**
         * The context is ignored here; in the SDK, build fails without one.
         */
        public Builder context(Context context) {
            return this;
        }

        public TransferUtility build() {
            return new TransferUtility(s3Client, configuration);
        }
    }
}
