/*
 * Shows the app's about text in the user's language and a connection warning that follows network
 * changes. onActivityCreated builds the view model, observes its response with the view's
 * lifecycle and starts the request. handleResponse then toggles the activity's progress indicator
 * and fills the text. Between onStart and onStop the fragment is registered on the network
 * channel, and the handler shows or hides the warning by current connectivity.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.AboutResponse;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.ui.viewModel.AboutViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.LocaleHelper;
import com.fendalor.testahel.child.utils.NetworkUtil;
import com.fendalor.testahel.child.utils.ResourceProvider;

import javax.annotation.Nullable;

public class AboutFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Kept so the network event handler can find the warning view after onCreateView has returned.
     */
    private View view;
    private TextView tvContent;

    private AboutViewModel mViewModel;


    public static AboutFragment newInstance(String title) {
        AboutFragment fragment = new AboutFragment();

        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TOOLBAR_TITLE, title);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.about_fragment, container, false);
        initializeView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop limits event delivery to when the
        // fragment is started, which is while the view the handler touches exists.
        NYBus.get().register(this, TestahelChangeEvent.NETWORK_CHANGE_EVENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        NYBus.get().unregister(this, TestahelChangeEvent.NETWORK_CHANGE_EVENT);
    }

    /**
     * The receiver posts only for a non-zero status, yet this handler covers both connected and
     * disconnected.
     */
    @Subscribe(channelId = TestahelChangeEvent.NETWORK_CHANGE_EVENT)
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The toolbar title is set from the about_the_app string resource. The close container is made
     * visible and routed to this fragment's onClick.
     */
    private void initializeView(View view) {
        tvContent = view.findViewById(R.id.tv_content);

        //set toolbar
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout linearLayout = toolbar.findViewById(R.id.close_container);
        linearLayout.setOnClickListener(this);
        linearLayout.setVisibility(View.VISIBLE);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getString(R.string.about_the_app));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new repository with a fresh ResourceProvider is built each time the activity is
        // created. The view model factory receives it.
        Repository repository = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());

        mViewModel = ViewModelProviders
                .of(this, new ViewModelFactory(repository)).get(AboutViewModel.class);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed. Null
        // responses are skipped.
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<AboutResponse>() {
            @Override
            public void onChanged(@Nullable AboutResponse response) {
                if (response == null) return;
                handleResponse(response);
            }
        });
        // Starts the request. Its states reach handleResponse through the observer registered just
        // above.
        mViewModel.getAbout();
    }

    /**
     * LOADING shows progress. SUCCESS hides progress and shows the Arabic content when the stored
     * language matches ARABIC_LANGUAGE, ignoring case, or the English content otherwise. It falls
     * back to the bundled about_content text when the response has no about object. SERVER_ERROR
     * hides progress and shows the same fallback text. Any other status changes nothing, and the
     * progress indicator stays as it was.
     */
    private void handleResponse(AboutResponse response) {
        switch (response.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                if (response.getAbout() != null) {
                    if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase(LocaleHelper.ARABIC_LANGUAGE)) {
                        tvContent.setText(response.getAbout().getContentAr());
                    } else
                        tvContent.setText(response.getAbout().getContentEn());
                } else
                    tvContent.setText(R.string.about_content);

                break;
            case SERVER_ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                tvContent.setText(R.string.about_content);
                break;
            default:
                break;
        }
    }

    /**
     * Only the toolbar's close container is handled. It goes back through the activity's back
     * handling.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;
        }
    }
}
