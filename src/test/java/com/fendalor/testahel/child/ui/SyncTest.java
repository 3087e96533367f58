package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.AllReward;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategory;
import com.fendalor.testahel.child.ui.activity.MainActivity;
import com.fendalor.testahel.child.ui.activity.WelcomeActivity;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import io.realm.RealmModel;

/**
 * The full sync at a signed-in start: what the parent set up is stored, only newer rows of the child's patch are
 * asked for, a new patch wipes the old data, and a 401 on the profile sends the child back to the start.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    private final AppHost host = new AppHost();
    private final Realm db = Realm.getDefaultInstance();

    @After
    public void stop() {
        db.close();
        host.stop();
    }

    @Test
    public void aSignedInStartStoresTheParentsDataAndOpensTheMainScreen() {
        host.signedIn();
        start();
        assertEquals(5, count(SuggestedBehaviorCategory.class));
        assertEquals(14, count(ChildBehavior.class)); // two pages of 10
        assertEquals(3, count(ChildReward.class));
        assertEquals(6, count(AllReward.class));
        assertEquals(4, count(ChildSkill.class));
        assertEquals(4, count(ChildGoal.class));
    }

    @Test
    public void laterStartsAskOnlyForNewerRowsOfTheCurrentPatch() {
        host.server.update("behaviors", "cb-02", "patch_number", 2);
        host.signedIn();
        start();
        assertNull(behavior("cb-02"));
        assertEquals(13, count(ChildBehavior.class));

        // An older row gone from here is not sent again; a newer one is.
        db.executeTransaction(realm -> realm.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_ID, "cb-01")
                .findAll().deleteAllFromRealm());
        String added = host.server.assignBehavior(1, "Shared his toys", "شارك ألعابه", true, 3);
        start();
        assertNull(behavior("cb-01"));
        assertNotNull(behavior(added));

        host.server.changePatchNumber(2);
        String skill = host.server.assignSkill("Drawing", "الرسم", 2, "#ff8800");
        start();
        // The wiped lists come again whole, with only the new patch's rows, and pushes come again.
        assertNotNull(behavior("cb-02"));
        assertEquals(1, count(ChildBehavior.class));
        assertEquals(1, count(ChildSkill.class));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains(host.app.getString(R.string.topic_subscription)));
        assertNotNull(db.where(ChildSkill.class).equalTo("id", skill).findFirst());
        assertEquals(2, SharedPrefHelper.getSharedInteger(host.app, SharedPrefHelper.CURRENT_PATCH_NUMBER));
    }

    @Test
    public void aRefusedTokenWipesTheDataAndSendsTheChildBackToTheStart() {
        ChildBehavior stored = new ChildBehavior();
        stored.setId("stored");
        db.executeTransaction(realm -> realm.insertOrUpdate(stored));
        host.signedIn();
        SharedPrefHelper.setSharedString(host.app, SharedPrefHelper.TOKEN_KEY, "revoked");
        host.launch();
        assertTrue(host.waitForScreen(WelcomeActivity.class, 10000));
        assertFalse(host.opened.contains(MainActivity.class));
        assertEquals(host.app.getString(R.string.child_deleted), ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPrefHelper.getSharedBoolean(host.app, SharedPrefHelper.IS_SIGNED_IN_KEY));
        assertEquals(0, count(ChildBehavior.class));
    }

    /**
     * Starts the app (again) with no sync stamps in the realtime database: an earlier run's listeners go, and the
     * main screen's own partial sync stays idle, so what is stored is the full sync's work.
     */
    private void start() {
        FirebaseDatabase.reset();
        host.launch();
        assertTrue(host.waitForScreen(MainActivity.class, 20000));
    }

    private int count(Class<? extends RealmModel> type) {
        return db.where(type).findAll().size();
    }

    private ChildBehavior behavior(String id) {
        return db.where(ChildBehavior.class).equalTo(ChildBehavior.COLUMN_ID, id).findFirst();
    }
}
