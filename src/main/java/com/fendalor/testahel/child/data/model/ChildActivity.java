/*
 * Plain, non-persisted model that gives behaviors, skills and goals one shape for display and
 * selection. It holds the union of their fields, and type names the source kind
 * (ChildBehavior.toActivity sets "behavior"). toBehavior, toSkill and toGoal each copy the shared
 * fields back into a new unmanaged Realm model marked active. Fields that a target does not have
 * are dropped, so a round trip can lose data.
 */
package com.fendalor.testahel.child.data.model;

import android.content.Context;

import com.fendalor.testahel.child.utils.LocaleHelper;

public class ChildActivity {

    private String id;
    private String nameEn;
    private String nameAr;
    /**
     * Id of the underlying behavior, skill or goal definition, while id holds the record's own
     * uid; the conversions copy it into behaviorId, skillId or goalId.
     */
    private String activityId;
    /**
     * Good or bad value carried over from ChildBehavior.type, kept apart from type, which names
     * the activity kind.
     */
    private String behaviorType;
    /**
     * Hex color string such as "#52c1e2"; ChildBehavior.toActivity fills it from the category, and
     * toSkill and toGoal pass it on.
     */
    private String color;
    /**
     * Primitive int, so a ChildBehavior with a null patch number arrives here as 0 and toBehavior
     * then writes back 0 instead of null.
     */
    private int patchNumber;
    private String type;
    private long updatedAt;
    private long createdAt;
    private int isActive; // to know is it a active or not
    private int isChangedLocally;
    /**
     * Only toGoal copies this; toBehavior and toSkill ignore it.
     */
    private int percentage;
    private int points;
    private long assignedAt;
    /**
     * Boxed so a missing category stays null; toBehavior copies it, while toSkill and toGoal do
     * not.
     */
    private Integer categoryId;
    /**
     * UI selection state only; none of the conversions copies it.
     */
    private boolean isSelected;
    /**
     * None of the conversions copies this field.
     */
    private String childGoalId;


    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setPatchNumber(int patchNumber) {
        this.patchNumber = patchNumber;
    }

    public int getPatchNumber() {
        return patchNumber;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public int getIsChangedLocally() {
        return isChangedLocally;
    }

    public void setIsChangedLocally(int isChangedLocally) {
        this.isChangedLocally = isChangedLocally;
    }

    public long getAssignedAt() {
        return assignedAt;
    }

    public void setAssignedAt(long assignedAt) {
        this.assignedAt = assignedAt;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(String behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getNameAr() {
        return nameAr;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setNameAr(String nameAr) {
        this.nameAr = nameAr;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returns nameAr when LocaleHelper reports Arabic and nameEn for every other language.
     */
    public String getName(Context context) {
        if (LocaleHelper.getLanguage(context).equals(LocaleHelper.ARABIC_LANGUAGE))
            return nameAr;
        return nameEn;
    }

    public String getChildGoalId() {
        return childGoalId;
    }

    public void setChildGoalId(String childGoalId) {
        this.childGoalId = childGoalId;
    }

    /**
     * Builds a new unmanaged ChildBehavior; it must be stored through a Realm to persist. Color is
     * not copied, because ChildBehavior keeps an int color that Realm ignores.
     */
    public ChildBehavior toBehavior() {
        ChildBehavior childBehavior = new ChildBehavior();
        // Forces the active flag whatever isActive holds, so an activity with isActive 0 still
        // converts to an active record.
        childBehavior.setIsActive(1);

        childBehavior.setCategoryId(getCategoryId());
        childBehavior.setCreatedAt(getCreatedAt());
        childBehavior.setUpdatedAt(getUpdatedAt());
        childBehavior.setNameAr(getNameAr());
        childBehavior.setNameEn(getNameEn());
        childBehavior.setAssignedAt(getAssignedAt());
        childBehavior.setPoints(getPoints());
        childBehavior.setId(getId());
        childBehavior.setBehaviorId(getActivityId());
        childBehavior.setPatchNumber(getPatchNumber());
        childBehavior.setIsChangedLocally(getIsChangedLocally());
        childBehavior.setCategoryId(getCategoryId());
        // Takes behaviorType rather than type, because type is "behavior" for every behavior
        // activity while this column holds good or bad.
        childBehavior.setType(getBehaviorType());
        return childBehavior;
    }

    /**
     * Skill version: activityId becomes skillId and the string color is kept, while categoryId,
     * percentage and behaviorType are dropped.
     */
    public ChildSkill toSkill() {
        ChildSkill childSkill = new ChildSkill();
        childSkill.setIsActive(1);

        childSkill.setCreatedAt(getCreatedAt());
        childSkill.setUpdatedAt(getUpdatedAt());
        childSkill.setNameAr(getNameAr());
        childSkill.setNameEn(getNameEn());
        childSkill.setAssignedAt(getAssignedAt());
        childSkill.setPoints(getPoints());
        childSkill.setId(getId());
        childSkill.setSkillId(getActivityId());
        childSkill.setPatchNumber(getPatchNumber());
        childSkill.setIsChangedLocally(getIsChangedLocally());
        childSkill.setColor(getColor());
        return childSkill;
    }

    /**
     * Goal version: activityId becomes goalId and percentage and color are kept, while categoryId
     * and behaviorType are dropped.
     */
    public ChildGoal toGoal() {
        ChildGoal childGoal = new ChildGoal();
        childGoal.setIsActive(1);

        childGoal.setCreatedAt(getCreatedAt());
        childGoal.setUpdatedAt(getUpdatedAt());
        childGoal.setAssignedAt(getAssignedAt());
        childGoal.setNameAr(getNameAr());
        childGoal.setNameEn(getNameEn());
        childGoal.setPoints(getPoints());
        childGoal.setId(getId());
        childGoal.setGoalId(getActivityId());
        childGoal.setPatchNumber(getPatchNumber());
        childGoal.setPercentage(getPercentage());
        childGoal.setIsChangedLocally(getIsChangedLocally());
        childGoal.setColor(getColor());
        return childGoal;
    }
}
