/*
 * Wraps one page of child rewards parsed by Gson: the JSON "data" array fills childRewards, and
 * links and meta hold the paging details under their own key names.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;

import java.util.List;

public class ChildRewardResponse {
    @SerializedName("data")
 private List<ChildReward> childRewards;
    private Links links;
    private Meta meta ;

    public ChildRewardResponse() {
    }

    public List<ChildReward> getChildRewards() {
        return childRewards;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
