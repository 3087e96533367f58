/*
 * Sets up process-wide services when the app process starts: it stores the application context in
 * a static field, turns on Firebase Database disk persistence, and enables messaging auto-init and
 * analytics only when Google Play services report success. It then builds, opens and installs the
 * Realm configuration. The Realm migration is a chain of version checks that each raise oldVersion
 * by one, so an older file climbs step by step to schema version 5. The logout subject lives on
 * the application instance, for other components to publish to and subscribe on.
 */
package com.fendalor.testahel.child;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.fendalor.testahel.child.data.model.AllReward;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.child.utils.NotificationUtils;

import io.reactivex.subjects.PublishSubject;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmSchema;

public class TestahelApplication extends MultiDexApplication {
    private static final String TAG = "TestahelApplication";

    /**
     * Assigned in onCreate, so it is null until the application object has been created; it holds
     * the application, not an activity.
     */
    public static Context context;

    /**
     * A PublishSubject passes each value only to observers subscribed at the moment it is emitted;
     * nothing is replayed to later subscribers.
     */
    private PublishSubject<Boolean> logoutAppPublisher = PublishSubject.create();


    public PublishSubject<Boolean> getLogoutAppPublisher() {
        return logoutAppPublisher;
    }


    /**
     * Only ConnectionResult.SUCCESS counts as available; any other status, such as a missing or
     * out-of-date Play services install, yields false.
     */
    public static boolean isGooglePlayServicesAvailable(Context context) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(context);
        return status == ConnectionResult.SUCCESS;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // The Firebase library requires persistence to be set before any other use of the
        // FirebaseDatabase instance, which is why this comes first.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);

        // Messaging auto-init and analytics collection are switched on only where Play services
        // answer with success; on other devices both keep their defaults.
        if (TestahelApplication.isGooglePlayServicesAvailable(this)) {
            FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
            firebaseMessaging.setAutoInitEnabled(true);

            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);
            firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        }

        // Realm.init must run before the configuration builder below is used.
        Realm.init(this);
        // allowWritesOnUiThread lets synchronous transactions, such as the DAOs' beginTransaction
        // and commitTransaction pairs, run on the main thread without Realm rejecting them.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder()
                .name("testahel-child.realm")
                .schemaVersion(5)
                .allowWritesOnUiThread(true)
                .migration((realm, oldVersion, newVersion) -> {
                    // Steps are cumulative: each block upgrades one version and increments
                    // oldVersion, so the next if also matches. For example, a file at version 2
                    // skips the first block, runs the version 2, 3 and 4 blocks in that order, and
                    // ends at version 5.
                    RealmSchema schema = realm.getSchema();
                    if (oldVersion == 1) {
                        // The icon column is added as a String, so rewards that already exist hold
                        // null there.
                        schema.get(ChildReward.TABLE_NAME)
                                .addField(ChildReward.COLUMN_ICON, String.class);

                        // Resets every reward's updated-at to 0, so a maximum taken over this
                        // column, as the lastSyncDate methods do for their tables, returns 0.
                        schema.get(ChildReward.TABLE_NAME)
                                .transform(object -> object.setLong(ChildReward.COLUMN_UPDATED_AT, 0));

                        oldVersion++;
                    }
                    if (oldVersion == 2) {
                        schema.create(SuggestedBehaviorCategory.TABLE_NAME)
                                .addField(SuggestedBehaviorCategory.COLUMN_ID, int.class, FieldAttribute.PRIMARY_KEY)
                                .addField(SuggestedBehaviorCategory.COLUMN_NAME_AR, String.class)
                                .addField(SuggestedBehaviorCategory.COLUMN_NAME_EN, String.class)
                                .addField(SuggestedBehaviorCategory.COLUMN_COLOR, String.class)
                                .addField(SuggestedBehaviorCategory.COLUMN_IS_ACTIVE, int.class)
                                .addField(SuggestedBehaviorCategory.COLUMN_CREATED_AT, long.class)
                                .addField(SuggestedBehaviorCategory.COLUMN_UPDATED_AT, long.class);

                        schema.create(AllReward.TABLE_NAME)
                                .addField(AllReward.COLUMN_ID, String.class, FieldAttribute.PRIMARY_KEY)
                                .addField(AllReward.COLUMN_NAME_AR, String.class)
                                .addField(AllReward.COLUMN_NAME_EN, String.class)
                                .addField(AllReward.COLUMN_POINTS, int.class)
                                .addField(AllReward.COLUMN_ICON, String.class)
                                .addField(AllReward.COLUMN_IS_ACTIVE, int.class)
                                .addField(AllReward.COLUMN_IS_CHANGED_LOCALLY, int.class)
                                .addField(AllReward.COLUMN_CREATED_AT, long.class)
                                .addField(AllReward.COLUMN_UPDATED_AT, long.class);

                        // Integer.class makes the new category id nullable; behavior rows that
                        // existed before stay null until they are rewritten.
                        schema.get(ChildBehavior.TABLE_NAME)
                                .addField(ChildBehavior.COLUMN_CATEGORY_ID, Integer.class);

                        // Zeroing updated-at here makes ChildBehaviorDao.lastSyncDate return 0
                        // after the migration.
                        schema.get(ChildBehavior.TABLE_NAME)
                                .transform(object -> object.setLong(ChildBehavior.COLUMN_UPDATED_AT, 0));

                        schema.get(SuggestedBehaviorCategory.TABLE_NAME).transform(object -> object.setLong(SuggestedBehaviorCategory.COLUMN_UPDATED_AT, 0));

                        schema.get(AllReward.TABLE_NAME).transform(object -> object.setLong(AllReward.COLUMN_UPDATED_AT, 0));
                        oldVersion++;
                    }

                    if (oldVersion == 3) {
                        // Empties the behavior and reward tables of the migrating file before their
                        // patch-number columns are added.
                        realm.delete(ChildBehavior.TABLE_NAME);
                        realm.delete(ChildReward.TABLE_NAME);

                        // Both patch-number columns are nullable Integer fields; since the two
                        // tables were just emptied, no row ends up with a null from this step.
                        schema.get(ChildBehavior.TABLE_NAME).addField(ChildBehavior.COLUMN_PATCH_NUMBER, Integer.class);

                        schema.get(ChildReward.TABLE_NAME).addField(ChildReward.COLUMN_PATCH_NUMBER, Integer.class);

                        schema.get(ChildBehavior.TABLE_NAME)
                                .transform(object -> object.setLong(ChildBehavior.COLUMN_UPDATED_AT, 0));

                        schema.get(ChildReward.TABLE_NAME)
                                .transform(object -> object.setLong(ChildReward.COLUMN_UPDATED_AT, 0));

                        // The category and all-reward tables keep their rows, so these two
                        // transforms are the ones in this block that change data: each row's
                        // updated-at becomes 0, and AllRewardDao.lastSyncDate then returns 0.
                        schema.get(SuggestedBehaviorCategory.TABLE_NAME).transform(object -> object.setLong(SuggestedBehaviorCategory.COLUMN_UPDATED_AT, 0));

                        schema.get(AllReward.TABLE_NAME).transform(object -> object.setLong(AllReward.COLUMN_UPDATED_AT, 0));
                        oldVersion++;
                    }

                    // Last step, creating the skill and goal tables. It does not raise oldVersion
                    // because 5 is the target, so any later step added after it needs that
                    // increment here.
                    if (oldVersion == 4) {

                        // Skill and goal columns use primitive int and long, which Realm makes
                        // non-nullable, unlike the Integer patch numbers added to behaviors and
                        // rewards.
                        schema.create(ChildSkill.TABLE_NAME)
                                .addField(ChildSkill.COLUMN_ID, String.class, FieldAttribute.PRIMARY_KEY)
                                .addField(ChildSkill.COLUMN_CREATED_AT, long.class)
                                .addField(ChildSkill.COLUMN_UPDATED_AT, long.class)
                                .addField(ChildSkill.COLUMN_ASSIGNED_AT, long.class)
                                .addField(ChildSkill.COLUMN_PATCH_NUMBER, int.class)
                                .addField(ChildSkill.COLUMN_IS_CHANGED_LOCALLY, int.class)
                                .addField(ChildSkill.COLUMN_IS_ACTIVE, int.class)
                                .addField(ChildSkill.COLUMN_POINTS, int.class)
                                .addField(ChildSkill.COLUMN_NAME_AR, String.class)
                                .addField(ChildSkill.COLUMN_NAME_EN, String.class)
                                .addField(ChildSkill.COLUMN_SKILL_ID, String.class)
                                .addField(ChildSkill.COLUMN_COLOR, String.class);

                        schema.create(ChildGoal.TABLE_NAME)
                                .addField(ChildGoal.COLUMN_ID, String.class, FieldAttribute.PRIMARY_KEY)
                                .addField(ChildGoal.COLUMN_CREATED_AT, long.class)
                                .addField(ChildGoal.COLUMN_UPDATED_AT, long.class)
                                .addField(ChildGoal.COLUMN_ASSIGNED_AT, long.class)
                                .addField(ChildGoal.COLUMN_PATCH_NUMBER, int.class)
                                .addField(ChildGoal.COLUMN_IS_CHANGED_LOCALLY, int.class)
                                .addField(ChildGoal.COLUMN_IS_ACTIVE, int.class)
                                .addField(ChildGoal.COLUMN_POINTS, int.class)
                                .addField(ChildGoal.COLUMN_NAME_AR, String.class)
                                .addField(ChildGoal.COLUMN_NAME_EN, String.class)
                                .addField(ChildGoal.COLUMN_PERCENTAGE, int.class)
                                .addField(ChildGoal.COLUMN_GOAL_ID, String.class)
                                .addField(ChildGoal.COLUMN_COLOR, String.class);
                    }
                })
                .build();

        // Opening and closing one instance makes Realm run the migration now, during start-up,
        // rather than at the first later open. Installing the default configuration afterwards
        // makes Realm.getDefaultInstance() use this file and schema.
        Realm.getInstance(realmConfig).close();
        Realm.setDefaultConfiguration(realmConfig);

        NotificationUtils.restoreId(getApplicationContext());
    }
}
