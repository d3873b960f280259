package com.dev.wse.gcmIntegration;

import com.google.gson.annotations.SerializedName;

/**
 * Body of save_device_token: this install's push token.
 */
public class FirebaseTokenRequest {
    @SerializedName("device_token")
    private String deviceToken;

    public FirebaseTokenRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
