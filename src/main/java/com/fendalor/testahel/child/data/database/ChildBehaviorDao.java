/*
 * Serves the child's behaviors from a caller-supplied Realm. Query methods keep only active rows
 * and hand back live data, raw async results or detached copies, with variants narrowed to the
 * last 30 days or to one behavior type. Writes upsert by id in their own transaction. delete only
 * flags a row inactive and changed locally, while deleteAll and physicalDelete remove rows from
 * the file.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.database.utils.LiveRealmData;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.utils.Utils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChildBehaviorDao {

    private Realm realm;

    public ChildBehaviorDao(Realm realm) {
        this.realm = realm;
    }

    /**
     * Maximum updated-at over every behavior row, narrowed to int. It is 0 when the table is
     * empty, and also 0 right after the migration zeroes the column.
     */
    public int lastSyncDate() {
        Number number = realm.where(ChildBehavior.class).max(ChildBehavior.COLUMN_UPDATED_AT);
        return number == null ? 0 : number.intValue();
    }

    public void createOrUpdate(ChildBehavior behavior) {
        realm.beginTransaction();
        realm.insertOrUpdate(behavior);
        realm.commitTransaction();
    }


    public void createOrUpdate(List<ChildBehavior> behaviors) {
        if (behaviors.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(behaviors);
            realm.commitTransaction();
        }
    }


    /**
     * Active behaviors, most recently assigned first.
     */
    public LiveRealmData<ChildBehavior> findAll() {
        return RealmUtils.asLiveData(realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1).sort(ChildBehavior.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync());
    }

    public LiveRealmData<ChildBehavior> findAll30Days() {
        // Division binds before subtraction: 30 days is 2,592,000,000 ms, and dividing by 1000
        // gives 2,592,000, which is taken from the start-of-day value. The cutoff is therefore in
        // seconds, as the variable name states.
        long thirtyDaysAgoInSeconds = Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000;
        // greaterThan is strict, so a behavior assigned exactly at the cutoff is left out.
        return RealmUtils.asLiveData(realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                .greaterThan(ChildBehavior.COLUMN_ASSIGNED_AT, thirtyDaysAgoInSeconds)
                .equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                .sort(ChildBehavior.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync());
    }

    /**
     * Same 30-day window and order, further narrowed to rows whose type equals behaviorType.
     */
    public LiveRealmData<ChildBehavior> findAll30Days(String behaviorType) {
        long thirtyDaysAgoInSeconds = Utils.getStartTimeOfDay() - TimeUnit.DAYS.toMillis(30) / 1000;
        return RealmUtils.asLiveData(realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                .greaterThan(ChildBehavior.COLUMN_ASSIGNED_AT, thirtyDaysAgoInSeconds)
                .equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1)
                .equalTo(ChildBehavior.COLUMN_TYPE, behaviorType)
                .sort(ChildBehavior.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync());
    }

    /**
     * Unlike findAll, this sorts by created-at. The results come back before the asynchronous
     * query has loaded, so they read as empty until Realm fills them.
     */
    public RealmResults<ChildBehavior> findAllRealmResults() {
        return realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1).sort(ChildBehavior.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync();
    }

    public List<ChildBehavior> findAllList() {
        RealmResults<ChildBehavior> realmResults = realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1).findAll();

        List<ChildBehavior> behaviors = new ArrayList<>();
        for (ChildBehavior childBehavior : realmResults) {
            // Detached copies carry only id, names, points, category id, type and the active flag.
            ChildBehavior behavior = new ChildBehavior();
            behavior.setId(childBehavior.getId());
            behavior.setNameAr(childBehavior.getNameAr());
            behavior.setNameEn(childBehavior.getNameEn());
            behavior.setPoints(childBehavior.getPoints());
            behavior.setCategoryId(childBehavior.getCategoryId());
            behavior.setType(childBehavior.getType());
            behavior.setIsActive(childBehavior.getIsActive());

            behaviors.add(behavior);
        }
        return behaviors;
    }

    public LiveRealmData<ChildBehavior> findAllByType(String type) {
        return RealmUtils.asLiveData(realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_TYPE, type).equalTo(ChildBehavior.COLUMN_IS_ACTIVE, 1).sort(ChildBehavior.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync());
    }

    /**
     * Soft delete: the row stays in the file with the two flags that mark it for later removal.
     * The object must belong to this Realm.
     */
    public void delete(ChildBehavior behavior) {
        realm.beginTransaction();
        behavior.setIsActive(0);
        behavior.setIsChangedLocally(1);
        realm.commitTransaction();
    }

    public void deleteAll() {
        realm.beginTransaction();
        // Removes every behavior row in one transaction, whether active, inactive or flagged.
        realm.where(ChildBehavior.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    public void physicalDelete(List<ChildBehavior> behaviors) {
        for (ChildBehavior behavior : behaviors) {
            // Looks up by id so unmanaged copies work as input. Missing ids are skipped, and each
            // delete runs in its own transaction.
            final ChildBehavior behaviorDelete = realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_ID, behavior.getId()).findFirst();

            if (behaviorDelete != null) {
                realm.beginTransaction();
                behaviorDelete.deleteFromRealm();
                realm.commitTransaction();
            }
        }
    }
}
