package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

/**
 * A featured (most bought) product of the marketplace strip.
 */
public class MostSoldProductModel {

    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    @SerializedName("product_name_en")
    private String productNameEn;
    @Expose
    @SerializedName("product_name_ar")
    private String productNameAr;
    @Expose
    @SerializedName("price")
    private float price;
    /**
     * How many times it was bought; null when the server does not tell.
     */
    @Expose
    @SerializedName("quantity")
    private Integer quantity;
    @Expose
    @SerializedName("product_image")
    private String productImage;

    public Integer getProductId() {
        return productId;
    }

    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? productNameAr : productNameEn;
    }

    /**
     * e.g. 10 gives "10.0 SAR", or "10.0 ريال" in Arabic.
     */
    public String getPriceText(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? price + " ريال" : price + " SAR";
    }

    /**
     * e.g. 5 gives "Purchased 5 times".
     */
    public String getWasPurchasedText(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ?
                "تم شراؤه " + quantity + " مرة" : "Purchased " + quantity + " times";
    }

    public Integer getQuantity() {
        return quantity;
    }

    /**
     * Never null: "" when the product has no image.
     */
    public String getProductImage() {
        return productImage == null ? "" : productImage;
    }
}
