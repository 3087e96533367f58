/*
 * Plain holder of seven long values, one each for skills, goals, behaviors, rewards, profile,
 * stickers and suggested-behavior categories. Each value has its own getter and setter, and the
 * class holds no other logic.
 */
package com.fendalor.testahel.child.data.model;

public class SyncModel {

    /**
     * All fields are primitive longs, so any value that was never set reads as 0 rather than null.
     */
    private long skills;
    private long goals;
    private long behaviors;
    private long rewards;
    private long profile;
    private long stickers;
    private long suggestBehaviorsCategories;

    public long getStickers() {
        return stickers;
    }

    public void setStickers(long stickers) {
        this.stickers = stickers;
    }

    public long getBehaviors() {
        return behaviors;
    }

    public long getGoals() {
        return goals;
    }

    public long getSkills() {
        return skills;
    }

    public void setSkills(long skills) {
        this.skills = skills;
    }

    public void setGoals(long goals) {
        this.goals = goals;
    }

    public void setBehaviors(long behaviors) {
        this.behaviors = behaviors;
    }

    public long getRewards() {
        return rewards;
    }

    public void setRewards(long rewards) {
        this.rewards = rewards;
    }

    public long getProfile() {
        return profile;
    }

    public void setProfile(long profile) {
        this.profile = profile;
    }

    public long getSuggestBehaviorsCategories() {
        return suggestBehaviorsCategories;
    }

    public void setSuggestBehaviorsCategories(long suggestBehaviorsCategories) {
        this.suggestBehaviorsCategories = suggestBehaviorsCategories;
    }
}
