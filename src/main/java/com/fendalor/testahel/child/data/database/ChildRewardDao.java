/*
 * Reads and writes ChildReward rows through a Realm instance supplied by the caller. Writes upsert
 * rows, and delete marks a row inactive and changed locally instead of removing it. findAllDeleted
 * returns rows carrying those two flags as new copies, and physicalDelete removes stored rows by
 * id for good. Display queries keep only isActive 1 rows and return either async results passed to
 * RealmUtils.asLiveData or new copies, while lastSyncDate reports the newest updatedAt stored.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.database.utils.LiveRealmData;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildReward;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ChildRewardDao {
    private Realm realm;

    public ChildRewardDao(Realm realm) {
        this.realm = realm;

    }

    /**
     * Gives the largest updatedAt among all rewards, active or not, truncated to int; Realm's max
     * returns null when there are no rows, so an empty table yields 0.
     */
    public int lastSyncDate(){
        Number maxValue = realm.where(ChildReward.class).max(ChildReward.COLUMN_UPDATED_AT);
        return maxValue == null ? 0 : maxValue.intValue();
    }

    /**
     * Opens and commits its own write transaction, so it must not be called while one is already
     * open on this Realm; insertOrUpdate overwrites a stored row that has the same primary key.
     */
    public void createOrUpdate(ChildReward childReward) {
        realm.beginTransaction();
        realm.insertOrUpdate(childReward);
        realm.commitTransaction();
    }

    /**
     * An empty list opens no transaction and writes nothing; otherwise every reward in the list is
     * upserted within one transaction.
     */
    public void createOrUpdate(List<ChildReward> childRewardList) {
        if (childRewardList.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(childRewardList);
            realm.commitTransaction();
        }
    }


    /**
     * Async query for an active reward with this id; the result is empty when the reward is
     * missing or has been soft-deleted.
     */
    public LiveRealmData getRewardById(String id) {
        RealmResults<ChildReward> result = realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_ID, id).equalTo(ChildReward.COLUMN_IS_ACTIVE, 1).findAllAsync();
        return RealmUtils.asLiveData(result);
    }

    /**
     * Synchronous lookup that returns the managed active reward with this id, or null when none
     * matches or it is inactive.
     */
    public ChildReward getReward(String id) {
        return realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_ID, id).equalTo(ChildReward.COLUMN_IS_ACTIVE, 1).findFirst();
    }

    /**
     * Active rewards, newest assignedAt first, queried asynchronously, so the results stay empty
     * until the background query finishes.
     */
    public LiveRealmData<ChildReward> findAll() {
        RealmResults<ChildReward> result = realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_IS_ACTIVE, 1).sort(ChildReward.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync();
        return RealmUtils.asLiveData(result);
    }

    /**
     * Builds new ChildReward objects holding only id, both names, points, icon and isActive, so
     * the list is detached from Realm; any other field keeps the value a fresh ChildReward has.
     */
    public List<ChildReward> findAllList() {
        RealmResults<ChildReward> results = realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_IS_ACTIVE, 1).findAll();
        List<ChildReward> rewards = new ArrayList<>();
        for (ChildReward result : results) {
            ChildReward reward = new ChildReward();
            reward.setId(result.getId());
            reward.setNameAr(result.getNameAr());
            reward.setNameEn(result.getNameEn());
            reward.setPoints(result.getPoints());
            reward.setIcon(result.getIcon());
            reward.setIsActive(result.getIsActive());
            rewards.add(reward);
        }
        return rewards;
    }

    /**
     * Selects the rows that delete produces (isActive 0 with isChangedLocally 1) and copies id,
     * names, points and icon of each into a new object.
     */
    public List<ChildReward> findAllDeleted() {
        RealmResults<ChildReward> results = realm.where(ChildReward.class).equalTo(ChildReward.COLUMN_IS_ACTIVE, 0).equalTo(ChildReward.COLUMN_IS_CHANGED_LOCALLY, 1).findAll();
        List<ChildReward> rewards = new ArrayList<>();
        for (ChildReward result : results) {
            ChildReward reward = new ChildReward();
            reward.setId(result.getId());
            reward.setNameAr(result.getNameAr());
            reward.setNameEn(result.getNameEn());
            reward.setPoints(result.getPoints());
            reward.setIcon(result.getIcon());

            rewards.add(reward);
        }
        return rewards;
    }

    /**
     * Soft delete: the reward stays stored but drops out of every isActive 1 query here and
     * matches findAllDeleted; the setters sit inside the transaction because Realm only allows
     * changing a managed object during a write.
     */
    public void delete(ChildReward childReward) {
        realm.beginTransaction();
        childReward.setIsActive(0);
        childReward.setIsChangedLocally(1);
        realm.commitTransaction();

    }

    /**
     * Removes each reward whose id is stored and skips ids with no stored row; each removal
     * commits in its own transaction, so rows deleted before a failure stay deleted.
     */
    public void physicalDelete(List<ChildReward> childRewards) {
        for (ChildReward reward : childRewards) {
            ChildReward childReward = realm.where(ChildReward.class)
                    .equalTo(ChildReward.COLUMN_ID, reward.getId())
                    .findFirst();
            if (childReward != null) {
                realm.beginTransaction();
                childReward.deleteFromRealm();
                realm.commitTransaction();
            }
        }

    }


}
