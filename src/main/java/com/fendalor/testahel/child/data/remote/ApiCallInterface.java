/*
 * Declares the app's HTTP API for Retrofit: each method pairs one verb and relative path with a
 * call whose response body is converted into a model and emitted through an RxJava Observable. GET
 * methods send filters as query parameters, while login, logout, updateToken and addToWishList
 * send a request object as the body. Every call except login and getAbout carries the literal
 * header Has-Authentication: true. The interface holds no state, and Repository wraps each of its
 * methods once.
 */
package com.fendalor.testahel.child.data.remote;

import com.fendalor.testahel.child.data.model.AboutResponse;
import com.fendalor.testahel.child.data.model.AddToWishListRequestModel;
import com.fendalor.testahel.child.data.model.AllRewardResponse;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.ChildBehaviorResponse;
import com.fendalor.testahel.child.data.model.ChildGoalResponse;
import com.fendalor.testahel.child.data.model.ChildRewardResponse;
import com.fendalor.testahel.child.data.model.ChildSkillResponse;
import com.fendalor.testahel.child.data.model.CityResponseModel;
import com.fendalor.testahel.child.data.model.Device;
import com.fendalor.testahel.child.data.model.FilterResponseModel;
import com.fendalor.testahel.child.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.child.data.model.NotificationResponse;
import com.fendalor.testahel.child.data.model.PrizeResponseModel;
import com.fendalor.testahel.child.data.model.PrizesResponseModel;
import com.fendalor.testahel.child.data.model.StickersResponse;
import com.fendalor.testahel.child.data.model.SuggestedBehaviorCategoryResponse;
import com.fendalor.testahel.child.data.model.UnreadStickersResponse;
import com.fendalor.testahel.child.data.model.User;
import com.fendalor.testahel.child.data.model.UserDataResponse;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.model.WishListResponseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ApiCallInterface {
    /**
     * Base address for the relative paths below. Retrofit requires a base URL that ends in '/',
     * and no path here starts with '/', so each path is appended after the base path instead of
     * replacing it.
     */
    String END_POINT = "https://api.rewards.example/api/v1/";

    /**
     * Sends the User object as the request body and carries no Has-Authentication header.
     */
    @POST("sessions/login")
    Observable<UserResponse> login(@Body User user);

    /**
     * Logout also sends a User body; Repository.logout fills in only its uuid.
     */
    @POST("sessions/logout")
    @Headers("Has-Authentication: true")
    Observable<ApiResponse> logout(@Body User user);

    @GET("users/profile")
    @Headers("Has-Authentication: true")
    Observable<UserDataResponse> getProfile();

    /**
     * The only PUT here; it sends the Device that Repository.updateToken builds from uuid, token
     * and language.
     */
    @PUT("devices/update")
    @Headers("Has-Authentication: true")
    Observable<ApiResponse> updateToken(@Body Device device);

    @POST("wishlist/addwishlist")
    @Headers("Has-Authentication: true")
    Observable<ApiResponse> addToWishList(@Body AddToWishListRequestModel requestModel);

    @GET("children/behaviors")
    @Headers("Has-Authentication: true")
    Observable<ChildBehaviorResponse> getBehaviors(@QueryMap Map<String, String> filters);

    @GET("children/skills")
    @Headers("Has-Authentication: true")
    Observable<ChildSkillResponse> getSkills(@QueryMap Map<String, String> filters);

    @GET("children/stickers")
    @Headers("Has-Authentication: true")
    Observable<StickersResponse> getStickers(@QueryMap Map<String, String> filters);

    @GET("children/IsReadStickers")
    @Headers("Has-Authentication: true")
    Observable<UnreadStickersResponse> getUnreadStickers();

    @GET("children/goals")
    @Headers("Has-Authentication: true")
    Observable<ChildGoalResponse> getGoals(@QueryMap Map<String, String> filters);

    @GET("children/rewards")
    @Headers("Has-Authentication: true")
    Observable<ChildRewardResponse> getRewards(@QueryMap Map<String, String> filters);

    @GET("rewards")
    @Headers("Has-Authentication: true")
    Observable<AllRewardResponse> getAllRewards(@QueryMap Map<String, String> filters);

    /**
     * Besides login, the only call without the Has-Authentication header.
     */
    @GET("about")
    Observable<AboutResponse> getAbout();

    @GET("users/notification")
    @Headers("Has-Authentication: true")
    Observable<NotificationResponse> getNotifications(@QueryMap Map<String, String> options);

    @GET("behaviors/categories")
    @Headers("Has-Authentication: true")
    Observable<SuggestedBehaviorCategoryResponse> getSuggestedBehaviorCategories(@QueryMap Map<String, String> pagination);

    @Headers("Has-Authentication: true")
    @GET("prizes")
    Observable<PrizesResponseModel> getPrizes(@QueryMap HashMap<String, String> options);

    @Headers("Has-Authentication: true")
    @GET("cities")
    Observable<CityResponseModel> getCities(@QueryMap HashMap<String, String> options);

    @Headers("Has-Authentication: true")
    @GET("wishlist/child")
    Observable<WishListResponseModel> getWishList(@QueryMap HashMap<String, String> options);

    @Headers("Has-Authentication: true")
    @GET("prize/merchants")
    Observable<FilterResponseModel> getMerchants(@QueryMap HashMap<String, String> options);

    @Headers("Has-Authentication: true")
    @GET("prize/categories")
    Observable<FilterResponseModel> getCategories(@QueryMap HashMap<String, String> options);

    @Headers("Has-Authentication: true")
    @GET("prizes/show")
    Observable<PrizeResponseModel> getProduct(@Query("product_id") String productId);

    @GET("FeatureProducts")
    @Headers("Has-Authentication: true")
    Observable<MostSoldProductsResponseModel> getFeaturedProducts();
}
