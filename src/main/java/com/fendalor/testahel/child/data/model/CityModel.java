/*
 * Describes a city as Gson reads it, with English and Arabic names, delivery days and cost, and
 * turns these into text for the current language. Each locale-aware method asks LocaleHelper for
 * the language and picks the Arabic form only when it equals ARABIC_LANGUAGE. Every other language
 * falls through to the English form.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.utils.LocaleHelper;

public class CityModel {
    /**
     * Every field carries Expose, so all of them still take part when Gson is built to skip fields
     * without that annotation.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("name_en")
    private String nameEn;
    @Expose
    @SerializedName("name_ar")
    private String nameAr;
    @Expose
    @SerializedName("delivery_days")
    private Integer deliveryDays;
    @Expose
    @SerializedName("cost")
    private Integer cost;
    @Expose
    @SerializedName("created_at")
    private Integer createdAt;
    @Expose
    @SerializedName("updated_at")
    private Integer updatedAt;

    /**
     * No args constructor for use in serialization
     */
    public CityModel() {
    }


    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }


    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }


    public String getNameAr() {
        return nameAr;
    }

    /**
     * Returns the Arabic name only under the Arabic language; either name can be null if its key
     * was absent from the JSON.
     */
    public String getName(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? getNameAr() : getNameEn();
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public Integer getDeliveryDays() {
        return deliveryDays;
    }

    public void setDeliveryDays(Integer deliveryDays) {
        this.deliveryDays = deliveryDays;
    }

    public Integer getCost() {
        return cost;
    }

    /**
     * A null day count yields "not defined" (or its Arabic counterpart) instead of a number. For
     * example, 3 days in English gives "Delivery time : 3 days".
     */
    public String deliveryTime(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ?
                "مدة التوصيل : " + (getDeliveryDays() == null ? "غير محدد" : getDeliveryDays() + " ايام") :
                "Delivery time : " + (getDeliveryDays() == null ? "not defined" : getDeliveryDays() + " days");
    }

    /**
     * A cost of 15 in English gives "Delivery price : 15 SAR"; the Arabic branch uses its own
     * label and currency word. The cost is concatenated as is, with no null check.
     */
    public String deliveryPrice(Context context) {
        return LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE) ? "سعر التوصيل : " + getCost() + " ريال" : "Delivery price : " + getCost() + " SAR";
    }

    public void setCost(Integer cost) {
        this.cost = cost;
    }


    public Integer getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }


    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }

}
