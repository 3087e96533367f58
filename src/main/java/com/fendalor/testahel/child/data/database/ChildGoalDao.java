/*
 * Mirrors ChildBehaviorDao for the child's goals on a caller-supplied Realm. Active rows are read
 * as live data, raw async results or detached copies, optionally limited to goals assigned in the
 * last 30 days. Writes upsert by id in their own transaction, delete only flags a goal inactive
 * and changed locally, and deleteAll and physicalDelete take rows out of the file.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.database.utils.LiveRealmData;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChildGoalDao {

    private Realm realm;

    public ChildGoalDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Newest updated-at over all goal rows, narrowed to int; it is 0 when there are none, as for a
     * freshly created goal table.
     */
    public int lastSyncDate() {
        Number number = realm.where(ChildGoal.class).max(ChildGoal.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    public void createOrUpdate(ChildGoal goal) {
        realm.beginTransaction();
        realm.insertOrUpdate(goal);
        realm.commitTransaction();
    }


    /**
     * No transaction is opened for an empty list.
     */
    public void createOrUpdate(List<ChildGoal> goals) {
        if (goals.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(goals);
            realm.commitTransaction();
        }
    }


    public LiveRealmData<ChildGoal> findAll() {
        return RealmUtils.asLiveData(realm.where(ChildGoal.class).equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1).sort(ChildGoal.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync());
    }

    /**
     * Sorted by created-at, not by assigned-at as in findAll. The returned results stay empty
     * until the async query completes.
     */
    public RealmResults<ChildGoal> findAllRealmResults() {
        return realm.where(ChildGoal.class).equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1).sort(ChildGoal.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync();
    }

    public List<ChildGoal> findAllList() {
        RealmResults<ChildGoal> realmResults = realm.where(ChildGoal.class).equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1).findAll();

        List<ChildGoal> goals = new ArrayList<>();
        for (ChildGoal childGoal : realmResults) {
            // Copies id, names, points, the active flag and percentage into unmanaged goals; other
            // fields keep their defaults.
            ChildGoal goal = new ChildGoal();
            goal.setId(childGoal.getId());
            goal.setNameAr(childGoal.getNameAr());
            goal.setNameEn(childGoal.getNameEn());
            goal.setPoints(childGoal.getPoints());
            goal.setIsActive(childGoal.getIsActive());
            goal.setPercentage(childGoal.getPercentage());

            goals.add(goal);
        }
        return goals;
    }

    /**
     * Flags the managed goal for later removal instead of deleting it; the goal must come from
     * this Realm.
     */
    public void delete(ChildGoal goal) {
        realm.beginTransaction();
        goal.setIsActive(0);
        goal.setIsChangedLocally(1);
        realm.commitTransaction();
    }

    public void deleteAll() {
        realm.beginTransaction();
        // Clears the whole goal table, including rows still flagged for removal.
        realm.where(ChildGoal.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();

    }

    public LiveRealmData<ChildGoal> findAll30Days() {
        // The cutoff is start of day minus 2,592,000, which is 30 days in seconds because the
        // division runs first. Goals assigned exactly at the cutoff are excluded by the strict
        // comparison.
        long thirtyDaysAgoInSeconds = Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000;
        return RealmUtils.asLiveData(realm.where(ChildGoal.class).equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1)
                .greaterThan(ChildGoal.COLUMN_ASSIGNED_AT, thirtyDaysAgoInSeconds)
                .equalTo(ChildGoal.COLUMN_IS_ACTIVE, 1)
                .sort(ChildGoal.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync());
    }

    public void physicalDelete(List<ChildGoal> goals) {
        for (ChildGoal goal : goals) {
            // Re-queries each id so detached copies can be passed in. Absent ids are skipped, and
            // every removal commits on its own.
            final ChildGoal goalDelete = realm.where(ChildGoal.class).equalTo(ChildGoal.COLUMN_ID, goal.getId()).findFirst();

            if (goalDelete != null) {
                realm.beginTransaction();
                goalDelete.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }
}
