/*
 * Pulls the child's data from the server into Realm as one chain: profile, then suggested behavior
 * categories, behaviors, rewards, all rewards, skills and goals. Each model step requests its
 * model page by page and, after the last page or on any error, posts finishStep and starts the
 * next model if there is one, so a failing model never stops the chain. Per-model page numbers and
 * after values, the patch number and the Realm instance are shared by all steps, and fullSync
 * resets the counters before calling getProfile. setContext must be called first, since the
 * profile callbacks read shared preferences and the application through that context.
 */
package com.fendalor.testahel.child.ui.viewModel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.fendalor.testahel.child.TestahelApplication;
import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.AllRewardResponse;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.ChildBehaviorResponse;
import com.fendalor.testahel.child.data.model.ChildGoalResponse;
import com.fendalor.testahel.child.data.model.ChildRewardResponse;
import com.fendalor.testahel.child.data.model.ChildSkillResponse;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategoryResponse;
import com.fendalor.testahel.child.data.model.UserDataResponse;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.utils.FilterDataHelper;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

public class SyncViewModel extends ViewModel {

    /**
     * Per-model values sent as the after parameter; fullSync reads them from Realm and
     * removeAllData sets them to 0, and nothing in the chain advances them.
     */
    private int behaviorLastSync;
    private int rewardLastSync;
    private int skillLastSync;
    private int goalLastSync;
    private int categoryLastSync;
    private int allRewardLastSync;
    private Repository repository;
    private final MutableLiveData<UserDataResponse> profileLiveData = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set through setContext; getProfile's callbacks use it for the patch number and for the
     * logout publisher, while the parent UID and topic calls use the resource provider's context
     * instead.
     */
    private Context context;

    /**
     * Page cursors, one per model: fullSync sets them to 1 and each step increments its own; they
     * are 0 until fullSync runs and are not reset by removeAllData.
     */
    private int behaviorPageNumber;
    private int rewardPageNumber;
    private int skillPageNumber;
    private int goalPageNumber;
    private int categoryPageNumber;
    private int allRewardPageNumber;

    //current patch number used for filter data received from server
    private Integer currentPatchNumber = -1;

    /**
     * Realm writes in the step callbacks run on the main thread because of observeOn.
     */
    private Realm mDb;

    public SyncViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Receives success with the user after an active or inactive profile has been processed;
     * nothing is posted here when the profile request fails.
     */
    public MutableLiveData<UserDataResponse> profileResponse() {
        return profileLiveData;
    }

    /**
     * Receives loading on each page of behaviors, skills and goals, and one finishStep per
     * completed step: seven in a full run whose profile is active or failed without an
     * unauthorized message.
     */
    public MutableLiveData<ApiResponse> syncResponse() {
        return responseLiveData;
    }

    @Override
    protected void onCleared() {
        //close realm database
        mDb.close();
        // Each step is started from the previous step's callback, so disposing here ends the whole
        // chain wherever it is.
        disposables.clear();
        super.onCleared();
    }


    //full sync starting from the first page of every model
    public void fullSync() {
        //init page number value
        behaviorPageNumber = 1;
        // Starting every cursor at 1 means fullSync always requests the first page, even if an
        // earlier run left the cursors at a later page.
        rewardPageNumber = 1;
        skillPageNumber = 1;
        goalPageNumber = 1;
        categoryPageNumber = 1;
        allRewardPageNumber = 1;

        //init lastSync date with model last synced
        behaviorLastSync = RealmUtils.behaviorModel(mDb).lastSyncDate();
        // Each after value comes from the matching Realm model's last sync date; a wipe in
        // getProfile later replaces all of them with 0.
        skillLastSync = RealmUtils.skillModel(mDb).lastSyncDate();
        goalLastSync = RealmUtils.goalModel(mDb).lastSyncDate();
        rewardLastSync = RealmUtils.rewardModel(mDb).lastSyncDate();
        categoryLastSync = RealmUtils.suggestedBehaviorCategoryModel(mDb).lastSyncDate();
        allRewardLastSync = RealmUtils.allRewardModel(mDb).lastSyncDate();

        //fetch data from remote
        getProfile();
    }


    public void getProfile() {
        // No loading value is posted for the profile request itself.
        disposables.add(repository.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserDataResponse>() {
                    // For an active user the received patch number is compared with the stored
                    // one; for example, stored 4 and received 5 stores 5 and wipes all data, so
                    // the chain that follows re-fetches every model with after=0, while equal
                    // numbers keep local data. An inactive user gets a wipe and no sync at all.
                    @Override
                    public void onNext(UserDataResponse userDataResponse) {

                        //check if user status is active or inactive
                        if (userDataResponse.getUser().getIsActive() == 1) {
                            //active

                            //set current patch number to received value
                            currentPatchNumber = userDataResponse.getUser().getCurrentPatchNumber();

                            //get old received path number from shared pref
                            Integer oldPatchNumber = SharedPrefHelper.getSharedInteger(context,
                                    SharedPrefHelper.CURRENT_PATCH_NUMBER);

                            //check if old patch number not equal received from api
                            if (!currentPatchNumber.equals(oldPatchNumber)) {
                                //old and new not equals set new value
                                SharedPrefHelper.setSharedInteger(context,
                                        SharedPrefHelper.CURRENT_PATCH_NUMBER, currentPatchNumber);
                                //also remove old data model
                                removeAllData();
                            }

                            //save parent UID
                            SharedPrefHelper.setSharedString(repository.getResourceProvider()
                                            .getContext(), SharedPrefHelper.PARENT_UID,
                                    userDataResponse.getUser().getParentUid());

                            // The profile step's finishStep is posted before the category step
                            // starts.
                            responseLiveData.setValue(ApiResponse.finishStep());

                            //start remote sync
                            callGetSuggestedBehaviorCategoriesApi();
                        } else {
                            //in-active remove all data
                            removeAllData();
                        }
                        //now send data to activity
                        profileLiveData.setValue(UserDataResponse.success(userDataResponse.getUser()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The profile step counts as finished even on failure.
                        responseLiveData.setValue(ApiResponse.finishStep());
                        // The check looks for the text Unauth inside the exception message; on a
                        // match data is wiped, true is sent on the application's logout publisher
                        // and no sync follows. Any other failure still runs the chain, filtering
                        // with the patch number already held, which stays -1 until this view model
                        // has received an active profile.
                        if (e.getMessage() != null && e.getMessage().contains("Unauth")) {
                            removeAllData();
                            ((TestahelApplication)context.getApplicationContext()).getLogoutAppPublisher().onNext(true);
                        }else {
                            //start remote sync
                            callGetSuggestedBehaviorCategoriesApi();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Unsubscribes from the stored push topic first, then deletes every Realm object in one
     * transaction. Shared preferences, such as the stored patch number and parent UID, are kept.
     * The emptied tables have nothing synced, so every page request starts from 0.
     */
    private void removeAllData() {
        unsubscribeFromTopic();
        mDb.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.deleteAll();
            }
        });
        // Only the after values are cleared here; the page cursors keep their current values.
        behaviorLastSync = rewardLastSync = skillLastSync = goalLastSync = categoryLastSync = allRewardLastSync = 0;
    }

    //unsubscribe from last subscribe topic
    private void unsubscribeFromTopic() {
        String lastTopic = SharedPrefHelper.getSharedString(repository.getResourceProvider().getContext(),
                SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY);
        // Skipped when no topic was stored; the unsubscribe result is not checked. The stored topic
        // is forgotten, so the next updateSubscription subscribes again.
        if (lastTopic != null && !lastTopic.isEmpty())
            FirebaseMessaging.getInstance()
                    .unsubscribeFromTopic(lastTopic).addOnCompleteListener(task -> {
            });
        SharedPrefHelper.setSharedString(repository.getResourceProvider().getContext(),
                SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY, null);
    }

    //sync behaviors page by page, then continue with rewards
    public void getBehaviors() {
        // Builds page, size and after as string query values; for example, the second page after a
        // wipe sends page=2 and after=0, with size taken from the resource provider.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + behaviorPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        params.put("after", "" + behaviorLastSync);

        // doOnSubscribe runs for every page, so loading is posted once per behaviors request.
        disposables.add(repository.getBehaviors(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ChildBehaviorResponse>() {
                    // Behaviors go through FilterDataHelper with currentPatchNumber before being
                    // written to Realm.
                    @Override
                    public void onNext(ChildBehaviorResponse childBehaviorResponse) {
                        //add list to database
                        RealmUtils.behaviorModel(mDb).createOrUpdate(
                                FilterDataHelper.filterChildBehaviors(childBehaviorResponse.getChildBehaviors(),
                                        currentPatchNumber));

                        // lastPage drives the loop: with lastPage 3, pages 1, 2 and 3 are fetched,
                        // and at page 3 the test fails and rewards start; a lastPage of 0 or 1
                        // ends after the first page.
                        if (childBehaviorResponse.getMeta().getLastPage() > behaviorPageNumber) {
                            behaviorPageNumber++;
                            getBehaviors();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getRewards();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Pages stored before the error stay in Realm; the chain moves on to
                        // rewards without retrying.
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getRewards();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    //get skills

    public void getSkills() {
        // Same paging as behaviors, driven by skillPageNumber and skillLastSync.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + skillPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        params.put("after", "" + skillLastSync);

        disposables.add(repository.getSkills(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ChildSkillResponse>() {
                    @Override
                    public void onNext(ChildSkillResponse childSkillResponse) {
                        //add skills to db
                        RealmUtils.skillModel(mDb).createOrUpdate(FilterDataHelper.filterChildSkills(childSkillResponse.getChildSkills(), currentPatchNumber));

                        // Skills come after all rewards in the chain and are followed by goals.
                        if (childSkillResponse.getMeta().getLastPage() > skillPageNumber) {
                            skillPageNumber++;
                            getSkills();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getGoals();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getGoals();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    //get goals

    public void getGoals() {
        // Goals are the last step; after their final page or an error nothing further is started.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + goalPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        params.put("after", "" + goalLastSync);

        disposables.add(repository.getGoals(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ChildGoalResponse>() {
                    @Override
                    public void onNext(ChildGoalResponse childGoalResponse) {
                        //add goals data to db
                        RealmUtils.goalModel(mDb).createOrUpdate(FilterDataHelper.filterChildGoals(childGoalResponse.getChildGoals(), currentPatchNumber));

                        if (childGoalResponse.getMeta().getLastPage() > goalPageNumber) {
                            goalPageNumber++;
                            getGoals();
                        } else {
                            // This finishStep is the last value the chain posts.
                            responseLiveData.setValue(ApiResponse.finishStep());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    //get rewards
    public void getRewards() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + rewardPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        params.put("after", "" + rewardLastSync);

        // Unlike behaviors, skills and goals, rewards post no loading value per page.
        disposables.add(repository.getRewards(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<ChildRewardResponse>() {
                    // Rewards are filtered with currentPatchNumber like behaviors; after the last
                    // page the chain moves to all rewards.
                    @Override
                    public void onNext(ChildRewardResponse rewardResponse) {
                        //add rewards data to db
                        RealmUtils.rewardModel(mDb).createOrUpdate(FilterDataHelper.filterChildRewards(rewardResponse.getChildRewards(), currentPatchNumber));

                        if (rewardResponse.getMeta().getLastPage() > rewardPageNumber) {
                            rewardPageNumber++;
                            getRewards();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getAllRewards();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getAllRewards();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void callGetSuggestedBehaviorCategoriesApi() {
        // First step after the profile; categoryPageNumber and categoryLastSync feed its query,
        // and no loading value is posted.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + categoryPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        params.put("after", "" + categoryLastSync);

        disposables.add(repository.getSuggestedBehaviorsCategories(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SuggestedBehaviorCategoryResponse>() {
                    // Categories are stored as received, without the patch-number filter that the
                    // behavior, reward, skill and goal steps apply.
                    @Override
                    public void onNext(SuggestedBehaviorCategoryResponse categoryResponse) {
                        //add list to database
                        RealmUtils.suggestedBehaviorCategoryModel(mDb).createOrUpdate(categoryResponse.getSuggestedBehaviorCategories());

                        if (categoryResponse.getMeta().getLastPage() > categoryPageNumber) {
                            categoryPageNumber++;
                            callGetSuggestedBehaviorCategoriesApi();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getBehaviors();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getBehaviors();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    //sync all rewards
    public void getAllRewards() {
        // Paged with allRewardPageNumber and allRewardLastSync, stored without the patch filter,
        // and no loading value is posted.
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + allRewardPageNumber);
        params.put("size", "" + repository.getResourceProvider().getPageSize());
        params.put("after", "" + allRewardLastSync);

        disposables.add(repository.getAllRewards(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<AllRewardResponse>() {
                    @Override
                    public void onNext(AllRewardResponse allRewardResponse) {
                        //add all rewards data to db
                        RealmUtils.allRewardModel(mDb).createOrUpdate(allRewardResponse.getRewards());
                        // After the last page of all rewards the chain continues with skills, not
                        // goals.
                        if (allRewardResponse.getMeta().getLastPage() > allRewardPageNumber) {
                            allRewardPageNumber++;
                            getAllRewards();
                        } else {
                            responseLiveData.setValue(ApiResponse.finishStep());
                            getSkills();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        responseLiveData.setValue(ApiResponse.finishStep());
                        getSkills();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
