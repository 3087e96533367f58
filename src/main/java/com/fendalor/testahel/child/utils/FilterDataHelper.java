/*
 * Narrows lists of child behaviors, goals, skills and rewards to the items of one patch number.
 * Each of the four static methods follows the same rule. A null or -1 patch number returns the
 * given list itself. Any other number builds a new list of the items whose patch number equals it,
 * keeping their order. The methods share no state and can be called in any order.
 */
package com.fendalor.testahel.child.utils;

import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.data.model.ChildSkill;

import java.util.ArrayList;
import java.util.List;

public class FilterDataHelper {
    private static final String TAG = "FilterDataHelper";

    //    for filtering child behaviors
    public static List<ChildBehavior> filterChildBehaviors(List<ChildBehavior> childBehaviors, Integer patchNumber) {
        //get only the new patch data
        if (patchNumber != null && patchNumber != -1) {
            // Example: with patch number 3 and items whose patch numbers are 1, 3, 3, the result
            // holds the two items with 3. If none match, the result is an empty list, never null.
            List<ChildBehavior> patchData = new ArrayList<>();
            for (ChildBehavior childBehavior : childBehaviors) {
                // Integer equals compares values, so patch numbers outside the small cached range
                // still match. Each item's patch number must be non-null here, because equals is
                // called on it.
                if (childBehavior.getPatchNumber().equals(patchNumber))
                    patchData.add(childBehavior);
            }
            return patchData;
        } else {
            // The same list object is returned, so later changes to it show in the caller's list.
            return childBehaviors;
        }
    }

    //    for filtering childGoals
    public static List<ChildGoal> filterChildGoals(List<ChildGoal> childGoals, Integer patchNumber) {
        //get only the new patch data
        if (patchNumber != null && patchNumber != -1) {
            List<ChildGoal> patchData = new ArrayList<>();
            for (ChildGoal childGoal : childGoals) {
                if (childGoal.getPatchNumber().equals(patchNumber))
                    patchData.add(childGoal);
            }
            return patchData;
        } else {
            return childGoals;
        }
    }

    //    for filtering childSkills
    public static List<ChildSkill> filterChildSkills(List<ChildSkill> childSkills, Integer patchNumber) {
        //get only the new patch data
        if (patchNumber != null && patchNumber != -1) {
            List<ChildSkill> patchData = new ArrayList<>();
            for (ChildSkill childSkill : childSkills) {
                if (childSkill.getPatchNumber().equals(patchNumber))
                    patchData.add(childSkill);
            }
            return patchData;
        } else {
            return childSkills;
        }
    }

    //    for filtering childRewards
    public static List<ChildReward> filterChildRewards(List<ChildReward> childRewards, Integer patchNumber) {
        //get only the new patch data
        if (patchNumber != null && patchNumber != -1) {
            List<ChildReward> patchData = new ArrayList<>();
            for (ChildReward childReward : childRewards) {
                if (childReward.getPatchNumber().equals(patchNumber))
                    patchData.add(childReward);
            }
            return patchData;
        } else {
            return childRewards;
        }
    }

}
