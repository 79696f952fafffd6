// Stand-in for the AWS Android SDK's com.amazonaws.services.s3.S3ClientOptions (not served).
package com.amazonaws.services.s3;

public class S3ClientOptions {
    final boolean accelerateModeEnabled;

    private S3ClientOptions(boolean accelerateModeEnabled) {
        this.accelerateModeEnabled = accelerateModeEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only acceleration is kept; the SDK also offers path-style access.
     */
    public static class Builder {
        private boolean accelerateModeEnabled;

        public Builder setAccelerateModeEnabled(boolean enabled) {
            accelerateModeEnabled = enabled;
            return this;
        }

        public S3ClientOptions build() {
            return new S3ClientOptions(accelerateModeEnabled);
        }
    }
}
