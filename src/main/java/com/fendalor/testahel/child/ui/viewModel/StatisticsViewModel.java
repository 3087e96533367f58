/*
 * Exposes the last 30 days of behaviors for one category, of skills and of goals, each as LiveData
 * mapped from a Realm query into a plain list. All three read through one Realm instance opened in
 * the constructor and closed in onCleared.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildSkill;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StatisticsViewModel extends ViewModel {

    private Realm mDb;

    public StatisticsViewModel() {
        mDb = Realm.getDefaultInstance();
    }

    /**
     * Closing mDb invalidates the managed Realm objects inside lists already handed out by the
     * getters below.
     */
    @Override
    protected void onCleared() {
        //close realm database
        mDb.close();
        super.onCleared();
    }

    /**
     * categoryId is passed straight to the query, and each call builds a new mapped LiveData with
     * its own query rather than reusing an earlier one.
     */
    public LiveData<List<ChildBehavior>> getBehaviors30Days(String categoryId) {
        return Transformations.map(RealmUtils.behaviorModel(mDb).findAll30Days(categoryId), new Function<RealmResults<ChildBehavior>, List<ChildBehavior>>() {
            @Override
            public List<ChildBehavior> apply(RealmResults<ChildBehavior> input) {
                List<ChildBehavior> behaviors = new ArrayList<>();
                behaviors.addAll(input);
                return behaviors;
            }
        });

    }

    /**
     * Skills and goals take no category filter; the list is rebuilt on each emission but still
     * holds the managed skill objects.
     */
    public LiveData<List<ChildSkill>> getSkills30Days() {
        return Transformations.map(RealmUtils.skillModel(mDb).findAll30Days(), new Function<RealmResults<ChildSkill>, List<ChildSkill>>() {
            @Override
            public List<ChildSkill> apply(RealmResults<ChildSkill> input) {
                List<ChildSkill> skills = new ArrayList<>();
                skills.addAll(input);
                return skills;
            }
        });
    }

    /**
     * Goals follow the same pattern; the returned list is rebuilt on every change of the query
     * results.
     */
    public LiveData<List<ChildGoal>> getGoals30Days() {
        return Transformations.map(RealmUtils.goalModel(mDb).findAll30Days(), new Function<RealmResults<ChildGoal>, List<ChildGoal>>() {
            @Override
            public List<ChildGoal> apply(RealmResults<ChildGoal> input) {
                List<ChildGoal> goals = new ArrayList<>();
                goals.addAll(input);
                return goals;
            }
        });
    }
}
