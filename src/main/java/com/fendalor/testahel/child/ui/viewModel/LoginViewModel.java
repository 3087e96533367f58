/*
 * Validates the login fields, builds a User carrying device and push-token details, sends it
 * through the repository, and reports each outcome as a UserResponse on one LiveData the UI
 * observes. Validation and connectivity failures are posted directly from login. The network call
 * posts loading first, then either success or an error state. Its subscription is kept in a
 * composite, so clearing the ViewModel drops it.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.TestahelApplication;
import com.fendalor.testahel.child.data.model.User;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.model.utils.TestahelError;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class LoginViewModel extends ViewModel {
    //region Definitions
    private Repository repository;
    /**
     * Every state is posted with setValue, so login must be called from the main thread, and
     * results are observed there.
     */
    private final MutableLiveData<UserResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    //endregion

    //region Constructor
    public LoginViewModel(Repository repository) {
        this.repository = repository;
    }
    //endregion

    //region lifecycle
    @Override
    protected void onCleared() {
        // Disposing here stops a pending login from posting into LiveData after the ViewModel is
        // cleared.
        disposables.clear();
        super.onCleared();
    }
    //endregion

    //region LiveData
    public MutableLiveData<UserResponse> loginResponse() {
        return responseLiveData;
    }
    //endregion

    //region Calling Apis
    public void login(String email, String password) {
        // Both fields are checked before returning, so a blank email and a blank password yield
        // one error carrying both messages. Null input throws on trim.
        TestahelError error = new TestahelError();
        boolean isValid = true;
        if (email.trim().isEmpty()) {
            isValid = false;
            error.setEmail(repository.getResourceProvider().getString(R.string.please_enter_verification_number));
        }
        if (password.trim().isEmpty()) {
            isValid = false;
            error.setPassword(repository.getResourceProvider().getString(R.string.please_enter_password));
        }

        if (!isValid) {
            responseLiveData.setValue(UserResponse.error(error,null));
            return;
        }

        // Connectivity is checked only before the request; a connection lost during the call
        // arrives through onError instead.
        if (NetworkUtil.isConnected(repository.getResourceProvider().getContext())) {
            User user = new User();
            user.setEmail(email);
            user.setPassword(password);
            user.setUuid(repository.getResourceProvider().getDeviceUDID());
            user.setType(repository.getResourceProvider().getString(R.string.app_type));
            user.setFcmToken(repository.getResourceProvider().getGoogleToken());
            user.setPlatform(repository.getResourceProvider().getString(R.string.platform));
            // The service stays null when Google Play Services are available and is set to huawei
            // otherwise.
            if (TestahelApplication.isGooglePlayServicesAvailable(repository.getResourceProvider().getContext()))
                user.setService(null);
            else
                user.setService("huawei");
            callLoginAPI(user);
        } else
            responseLiveData.setValue(UserResponse.noInternetConnection());
    }
    private void callLoginAPI(User user) {
        // The loading state is posted when the subscription is made, on the calling thread, so it
        // always comes before any result.
        disposables.add(repository.login(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(UserResponse.loading()))
                .subscribeWith(new DisposableObserver<UserResponse>() {
                    @Override
                    public void onNext(UserResponse userResponse) {
                        // Only the user and device are carried into the success state; other
                        // fields of the server response are dropped.
                        responseLiveData.setValue(UserResponse.success(userResponse.getUser(),userResponse.getDevice()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            // Only 422 and 401 bodies are parsed as a UserResponse with field
                            // errors and a message; any other code, such as 500, becomes
                            // serverError.
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                HttpException ex = (HttpException) e;
                                ResponseBody response = ex.response().errorBody();

                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    // The error body can be read only once; an IOException while
                                    // reading or parsing falls back to serverError.
                                    UserResponse userResponse = adapter.fromJson(response.string());
                                    responseLiveData.setValue(UserResponse.error(userResponse.getErrors(),userResponse.getError()));
                                } catch (IOException exception) {
                                    responseLiveData.setValue(UserResponse.serverError());
                                }
                            } else
                                responseLiveData.setValue(UserResponse.serverError());

                        } else
                            responseLiveData.setValue(UserResponse.noInternetConnection());

                    }

                    // Nothing is posted on completion, so the success state already set stays
                    // current.
                    @Override
                    public void onComplete() {

                    }
                }));
    }
    //endregion
}
