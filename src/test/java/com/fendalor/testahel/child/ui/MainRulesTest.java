/*
 * Checks two pieces of logic beneath the screens. One seeds Realm from JSON with behaviours, a
 * skill, goals and a reward, then reads HomeViewModel's feed and points. The other signs in,
 * builds a MainViewModel over the real Repository and API service, and calls partialSync with
 * hand-set stamps while changing the host's server between calls, then reads what lands in Realm.
 * Both tests share one Realm instance for seeding and reading back.
 */
package com.fendalor.testahel.child.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendalor.testahel.child.AppHost;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.ChildActivity;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildGoal;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.data.model.ChildSkill;
import com.fendalor.testahel.child.data.model.SyncModel;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.viewModel.HomeViewModel;
import com.fendalor.testahel.child.ui.viewModel.MainViewModel;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules home and the live sync rest on: the points total, the feed's order, and the stamp comparison that
 * decides what a partial sync fetches.
 */
@RunWith(RobolectricTestRunner.class)
public class MainRulesTest {

    private final AppHost host = new AppHost();
    /**
     * Opened when the test instance is built and used both to write the seed and to read results.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @After
    public void stop() {
        host.stop();
    }

    @Test
    public void pointsCountGoalsOnlyAtFullAndRewardsAsStoredAndTheFeedIsNewestFirst() {
        Gson gson = new Gson();
        // Gson builds the models from lenient unquoted JSON; the keys must match the models'
        // serialized names for the fields to be filled.
        realm.executeTransaction(r -> {
            r.insertOrUpdate(gson.fromJson("{uid:b1,behavior_type:good,relation_points:10,is_active:1,created_at:100}", ChildBehavior.class));
            r.insertOrUpdate(gson.fromJson("{uid:b2,behavior_type:bad,relation_points:-4,is_active:1,created_at:400}", ChildBehavior.class));
            r.insertOrUpdate(gson.fromJson("{uid:s1,relation_points:20,is_active:1,created_at:300}", ChildSkill.class));
            r.insertOrUpdate(gson.fromJson("{uid:g1,relation_points:50,percentage:99,is_active:1,created_at:200}", ChildGoal.class));
            r.insertOrUpdate(gson.fromJson("{uid:g2,relation_points:30,percentage:100,is_active:1,created_at:500}", ChildGoal.class));
            r.insertOrUpdate(gson.fromJson("{uid:r1,relation_points:-25,is_active:1,created_at:600}", ChildReward.class));
        });
        HomeViewModel home = new HomeViewModel();
        List<String> order = new ArrayList<>();
        // observeForever needs no lifecycle owner; each emission replaces the recorded ids, so the
        // wait below sees only the latest feed.
        home.getActivities().observeForever(feed -> {
            order.clear();
            for (ChildActivity item : feed) order.add(item.getId());
        });
        // Five, not six: the reward r1 stays out of the feed even though it counts toward the
        // points.
        assertTrue(host.waitFor(() -> order.size() == 5, 5000));
        // Newest created_at first: g2 500, b2 400, s1 300, g1 200, b1 100.
        assertEquals(List.of("g2", "b2", "s1", "g1", "b1"), order);
        // g1 at 99 percent adds nothing, g2 at 100 adds its 30, and the reward's -25 is added as
        // stored: 10 - 4 + 20 + 30 - 25 = 31.
        assertEquals(10 - 4 + 20 + 30 - 25, home.pointsChangeResponse().getValue().getPoint());
    }

    @Test
    public void partialSyncFetchesOnlyTheListsWhoseStampIsNewerThanWhatIsStored() {
        host.signedIn();
        MainViewModel sync = new MainViewModel(new Repository(new ResourceProvider(host.app),
                ApiCallService.getInstance(host.app).getAPI()), host.app);
        // The view model is given a context before any sync runs.
        sync.setContext(host.app);
        SyncModel stamps = new SyncModel();
        // Only goals and skills get a stamp; the other lists keep the model's defaults, and the
        // behaviours list stays empty after this sync.
        stamps.setGoals(1);
        stamps.setSkills(1);
        sync.partialSync(stamps);
        assertTrue(host.waitFor(() -> skills() == 4 && goal("cg-2") == 60, 10000));
        assertEquals(0, RealmUtils.behaviorModel(realm).findAllList().size());

        host.server.update("goals", "cg-2", "percentage", 100);
        host.server.assignSkill("Chess", "Chess", 5, "#000000");
        // The goals stamp equals the stored last sync date, so it is not newer and the changed
        // percentage is not fetched; the skills stamp is one past it, so the new skill is.
        stamps.setGoals(RealmUtils.goalModel(realm).lastSyncDate());
        stamps.setSkills(RealmUtils.skillModel(realm).lastSyncDate() + 1);
        sync.partialSync(stamps);
        assertTrue(host.waitFor(() -> skills() == 5, 10000));
        // The extra half second gives a late goal fetch time to land before the percentage is
        // checked.
        host.run(500);
        assertEquals(60, goal("cg-2"));

        // One past the stored date now counts as newer, so the goal's new percentage of 100
        // arrives.
        stamps.setGoals(stamps.getGoals() + 1);
        sync.partialSync(stamps);
        assertTrue(host.waitFor(() -> goal("cg-2") == 100, 10000));

        // A new patch wipes the lists, and each comes again whole though its stamp is not newer.
        host.server.update("goals", "cg-2", "patch_number", 2);
        host.server.changePatchNumber(2);
        // Only the profile stamp is raised here; goals and skills keep the stamps of the last
        // call.
        stamps.setProfile(1);
        sync.partialSync(stamps);
        assertTrue(host.waitFor(() -> goal("cg-2") == 100 && skills() == 0, 10000));
    }

    private int skills() {
        return RealmUtils.skillModel(realm).findAllList().size();
    }

    /**
     * Returns -1 when no stored goal has that id, a value the waits never expect.
     */
    private int goal(String id) {
        for (ChildGoal goal : RealmUtils.goalModel(realm).findAllList()) {
            if (goal.getId().equals(id)) return goal.getPercentage();
        }
        return -1;
    }
}
