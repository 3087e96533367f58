/*
 * Describes one wish-list entry as Gson reads it, each field under a snake_case JSON key. It holds
 * the child's name, product and variant ids, Arabic and English names, image, variant price, date
 * and message. getName picks the product name by the current app language. getPrice formats a
 * price passed in by the caller with a currency word in that same language.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

public class WishListItemModel {

    @Expose
    @SerializedName("child_name")
    private String childName;
    /**
     * Boxed Integer, so a missing or null "product_id" stays null instead of 0; variantId below
     * works the same way.
     */
    @Expose
    @SerializedName("product_id")
    private Integer productId;
    @Expose
    @SerializedName("variant_id")
    private Integer variantId;
    @Expose
    @SerializedName("variant_price")
    private String variantPrice;
    @Expose
    @SerializedName("product_name_ar")
    private String productNameAr;
    @Expose
    @SerializedName("product_name_en")
    private String productNameEn;
    @Expose
    @SerializedName("product_image")
    private String productImage;
    @Expose
    @SerializedName("variant_name_en")
    private String variantNameEn;
    @Expose
    @SerializedName("variant_name_ar")
    private String variantNameAr;
    /**
     * Primitive long, so a missing "date" reads as 0.
     */
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("message")
    private String message;

    public String getChildName() {
        return childName;
    }

    /**
     * Returns productNameAr only for the Arabic language and productNameEn for any other; the
     * variant names are not used here.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? productNameAr : productNameEn;
    }

    public Integer getProductId() {
        return productId;
    }

    public Integer getVariantId() {
        return variantId;
    }

    /**
     * Formats the price argument, not the variantPrice field. For 12.5f in English it returns
     * "12.5 SAR", and in Arabic "12.5" followed by the Arabic currency word. A null price gives
     * "null SAR" or its Arabic form.
     */
    public String getPrice(Context context, Float price) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ?
                price + " ريال" : price + " SAR";
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getProductNameEn() {
        return productNameEn;
    }

    public void setProductNameEn(String productNameEn) {
        this.productNameEn = productNameEn;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    public void setProductNameAr(String productNameAr) {
        this.productNameAr = productNameAr;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getVariantNameEn() {
        return variantNameEn;
    }

    public void setVariantNameEn(String variantNameEn) {
        this.variantNameEn = variantNameEn;
    }

    public String getVariantNameAr() {
        return variantNameAr;
    }

    public void setVariantNameAr(String variantNameAr) {
        this.variantNameAr = variantNameAr;
    }

    public String getVariantPrice() {
        return variantPrice;
    }

    public void setVariantPrice(String variantPrice) {
        this.variantPrice = variantPrice;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
