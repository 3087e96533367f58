/*
 * Passes each remote call on to an ApiCallInterface and returns its Observable unchanged. It adds
 * no threading, caching or error mapping, so subscribers choose schedulers and handle errors
 * themselves. Only logout and updateToken do work of their own: they pack plain string arguments
 * into User and Device request bodies. The class also holds a ResourceProvider that callers read
 * through getResourceProvider. Which constructor is used decides whether the network methods can
 * run at all.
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
import com.fendalor.testahel.child.utils.ResourceProvider;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class Repository {

    /**
     * Null when the one-argument constructor is used. Every network method dereferences it, so
     * each would then throw NullPointerException.
     */
    private ApiCallInterface apiCallInterface;

    private ResourceProvider resourceProvider;

    /**
     * Sets only the ResourceProvider. This suits callers that need getResourceProvider and make no
     * network calls.
     */
    public Repository(ResourceProvider resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    /**
     * The constructor that any network method needs.
     */
    public Repository(ResourceProvider provider, ApiCallInterface apiCallInterface) {
        this.resourceProvider = provider;
        this.apiCallInterface = apiCallInterface;
    }

    public ResourceProvider getResourceProvider() {
        return this.resourceProvider;
    }

    public Observable<UserResponse> login(User user) {
        return apiCallInterface.login(user);
    }

    /**
     * Builds a fresh User that holds only the uuid, leaving its other fields unset, and sends it
     * as the logout body.
     */
    public Observable<ApiResponse> logout(String uuid) {
        User user = new User();
        user.setUuid(uuid);
        return apiCallInterface.logout(user);
    }

    public Observable<UserDataResponse> getProfile() {
        return apiCallInterface.getProfile();
    }

    /**
     * Packs three strings into a new Device: uuid goes to setUuid, token to setFcmToken and lang
     * to setLang. Null values are passed through unchecked.
     */
    public Observable<ApiResponse> updateToken(String uuid, String token, String lang) {
        Device device = new Device();
        device.setUuid(uuid);
        device.setFcmToken(token);
        device.setLang(lang);
        return apiCallInterface.updateToken(device);
    }

    public Observable<ApiResponse> addToWishList(AddToWishListRequestModel requestModel){
        return apiCallInterface.addToWishList(requestModel);
    }

    /**
     * Filter maps are passed on as given, so a null key or value reaches Retrofit, which rejects
     * the call.
     */
    public Observable<ChildBehaviorResponse> getBehaviors(Map<String, String> filters) {
        return apiCallInterface.getBehaviors(filters);
    }

    public Observable<ChildSkillResponse> getSkills(Map<String, String> filters){
        return apiCallInterface.getSkills(filters);
    }

    public Observable<StickersResponse> getStickers(Map<String, String> filters){
        return apiCallInterface.getStickers(filters);
    }

    public Observable<UnreadStickersResponse> getUnreadStickers (){
        return apiCallInterface.getUnreadStickers();
    }

    public Observable<ChildGoalResponse> getGoals(Map<String, String> filters){
        return apiCallInterface.getGoals(filters);
    }

    public Observable<ChildRewardResponse> getRewards(Map<String, String> filters){
        return apiCallInterface.getRewards(filters);
    }

    public Observable<AllRewardResponse> getAllRewards(Map<String, String> filters){
        return apiCallInterface.getAllRewards(filters);
    }

    public Observable<AboutResponse> getAbout(){
        return apiCallInterface.getAbout();
    }

    public Observable<NotificationResponse> getNotifications(Map<String, String> filters) {
        return apiCallInterface.getNotifications(filters);
    }

    /**
     * Forwards to the interface method getSuggestedBehaviorCategories, whose name differs slightly
     * from this one.
     */
    public Observable<SuggestedBehaviorCategoryResponse> getSuggestedBehaviorsCategories(Map<String, String> filters){
        return apiCallInterface.getSuggestedBehaviorCategories(filters);
    }

    public Observable<PrizesResponseModel> getPrizes(HashMap<String, String> filters){
        return apiCallInterface.getPrizes(filters);
    }

    public Observable<CityResponseModel> getCities(HashMap<String, String> filters){
        return apiCallInterface.getCities(filters);
    }

    public Observable<WishListResponseModel> getWishList(HashMap<String, String> filters){
        return apiCallInterface.getWishList(filters);
    }

    public Observable<FilterResponseModel> getMerchants(HashMap<String, String> filters){
        return apiCallInterface.getMerchants(filters);
    }

    public Observable<FilterResponseModel> getCategories(HashMap<String, String> filters){
        return apiCallInterface.getCategories(filters);
    }

    /**
     * Forwards to getProduct, so id is sent as the product_id query parameter; a null id leaves
     * that parameter out.
     */
    public Observable<PrizeResponseModel> getPrize(String id){
        return apiCallInterface.getProduct(id);
    }

    public Observable<MostSoldProductsResponseModel> getFeaturedProducts(){
        return apiCallInterface.getFeaturedProducts();
    }
}
