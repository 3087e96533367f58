/*
 * Wraps one page of child goals parsed by Gson: the JSON "data" array is read into childGoals,
 * while links and meta carry the paging details under their own key names.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;

import java.util.List;

public class ChildGoalResponse {
    @SerializedName("data")
 private List<ChildGoal> childGoals;
    private Links links;
    private Meta meta ;

    public ChildGoalResponse() {
    }

    public List<ChildGoal> getChildGoals() {
        return childGoals;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
