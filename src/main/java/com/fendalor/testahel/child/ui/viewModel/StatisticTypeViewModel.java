/*
 * Serves behaviors from the last 30 days as LiveData, plus the active suggested behavior
 * categories, both read from a Realm instance opened when the view model is created and closed in
 * onCleared.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategory;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StatisticTypeViewModel extends ViewModel {

    private Realm mDb;

    public StatisticTypeViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    public LiveData<List<ChildBehavior>> getBehaviors30Days() {
        // The source LiveData emits RealmResults on each change; map copies them into an
        // ArrayList, but the elements are still managed Realm objects and are only usable while
        // mDb is open.
        return Transformations.map(RealmUtils.behaviorModel(mDb).findAll30Days(), new Function<RealmResults<ChildBehavior>, List<ChildBehavior>>() {
            @Override
            public List<ChildBehavior> apply(RealmResults<ChildBehavior> input) {
                List<ChildBehavior> behaviors = new ArrayList<>();
                behaviors.addAll(input);
                return behaviors;
            }
        });

    }

    /**
     * Returns live RealmResults bound to mDb, so callers must stop using them once onCleared has
     * closed it.
     */
    public RealmResults<SuggestedBehaviorCategory> findAllCategories() {
        return RealmUtils.suggestedBehaviorCategoryModel(mDb).getAllActiveSuggestedBehaviorCategories();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //close realm database
        mDb.close();
    }
}
