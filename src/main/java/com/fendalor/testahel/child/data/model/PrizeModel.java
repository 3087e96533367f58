/*
 * Gson-built marketplace prize whose getters turn its two-language fields into text for the
 * current app language. Names and descriptions are chosen by comparing LocaleHelper's language
 * with the Arabic code, and prices are formatted as a number followed by a currency word. Its
 * image and variant types are Serializable too, so the whole object graph can be serialized.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A marketplace prize with its images and its variants. It is Serializable so that it can travel
 * in a fragment's arguments.
 */
public class PrizeModel implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("name_en")
    private String nameEn;
    @Expose
    @SerializedName("name_ar")
    private String nameAr;
    /**
     * HTML; may be null.
     */
    @Expose
    @SerializedName("description_en")
    private String descriptionEn;
    @Expose
    @SerializedName("description_ar")
    private String descriptionAr;
    @Expose
    @SerializedName("price")
    private float price;
    /**
     * Initialized empty so a response with no images key leaves an empty list, not null.
     */
    @Expose
    @SerializedName("images")
    private List<PrizeImageModel> images = new ArrayList<>();
    @Expose
    @SerializedName("variants")
    private List<PrizeVariantModel> variants = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? nameAr : nameEn;
    }

    public String getDescription(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? descriptionAr : descriptionEn;
    }

    public String getPriceText(Context context) {
        // String.valueOf on the float gives "12.5" for 12.5f and "10.0" for 10f, and that text is
        // then passed on to get the currency word.
        return getPriceTextForString(context, String.valueOf(price));
    }

    /**
     * e.g. "12.5" gives "12.5 SAR", or "12.5 ريال" in Arabic.
     */
    public String getPriceTextForString(Context context, String price) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? price + " ريال" : price + " SAR";
    }

    public String getVariantText(Context context, PrizeVariantModel variant) {
        // The variant reads its own names, so this prize's fields play no part in the result.
        return variant.getVariantText(context, variant);
    }

    public List<PrizeImageModel> getImage() {
        return images;
    }

    public List<PrizeVariantModel> getVariants() {
        return variants;
    }
}
