/*
 * Keeps a child's local Realm copy of profile, suggested behavior categories, behaviors, rewards,
 * goals, skills and all-rewards in step with the server, and registers the device for push
 * messages. partialSync compares server sync values with stored ones, sets one need-update flag
 * per list, resets page counters and starts a chain: profile, categories, behaviors, rewards,
 * goals, skills. Each stage pages through its list, then calls the next stage, and most stages
 * also move on after an error. The fields are shared state between these callbacks, which all run
 * on the main thread. updateDevice separately sends the push token once and keeps one topic
 * subscription, tracked in shared preferences.
 */
package com.fendalor.testahel.child.ui.viewModel;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.TestahelApplication;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.AllRewardResponse;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.ChildBehavior;
import com.fendalor.testahel.child.data.model.ChildBehaviorResponse;
import com.fendalor.testahel.child.data.model.ChildGoalResponse;
import com.fendalor.testahel.child.data.model.ChildRewardResponse;
import com.fendalor.testahel.child.data.model.ChildSkillResponse;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategoryResponse;
import com.fendalor.testahel.child.data.model.SyncModel;
import com.fendalor.testahel.child.data.model.UserDataResponse;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.utils.FilterDataHelper;
import com.fendalor.testahel.child.utils.FirebaseAuthHelper;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One default Realm instance is opened per view model and lives until onCleared, so every database
 * read and write in the sync chain goes through that single instance.
 */
public class MainViewModel extends AndroidViewModel {
    private static final String TAG = MainViewModel.class.getSimpleName() ;

    /**
     * Set after every successful profile response, for active and inactive users alike, always
     * wrapped with UserDataResponse.success; errors never post to it.
     */
    private final MutableLiveData<UserDataResponse> profileLiveData = new MutableLiveData<>();
    /**
     * Handed to FirebaseAuthHelper.signInToFirebase by updateDevice when no Firebase user is
     * signed in; observers obtain it through getFirebaseSignInPublisher.
     */
    private final PublishSubject<Boolean> firebaseSignInPublisher = PublishSubject.create();

    private Repository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read by the profile callbacks for shared preferences and the application cast, so setContext
     * must be called before a profile response arrives.
     */
    private Context context;
    /**
     * Realm ties an instance to the thread that opened it; the sync callbacks are moved to the
     * main thread with observeOn, which matches when the view model is built there.
     */
    private Realm mDb;
    /**
     * Each flag gates one stage; when false, that stage skips its request and calls the next stage
     * at once. partialSync recomputes all except isAllRewardsNeedUpdate, which only syncAllRewards
     * sets.
     */
    private boolean isBehaviorNeedUpdate, isGoalNeedUpdate, isProfileNeedUpdate, isSkillNeedUpdate,
            isRewardNeedUpdate, isCategoryNeedUpdate , isAllRewardsNeedUpdate;
    /**
     * Each value comes from the matching Realm model's lastSyncDate and is sent as the "after"
     * query parameter, so only newer records are requested.
     */
    private int behaviorLastSync, goalLastSync, skillLastSync, rewardLastSync, categoryLastSync,allRewardsLastSync;
    /**
     * Page counters start at 1 and grow by one for every response whose meta last page is still
     * larger, driving the recursive page walk in each stage.
     */
    private int behaviorPageNumber, goalPageNumber, skillPageNumber, rewardPageNumber,
            suggestedbehaviorPageNumber,allRewardsPageNumber;
    private int suggestedBehaviorCategoriesPageNumber;
    /**
     * Set from the profile response and passed to FilterDataHelper for behaviors, rewards, goals
     * and skills; if no profile is fetched in a run it keeps its earlier value, initially -1.
     */
    private Integer currentPatchNumber = -1;

    public MainViewModel(Repository repository, Application application) {
        super(application);
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void onCleared() {
        // Pending requests are disposed before the Realm closes, so no late callback can write
        // into a closed instance.
        disposables.clear();
        mDb.close();
        super.onCleared();
    }

    public MutableLiveData<UserDataResponse> profileResponse() {
        return profileLiveData;
    }
    public PublishSubject<Boolean> getFirebaseSignInPublisher() {
        return firebaseSignInPublisher;
    }

    /**
     * Wraps the behavior query results from RealmUtils in a mapped LiveData; each emission is
     * copied into a new ArrayList, which holds the same objects in a plain list rather than the
     * live results.
     */
    public LiveData<List<ChildBehavior>> getBehaviors() {
        return Transformations.map(
                RealmUtils.behaviorModel(mDb).findAll(),
                new Function<RealmResults<ChildBehavior>, List<ChildBehavior>>() {
                    @Override
                    public List<ChildBehavior> apply(RealmResults<ChildBehavior> behaviorRealmObjects) {
                        List<ChildBehavior> data = new ArrayList<>();
                        data.addAll(behaviorRealmObjects);
                        return data;
                    }
                }
        );
    }

    /**
     * Uses two shared-preference flags: one marks the token as sent, the other marks a send in
     * progress.
     */
    public void updateDevice() {
        boolean isDeviceUpdated = SharedPrefHelper.getSharedBoolean(
                repository.getResourceProvider().getContext(), SharedPrefHelper.IS_DEVICE_UPDATED_KEY);
        boolean isDeviceOnUpdating = SharedPrefHelper.getSharedBoolean(
                repository.getResourceProvider().getContext(), SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY);
        String token = repository.getResourceProvider().getGoogleToken();
        // Runs only when the token was never sent and no send is running. With a token it sends it
        // and subscribes afterwards; with a missing or empty token it subscribes straight away.
        if (!isDeviceUpdated && !isDeviceOnUpdating) {
            if (token != null && !token.isEmpty()) {
                SharedPrefHelper.setSharedBoolean(repository.getResourceProvider().getContext(),
                        SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY, true);
                // The in-progress flag is set before the request, so a second updateDevice call
                // during the request does not send the token again.
                updateToken(token);
            } else {
                updateSubscription();
            }
        }
        // Firebase sign-in is checked on every call, whatever happened with the token above.
        if(FirebaseAuth.getInstance().getCurrentUser() == null){
            FirebaseAuthHelper.signInToFirebase(repository.getResourceProvider().getActivity(),
                    firebaseSignInPublisher);
        }
    }

    /**
     * Sends the device UDID, push token and current app language to the server.
     */
    private void updateToken(String token) {
        disposables.add(repository.updateToken(
                repository.getResourceProvider().getDeviceUDID(),
                token,
                LocaleHelper.getLanguage(repository.getResourceProvider().getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        // Once marked as sent, updateDevice never sends the token again; the topic
                        // subscription then follows.
                        SharedPrefHelper.setSharedBoolean(repository.getResourceProvider().getContext(),
                                SharedPrefHelper.IS_DEVICE_UPDATED_KEY, true);
                        updateSubscription();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the in-progress flag on error leaves the sent flag false, so
                        // the next updateDevice call retries.
                        SharedPrefHelper.setSharedBoolean(repository.getResourceProvider().getContext(),
                                SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY, false);
                    }

                    @Override
                    public void onComplete() {
                        // Clears the in-progress flag after a normal finish as well, so it never
                        // stays set once the request ends.
                        SharedPrefHelper.setSharedBoolean(repository.getResourceProvider().getContext(),
                                SharedPrefHelper.IS_DEVICE_ON_UPDATING_KEY, false);
                    }
                }));

    }

    /**
     * Subscribes to the topic named by the topic_subscription string resource, first leaving any
     * different topic stored from earlier.
     */
    public void updateSubscription() {
        String currentTopic = repository.getResourceProvider().getString(R.string.topic_subscription);
        String lastSubscribedTopic =
                SharedPrefHelper.getSharedString(
                        repository.getResourceProvider().getContext(), SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY);
        // When nothing is stored, equals(null) is false, so a first call always subscribes.
        if (!currentTopic.equals(lastSubscribedTopic)) {
            if (lastSubscribedTopic != null && !lastSubscribedTopic.isEmpty()) {
                FirebaseMessaging.getInstance().unsubscribeFromTopic(lastSubscribedTopic)
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                // Subscribes once the unsubscribe task finishes, whether or not it
                                // succeeded.
                                subscribe(currentTopic);
                            }
                        });
            } else {
                subscribe(currentTopic);
            }

        }
    }

    /**
     * The stored topic changes only on a successful subscription, so after a failure it still
     * differs from the current topic and the next updateSubscription tries again.
     */
    private void subscribe(String topic){
        //subscribing for Firebase Messaging
        FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()) {
                            //store the last subscribed topic
                            SharedPrefHelper.setSharedString(repository.getResourceProvider().getContext(),
                                    SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY, topic);
                        }
                    }
                });
    }

    /**
     * Called only from removeAllData; the unsubscribe runs only when a topic is stored, but the
     * stored value is cleared in every case.
     */
    private void unsubscribeFromTopic() {
        String lastSubscribedTopic =
                SharedPrefHelper.getSharedString(
                        repository.getResourceProvider().getContext(), SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY);
        if (lastSubscribedTopic != null && !lastSubscribedTopic.isEmpty()) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(lastSubscribedTopic)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {

                    }
                });
    }
        // Forgotten, so the next updateSubscription subscribes again.
        SharedPrefHelper.setSharedString(repository.getResourceProvider().getContext(),
                SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY, null);
    }
    /**
     * Entry point of the chained sync. Every list flag is reset before comparing, so a flag left
     * over from an earlier run does not trigger a fetch.
     */
    public void partialSync(SyncModel syncModel) {

        // The profile comparison value comes from shared preferences, while the list values come
        // from their Realm models.
        long profileLastSync = SharedPrefHelper.getSharedLong(
                repository.getResourceProvider().getContext(), SharedPrefHelper.PROFILE_LAST_SYNC_KEY);

        isProfileNeedUpdate = false;
        isBehaviorNeedUpdate = false;
        isGoalNeedUpdate = false;
        isSkillNeedUpdate = false;
        isRewardNeedUpdate = false;
        isCategoryNeedUpdate = false;

        behaviorLastSync = RealmUtils.behaviorModel(mDb).lastSyncDate();
        goalLastSync = RealmUtils.goalModel(mDb).lastSyncDate();
        skillLastSync = RealmUtils.skillModel(mDb).lastSyncDate();
        rewardLastSync = RealmUtils.rewardModel(mDb).lastSyncDate();
        categoryLastSync = RealmUtils.suggestedBehaviorCategoryModel(mDb).lastSyncDate();

        // A list is fetched only when the server's value is strictly greater; for example a server
        // value of 12 against a stored 10 sets the flag, while 10 against 10 leaves it false.
        if (syncModel.getProfile() > profileLastSync) {
            isProfileNeedUpdate = true;
        }
        if (syncModel.getBehaviors() > behaviorLastSync) {
            isBehaviorNeedUpdate = true;
        }
        if (syncModel.getGoals() > goalLastSync) {
            isGoalNeedUpdate = true;
        }
        if (syncModel.getSkills() > skillLastSync) {
            isSkillNeedUpdate = true;
        }
        if (syncModel.getRewards() > rewardLastSync) {
            isRewardNeedUpdate = true;
        }
        if (syncModel.getSuggestBehaviorsCategories() > categoryLastSync) {
            isCategoryNeedUpdate = true;
        }
        // Counters go back to 1 so each list is read from its first page again.
        behaviorPageNumber = 1;
        goalPageNumber = 1;
        skillPageNumber = 1;
        rewardPageNumber = 1;
        suggestedBehaviorCategoriesPageNumber = 1;
        // Starts the chain; every later stage is reached only through callbacks that follow this
        // call.
        syncProfile(syncModel.getProfile());
    }
    /**
     * Runs separately from partialSync and uses the same server rewards value, compared with the
     * all-rewards model's own last sync value.
     */
    public void syncAllRewards(SyncModel syncModel) {
        isAllRewardsNeedUpdate = false;
        allRewardsPageNumber = 1;
        allRewardsLastSync = RealmUtils.allRewardModel(mDb).lastSyncDate();
        if (syncModel.getRewards() > allRewardsLastSync) {
            isAllRewardsNeedUpdate = true;
        }
        syncAllRewardsRequest();
    }

    /**
     * Stores every page unfiltered; the walk stops after the last page or at the first error, and
     * nothing runs after it.
     */
    private void syncAllRewardsRequest() {
        if (isAllRewardsNeedUpdate) {
            Map<String, String> map = new HashMap<>();
            map.put("page", allRewardsPageNumber + "");
            map.put("size", repository.getResourceProvider().getPageSize() + "");
            map.put("after", allRewardsLastSync + "");
            disposables.add(repository.getAllRewards(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<AllRewardResponse>() {
                        @Override
                        public void onNext(AllRewardResponse response) {
                            RealmUtils.allRewardModel(mDb).createOrUpdate(response.getRewards());
                            // With a last page of 3, pages 1, 2 and 3 are requested; after page 3
                            // the check 3 > 3 fails and the walk ends.
                            if (response.getMeta().getLastPage() > allRewardsPageNumber) {
                                allRewardsPageNumber++;
                                syncAllRewardsRequest();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    /**
     * First stage of the chain; every branch except an inactive user or an Unauth error passes on
     * to the category stage.
     */
    public void syncProfile(long profileLastSync) {
        if (isProfileNeedUpdate) {
            disposables.add(repository.getProfile()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<UserDataResponse>() {
                        @Override
                        public void onNext(UserDataResponse response) {
                            // Only an active user, with value 1, updates the patch number, posts
                            // the event, stores the parent UID and continues the chain.
                            if (response.getUser().getIsActive() == 1) {
                                currentPatchNumber = response.getUser().getCurrentPatchNumber();
                                Integer sharedPatchNumber = SharedPrefHelper.getSharedInteger(context,
                                        SharedPrefHelper.CURRENT_PATCH_NUMBER);
                                // If the stored patch number is 3 and the server now reports 4,
                                // the new number is saved and all local data is wiped, so the
                                // following stages fetch every list again from after=0.
                                if(!currentPatchNumber.equals(sharedPatchNumber)){
                                    SharedPrefHelper.setSharedInteger(context,SharedPrefHelper.CURRENT_PATCH_NUMBER,
                                            currentPatchNumber);
                                    //clear all old data from database
                                    removeAllData();
                                }
                                // Posted on every active profile response, not only when the patch
                                // number changes.
                                NYBus.get().post(new TestahelChangeEvent(), TestahelChangeEvent.NEW_FCM_TOPIC_SUBSCRIPTION_EVENT);
                                SharedPrefHelper.setSharedString(
                                        repository.getResourceProvider().getContext(),
                                        SharedPrefHelper.PARENT_UID, response.getUser().getParentUid());
                                syncSuggestedBehaviorCategoriesApi();
                            } else {
                                // For an inactive user the data is wiped and no further stage is
                                // called, so the chain ends here.
                                removeAllData();
                            }
                            profileLiveData.setValue(UserDataResponse.success(response.getUser()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error whose message contains "Unauth" wipes local data, emits
                            // true on the application's logout publisher and ends the chain; any
                            // other error skips the profile and continues with categories.
                            if(e.getMessage() != null && e.getMessage().contains("Unauth")){
                                removeAllData();
                                ((TestahelApplication)context.getApplicationContext()).getLogoutAppPublisher().onNext(true);
                            }else{
                                syncSuggestedBehaviorCategoriesApi();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }else{
            syncSuggestedBehaviorCategoriesApi();
        }
    }

    private void removeAllData(){
        // The unsubscribe is started but not waited for; the Realm wipe runs straight away.
        // deleteAll empties every model in this Realm, including all-rewards. The emptied lists
        // are then fetched whole by the stages that follow.
        unsubscribeFromTopic();
        mDb.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        // Zeroed values are sent as after=0, and the forced flags make every following stage fetch
        // even if partialSync found it up to date.
        behaviorLastSync = goalLastSync = skillLastSync = rewardLastSync = categoryLastSync = 0;
        isBehaviorNeedUpdate = isGoalNeedUpdate = isSkillNeedUpdate = isRewardNeedUpdate = isCategoryNeedUpdate = true;
    }

    /**
     * Pages through goals; after the last page, or on an error, the chain moves on to skills.
     */
    public void syncGoals() {
        if (isGoalNeedUpdate) {
            Map<String, String> map = new HashMap<>();
            map.put("page", goalPageNumber + "");
            map.put("size", repository.getResourceProvider().getPageSize() + "");
            map.put("after", goalLastSync + "");
            disposables.add(repository.getGoals(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ChildGoalResponse>() {
                        @Override
                        public void onNext(ChildGoalResponse response) {
                            // Goals are filtered by FilterDataHelper against currentPatchNumber
                            // before they are stored.
                            RealmUtils.goalModel(mDb).createOrUpdate(FilterDataHelper
                                    .filterChildGoals(response.getChildGoals(), currentPatchNumber));
                            if (response.getMeta().getLastPage() > goalPageNumber) {
                                goalPageNumber++;
                                syncGoals();
                            } else {
                                syncSkills();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            syncSkills();
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            syncSkills();
        }
    }

    /**
     * Last stage of the chain: after its last page nothing else is called, and an error silently
     * ends it.
     */
    public void syncSkills() {
        if (isSkillNeedUpdate) {
            Map<String, String> map = new HashMap<>();
            map.put("page", skillPageNumber + "");
            map.put("size", repository.getResourceProvider().getPageSize() + "");
            map.put("after", skillLastSync + "");
            disposables.add(repository.getSkills(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ChildSkillResponse>() {
                        @Override
                        public void onNext(ChildSkillResponse response) {
                            RealmUtils.skillModel(mDb).createOrUpdate(FilterDataHelper
                                    .filterChildSkills(response.getChildSkills(), currentPatchNumber));
                            if (response.getMeta().getLastPage() > skillPageNumber) {
                                skillPageNumber++;
                                syncSkills();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        }
    }

    /**
     * Pages through behaviors; after the last page, or on an error, the chain moves on to rewards.
     */
    public void syncBehaviors() {
        if (isBehaviorNeedUpdate) {
            Map<String, String> map = new HashMap<>();
            map.put("page", behaviorPageNumber + "");
            map.put("size", repository.getResourceProvider().getPageSize() + "");
            map.put("after", behaviorLastSync + "");
            disposables.add(repository.getBehaviors(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ChildBehaviorResponse>() {
                        @Override
                        public void onNext(ChildBehaviorResponse response) {
                            RealmUtils.behaviorModel(mDb).createOrUpdate(FilterDataHelper
                                    .filterChildBehaviors(response.getChildBehaviors(),
                                            currentPatchNumber));
                            if (response.getMeta().getLastPage() > behaviorPageNumber) {
                                behaviorPageNumber++;
                                syncBehaviors();
                            } else {
                                syncRewards();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            syncRewards();
                        }

                        @Override
                        public void onComplete() {

                        }
                    }));
        } else {
            syncRewards();
        }
    }

    /**
     * Pages through rewards; after the last page, or on an error, the chain moves on to goals.
     */
    public void syncRewards() {
        if (isRewardNeedUpdate) {
            Map<String, String> map = new HashMap<>();
            map.put("page", rewardPageNumber + "");
            map.put("size", repository.getResourceProvider().getPageSize() + "");
            map.put("after", rewardLastSync + "");
            disposables.add(repository.getRewards(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<ChildRewardResponse>() {
                        @Override
                        public void onNext(ChildRewardResponse response) {
                            RealmUtils.rewardModel(mDb).createOrUpdate(FilterDataHelper
                                    .filterChildRewards(response.getChildRewards(),
                                            currentPatchNumber));
                            if (response.getMeta().getLastPage() > rewardPageNumber) {
                                rewardPageNumber++;
                                syncRewards();
                            } else {
                                syncGoals();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            syncGoals();
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            syncGoals();
        }
    }

    /**
     * Starts the chain at the category stage, from where it runs on through behaviors, rewards,
     * goals and skills with whatever flags and counters remain from earlier. Only the behavior and
     * category page counters are reset here.
     */
    public void syncSuggestedBehaviorsCategories(SyncModel syncModel) {
        behaviorPageNumber = 1;
        suggestedBehaviorCategoriesPageNumber = 1;
        categoryLastSync = RealmUtils.suggestedBehaviorCategoryModel(mDb).lastSyncDate();
        // When the server value is not newer, nothing is requested and the category flag keeps its
        // previous value.
        if (syncModel.getSuggestBehaviorsCategories() > categoryLastSync) {
            isCategoryNeedUpdate = true;
            syncSuggestedBehaviorCategoriesApi();
        }
    }

    /**
     * Category stage; after the last page, or on an error, the chain moves on to behaviors.
     */
    public void syncSuggestedBehaviorCategoriesApi() {
        if (isCategoryNeedUpdate) {
            Map<String, String> map = new HashMap<>();
            map.put("page", suggestedBehaviorCategoriesPageNumber + "");
            map.put("size", repository.getResourceProvider().getPageSize() + "");
            map.put("after", categoryLastSync + "");
            disposables.add(repository.getSuggestedBehaviorsCategories(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<SuggestedBehaviorCategoryResponse>() {
                        @Override
                        public void onNext(SuggestedBehaviorCategoryResponse response) {
                            // Categories are stored as received, without patch-number filtering.
                            RealmUtils.suggestedBehaviorCategoryModel(mDb).createOrUpdate(response.getSuggestedBehaviorCategories());
                            if (response.getMeta().getLastPage() > suggestedBehaviorCategoriesPageNumber) {
                                suggestedBehaviorCategoriesPageNumber++;
                                syncSuggestedBehaviorCategoriesApi();
                            } else {
                                syncBehaviors();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            syncBehaviors();
                        }

                        @Override
                        public void onComplete() {
                        }
                    }));
        } else {
            syncBehaviors();
        }
    }
}
