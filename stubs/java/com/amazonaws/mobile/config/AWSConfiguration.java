// Stand-in for the AWS Android SDK's com.amazonaws.mobile.config.AWSConfiguration (not served):
// wraps the JSON configuration, e.g. {"S3TransferUtility": {"Region": ..., "Bucket": ...}}.
package com.amazonaws.mobile.config;

import org.json.JSONObject;

public class AWSConfiguration {
    private final JSONObject config;

    public AWSConfiguration(JSONObject config) {
        this.config = config;
    }

    public JSONObject optJsonObject(String key) {
        return config.optJSONObject(key);
    }
}
