/*
 * Keeps a Realm-backed activity feed and a running point total for the UI. getActivities registers
 * change listeners on the behavior, goal and skill results. Whenever one of them changes, the
 * listener recomputes the score and replaces only that type's entries in one shared ArrayList. The
 * list is then sorted newest first and the same instance is republished. getBehaviors and
 * getRewards map Realm LiveData into plain lists, and getRewards also refreshes the score on each
 * emission. The Realm instance is opened in the constructor and used on the thread that created
 * it. onCleared removes the listeners and then closes it.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildActivity;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.data.model.PointChangeResponse;

import io.realm.OrderedCollectionChangeSet;
import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class HomeViewModel extends ViewModel {

    /**
     * Holds the latest total from getChildScore; each listener and the rewards mapping write to
     * it.
     */
    private final MutableLiveData<PointChangeResponse> pointLiveData = new MutableLiveData<>();
    /**
     * The three results are stored in fields so onCleared can remove the listeners attached to
     * them.
     */
    private RealmResults<ChildBehavior> allBehaviorsFromDb;
    private RealmResults<ChildGoal> allGoalsFromDb;
    private RealmResults<ChildSkill> allSkillsFromDb;

    private Realm mDb;

    private MutableLiveData<List<ChildActivity>> allChildActivitiesListLiveData = new MutableLiveData<>();
    /**
     * One list is shared by all three listeners; each removes and re-adds only entries of its own
     * type. It is republished as the same instance, so observers always receive the same object
     * reference.
     */
    private ArrayList<ChildActivity> allChildActivitiesList = new ArrayList<>();


    public HomeViewModel() {
        this.mDb = Realm.getDefaultInstance();
    }

    public MutableLiveData<PointChangeResponse> pointsChangeResponse() {
        return pointLiveData;
    }



    /**
     * The returned LiveData is not filled here: it gets a value only when one of the three
     * listeners fires.
     */
    public LiveData<List<ChildActivity>> getActivities() {
        getAllChildBehaviors();
        getAllChildGoals();
        getAllChildSkills();

        return allChildActivitiesListLiveData;
    }



    public void getAllChildBehaviors() {
        // The listener fires on each later change of the behavior results. On firing it recomputes
        // the total and rebuilds the behavior part of the feed.
        allBehaviorsFromDb = RealmUtils.behaviorModel(mDb).findAllRealmResults();

        // Add Change listener
        allBehaviorsFromDb.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<ChildBehavior>>() {
            @Override
            public void onChange(RealmResults<ChildBehavior> collection, OrderedCollectionChangeSet changeSet) {

                getChildScore();
                addChildBehaviorsToChildActivitiesList(collection);
            }
        });
    }

    private void getAllChildGoals() {
        allGoalsFromDb = RealmUtils.goalModel(mDb).findAllRealmResults();

        // Add listener
        allGoalsFromDb.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<ChildGoal>>() {
            @Override
            public void onChange(RealmResults<ChildGoal> collection, OrderedCollectionChangeSet changeSet) {
                // Goal changes also trigger a recompute, because completed goals count toward the
                // total.
                getChildScore();
                addGoalsToActivitiesList(collection);

            }
        });
    }

    private void getAllChildSkills() {
        allSkillsFromDb = RealmUtils.skillModel(mDb).findAllRealmResults();

        // Add listener
        allSkillsFromDb.addChangeListener(new OrderedRealmCollectionChangeListener<RealmResults<ChildSkill>>() {
            @Override
            public void onChange(RealmResults<ChildSkill> collection, OrderedCollectionChangeSet changeSet) {
                getChildScore();

                addSkillsToActivitiesList(collection);

            }
        });
    }

    private void addChildBehaviorsToChildActivitiesList(RealmResults<ChildBehavior> collection) {
        // Old behavior entries are removed before the new ones are added, so a repeated
        // notification replaces entries instead of duplicating them.
        removeChildBehaviors(allChildActivitiesList);

        for (ChildBehavior behavior : collection) {
            // Unlike goals and skills, a behavior needs the Realm instance to build its activity.
            ChildActivity activity = behavior.toActivity(mDb);
            allChildActivitiesList.add(activity);
        }
        //sort list by date of creation
        Collections.sort(allChildActivitiesList, new DateComparator());

        //set list
        allChildActivitiesListLiveData.setValue(allChildActivitiesList);

    }

    private void removeChildGoals(ArrayList<ChildActivity> forYouList) {
        Iterator<ChildActivity> it = forYouList.iterator();
        while (it.hasNext()) {
            ChildActivity activity = it.next();
            // Type matching is exact and case-sensitive; an entry whose type differs in case is
            // kept.
            if (activity.getType().equals("goal")) {
                it.remove();
            }
        }
    }

    private void removeChildBehaviors(ArrayList<ChildActivity> forYouList) {

        Iterator<ChildActivity> it = forYouList.iterator();
        while (it.hasNext()) {
            ChildActivity activity = it.next();
            if (activity.getType().equals("behavior")) {
                it.remove();
            }
        }
    }

    private void removeChildSkills(ArrayList<ChildActivity> forYouList) {
        Iterator<ChildActivity> it = forYouList.iterator();
        while (it.hasNext()) {
            ChildActivity activity = it.next();
            if (activity.getType().equals("skill")) {
                it.remove();
            }
        }
    }

    private void addSkillsToActivitiesList(RealmResults<ChildSkill> collection) {
        // Same replace-then-sort pattern as for behaviors, limited to entries typed "skill".
        removeChildSkills(allChildActivitiesList);
        for (ChildSkill skill : collection) {
            ChildActivity activity = skill.toActivity();
            allChildActivitiesList.add(activity);
        }

        // SORT THE LIST
        Collections.sort(allChildActivitiesList, new DateComparator());

        //set list
        allChildActivitiesListLiveData.setValue(allChildActivitiesList);
    }

    private void addGoalsToActivitiesList(RealmResults<ChildGoal> collection) {
        // Only goal entries are replaced; behavior and skill entries from earlier notifications
        // stay in the list.
        removeChildGoals(allChildActivitiesList);
        for (ChildGoal goal : collection) {
            ChildActivity activity = goal.toActivity();
            allChildActivitiesList.add(activity);
        }

        // SORT THE LIST
        Collections.sort(allChildActivitiesList, new DateComparator());

        //set list
        allChildActivitiesListLiveData.setValue(allChildActivitiesList);

    }

    public LiveData<List<ChildBehavior>> getBehaviors() {
        // Each emission copies the RealmResults into a new ArrayList, so observers get a plain
        // List rather than the live results.
        return Transformations.map(RealmUtils.behaviorModel(mDb).findAll(),
                new Function<RealmResults<ChildBehavior>, List<ChildBehavior>>() {
                    @Override
                    public List<ChildBehavior> apply(RealmResults<ChildBehavior> input) {
                        List<ChildBehavior> behaviors = new ArrayList<>();
                        behaviors.addAll(input);

                        return behaviors;
                    }
                });
    }


    public LiveData<List<ChildReward>> getRewards() {
        return Transformations.map(RealmUtils.rewardModel(mDb).findAll(),
                new Function<RealmResults<ChildReward>, List<ChildReward>>() {
                    @Override
                    public List<ChildReward> apply(RealmResults<ChildReward> input) {
                        // The score is recomputed as a side effect of the mapping.
                        // Transformations.map runs only while the returned LiveData has active
                        // observers, so this refresh happens only then.
                        getChildScore();

                        List<ChildReward> rewards = new ArrayList<>();
                        rewards.addAll(input);

                        return rewards;
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The listeners go first, so no change reaches a cleared ViewModel, then the realm closes.
        if (allBehaviorsFromDb != null) {
            allBehaviorsFromDb.removeAllChangeListeners();
            allGoalsFromDb.removeAllChangeListeners();
            allSkillsFromDb.removeAllChangeListeners();
        }
        // Closing the Realm ends this ViewModel's use of mDb; after onCleared, no query method may
        // run.
        mDb.close();
    }

    public static class DateComparator implements Comparator<ChildActivity> {
        @Override
        public int compare(ChildActivity activity1, ChildActivity activity2) {
            // The arguments are swapped, so the later timestamp sorts first. Example: createdAt
            // 200 comes before 100. Long.compare avoids the overflow that subtracting the two
            // longs could cause.
            return Long.compare(activity2.getCreatedAt(), activity1.getCreatedAt());
        }
    }

    /**
     * Sums the stored points of all behaviors, rewards and skills, plus the points of goals whose
     * percentage is exactly 100. Values are added as stored, with no sign change for rewards.
     * Example: behaviors 5 and 3, a reward of 2, a skill of 4, a goal at 100% worth 10 and a goal
     * at 99% worth 20 give 5+3+2+4+10 = 24.
     */
    public void getChildScore() {
        List<ChildBehavior> allBehaviors = RealmUtils.behaviorModel(mDb).findAllList();

        List<ChildReward> allRewards = RealmUtils.rewardModel(mDb).findAllList();

        List<ChildGoal> allGoals = RealmUtils.goalModel(mDb).findAllList();

        List<ChildSkill> allSkills = RealmUtils.skillModel(mDb).findAllList();

        int totalPoints = 0;

        for (ChildBehavior behavior : allBehaviors) {
            totalPoints = totalPoints + behavior.getPoints();
        }

        for (ChildReward reward : allRewards) {

            totalPoints = totalPoints + reward.getPoints();

        }

        for (ChildSkill skill : allSkills) {

            totalPoints = totalPoints + skill.getPoints();

        }
        for (ChildGoal goal : allGoals) {

            // Only a percentage of exactly 100 counts. A goal at 99, or one above 100, adds
            // nothing.
            if (goal.getPercentage() == 100)
                totalPoints = totalPoints + goal.getPoints();

        }

        // The total is published as success on every call, even when it is unchanged.
        pointLiveData.setValue(PointChangeResponse.success(totalPoints));

    }

}
