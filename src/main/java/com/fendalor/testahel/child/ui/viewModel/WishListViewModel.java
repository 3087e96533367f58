/*
 * Loads the wish list one page at a time from the repository and publishes every result, whether
 * success, loading or error, through a single LiveData. The request runs on the IO scheduler, and
 * results come back on the main thread, where setValue is allowed. currentPage moves forward only
 * after a response that carries metadata, so repeated calls to callWishListApi walk through the
 * pages. lastPage holds the bound that callers compare with getCurrentPage. Subscriptions are kept
 * in a CompositeDisposable that is cleared in onCleared.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.model.WishListResponseModel;
import com.fendalor.testahel.child.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class WishListViewModel extends ViewModel {

    private final MutableLiveData<WishListResponseModel> responseLiveData = new MutableLiveData<>();
    private Repository repository;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One-based index of the next page to request; only onNext changes it, by adding one after a
     * page that carries metadata.
     */
    private int currentPage = 1;
    /**
     * Null until the first response arrives; then it takes the last page from the metadata, or 0
     * when the response has none.
     */
    private Integer lastPage = null;


    public WishListViewModel(Repository repository) {
        this.repository = repository;
    }

    public MutableLiveData<WishListResponseModel> response() {
        return responseLiveData;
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

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }


    /**
     * The query holds page and size, so currentPage 3 with a page size of 10 sends page=3 and
     * size=10. A second call made before the first response arrives asks for the same page,
     * because currentPage is only advanced in onNext.
     */
    public void callWishListApi() {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put( "page",String.valueOf(currentPage));
        queryMap.put( "size",String.valueOf(repository.getResourceProvider().getPageSize()));
        disposables.add(
                repository.getWishList(queryMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            // Page 1 emits no loading value, so observers see a loading state only
                            // for the follow-up pages.
                            if (currentPage != 1) {
                                responseLiveData.setValue(WishListResponseModel.loading());
                            }
                        })
                        .subscribeWith(new DisposableObserver<WishListResponseModel>() {
                            @Override
                            public void onNext(WishListResponseModel models) {
                                // success wraps only the list of models; the metadata is read from
                                // the raw response just below.
                                responseLiveData.setValue(WishListResponseModel.success(models.getModels()));
                                if (models.getMeta() != null) {
                                    lastPage = models.getMeta().getLastPage();
                                    // Example: after page 1 of a list whose meta says last page 3,
                                    // lastPage becomes 3 and currentPage becomes 2, so the next
                                    // call fetches page 2.
                                    currentPage++;
                                } else {
                                    // When there is no metadata, currentPage stays put and
                                    // getLastPage reports 0.
                                    lastPage = 0;
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                if (e instanceof HttpException) {
                                    // Only 422 and 401 bodies are parsed as a UserResponse so that
                                    // its error can be shown; every other HTTP code becomes
                                    // serverError.
                                    if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                        ResponseBody body = ((HttpException) e).response().errorBody();
                                        Gson gson = new Gson();
                                        TypeAdapter<UserResponse> adapter = gson.getAdapter(UserResponse.class);
                                        try {
                                            UserResponse errorParser = adapter.fromJson(body.string());
                                            responseLiveData.setValue(WishListResponseModel.error(errorParser.getError()));
                                        } catch (IOException e1) {
                                            responseLiveData.setValue(WishListResponseModel.serverError());
                                        }
                                    } else {
                                        responseLiveData.setValue(WishListResponseModel.serverError());
                                    }
                                }  else if (e instanceof ConnectException) {
                                    responseLiveData.setValue(WishListResponseModel.serverError());
                                } else if (e instanceof EOFException) {
                                    responseLiveData.setValue(WishListResponseModel.serverError());
                                } else {
                                    // Any throwable not matched above is reported as no internet
                                    // connection, including errors that are not network errors.
                                    responseLiveData.setValue(WishListResponseModel.noInternetConnection());
                                }
                            }

                            @Override
                            public void onComplete() {

                            }
                        }));

    }


    @Override
    protected void onCleared() {
        // clear disposes in-flight requests so that no callback sets LiveData after the ViewModel
        // is gone; unlike dispose, it leaves the container usable.
        disposables.clear();
        super.onCleared();
    }

}
