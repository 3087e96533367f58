/*
 * Fetches the unread stickers on demand and publishes each result as a success through
 * getStickersLiveData. Nothing is requested until callStickersApi is called. No loading state is
 * emitted. On an error the stack trace is printed and the LiveData keeps its previous value, so
 * observers receive nothing new. Requests are tracked in a CompositeDisposable that is cleared
 * with the ViewModel.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.data.model.UnreadStickersResponse;
import com.fendalor.testahel.child.data.remote.Repository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class BaseViewModel extends ViewModel {

    private final CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;

    private final MutableLiveData<UnreadStickersResponse> stickersLiveData = new MutableLiveData<>();

    public BaseViewModel(Repository repository) {
        this.repository = repository;
    }


    public MutableLiveData<UnreadStickersResponse> getStickersLiveData() {
        return stickersLiveData;
    }

    public void callStickersApi() {
        disposables.add(repository.getUnreadStickers()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UnreadStickersResponse>() {
                    @Override
                    public void onNext(UnreadStickersResponse unreadStickersResponse) {
                        // The payload is rewrapped by the success factory, so the status does not
                        // come from the parsed response.
                        stickersLiveData.setValue(UnreadStickersResponse.success(unreadStickersResponse.getStickers()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Nothing is published on failure; observers cannot tell a failed call
                        // from one still in progress.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }

    @Override
    protected void onCleared() {
        // Clearing the pending subscription keeps a late response from reaching the LiveData of a
        // cleared ViewModel.
        disposables.clear();
        super.onCleared();
    }
}
