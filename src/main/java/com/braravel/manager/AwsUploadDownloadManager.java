/*
 * Keeps two S3 client pairs, one for a private bucket and one for a public bucket, behind a lazily
 * created singleton, and moves files to and from those buckets. init must run before any transfer
 * or URL call, because it builds the AmazonS3Client and TransferUtility objects those calls read.
 * Uploads name objects by hashing the local path. Cached downloads name local files by hashing the
 * URL and reuse an existing file instead of fetching it again. Progress, completion and errors
 * reach callers through IUpLoadListener and OnDownloadListener, and SimpleOnDownloadListener moves
 * the download callbacks onto the main thread.
 */
package com.braravel.manager;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;
import com.blankj.utilcode.util.Utils;
import com.braravel.utils.MD5Utils;

import java.io.File;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

public class AwsUploadDownloadManager {
    /**
     * Stays null until the first getInstance call.
     */
    public static AwsUploadDownloadManager instance = null;
    /**
     * The private-bucket fields (transferUtility, s3Client, bucket) and the public-bucket fields
     * are all assigned together by init; cacheDir is shared by both cached download paths.
     */
    public TransferUtility transferUtility;
    public AmazonS3Client s3Client;
    public String accessKey, secretKey, region, bucket, cacheDir;

    public TransferUtility publicTransferUtility;
    public AmazonS3Client publicS3Client;
    public String publicAccessKey, publicSecretKey, publicRegion, publicBucket;

    /**
     * The unsynchronized check skips the lock once the instance exists, and the second check
     * inside the lock stops two threads that both saw null from creating two instances. The
     * returned object still needs init before transfers.
     */
    public static AwsUploadDownloadManager getInstance() {
        if (instance == null) {
            synchronized (AwsUploadDownloadManager.class) {
                if (instance == null) {
                    instance = new AwsUploadDownloadManager();
                }
            }
        }
        return instance;
    }

    public static String getKeyByUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        int startIndex = url.lastIndexOf("/");
        return url.substring(startIndex + 1);
    }

    // Hex digits are appended without zero padding
    public static String md5(String value) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, and a null value throws
            // NullPointerException, which the catch below does not handle.
            md.update(value.getBytes());
            byte[] digest = md.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes one or two hex characters, so a byte 0x05 adds just "5" and
                // the result can be shorter than 32 characters.
                sb.append(Integer.toHexString((int) (b & 0xff)));
            }
            
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the MD5 algorithm is unavailable.
        return null;
    }

    /**
     * The id is the transfer id passed to IUpLoadListener.onProgress, and it is handed to the
     * private-bucket TransferUtility.
     */
    public void cancel(int id) {
        transferUtility.cancel(id);
    }

    /**
     * Each call rebuilds both clients and both TransferUtility instances from the given
     * credentials, replacing the ones from any earlier call.
     */
    public void init(String accessKey, String secretKey, String region, String bucket, String cacheDir, String publicAccessKey, String publicSecretKey, String publicRegion, String publicBucket) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        this.region = region;
        this.bucket = bucket;
        this.cacheDir = cacheDir;

        this.publicAccessKey = publicAccessKey;
        this.publicSecretKey = publicSecretKey;
        this.publicRegion = publicRegion;
        this.publicBucket = publicBucket;

        // TransferUtility expects this network-loss handler to be created with the application
        // context before transfers run; the returned object is not needed here.
        TransferNetworkLossHandler.getInstance(Utils.getApp());
        BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials(this.accessKey, this.secretKey);

        // With transfer acceleration off, requests go to the regular regional S3 endpoint.
        final S3ClientOptions clientOptions = S3ClientOptions.builder().setAccelerateModeEnabled(false).build();

        s3Client = new AmazonS3Client(basicAWSCredentials);
        s3Client.setS3ClientOptions(clientOptions);

        // Builds {"S3TransferUtility": {"Region": region, "Bucket": bucket}}. The inner object is
        // attached first and filled afterwards, which works because the outer object keeps a
        // reference to it. TransferUtility takes its default bucket from this, which is why the
        // upload and download calls below pass only a key.
        JSONObject awsConfiguration = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            awsConfiguration.putOpt("S3TransferUtility", jsonObject);
            jsonObject.put("Region", this.region);
            jsonObject.put("Bucket", bucket);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        transferUtility = TransferUtility.builder().s3Client(s3Client).awsConfiguration(new AWSConfiguration(awsConfiguration)).context(Utils.getApp()).build();


        // The public-bucket client and utility are built the same way from the second credential
        // set.
        BasicAWSCredentials basicAWSCredentials1 = new BasicAWSCredentials(this.publicAccessKey, this.publicSecretKey);

        final S3ClientOptions clientOptions1 = S3ClientOptions.builder().setAccelerateModeEnabled(false).build();

        publicS3Client = new AmazonS3Client(basicAWSCredentials1);
        publicS3Client.setS3ClientOptions(clientOptions1);

        JSONObject awsConfiguration1 = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            awsConfiguration1.putOpt("S3TransferUtility", jsonObject1);
            jsonObject1.put("Region", this.publicRegion);
            jsonObject1.put("Bucket", this.publicBucket);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        publicTransferUtility = TransferUtility.builder().s3Client(publicS3Client).awsConfiguration(new AWSConfiguration(awsConfiguration1)).context(Utils.getApp()).build();

        // Creates the directory the cached downloads write into; cacheDir must not be null, since
        // new File(null) throws NullPointerException.
        File file = new File(cacheDir);
        if (!file.exists()) {
            file.mkdirs();
        }

    }

    /**
     * Builds the plain, unsigned object URL for key in the private bucket from the client's
     * endpoint, without sending a request.
     */
    public String getUrl(String key) {
        URL url = s3Client.getUrl(bucket, key);
        return url.toString();
    }

    // Takes the object key from the last path segment before the query string
    public String getUrl2(String url) {
        String key = "";
        if (!TextUtils.isEmpty(url)) {
            int queryIndex = url.lastIndexOf("?");
            String tempKey = queryIndex != -1 ? url.substring(0, queryIndex) : url;
            key = tempKey.substring(tempKey.lastIndexOf("/") + 1);
        }

        // Signed with the private-bucket credentials; a null or empty url leaves the key as "".
        GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest(bucket, key);
        URL url1 = s3Client.generatePresignedUrl(generatePresignedUrlRequest);
        return url1.toString();
    }

    
    /**
     * Uploads to the private bucket and reports only through callback, which may be null.
     */
    public void uploadFile(final String filePath, final IUpLoadListener callback) {
        // For "/sdcard/pics/photo.jpg" the key is the md5 string followed by ".jpg". The same path
        // always gives the same key, so uploading it again writes over the same object. A path
        // with no '.' makes substring(-1) throw StringIndexOutOfBoundsException.
        String key = md5(filePath) + filePath.substring(filePath.lastIndexOf('.'));
        File file = new File(filePath);

        Log.d("AwsUploadDownloadManager", "key =" + key);
        // Goes to the bucket that init put in this TransferUtility's configuration.
        TransferObserver observer = transferUtility.upload(key, file);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.d("AwsUploadDownloadManager", "onStateChanged =" + state);
                Log.d("AwsUploadDownloadManager", "id =" + id);

                TransferState state1 = TransferState.COMPLETED;
                // Only COMPLETED leads to onSuccess. Other states are just logged, and failures
                // reach the caller through onError.
                if (state == state1) {
                    GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest(bucket, key);
                    // Reports the unsigned object URL, the same form getUrl returns.
                    URL url = s3Client.getUrl(bucket, key);
                    String remotePath = url.toString();
                    Log.d("AwsUploadDownloadManager", "url =" + remotePath);
                    if (callback != null) {
                        callback.onSuccess(remotePath);
                    }
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d("AwsUploadDownloadManager", "onError =" + ex.getMessage());
                if (callback != null) {
                    // ex.getMessage() may be null.
                    callback.onFailure(ex.getMessage());
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesTransferred, long bytesTotal) {
                long progress = bytesTransferred;
                long max = bytesTotal;
                // Float division then truncation: 512 of 2048 bytes gives 0.25 * 100 = 25. When
                // bytesTotal is 0 the float result is NaN or Infinity, which the int cast turns
                // into 0 or Integer.MAX_VALUE.
                int f1 = (int) ((progress * 1.0f) / max * 100);
                Log.d("AwsUploadDownloadManager", "progress =" + f1);
                if (callback != null) {
                    // The float parameter receives this truncated whole percentage.
                    callback.onProgress(id, filePath, progress, max, f1);
                }
            }
        });
    }

    
    /**
     * Same flow as uploadFile, but through publicTransferUtility, so the object goes to
     * publicBucket and publicS3Client builds the reported URL.
     */
    public void uploadPublicFile(final String filePath, final IUpLoadListener callback) {
        String key = md5(filePath) + filePath.substring(filePath.lastIndexOf('.'));
        File file = new File(filePath);

        Log.d("AwsUploadDownloadManager", "key =" + key);
        TransferObserver observer = publicTransferUtility.upload(key, file);

        observer.setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.d("AwsUploadDownloadManager", "onStateChanged =" + state);
                Log.d("AwsUploadDownloadManager", "id =" + id);

                TransferState state1 = TransferState.COMPLETED;
                if (state == state1) {
                    GeneratePresignedUrlRequest generatePresignedUrlRequest = new GeneratePresignedUrlRequest(publicBucket, key);
                    URL url = publicS3Client.getUrl(publicBucket, key);
                    String remotePath = url.toString();
                    Log.d("AwsUploadDownloadManager", "url =" + remotePath);
                    if (callback != null) {
                        callback.onSuccess(remotePath);
                    }
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d("AwsUploadDownloadManager", "onError =" + ex.getMessage());
                if (callback != null) {
                    callback.onFailure(ex.getMessage());
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesTransferred, long bytesTotal) {
                long progress = bytesTransferred;
                long max = bytesTotal;
                // Same truncating percentage arithmetic as in uploadFile.
                int f1 = (int) ((progress * 1.0f) / max * 100);
                Log.d("AwsUploadDownloadManager", "progress =" + f1);
                if (callback != null) {
                    callback.onProgress(id, filePath, progress, max, f1);
                }
            }
        });
    }

    /**
     * Replaces the shared transferUtility with one built on session credentials and the fixed
     * configuration below, and later uploadFile, downloadFile and cancel calls then use it.
     * Nothing is transferred here. A JSONException from building the configuration propagates to
     * the caller.
     */
    public void downloadFileByKey(final String key) throws JSONException {

        final JSONObject awsConfiguration = new JSONObject();
        final JSONObject jsonObject = new JSONObject();

        awsConfiguration.putOpt("S3TransferUtility", jsonObject);
        jsonObject.put("Region", "服务端请求来的region");
        jsonObject.put("Bucket", "服务端请求来bucket");

        AWSConfiguration configuration = new AWSConfiguration(awsConfiguration);

        AWSSessionCredentials sessionCredentials = new AWSSessionCredentials() {
            
            @Override
            public String getAWSAccessKeyId() {
                return "服务端请求来的AccessKey";
            }

            @Override
            public String getAWSSecretKey() {
                return "服务端请求来的SecretKey";
            }

            @Override
            public String getSessionToken() {
                return "服务端请求过来的SessionToken";
            }
        };

        transferUtility = TransferUtility.builder().s3Client(new AmazonS3Client(sessionCredentials)).awsConfiguration(configuration).build();
    }

    public void downloadFile(final String url, final String savePath, final OnDownloadListener listener) {

        final String key = getKeyByUrl(Uri.decode(url));
        final File file = new File(savePath);
        TransferObserver observer = transferUtility.download(key, file, new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                Log.d("AwsUploadDownloadManager", "down_onStateChanged =" + state);
                // onSuccess receives the File for savePath; other states are only logged.
                if (state == TransferState.COMPLETED && listener != null) {
                    listener.onSuccess(file);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // Same truncating percentage as the upload listeners; onProgress and
                // onProgressWithSize both receive it.
                int progress = (int) ((bytesCurrent * 1.0f) / bytesTotal * 100);
                Log.d("AwsUploadDownloadManager", "down_progress =" + progress);
                if (listener != null) {
                    listener.onProgress(progress);
                    listener.onProgressWithSize(progress, bytesCurrent, bytesTotal);
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                Log.d("AwsUploadDownloadManager", "down_onError =" + ex.getMessage());
                if (listener != null) {
                    listener.onFail();
                }
            }
        });
    }

    // Cached under cacheDir by MD5 of the URL; keys without an extension get ".jpg"
    public void downloadFile(final String url, final OnDownloadListener listener) {
        // Returns without calling the listener for a null or empty url.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String key = getKeyByUrl(Uri.decode(url));
        String replace;
        if (key.lastIndexOf('.') != -1) {
            replace = key;
        } else {
            replace = key + ".jpg";
        }
        // Key "a.png" keeps ".png" and key "avatar" becomes "avatar.jpg"; the cache name is
        // toMD5(url) plus that extension. The hash is taken over the raw url, while the key comes
        // from the decoded one.
        String fileName = MD5Utils.INSTANCE.toMD5(url) + replace.substring(replace.lastIndexOf('.'));

        final File file = new File(cacheDir + "/" + fileName);

        // Any existing cache file counts as a hit and skips the download, so this method never
        // refreshes a cached file.
        if (!file.exists()) {
            // The download is written to a temporary name and moved into place only once complete.
            final File tempFile = new File(file.getPath() + ".tmp");
            // The object requested is replace, so an extensionless key is fetched with ".jpg"
            // appended.
            TransferObserver observer = transferUtility.download(replace, tempFile, new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    Log.d("AwsUploadDownloadManager", "down_onStateChanged =" + state);
                    if (state == TransferState.COMPLETED) {
                        // moveIntoCache renames the file even when listener is null.
                        moveIntoCache(tempFile, file, listener);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    int progress = (int) ((bytesCurrent * 1.0f) / bytesTotal * 100);
                    Log.d("AwsUploadDownloadManager", "down_progress =" + progress);
                    if (listener != null) {
                        listener.onProgress(progress);
                        listener.onProgressWithSize(progress, bytesCurrent, bytesTotal);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.d("AwsUploadDownloadManager", "down_onError =" + ex.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            });
        } else {
            if (listener != null) {
                // A cache hit calls onSuccess synchronously on the caller's thread, before this
                // method returns.
                listener.onSuccess(file);
            }
        }
    }

    /**
     * Moves a completed download from its temporary name to the cache file, reporting success
     * only once the file is in place.
     */
    private static void moveIntoCache(File tempFile, File file, OnDownloadListener listener) {
        // Both files sit in cacheDir, so the rename stays within one directory. If it fails, the
        // .tmp file stays behind, and the next call sees no cache file and downloads into the same
        // temporary name again.
        boolean renamed = tempFile.renameTo(file);
        if (listener != null) {
            if (renamed) {
                listener.onSuccess(file);
            } else {
                listener.onFail();
            }
        }
    }

    /**
     * Uses the same naming and cache directory as downloadFile(url, listener), so a url fetched by
     * either method reuses the same cache file. Only the source, publicTransferUtility, differs.
     */
    public void downloadPublicFile(final String url, final OnDownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final String key = getKeyByUrl(Uri.decode(url));
        String replace;
        if (key.lastIndexOf('.') != -1) {
            replace = key;
        } else {
            replace = key + ".jpg";
        }
        String fileName = MD5Utils.INSTANCE.toMD5(url) + replace.substring(replace.lastIndexOf('.'));

        final File file = new File(cacheDir + "/" + fileName);

        if (!file.exists()) {
            // The download is written to a temporary name and moved into place only once complete.
            final File tempFile = new File(file.getPath() + ".tmp");
            TransferObserver observer = publicTransferUtility.download(replace, tempFile, new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    Log.d("AwsUploadDownloadManager", "down_onStateChanged =" + state);
                    if (state == TransferState.COMPLETED) {
                        moveIntoCache(tempFile, file, listener);
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                    int progress = (int) ((bytesCurrent * 1.0f) / bytesTotal * 100);
                    Log.d("AwsUploadDownloadManager", "down_progress =" + progress);
                    if (listener != null) {
                        // Only onProgress is called here, so onProgressWithSize keeps its empty
                        // default on this path.
                        listener.onProgress(progress);
                    }
                }

                @Override
                public void onError(int id, Exception ex) {
                    Log.d("AwsUploadDownloadManager", "down_onError =" + ex.getMessage());
                    if (listener != null) {
                        listener.onFail();
                    }
                }
            });
        } else {
            if (listener != null) {
                listener.onSuccess(file);
            }
        }
    }

    /**
     * onSuccess receives the unsigned object URL, and onFailure receives the exception message,
     * which may be null.
     */
    public interface IUpLoadListener {
        void onSuccess(String remoteUrl);

        void onFailure(String errorMsg);

        /**
         * progress is a whole percentage passed as a float.
         */
        void onProgress(int id, String path, long bytesCurrent, long bytesTotal, float progress);
    }

    
    /**
     * The transfer paths call these from their TransferListener, while a cache hit calls onSuccess
     * directly from downloadFile or downloadPublicFile.
     */
    public interface OnDownloadListener {
        void onProgress(int percent);

        void onSuccess(File file);

        void onFail();

        /**
         * The empty default means implementations override this only when they need the byte
         * counts; downloadPublicFile never calls it.
         */
        default void onProgressWithSize(int percent, long bytesCurrent, long bytesTotal) {
        }
    }

    // Forwards download callbacks to the main thread
    public static class SimpleOnDownloadListener implements OnDownloadListener {
        /**
         * These three are final, so subclasses cannot bypass the hop to the main thread and
         * override the onUi hooks instead. onProgressWithSize is not overridden here, so unless a
         * subclass overrides it, it stays an empty call on the original thread.
         */
        @Override
        public final void onProgress(final int percent) {
            ThreadHelper.INSTANCE.runOnMain(new Runnable() {
                @Override
                public void run() {
                    onUiProgress(percent);
                }
            });
        }

        @Override
        public final void onSuccess(final File file) {
            ThreadHelper.INSTANCE.runOnMain(new Runnable() {
                @Override
                public void run() {
                    onUiSuccess(file);
                }
            });
        }

        @Override
        public final void onFail() {
            ThreadHelper.INSTANCE.runOnMain(new Runnable() {
                @Override
                public void run() {
                    onUiFail();
                }
            });
        }

        /**
         * The hooks do nothing by default, so a subclass overrides only the ones it needs.
         */
        public void onUiProgress(int percent) {
        }

        public void onUiSuccess(File file) {
        }

        public void onUiFail() {
        }
    }
}
