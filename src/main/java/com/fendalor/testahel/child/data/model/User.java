/*
 * Gson-mapped child account used in both directions: the getters read the profile and token
 * returned by the server, and the setters fill the fields that a login or logout request sends.
 * Gson reads and writes each field under the key named in its SerializedName, which can differ
 * from the Java name, as with gender for sex.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The child's account: the profile the server returns, and the body of the login and logout
 * requests. Fields left null are not sent.
 */
public class User {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("login_id")
    private String loginId;
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("gender")
    private String sex;
    /**
     * birthDate, isActive, createdAt and updatedAt are primitives, so a request body built from a
     * fresh User carries them as 0 rather than leaving them out.
     */
    @Expose
    @SerializedName("birth_date")
    private int birthDate;
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * 1 means active; any other value means the child was deleted or disabled.
     */
    @Expose
    @SerializedName("is_active")
    private int isActive;
    @Expose
    @SerializedName("created_at")
    private long createdAt;
    @Expose
    @SerializedName("updated_at")
    private long updatedAt;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("parent_uid")
    private String parentUid;
    /**
     * Integer, so a response without current_patch_number leaves it null; unboxing that into an
     * int would throw.
     */
    @Expose
    @SerializedName("current_patch_number")
    private Integer currentPatchNumber;

    // Request-only fields.
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("uuid")
    private String uuid;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("fcm_token")
    private String fcmToken;
    @Expose
    @SerializedName("platform")
    private String platform;
    /**
     * Null for Google push; "huawei" otherwise.
     */
    @Expose
    @SerializedName("service")
    private String service;

    /**
     * Request bodies start from this empty constructor and set only the fields that each call
     * needs.
     */
    public User() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Apart from the request-only fields, this is the only field with a setter, so a login body
     * can carry it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public String getSex() {
        return sex;
    }

    public int getBirthDate() {
        return birthDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Gives 0 when the response had no is_active key, which falls under the not-active case above.
     */
    public int getIsActive() {
        return isActive;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getToken() {
        return token;
    }

    public String getParentUid() {
        return parentUid;
    }

    public Integer getCurrentPatchNumber() {
        return currentPatchNumber;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setService(String service) {
        this.service = service;
    }
}
