package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sticker the child has not seen yet: the URL of its image.
 */
public class UnreadSticker {

    @Expose
    @SerializedName("sticker")
    private String sticker;

    public String getSticker() {
        return sticker;
    }
}
