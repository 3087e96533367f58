/*
 * Static factories that build a new DAO bound to the caller's Realm on every call, plus a helper
 * that wraps query results in LiveRealmData. No instance state is kept, so the caller owns each
 * DAO's lifetime and the Realm's thread and closing.
 */
package com.fendalor.testahel.child.data.database.utils;

import com.fendalor.testahel.child.data.database.AllRewardDao;
import com.fendalor.testahel.child.data.database.ChildBehaviorDao;
import com.fendalor.testahel.child.data.database.ChildGoalDao;
import com.fendalor.testahel.child.data.database.ChildRewardDao;
import com.fendalor.testahel.child.data.database.ChildSkillDao;
import com.fendalor.testahel.child.data.database.NotificationDao;
import com.fendalor.testahel.child.data.database.SuggestedBehaviorCategoryDao;

import io.realm.Realm;
import io.realm.RealmResults;

@SuppressWarnings("ALL")
public class RealmUtils {

    public static final ChildBehaviorDao behaviorModel(Realm realm) {
        return new ChildBehaviorDao(realm);
    }

    public static final ChildGoalDao goalModel(Realm realm) {
        return new ChildGoalDao(realm);
    }

    public static final ChildSkillDao skillModel(Realm realm) {
        return new ChildSkillDao(realm);
    }

    public static final ChildRewardDao rewardModel(Realm realm) {
        return new ChildRewardDao(realm);
    }

    public static final AllRewardDao allRewardModel(Realm realm) {
        return new AllRewardDao(realm);
    }

    public static final NotificationDao notificationModel(Realm realm) {
        return new NotificationDao(realm);
    }

    /**
     * Uses raw types, so the element type of the results is not checked at compile time. The
     * returned LiveData starts listening only once it gets an active observer.
     */
    public static final LiveRealmData asLiveData(RealmResults results) {
        return new LiveRealmData(results);
    }

    public static final SuggestedBehaviorCategoryDao suggestedBehaviorCategoryModel(Realm realm) {
        return new SuggestedBehaviorCategoryDao(realm);
    }

}
