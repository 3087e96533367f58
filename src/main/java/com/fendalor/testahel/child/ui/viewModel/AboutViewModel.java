/*
 * Loads the about content and publishes it through a single LiveData. When there is no connection,
 * the ViewModel builds a local fallback from a string resource and publishes it as success, with
 * no loading state first. When connected, it emits loading, then success with the API content. If
 * the request fails, it falls back to the same local content, so observers see content rather than
 * an error. Pending requests are held in a CompositeDisposable and cleared when the ViewModel is
 * cleared.
 */
package com.fendalor.testahel.child.ui.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.About;
import com.fendalor.testahel.child.data.model.AboutResponse;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.utils.NetworkUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class AboutViewModel extends ViewModel {

    private final MutableLiveData<AboutResponse> responseLiveData = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Repository repository;

    public AboutViewModel(Repository repository) {
        this.repository = repository;
    }

    @Override
    protected void onCleared() {
        // Disposing the pending request stops its callbacks from writing to the LiveData after the
        // ViewModel is gone.
        disposables.clear();
        super.onCleared();
    }

    public MutableLiveData<AboutResponse> response() {
        return responseLiveData;
    }

    public void getAbout() {

        // Connectivity is checked before any request is built, so an offline device never
        // subscribes to the API.
        if(!NetworkUtil.isConnected(repository.getResourceProvider().getContext()))
        {
            getDefaultAbout();

        }

        else
            {
            callAboutApi();

        }

    }

    private void callAboutApi() {
        disposables.add(repository.getAbout()

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> responseLiveData.setValue(AboutResponse.loading()))
                .subscribeWith(new DisposableObserver<AboutResponse>() {
                    @Override
                    public void onNext(AboutResponse aboutResponse) {
                        // Only the About payload is kept. It is rewrapped by the success factory,
                        // so the published status comes from that factory and not from the parsed
                        // response.
                        responseLiveData.setValue(AboutResponse.success(aboutResponse.getAbout()));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error, of any kind, falls back to the local content instead of
                        // publishing a failure.
                        getDefaultAbout();

                    }

                    @Override
                    public void onComplete() {

                    }
                }));


    }

    private void getDefaultAbout() {

        About about = new About();
        // Both language fields get the same resource. The platform resolves that resource for the
        // current locale, so both fields hold one translation.
        about.setContentAr(repository.getResourceProvider().getString(R.string.about_content));
        about.setContentEn(repository.getResourceProvider().getString(R.string.about_content));

        responseLiveData.setValue(AboutResponse.success(about));
    }

}
