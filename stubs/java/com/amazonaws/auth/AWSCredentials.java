// Stand-in for the AWS Android SDK's com.amazonaws.auth.AWSCredentials (not served): a key pair.
package com.amazonaws.auth;

public interface AWSCredentials {
    String getAWSAccessKeyId();

    String getAWSSecretKey();
}
