/*
 * Shows a paginated two-column grid of stickers loaded through MarketplaceViewModel, with
 * pull-to-refresh, a try-again link and separate states for loading, errors, no connection and an
 * empty result. The view model is created in onActivityCreated, which runs after onCreateView has
 * built the views and adapter, and its stickers LiveData drives every UI change through
 * handleResponse. Scrolling to the end asks for another page through the adapter's load-more
 * callback. A refresh resets the view model's current page to 1, so the next SUCCESS clears the
 * adapter before adding rows.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.StickersResponse;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.databinding.FragmentChildStickersBinding;
import com.fendalor.testahel.child.ui.adapter.StickerAdapter;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.ui.viewModel.MarketplaceViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.utils.ResourceProvider;

import java.util.ArrayList;

public class ChildStickersFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private MarketplaceViewModel mViewModel;
    private FragmentChildStickersBinding binding;
    private StickerAdapter stickerAdapter;

    public static ChildStickersFragment newInstance() {
        return new ChildStickersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentChildStickersBinding.inflate(inflater, container, false);

        // The load-more callback reads mViewModel, which is only assigned later in
        // onActivityCreated; any exception from the page check or the call is printed and
        // swallowed, so scrolling never crashes the screen. A request is made only while the last
        // page is at least the current page, e.g. last 3 and current 3 fetches again, while
        // current 4 stops.
        stickerAdapter = new StickerAdapter(new ArrayList<>(), requireContext(), new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                try {
                    if (mViewModel.getLastPageStickers() >= mViewModel.getCurrentPageSticker()) {
                        mViewModel.callStickersApi();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        binding.stickersRecycler.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.stickersRecycler.setAdapter(stickerAdapter);

        // The fragment itself is the refresh listener, so a swipe goes through onRefresh into
        // refreshData, the same path as the try-again link.
        binding.refreshLayout.setOnRefreshListener(this);

        binding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Repository repository = new Repository(new ResourceProvider(requireContext()), ApiCallService.getInstance(getActivity()).getAPI());

        // The view model is scoped to this fragment and built from the repository by the factory,
        // so it can outlive a recreated view while the observer is tied to the view's lifecycle
        // and stops with it.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(MarketplaceViewModel.class);
        mViewModel.getStickersLiveData().observe(getViewLifecycleOwner(), new Observer<StickersResponse>() {
            @Override
            public void onChanged(StickersResponse response) {
                if (response != null) {
                    handleResponse(response);
                }
            }
        });

        // Fetches on every onActivityCreated, including after the view is rebuilt.
        mViewModel.callStickersApi();
    }

    private void handleResponse(StickersResponse response) {

        // LOADING only shows the bottom bar; the center bar shown by refreshData stays until a
        // SUCCESS, ERROR, SERVER_ERROR or NO_INTERNET response hides it.
        switch (response.getStatus()) {
            case LOADING:
                binding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;

            // ERROR and SERVER_ERROR share one layout; they differ from NO_INTERNET only in the
            // message text.
            case ERROR:
            case SERVER_ERROR:
                binding.stickersRecycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.noInternetText.setText(R.string.error_happened_try_again);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            case NO_INTERNET:
                binding.stickersRecycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setText(R.string.no_internet_connection);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            case SUCCESS:
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.centerProgressBar.setVisibility(View.GONE);

                // refreshData sets the page to 1, so page 1 here means a fresh list; later pages
                // are appended to the rows already shown.
                if(mViewModel.getCurrentPageSticker() == 1) // in case of refresh.
                    stickerAdapter.clearStickers();

                stickerAdapter.addStickers((ArrayList) response.getStickers());

                // An empty page shows the empty message but leaves the recycler's visibility
                // unchanged.
                if (response.getStickers().isEmpty()) {
                    binding.noInternetText.setVisibility(View.VISIBLE);
                    binding.noInternetText.setText(R.string.empty_stickers);
                } else {
                    binding.stickersRecycler.setVisibility(View.VISIBLE);
                }

                binding.refreshLayout.setRefreshing(false);
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Hides the list and any message and shows the center progress bar, which a SUCCESS, ERROR,
     * SERVER_ERROR or NO_INTERNET response later hides again.
     */
    private void refreshData() {
        mViewModel.setCurrentPageSticker(1);
        binding.stickersRecycler.setVisibility(View.GONE);
        mViewModel.callStickersApi();
        binding.noInternetText.setVisibility(View.GONE);
        binding.tryAgainText.setVisibility(View.GONE);
        binding.centerProgressBar.setVisibility(View.VISIBLE);
    }
}
