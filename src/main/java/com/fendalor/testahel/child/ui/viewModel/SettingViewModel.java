/*
 * Logs the device out on the server and, once the server answers, empties the local Realm database
 * and drops the push topic subscription before reporting success. One LiveData of ApiResponse
 * carries every state: loading when the request is subscribed, then success or one of three error
 * states. The Realm instance opened in the constructor serves the success callback and is closed
 * in onCleared, where pending requests are also dropped.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.utils.SharedPrefHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class SettingViewModel extends ViewModel {

    private Repository repository;
    private final MutableLiveData<ApiResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Opened in the constructor and written in the success callback, which runs on the main thread
     * because of observeOn; a Realm instance is tied to the thread that opened it.
     */
    private Realm mDb;

    public SettingViewModel(Repository repository) {
        this.repository = repository;
        mDb = Realm.getDefaultInstance();
    }


    @Override
    protected void onCleared() {
        mDb.close();
        // Disposing the pending logout request keeps its callbacks from writing to Realm or the
        // LiveData after the owner is gone.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse> logOutResponse() {
        return responseLiveData;
    }


    public void logOut() {
        // The device UDID from the resource provider is sent with the logout request.
        disposables.add(repository.logout(repository.getResourceProvider().getDeviceUDID())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(ApiResponse.loading()))
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    // Order matters here: the database is emptied and the topic dropped before
                    // success is posted, so an observer reacting to success already finds no local
                    // data.
                    @Override
                    public void onNext(ApiResponse apiResponse) {
                        //delete all database data
                        mDb.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                realm.deleteAll();
                            }
                        });

                        unsubscribeFromTopic();

                        responseLiveData.setValue(ApiResponse.success(apiResponse.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an HttpException means the server answered; every other throwable,
                        // whatever its cause, is reported as no internet connection, and in every
                        // error case local data is kept.
                        if (e instanceof HttpException) {
                            HttpException ex = (HttpException) e;
                            // Only 422 and 401 bodies are parsed as ApiResponse to pass the field
                            // errors and the message on; any other status, such as 500, becomes
                            // serverError.
                            if (ex.response().code() == 422 || ex.response().code() == 401) {
                                ResponseBody body = ex.response().errorBody();
                                TypeAdapter<ApiResponse> adapter = new Gson().getAdapter(ApiResponse.class);
                                try {
                                    ApiResponse response = adapter.fromJson(body.string());
                                    responseLiveData.setValue(ApiResponse.error(response.getErrors(), response.getError()));
                                } catch (IOException ignored) {
                                    responseLiveData.setValue(ApiResponse.serverError());
                                }
                            } else {
                                responseLiveData.setValue(ApiResponse.serverError());
                            }
                        } else {
                            responseLiveData.setValue(ApiResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    //unsubscribe from last subscribe topic
    public void unsubscribeFromTopic() {
        // The stored topic key stays in shared preferences; only the push subscription is dropped,
        // and the result of the unsubscribe call is not checked.
        String lastTopic = SharedPrefHelper.getSharedString(repository.getResourceProvider().getContext(),
                SharedPrefHelper.LAST_SUBSCRIBED_TOPIC_KEY);
        if (lastTopic != null && !lastTopic.isEmpty()) FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(lastTopic).addOnCompleteListener(task -> {
        });
    }
}
