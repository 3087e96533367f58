/*
 * Builds the app's view models for ViewModelProvider by class, handing each the shared Repository
 * and only MainViewModel the Application as well. create checks the requested class against each
 * supported type in turn and returns a new instance for the first match, or null when none
 * matches.
 */
package com.fendalor.testahel.child.ui.viewModel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.fendalor.testahel.child.data.remote.Repository;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private Repository repository;
    /**
     * Stays null when the repository-only constructor is used, and MainViewModel then receives
     * null.
     */
    private Application application;

    //constructor with repository only
    public ViewModelFactory(Repository repository) {
        this.repository = repository;
    }

    //constructor with application and repository
    public ViewModelFactory(Application application, Repository repository) {
        this.repository = repository;
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {

        // isAssignableFrom is true when the listed class equals modelClass or extends it, so a
        // request for a shared supertype is answered by the first matching check in this order.
        if (modelClass.isAssignableFrom(LoginViewModel.class))
            return (T) new LoginViewModel(repository);

        if (modelClass.isAssignableFrom(SyncViewModel.class))
            return (T) new SyncViewModel(repository);

        if (modelClass.isAssignableFrom(MainViewModel.class))
            return (T) new MainViewModel(repository, application);

        if (modelClass.isAssignableFrom(SettingViewModel.class))
            return (T) new SettingViewModel(repository);

        if (modelClass.isAssignableFrom(AboutViewModel.class))
            return (T) new AboutViewModel(repository);

        if (modelClass.isAssignableFrom(NotificationViewModel.class))
            return (T) new NotificationViewModel(repository);

        if (modelClass.isAssignableFrom(MarketplaceViewModel.class))
            return (T) new MarketplaceViewModel(repository);

        if (modelClass.isAssignableFrom(FilterViewModel.class))
            return (T) new FilterViewModel(repository);

        if (modelClass.isAssignableFrom(PrizeDetailsViewModel.class))
            return (T) new PrizeDetailsViewModel(repository);

        if (modelClass.isAssignableFrom(WishListViewModel.class))
            return (T) new WishListViewModel(repository);

        if (modelClass.isAssignableFrom(BaseViewModel.class))
            return (T) new BaseViewModel(repository);

        // Any class not listed above yields null rather than an exception.
        return null;
    }

}
