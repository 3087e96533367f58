/*
 * Wraps a page of categories as Gson reads it: the JSON "data" array fills the list, and "links"
 * and "meta" fill the fields of the same names. There are no setters, so an instance built with
 * the empty constructor returns null from every getter.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;

import java.util.List;

public class SuggestedBehaviorCategoryResponse {

    @SerializedName("data")
    private List<SuggestedBehaviorCategory> suggestedBehaviorCategories;
    private Links links;
    private Meta meta;

    public SuggestedBehaviorCategoryResponse() {
    }

    public List<SuggestedBehaviorCategory> getSuggestedBehaviorCategories() {
        return suggestedBehaviorCategories;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
