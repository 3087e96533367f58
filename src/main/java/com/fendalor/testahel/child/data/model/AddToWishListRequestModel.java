package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of the "ask parent" request: the variants the child wishes for, each with a message.
 */
public class AddToWishListRequestModel {

    @Expose
    @SerializedName("wish_list")
    private List<WishListModel> wishList;

    public AddToWishListRequestModel() {
    }

    public void setWishList(List<WishListModel> wishList) {
        this.wishList = wishList;
    }
}
