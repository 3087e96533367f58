/*
 * Wraps a caller-supplied Realm for the reward catalogue and the child's rewards. Reads return
 * active AllReward rows either as live, asynchronously loaded data or as detached copies, and
 * writes upsert by primary key inside their own transaction. Removing a ChildReward takes two
 * phases: delete marks it inactive and changed locally, findAllDeleted collects exactly those
 * marked rows as copies, and physicalDelete later removes them by id.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.database.utils.LiveRealmData;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.AllReward;
import com.fendalor.testahel.child.data.model.ChildReward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class AllRewardDao {

    /**
     * Owned by the caller; every method uses it on the calling thread, and none of them closes it.
     */
    private Realm realm;

    public AllRewardDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Returns the newest updated-at among all AllReward rows, active or not, narrowed to int; an
     * empty table gives a null maximum and so 0.
     */
    public int lastSyncDate() {
        Number number = realm.where(AllReward.class).max(AllReward.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    /**
     * A row with an existing id is replaced. Realm rejects beginTransaction if a transaction is
     * already open on this Realm.
     */
    public void createOrUpdate(AllReward allReward) {
        realm.beginTransaction();
        realm.insertOrUpdate(allReward);
        realm.commitTransaction();
    }


    public void createOrUpdate(List<AllReward> rewardList) {
        // An empty list returns without opening a transaction.
        if (rewardList.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(rewardList);
            realm.commitTransaction();
        }
    }

    public LiveRealmData getRewardById(String rewardId) {
        return RealmUtils.asLiveData(realm.where(AllReward.class).equalTo(AllReward.COLUMN_ID, rewardId).equalTo(AllReward.COLUMN_IS_ACTIVE, 1).findAllAsync());
    }

    public AllReward getReward(String rewardId) {
        // Returns a managed object, or null when the id is absent or the reward is inactive.
        return realm.where(AllReward.class).equalTo(AllReward.COLUMN_ID, rewardId).equalTo(AllReward.COLUMN_IS_ACTIVE, 1).findFirst();
    }


    public LiveRealmData<AllReward> findAll() {
        return RealmUtils.asLiveData(realm.where(AllReward.class).equalTo(AllReward.COLUMN_IS_ACTIVE, 1).sort(AllReward.COLUMN_CREATED_AT, Sort.ASCENDING).findAllAsync());
    }


    public List<AllReward> findAllList() {

        RealmResults<AllReward> realmResults = realm.where(AllReward.class).equalTo(AllReward.COLUMN_IS_ACTIVE, 1).findAll();

        List<AllReward> rewards = new ArrayList<>();
        for (AllReward allReward: realmResults) {
            // Only id, names, points, icon and the active flag are copied into unmanaged objects;
            // every other field keeps the model's default.
            AllReward rewardObj = new AllReward();
            rewardObj.setId(allReward.getId());
            rewardObj.setNameAr(allReward.getNameAr());
            rewardObj.setNameEn(allReward.getNameEn());
            rewardObj.setPoints(allReward.getPoints());
            rewardObj.setIcon(allReward.getIcon());
            rewardObj.setIsActive(allReward.getIsActive());

            rewards.add(rewardObj);
        }
        return rewards;
    }

    public List<ChildReward> findAllDeleted() {
        // Reads ChildReward, not AllReward: inactive plus changed-locally is exactly the pair that
        // delete sets.
        RealmResults<ChildReward> realmResults = realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_IS_ACTIVE, 0).equalTo(ChildReward.COLUMN_IS_CHANGED_LOCALLY, 1).findAll();

        List<ChildReward> rewards = new ArrayList<>();
        for (ChildReward reward : realmResults) {
            ChildReward rewardObj = new ChildReward();
            rewardObj.setId(reward.getId());
            rewardObj.setNameAr(reward.getNameAr());
            rewardObj.setNameEn(reward.getNameEn());
            rewardObj.setPoints(reward.getPoints());
            rewardObj.setIcon(reward.getIcon());

            rewards.add(rewardObj);
        }
        return rewards;
    }

    /**
     * The reward must be a managed object of this Realm, because its setters write through the
     * open transaction.
     */
    public void delete(ChildReward reward) {
        realm.beginTransaction();
        reward.setIsActive(0);
        reward.setIsChangedLocally(1);
        realm.commitTransaction();
    }

    public void physicalDelete(List<ChildReward> rewards) {
        for (ChildReward reward : rewards) {
            // Each id is looked up again, so the list may hold unmanaged copies such as those from
            // findAllDeleted. Ids no longer present are skipped, and each removal commits
            // separately.
            final ChildReward rewardDelete = realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_ID, reward.getId()).findFirst();

            if (rewardDelete != null) {
                realm.beginTransaction();
                rewardDelete.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }
}
