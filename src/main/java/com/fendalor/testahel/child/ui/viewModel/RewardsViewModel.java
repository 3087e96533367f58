/*
 * Exposes the reward records cached in Realm as LiveData lists, using one Realm instance opened at
 * construction and closed in onCleared.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.AllReward;
import com.fendalor.testahel.child.data.model.ChildReward;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class RewardsViewModel extends ViewModel {

    private Realm mDb = Realm.getDefaultInstance();

    public LiveData<List<ChildReward>> getRewards() {
        // findAll yields LiveData of RealmResults, and each emission is copied into a plain
        // ArrayList so observers get an ordinary List. Every call builds a new LiveData, so
        // callers observe the one they received.
        return Transformations.map(RealmUtils.rewardModel(mDb).findAll(), new Function<RealmResults<ChildReward>, List<ChildReward>>() {
            @Override
            public List<ChildReward> apply(RealmResults<ChildReward> results) {
                List<ChildReward> rewards = new ArrayList<>();
                rewards.addAll(results);
                return rewards;
            }
        });
    }

    public LiveData<List<AllReward>> getAllRewards() {
        // Same copying as getRewards, applied to AllReward records.
        return Transformations.map(RealmUtils.allRewardModel(mDb).findAll(), results -> {
            List<AllReward> rewards = new ArrayList<>();
            rewards.addAll(results);
            return rewards;
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //close realm database
        mDb.close();
    }
}
