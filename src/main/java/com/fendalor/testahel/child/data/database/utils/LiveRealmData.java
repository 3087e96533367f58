/*
 * Wraps a Realm query result as lifecycle-aware LiveData. While the LiveData has an active
 * observer it listens for changes and republishes the results, and it stops listening once
 * observers go inactive. Results that are no longer valid are published as null.
 */
package com.fendalor.testahel.child.data.database.utils;

import androidx.lifecycle.LiveData;

import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmResults;

public class LiveRealmData<T extends RealmModel> extends LiveData<RealmResults<T>> {

    private final RealmResults<T> results;

    private final RealmChangeListener<RealmResults<T>> listener =
            (realmResults) -> {
                setValue(!realmResults.isValid() ? null : realmResults);
            };

    @Override
    protected void onActive() {
        super.onActive();
        if (results.isValid()) {
            results.addChangeListener(listener);
            if (results.isLoaded()) {
                setValue(results);
            }
        }
    }

    @Override
    protected void onInactive() {
        results.removeChangeListener(listener);
    }

    public LiveRealmData(RealmResults<T> results) {
        this.results = results;
    }
}
