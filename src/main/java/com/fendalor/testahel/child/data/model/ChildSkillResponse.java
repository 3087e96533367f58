/*
 * Holds one response page of child skills as Gson fills it: the JSON "data" array becomes the
 * skill list, and the links and meta objects come alongside.
 */
package com.fendalor.testahel.child.data.model;

import com.google.gson.annotations.SerializedName;
import com.fendalor.testahel.child.data.model.utils.Links;
import com.fendalor.testahel.child.data.model.utils.Meta;

import java.util.List;

public class ChildSkillResponse {

    @SerializedName(value = "data")
    private List<ChildSkill> childSkills;
    private Links links;
    private Meta meta;

    public List<ChildSkill> getChildSkills() {
        return childSkills;
    }

    public Links getLinks() {
        return links;
    }

    public Meta getMeta() {
        return meta;
    }
}
