package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import java.io.Serializable;

/**
 * One variant of a prize (a size, a colour...), with its own price.
 */
public class PrizeVariantModel implements Serializable {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("price")
    private float price;
    @Expose
    @SerializedName("name_en")
    private String nameEn;
    @Expose
    @SerializedName("name_ar")
    private String nameAr;

    public Integer getId() {
        return id;
    }

    public float getPrice() {
        return price;
    }

    /**
     * The name of the given variant in the app's language.
     */
    public String getVariantText(Context context, PrizeVariantModel variant) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? variant.nameAr : variant.nameEn;
    }

    /**
     * e.g. "12.5" gives "12.5 SAR", or "12.5 ريال" in Arabic.
     */
    public String getPriceTextForString(Context context, String price) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? price + " ريال" : price + " SAR";
    }
}
