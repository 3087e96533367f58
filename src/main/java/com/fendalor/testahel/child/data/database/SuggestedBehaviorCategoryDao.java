/*
 * Persists SuggestedBehaviorCategory rows through a caller-supplied Realm and reads them by id or
 * as the active set, newest createdAt first. Writes come in two modes: create replaces the whole
 * table with the given list, while createOrUpdate upserts into what is already stored.
 */
package com.fendalor.testahel.child.data.database;

import com.fendalor.testahel.child.data.database.utils.LiveRealmData;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SuggestedBehaviorCategoryDao {
    private Realm realm;

    public SuggestedBehaviorCategoryDao(Realm realm) {
        this.realm = realm;

    }

    /**
     * Largest updatedAt stored, as an int, or 0 for an empty table because max then returns null.
     */
    public int lastSyncDate() {
        Number maxValue = realm.where(SuggestedBehaviorCategory.class).max(SuggestedBehaviorCategory.COLUMN_UPDATED_AT);
        return maxValue == null ? 0 : maxValue.intValue();
    }

    /**
     * Clears every stored category, active or not, then inserts the list in the same transaction;
     * an empty list leaves the table unchanged.
     */
    public void create(List<SuggestedBehaviorCategory> suggestedBehaviorCategories) {
        if (suggestedBehaviorCategories.size() > 0) {
            realm.beginTransaction();
            realm.delete(SuggestedBehaviorCategory.class);
            realm.insertOrUpdate(suggestedBehaviorCategories);
            realm.commitTransaction();
        }

    }
    /**
     * Synchronous lookup by id with no isActive filter, so inactive categories are returned too;
     * findFirst gives null when the id is absent.
     */
    public SuggestedBehaviorCategory getFirstCategoryFromID(int id){
        return realm.where(SuggestedBehaviorCategory.class).equalTo(SuggestedBehaviorCategory.COLUMN_ID, id).findFirst();
    }


    public void createOrUpdate(List<SuggestedBehaviorCategory> suggestedBehaviorCategoryList) {
        if (suggestedBehaviorCategoryList.size() > 0) {
            realm.beginTransaction();
            realm.insertOrUpdate(suggestedBehaviorCategoryList);
            realm.commitTransaction();
        }
    }



    /**
     * Unlike the synchronous id lookups, this keeps only active rows and returns async results
     * passed to RealmUtils.asLiveData.
     */
    public LiveRealmData getById(int id) {
        RealmResults<SuggestedBehaviorCategory> result = realm.where(SuggestedBehaviorCategory.class).equalTo(SuggestedBehaviorCategory.COLUMN_ID, id).equalTo(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, 1).findAllAsync();
        return RealmUtils.asLiveData(result);
    }

    /**
     * Runs the same query as getFirstCategoryFromID and returns the whole category object, not a
     * color value.
     */
    public SuggestedBehaviorCategory getColorFromID(int id) {
        return realm.where(SuggestedBehaviorCategory.class).equalTo(SuggestedBehaviorCategory.COLUMN_ID, id).findFirst();
    }

    public LiveRealmData<SuggestedBehaviorCategory> findAll() {
        RealmResults<SuggestedBehaviorCategory> result = realm.where(SuggestedBehaviorCategory.class).equalTo(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, 1).sort(SuggestedBehaviorCategory.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync();
        return RealmUtils.asLiveData(result);
    }

    /**
     * Same query as findAll, returned as raw async RealmResults instead of being passed to
     * RealmUtils.asLiveData.
     */
    public RealmResults<SuggestedBehaviorCategory> getAllActiveSuggestedBehaviorCategories() {
        return realm.where(SuggestedBehaviorCategory.class).equalTo(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, 1).sort(SuggestedBehaviorCategory.COLUMN_CREATED_AT, Sort.DESCENDING).findAllAsync();
    }




}
