/*
 * Loads paged lists of merchants or categories into one LiveData, and paged cities into a second.
 * All three requests share one currentPage/lastPage pair. Each successful page publishes success,
 * records the server's last page, and advances currentPage, so the next call fetches the following
 * page. A loading state is emitted only for pages after the first. Failures are classified the
 * same way in all three: HTTP 401 or 422 parse the error body into a message; other HTTP codes,
 * ConnectException and EOFException become serverError; anything else becomes
 * noInternetConnection. Because the counter is shared, callers reset it with setCurrentPage(1) and
 * setLastPage(null) before starting a different list.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.child.data.model.CityResponseModel;
import com.fendalor.testahel.child.data.model.FilterResponseModel;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.bottomSheet.FilterBottomSheet;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class FilterViewModel extends ViewModel {

    private final MutableLiveData<FilterResponseModel> responseLiveData = new MutableLiveData<>();
    private final MutableLiveData<CityResponseModel> cityResponseModelMutableLiveData = new MutableLiveData<>();
    private final  CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;
    /**
     * Next page to request, 1-based. It is incremented only after a page arrives, so a failed
     * request retries the same page.
     */
    private int currentPage = 1;
    /**
     * Null means no page has loaded yet, so the last page is still unknown.
     */
    private Integer lastPage =null;

    public FilterViewModel(Repository repository) {
        this.repository = repository;
    }

    public MutableLiveData<FilterResponseModel> response() {
        return responseLiveData;
    }

    public MutableLiveData<CityResponseModel> cityResponse() {
        return cityResponseModelMutableLiveData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        // Before a page has loaded the last page is unknown: 0 asks for no further page.
        return lastPage == null ? 0 : lastPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    /**
     * Passing null restores the unknown state, which getLastPage then reports as 0.
     */
    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * Any filterType other than the merchant constant, including an unknown one, loads categories.
     * A null filterType throws NullPointerException at equals.
     */
    public void callApi (String  filterType){
        if (filterType.equals(FilterBottomSheet.MERCHANT_TYPE)){
            callMerchantFilterApi();
        }
        else{
            callCategoryFilterApi();
        }
    }


    public void getCities() {
        // The page and size are read when the request is built. A later change to currentPage does
        // not affect a request already sent.
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(currentPage));
        data.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        // Unlike the merchant and category requests, the city request also sends a fixed account
        // value.
        data.put("account","testahel");

        disposables.add(repository.getCities(data)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                {
                    // The first page emits no loading state through this LiveData. Only follow-up
                    // pages do, so observers can show a "more" indicator.
                    if (currentPage != 1) {
                        cityResponseModelMutableLiveData.setValue(CityResponseModel.loading());
                    }
                }
                )
                .subscribeWith(new DisposableObserver<CityResponseModel>() {
                    @Override
                    public void onNext(CityResponseModel response) {

                        cityResponseModelMutableLiveData.setValue(CityResponseModel.success(response.getCityModels()));
                        // lastPage comes from the response meta, and currentPage then moves past
                        // the page just loaded. Example: after page 5 of 5, currentPage is 6 and
                        // getLastPage is 5, so a caller comparing the two stops loading.
                        lastPage = response.getMeta().getLastPage();
                        currentPage++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Retrofit raises HttpException for non-2XX responses, so only this branch
                        // can read a status code and an error body.
                        if (e instanceof HttpException) {
                            // We had non-2XX http error
                            HttpException httpException = (HttpException) e;

                            int errorCode = httpException.response().code();

                            // validation (422) and unauthorized (401) errors carry an error body
                            if (errorCode == 422 || errorCode == 401) {
                                // string() reads the error body. An IOException while reading or
                                // parsing lands in the catch and is reported as serverError.
                                ResponseBody response = httpException.response().errorBody();
                                Gson gson = new Gson();
                                TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorResponse = adapter.fromJson(response.string());
                                    // The message from the parsed error body is passed on to
                                    // observers, rather than a generic error.
                                    cityResponseModelMutableLiveData.setValue(CityResponseModel.error(errorResponse.getError()));

                                } catch (IOException err) {
                                    cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                                }
                            } else {
                                cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());

                            }
                        } else if (e instanceof ConnectException) {
                            // A refused or failed connection is reported as serverError, not as no
                            // internet.
                            cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            cityResponseModelMutableLiveData.setValue(CityResponseModel.serverError());

                        } else {
                            // We had exception other 4XX & 5XX
                            cityResponseModelMutableLiveData.setValue(CityResponseModel.noInternetConnection());

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));


    }

    private void callMerchantFilterApi() {
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(currentPage));
        data.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));

        // currentPage is the same counter the city request advances, so loading cities moves the
        // merchant page too.
        disposables.add(repository.getMerchants(data)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                {
                    if (currentPage != 1) {
                        // Follow-up merchant pages publish loading to the same LiveData that
                        // category requests use.
                        responseLiveData.setValue(FilterResponseModel.loading());
                    }
                }
                )
                .subscribeWith(new DisposableObserver<FilterResponseModel>() {
                    @Override
                    public void onNext(FilterResponseModel response) {

                        responseLiveData.setValue(FilterResponseModel.success(response.getData()));
                        // Merchant and category results share lastPage, so whichever list loaded
                        // last decides when paging stops.
                        lastPage = response.getMeta().getLastPage();
                        currentPage++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // We had non-2XX http error
                            HttpException httpException = (HttpException) e;

                            // Same classification as the city request, except the results go to
                            // the merchant/category LiveData.
                            int errorCode = httpException.response().code();

                            // validation (422) and unauthorized (401) errors carry an error body
                            if (errorCode == 422 || errorCode == 401) {
                                ResponseBody response = httpException.response().errorBody();
                                Gson gson = new Gson();
                                TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorResponse = adapter.fromJson(response.string());
                                    // The server's own validation or authorization message reaches
                                    // the observer unchanged.
                                    responseLiveData.setValue(FilterResponseModel.error(errorResponse.getError()));

                                } catch (IOException err) {
                                    responseLiveData.setValue(FilterResponseModel.serverError());
                                }
                            } else {
                                responseLiveData.setValue(FilterResponseModel.serverError());

                            }
                        } else if (e instanceof ConnectException) {
                            responseLiveData.setValue(FilterResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            responseLiveData.setValue(FilterResponseModel.serverError());

                        } else {
                            // We had exception other 4XX & 5XX
                            responseLiveData.setValue(FilterResponseModel.noInternetConnection());

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    private void callCategoryFilterApi() {
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(currentPage));
        data.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        // Same request shape as the merchant request: page and size, with no account value.
        disposables.add(repository.getCategories(data)

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                {
                    if (currentPage != 1) {
                        responseLiveData.setValue(FilterResponseModel.loading());
                    }
                }
                )
                .subscribeWith(new DisposableObserver<FilterResponseModel>() {
                    @Override
                    public void onNext(FilterResponseModel response) {

                        responseLiveData.setValue(FilterResponseModel.success(response.getData()));
                        // As in the other two lists, the counter advances only on success.
                        // Example: a failure on page 3 leaves currentPage at 3 for the retry.
                        lastPage = response.getMeta().getLastPage();
                        currentPage++;

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // We had non-2XX http error
                            HttpException httpException = (HttpException) e;

                            // A status code is read only for HttpException; all other failure
                            // types are classified by their class alone.
                            int errorCode = httpException.response().code();

                            // validation (422) and unauthorized (401) errors carry an error body
                            if (errorCode == 422 || errorCode == 401) {
                                ResponseBody response = httpException.response().errorBody();
                                Gson gson = new Gson();
                                TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorResponse = adapter.fromJson(response.string());
                                    responseLiveData.setValue(FilterResponseModel.error(errorResponse.getError()));

                                } catch (IOException err) {
                                    // A body that cannot be read falls back to serverError, so a
                                    // 401 or 422 always publishes something.
                                    responseLiveData.setValue(FilterResponseModel.serverError());
                                }
                            } else {
                                responseLiveData.setValue(FilterResponseModel.serverError());

                            }
                        } else if (e instanceof ConnectException) {
                            responseLiveData.setValue(FilterResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            responseLiveData.setValue(FilterResponseModel.serverError());

                        } else {
                            // We had exception other 4XX & 5XX
                            responseLiveData.setValue(FilterResponseModel.noInternetConnection());

                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }


    @Override
    protected void onCleared() {
        // Clearing disposes any in-flight page request, so its callbacks never touch the shared
        // paging fields after the ViewModel is cleared.
        disposables.clear();
        super.onCleared();
    }


}
