/*
 * Backs a prize details screen: fetches one prize by id and sends add-to-wish-list requests,
 * publishing each outcome on its own LiveData. Both requests run on the IO scheduler, post a
 * loading value when subscribed, and deliver success or mapped failures on the main thread. The
 * class also holds the prize on display and the variant picked from it. setCurrentVariant searches
 * the held prize, so setCurrentPrizeModel has to come first. Pending requests share one
 * CompositeDisposable, which is cleared with the ViewModel.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fendalor.testahel.child.data.model.AddToWishListRequestModel;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.PrizeModel;
import com.fendalor.testahel.child.data.model.PrizeResponseModel;
import com.fendalor.testahel.child.data.model.PrizeVariantModel;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.model.WishListModel;
import com.fendalor.testahel.child.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

public class PrizeDetailsViewModel extends ViewModel {

    private Repository repository;
    /**
     * Outcome of the prize lookup.
     */
    private final MutableLiveData<PrizeResponseModel> responseLiveData = new MutableLiveData<>();
    /**
     * Outcome of wish-list requests, kept apart so a wish-list result does not replace the prize
     * shown.
     */
    private final MutableLiveData<ApiResponse> wishListResponseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Prize being shown; must be set before setCurrentVariant, which reads its variants.
     */
    private PrizeModel currentPrizeModel;
    /**
     * Variant picked through setCurrentVariant or the setter; stays null until one is chosen.
     */
    private PrizeVariantModel currentSelectedVariant;

    public PrizeModel getCurrentPrizeModel() {
        return currentPrizeModel;
    }

    public void setCurrentPrizeModel(PrizeModel currentPrizeModel) {
        this.currentPrizeModel = currentPrizeModel;
    }

    public PrizeVariantModel getCurrentSelectedVariant() {
        return currentSelectedVariant;
    }

    public void setCurrentSelectedVariant(PrizeVariantModel currentSelectedVariant) {
        this.currentSelectedVariant = currentSelectedVariant;
    }

    public MutableLiveData<ApiResponse> getWishListResponseLiveData() {
        return wishListResponseLiveData;
    }

    public MutableLiveData<PrizeResponseModel> response() {
        return responseLiveData;
    }

    public PrizeDetailsViewModel(Repository repository) {
        this.repository = repository;
    }

    /**
     * Sends a wish-list request with a single entry for the given variant and message. variantId
     * must be a decimal integer string; otherwise Integer.valueOf throws right here, before any
     * request or loading value.
     */
    public void addToWishList(String variantId, String message) {
        AddToWishListRequestModel addToWishListRequestModel = new AddToWishListRequestModel();
        List<WishListModel> list = new ArrayList<>();
        WishListModel wishListModel = new WishListModel();
        wishListModel.setMessage(message);
        wishListModel.setVariantId(Integer.valueOf(variantId));
        list.add(wishListModel);
        addToWishListRequestModel.setWishList(list);
        disposables.add(repository.addToWishList(addToWishListRequestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // A loading value is posted on every call, so the screen can show progress for
                    // each request.
                    wishListResponseLiveData.setValue(ApiResponse.loading());
                })
                .subscribeWith(new DisposableObserver<ApiResponse>() {
                    @Override
                    public void onNext(ApiResponse response) {
                        // Only the server's message is forwarded with the success value.
                        wishListResponseLiveData.setValue(ApiResponse.success(response.getMessage()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {

                            // 422, 401 and 400 responses carry a body read as ApiResponse, and
                            // both its errors and its error message are forwarded. Any failure
                            // while reading or parsing falls back to an error built from the
                            // HttpException itself.
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401 || ((HttpException) e).response().code() == 400) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<ApiResponse> adapter = new Gson().getAdapter(ApiResponse.class);
                                try {
                                    ApiResponse errorResponse = adapter.fromJson(responseBody.string());
                                    wishListResponseLiveData.setValue(ApiResponse.error(errorResponse.getErrors(), errorResponse.getError()));
                                } catch (Exception exception) {
                                    wishListResponseLiveData.setValue(ApiResponse.error(e));
                                }

                            } else {
                                // Any other HTTP status becomes serverError.
                                wishListResponseLiveData.setValue(ApiResponse.serverError());
                            }
                        } else {
                            // Every non-HTTP failure, connection errors included, is reported as
                            // noInternetConnection here, unlike callPrizeApi.
                            wishListResponseLiveData.setValue(ApiResponse.noInternetConnection());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Fetches one prize by id, posting a loading value on every call before the result.
     */
    public void callPrizeApi(String prizeId) {
        disposables.add(repository.getPrize(prizeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    responseLiveData.setValue(PrizeResponseModel.loading());
                })
                .subscribeWith(new DisposableObserver<PrizeResponseModel>() {
                    @Override
                    public void onNext(PrizeResponseModel response) {
                        // Only the prize inside the response is wrapped in a new success model.
                        responseLiveData.setValue(PrizeResponseModel.success(response.getPrize()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (e instanceof HttpException) {
                            // Here the error body of a 422, 401 or 400 response is read as
                            // UserResponse. If reading or parsing fails, a fixed "Product not
                            // found" message is posted instead.
                            if (((HttpException) e).response().code() == 422 || ((HttpException) e).response().code() == 401 || ((HttpException) e).response().code() == 400) {
                                ResponseBody responseBody = ((HttpException) e).response().errorBody();
                                TypeAdapter<UserResponse> adapter = new Gson().getAdapter(UserResponse.class);
                                try {
                                    UserResponse errorResponse = adapter.fromJson(responseBody.string());
                                    responseLiveData.setValue(PrizeResponseModel.error(errorResponse.getError()));
                                } catch (Exception exception) {
                                    responseLiveData.setValue(PrizeResponseModel.error("Product not found"));
                                }

                            } else {
                                responseLiveData.setValue(PrizeResponseModel.serverError());
                            }
                        } else if (e instanceof ConnectException) {
                            responseLiveData.setValue(PrizeResponseModel.serverError());
                        } else if (e instanceof EOFException) {
                            responseLiveData.setValue(PrizeResponseModel.serverError());
                        } else {
                            responseLiveData.setValue(PrizeResponseModel.noInternetConnection());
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

    /**
     * Scans every variant of the current prize and selects the one whose id equals variantId. The
     * loop does not stop at a match, so with duplicate ids the last one wins, and with no match
     * the earlier selection stays. currentPrizeModel must be set first.
     */
    public void setCurrentVariant(int variantId) {
        for (PrizeVariantModel variantModel : currentPrizeModel.getVariants()) {
            if (variantModel.getId().intValue() == variantId) {
                setCurrentSelectedVariant(variantModel);
            }
        }
    }
}
