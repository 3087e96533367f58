/*
 * Loads three marketplace lists from Repository and publishes each outcome on its own
 * MutableLiveData as a loading, success, error, serverError or noInternetConnection model. Every
 * request runs on the IO scheduler and delivers its result on the main thread. Prizes and stickers
 * are paged independently. Each keeps a page counter, sent as "page" with the provider's page
 * size, that moves forward by one after each successful response. Each also keeps the last page
 * reported in the response meta, so a caller can compare the two before asking for more. Featured
 * products are fetched without a query, and a flag records that they arrived. All subscriptions
 * share one CompositeDisposable, which is cleared with the ViewModel.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.child.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.child.data.model.PrizesResponseModel;
import com.fendalor.testahel.child.data.model.StickersResponse;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.remote.Repository;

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

public class MarketplaceViewModel extends ViewModel {

    /**
     * Source of the three network calls and of the page size sent with the paged ones.
     */
    private Repository repository;
    private final MutableLiveData<PrizesResponseModel> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final MutableLiveData<MostSoldProductsResponseModel> featuredProductsResponseModelMutableLiveData = new MutableLiveData<>();
    /**
     * Number of the next prize page to request. It starts at 1 and only a successful prize
     * response advances it. It also decides whether the featured-products call posts a loading
     * value.
     */
    private int currentPage = 1;
    /**
     * Last prize page reported by the server; null until the first prize page arrives.
     */
    private Integer lastPage = null;
    /**
     * Becomes true after a successful featured-products response; only the setter turns it back to
     * false.
     */
    private boolean productsIsLoaded = false;
    private final MutableLiveData<StickersResponse> stickersLiveData = new MutableLiveData<>();
    /**
     * Number of the next sticker page to request, kept apart from the prize counter so both lists
     * can page on their own.
     */
    private int currentPageSticker = 1;
    /**
     * Last sticker page reported by the server; null until the first sticker page arrives.
     */
    private Integer lastPageStickers = null;

    public void setCurrentPageSticker(int currentPageSticker) {
        this.currentPageSticker = currentPageSticker;
    }

    public int getCurrentPageSticker() {
        return currentPageSticker;
    }

    /**
     * Unlike getLastPage, this returns the raw value, so callers see null before any sticker page
     * has loaded.
     */
    public Integer getLastPageStickers() {
        return lastPageStickers;
    }

    public MutableLiveData<StickersResponse> getStickersLiveData() {
        return stickersLiveData;
    }

    public MutableLiveData<MostSoldProductsResponseModel> getFeaturedProductsResponseModelMutableLiveData() {
        return featuredProductsResponseModelMutableLiveData;
    }

    public boolean isProductsIsLoaded() {
        return productsIsLoaded;
    }

    public void setProductsIsLoaded(boolean productsIsLoaded) {
        this.productsIsLoaded = productsIsLoaded;
    }

    public MutableLiveData<PrizesResponseModel> response() {
        return responseLiveData;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getLastPage() {
        // Before a page has loaded the last page is unknown: 0 asks for no further page.
        return lastPage == null ? 0 : lastPage;
    }

    /**
     * Setting the counter back to 1 restarts prize paging from the first page. It also stops the
     * next prize or featured-products call from posting a loading value.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setLastPage(Integer lastPage) {
        this.lastPage = lastPage;
    }

    public MarketplaceViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Requests sticker page currentPageSticker. For example, with a page size of 10 and the
     * counter at 3, the query is page=3, size=10, and a successful response moves the counter to 4
     * and records the meta's last page.
     */
    public void callStickersApi() {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("page", String.valueOf(currentPageSticker));
        queryMap.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));

        // Keeping the subscription in the shared container lets onCleared dispose it, so no
        // callback sets a value after the ViewModel is cleared.
        disposables.add(repository.getStickers(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // loading state is only posted for pages after the first
                    if (currentPageSticker != 1) {
                        // doOnSubscribe runs on the thread that calls this method, before work
                        // moves to the IO thread, so that thread must be the main thread for
                        // setValue to succeed.
                        stickersLiveData.setValue(StickersResponse.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<StickersResponse>() {
                    @Override
                    public void onNext(StickersResponse response) {
                        // Only the sticker list is passed on, wrapped in a new success model; the
                        // meta stays in this class.
                        stickersLiveData.setValue(StickersResponse.success(response.getStickers()));
                        lastPageStickers = response.getMeta().getLastPage();
                        // The counter moves only here, so a failed page is requested again with
                        // the same number on the next call.
                        currentPageSticker++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are sorted as follows: 422 and 401 responses carry an error
                        // body read as UserResponse, and its message is forwarded. Any other HTTP
                        // status, a ConnectException or an EOFException becomes serverError, and
                        // every other throwable is reported as noInternetConnection.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    // string() reads the whole error body; an IOException while
                                    // reading or parsing falls back to serverError.
                                    UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                    stickersLiveData.setValue(StickersResponse.error(errorResponse.getError()));
                                } catch (IOException exception) {
                                    stickersLiveData.setValue(StickersResponse.serverError());
                                }

                            } else {
                                stickersLiveData.setValue(StickersResponse.serverError());
                            }
                        } else if (e instanceof ConnectException) {
                            stickersLiveData.setValue(StickersResponse.serverError());
                        } else if (e instanceof EOFException) {
                            stickersLiveData.setValue(StickersResponse.serverError());
                        } else {
                            stickersLiveData.setValue(StickersResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Fetches featured products with no query. The loading value depends on the prize counter
     * currentPage rather than a counter of its own, so it is posted only once prize paging has
     * moved past page 1.
     */
    public void callFeaturedProductsApi() {
        disposables.add(repository.getFeaturedProducts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (currentPage != 1) {
                        featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<MostSoldProductsResponseModel>() {
                    @Override
                    public void onNext(MostSoldProductsResponseModel response) {
                        // The flag is set before setValue, which calls active observers at once on
                        // the main thread, so they already read it as true.
                        productsIsLoaded = true;
                        featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.success(response.getData()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error mapping is the same as in callStickersApi, posted here on the
                        // featured-products LiveData.
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                    featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.error(errorResponse.getError()));
                                } catch (IOException exception) {
                                    featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                                }

                            } else {
                                featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                            }
                        } else if (e instanceof ConnectException) {
                            featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.serverError());
                        } else {
                            featuredProductsResponseModelMutableLiveData.setValue(MostSoldProductsResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Requests prize page currentPage, with -1 for either id meaning no filter on it. With a page
     * size of 20, currentPage 2, merchantId 5 and categoryId -1, the query is page=2, size=20,
     * merchant_id=5.
     */
    public void callPrizesApi(int merchantId, int categoryId) {
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("page", String.valueOf(currentPage));
        queryMap.put("size", String.valueOf(repository.getResourceProvider().getPageSize()));
        if (merchantId != -1) {
            queryMap.put("merchant_id", String.valueOf(merchantId));
        }
        if (categoryId != -1) {
            queryMap.put("category_id", String.valueOf(categoryId));
        }
        disposables.add(repository.getPrizes(queryMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (currentPage != 1) {
                        responseLiveData.setValue(PrizesResponseModel.loading());
                    }
                })
                .subscribeWith(new DisposableObserver<PrizesResponseModel>() {
                    @Override
                    public void onNext(PrizesResponseModel response) {
                        responseLiveData.setValue(PrizesResponseModel.success(response.getPrizes()));
                        // Stored so getLastPage can report it; the counter is then advanced so the
                        // next call asks for the following page.
                        lastPage = response.getMeta().getLastPage();
                        currentPage++;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                    responseLiveData.setValue(PrizesResponseModel.error(errorResponse.getError()));
                                } catch (IOException exception) {
                                    responseLiveData.setValue(PrizesResponseModel.serverError());
                                }

                            } else {
                                responseLiveData.setValue(PrizesResponseModel.serverError());
                            }
                        } else if (e instanceof ConnectException) {
                            responseLiveData.setValue(PrizesResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            responseLiveData.setValue(PrizesResponseModel.serverError());
                        } else {
                            responseLiveData.setValue(PrizesResponseModel.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
        super.onCleared();
    }
}
