package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One sticker of the child's album: the URL of its image.
 */
public class Sticker {

    @Expose
    @SerializedName("sticker")
    private String sticker;

    public String getSticker() {
        return sticker;
    }
}
