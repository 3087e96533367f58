/*
 * Stores and queries ChildSkill rows through a caller-supplied Realm: upserts, soft delete through
 * isActive and isChangedLocally, hard deletes by id or of the whole table, and a lastSyncDate
 * taken from the newest updatedAt. Read methods keep only active skills and return async results
 * for observation, raw async RealmResults, or new copies, and findAll30Days adds a window of
 * thirty days before the start of today.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.database.utils.LiveRealmData;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.utils.Utils;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ChildSkillDao {
    private Realm realm;

    public ChildSkillDao(Realm realm) {
        this.realm = realm;

    }

    /**
     * Maximum updatedAt over all skills as an int, or 0 when the table is empty and max returns
     * null.
     */
    public int lastSyncDate(){
        Number maxValue = realm.where(ChildSkill.class).max(ChildSkill.COLUMN_UPDATED_AT);
        return maxValue == null ? 0 : maxValue.intValue();
    }

    public void createOrUpdate(ChildSkill childSkill) {
        realm.beginTransaction();
        realm.insertOrUpdate(childSkill);
        realm.commitTransaction();

    }

    /**
     * Skips an empty list without opening a transaction; otherwise upserts the whole list in one
     * transaction.
     */
    public void createOrUpdate(List<ChildSkill> childSkillList) {
        if (childSkillList.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(childSkillList);
            realm.commitTransaction();
        }
    }

    public LiveRealmData<ChildSkill> findAll() {
        RealmResults<ChildSkill> result = realm.where(ChildSkill.class).equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1).sort(ChildSkill.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync();
        return RealmUtils.asLiveData(result);
    }

    /**
     * Same active filter as findAll but ordered by createdAt rather than assignedAt, and handed
     * back as raw async RealmResults that stay empty until loaded.
     */
    public RealmResults<ChildSkill> findAllRealmResults() {
        return realm.where(ChildSkill.class).equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1).sort(ChildSkill.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync();
    }

    /**
     * Copies id, names, points and isActive of each active skill into new unmanaged objects; other
     * fields keep the defaults of a fresh ChildSkill.
     */
    public List<ChildSkill> findAllList() {
        RealmResults<ChildSkill> results = realm.where(ChildSkill.class).equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1).findAll();
        List<ChildSkill> skills = new ArrayList<>();
        for (ChildSkill result : results) {
            ChildSkill skill = new ChildSkill();
            skill.setId(result.getId());
            skill.setNameAr(result.getNameAr());
            skill.setNameEn(result.getNameEn());
            skill.setPoints(result.getPoints());
            skill.setIsActive(result.getIsActive());

            skills.add(skill);
        }
        return skills;
    }

    /**
     * Marks the skill inactive and changed locally rather than removing it; both setters run
     * inside the transaction because the skill is changed as a managed object.
     */
    public void delete(ChildSkill childSkill) {
        realm.beginTransaction();
        childSkill.setIsActive(0);
        childSkill.setIsChangedLocally(1);
        realm.commitTransaction();

    }

    /**
     * Hard-deletes every skill, active or not, including ones marked as changed locally, in a
     * single transaction.
     */
    public void deleteAll() {
        realm.beginTransaction();
        RealmResults<ChildSkill> childSkills = realm.where(ChildSkill.class).findAll();
        childSkills.deleteAllFromRealm();
        realm.commitTransaction();
    }

    /**
     * Looks each skill up by id and deletes the stored row if present; ids with no stored row are
     * ignored and each deletion commits on its own.
     */
    public void physicalDelete(List<ChildSkill> childSkills) {
        for (ChildSkill skill : childSkills) {
            ChildSkill childSkill = realm.where(ChildSkill.class)
                    .equalTo(ChildSkill.COLUMN_ID, skill.getId())
                    .findFirst();
            if (childSkill != null) {
                realm.beginTransaction();
                childSkill.deleteFromRealm();
                realm.commitTransaction();
            }
        }

    }

    public LiveRealmData<ChildSkill> findAll30Days() {
        //get today start time
        long todayStartTimeInSecond = Utils.getStartTimeOfDay();
        // Thirty days in seconds: 30 days is 2,592,000,000 ms, and dividing by 1000 gives
        // 2,592,000.
        long thirtyDaysInSeconds = TimeUnit.DAYS.toMillis(30) / 1000L;

        // Keeps active skills with assignedAt strictly after the cutoff, newest first; if today
        // started at 1,700,000,000 s, the cutoff is 1,697,408,000, so a skill assigned exactly at
        // that second is left out.
        RealmResults<ChildSkill> result = realm.where(ChildSkill.class).equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1).greaterThan(ChildSkill.COLUMN_ASSIGNED_AT, todayStartTimeInSecond - thirtyDaysInSeconds).equalTo(ChildSkill.COLUMN_IS_ACTIVE, 1).sort(ChildSkill.COLUMN_ASSIGNED_AT, Sort.DESCENDING).findAllAsync();

        return RealmUtils.asLiveData(result);

    }

}
