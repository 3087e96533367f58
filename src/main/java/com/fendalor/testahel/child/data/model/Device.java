package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * This device as the server knows it: its id, its push token and the language of its
 * notifications.
 */
public class Device {

    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;
    @Expose
    @SerializedName("lang")
    private String lang;

    public Device() {
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }
}
