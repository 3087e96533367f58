/*
 * Gson target for a paged reward list: the "data" array becomes the rewards, alongside the links
 * and meta objects. There are no setters, so deserialization alone fills these fields.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;

import java.util.List;

public class AllRewardResponse {

    @SerializedName("data")
    private List<AllReward> rewards;
    private Links links;
    private Meta meta;

    public List<AllReward> getRewards() {
        return rewards;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }

}
