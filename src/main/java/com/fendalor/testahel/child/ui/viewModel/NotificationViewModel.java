/*
 * Loads notifications and publishes them as NotificationResponse values holding
 * NotificationFlexibleItem rows, with this ViewModel as each row's select listener. When online it
 * fetches page notificationPageNumber from Repository and also writes the first page to Realm;
 * when offline it reads every cached notification back from Realm instead. The page number is
 * never changed here, so the caller sets it before each call and reads isHasLoadMore afterwards to
 * learn whether more pages exist. A selected row is reposted through the same LiveData. The Realm
 * instance opened at construction is closed in onCleared.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.data.database.utils.RealmUtils;
import com.fendalor.testahel.child.data.model.Notification;
import com.fendalor.testahel.child.data.model.NotificationResponse;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.adapter.NotificationFlexibleItem;
import com.fendalor.testahel.child.ui.listener.OnNotificationSelectListener;
import com.fendalor.testahel.child.utils.NetworkUtil;

import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

public class NotificationViewModel extends ViewModel implements OnNotificationSelectListener {
    private Repository repository;
    private final MutableLiveData<NotificationResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Page sent with the next request; when it is 1, the response also replaces the cached first
     * page.
     */
    public int notificationPageNumber = 1;
    public boolean isRefreshed = false;
    public boolean isLoadMore = false;
    /**
     * Set while mapping each response: true only when the meta's last page is greater than the
     * page just fetched.
     */
    public boolean isHasLoadMore = false;
    /**
     * Filled on the IO thread during mapping and written to Realm later on the main thread.
     */
    private List<Notification> tempNotifications = new ArrayList<>();
    /**
     * Opened on the constructing thread; Realm instances are tied to their thread, so reads and
     * writes through it happen in main-thread code.
     */
    private Realm mDb = Realm.getDefaultInstance();

    public NotificationViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        mDb.close();
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<NotificationResponse> response() {
        return responseLiveData;
    }

    public void getNotifications() {
        if (NetworkUtil.isConnected(repository.getResourceProvider().getContext()))
            callApi();
        else {
            // offline: show the notifications cached in Realm
            List<AbstractFlexibleItem> notificationFlexibleItems = new ArrayList<>();
            for (Notification notification : RealmUtils.notificationModel(mDb).findAll())
                notificationFlexibleItems.add(new NotificationFlexibleItem(notification, this));
            responseLiveData.setValue(NotificationResponse.success(notificationFlexibleItems));
        }
    }

    private void callApi() {
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("page", notificationPageNumber + "");
        queryMap.put("size", repository.getResourceProvider().getPageSize() + "");
        disposables.add(repository.getNotifications(queryMap).map(new Function<NotificationResponse, List<AbstractFlexibleItem>>() {
            @Override
            public List<AbstractFlexibleItem> apply(NotificationResponse notificationResponse) throws Exception {
                List<AbstractFlexibleItem> notificationFlexibleItems = new ArrayList<>();
                // For example, with last page 3, page 2 gives true and page 3 gives false; a
                // missing meta also gives false.
                if (notificationResponse.getMeta() != null && notificationResponse.getMeta().getLastPage() > notificationPageNumber)
                    isHasLoadMore = true;
                else
                    isHasLoadMore = false;
                if (notificationResponse.getNotifications() != null)
                    for (Notification notification : notificationResponse.getNotifications())
                        notificationFlexibleItems.add(new NotificationFlexibleItem(notification, NotificationViewModel.this));
                // the first page is kept to be cached in Realm
                if (notificationPageNumber == 1) {
                    // Cleared first so the cache holds only the latest first page.
                    tempNotifications.clear();
                    if (notificationResponse.getNotifications() != null)
                        tempNotifications.addAll(notificationResponse.getNotifications());
                }
                return notificationFlexibleItems;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<List<AbstractFlexibleItem>>() {
            @Override
            public void onNext(List<AbstractFlexibleItem> notificationFlexibleItems) {
                // The Realm write happens here on the main thread rather than in map, because mDb
                // belongs to the thread that opened it.
                if (notificationPageNumber == 1)
                    RealmUtils.notificationModel(mDb).createOrUpdate(tempNotifications);
                responseLiveData.setValue(NotificationResponse.success(notificationFlexibleItems));
            }

            @Override
            public void onError(Throwable e) {
                // No error body is read: any HTTP error becomes serverError and every other
                // failure becomes noInternetConnection.
                if (e instanceof HttpException) {
                    responseLiveData.setValue(NotificationResponse.serverError());
                } else {
                    responseLiveData.setValue(NotificationResponse.noInternetConnection());
                }
            }

            @Override
            public void onComplete() {
            }
        }));
    }

    @Override
    public void onSelect(Notification notification) {
        responseLiveData.setValue(NotificationResponse.selectNotification(notification));
    }
}
