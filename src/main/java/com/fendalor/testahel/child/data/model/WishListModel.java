/*
 * Pairs a variant id with a message under the JSON keys "variant_id" and "message"; variantId is
 * boxed, so it stays null when unset.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishListModel {

    @Expose
    @SerializedName("variant_id")
    private Integer variantId;
    @Expose
    @SerializedName("message")
    private String message;

    public Integer getVariantId() {
        return variantId;
    }

    public void setVariantId(Integer variantId) {
        this.variantId = variantId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
