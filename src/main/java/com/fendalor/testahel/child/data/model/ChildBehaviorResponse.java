/*
 * Holds one page of child behaviors as Gson builds it from JSON: the "data" array fills
 * childBehaviors, and links and meta keep the paging details under their own key names.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;

import java.util.List;

/**
 * A POJO for the paged child behaviors response parsed from JSON.
 */
public class ChildBehaviorResponse {
    @SerializedName("data")
 private List<ChildBehavior> childBehaviors;
    private Links links;
    private Meta meta ;

    /**
     * There are no setters, so the fields change only through Gson's reflection.
     */
    public ChildBehaviorResponse() {
    }

    public List<ChildBehavior> getChildBehaviors() {
        return childBehaviors;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
