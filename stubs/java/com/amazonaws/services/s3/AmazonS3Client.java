// Stand-in for the AWS Android SDK's com.amazonaws.services.s3.AmazonS3Client (not served):
// builds virtual-hosted object URLs only. It does not sign requests, so generatePresignedUrl
// gives the plain object URL, which works for publicly readable objects only.
package com.amazonaws.services.s3;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.s3.model.GeneratePresignedUrlRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class AmazonS3Client {
    private final AWSCredentials credentials;
    private S3ClientOptions options = S3ClientOptions.builder().build();

    public AmazonS3Client(AWSCredentials credentials) {
        this.credentials = credentials;
    }

    public void setS3ClientOptions(S3ClientOptions options) {
        this.options = options;
    }

    public URL getUrl(String bucketName, String key) {
        String host = options.accelerateModeEnabled ? "s3-accelerate.amazonaws.com" : "s3.amazonaws.com";
        try {
            return new URL("https://" + bucketName + "." + host + "/" + key);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public URL generatePresignedUrl(GeneratePresignedUrlRequest request) {
        return getUrl(request.getBucketName(), request.getKey());
    }
}
