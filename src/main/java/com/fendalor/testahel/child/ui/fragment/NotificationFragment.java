/*
 * Lists notifications with a NotificationFlexAdapter fed by a NotificationViewModel, whose
 * repository wraps the API from ApiCallService. Paging state lives in the view model:
 * notificationPageNumber, isLoadMore for a request that appends rather than replaces, and
 * isHasLoadMore from the server. onActivityCreated resets that state and asks for page 1.
 * handleResponse replaces the list or finishes a load-more, then turns endless scrolling on or
 * off, and onLoadMore advances the page when the adapter reaches the end. The same response stream
 * carries SELECT, which forwards the chosen notification to NotificationActivity.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.NotificationResponse;
import com.fendalor.testahel.child.data.model.utils.Status;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.activity.NotificationActivity;
import com.fendalor.testahel.child.ui.adapter.NotificationFlexAdapter;
import com.fendalor.testahel.child.ui.adapter.ProgressItem;
import com.fendalor.testahel.child.ui.viewModel.NotificationViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NetworkUtil;
import com.fendalor.testahel.child.utils.ResourceProvider;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The notification list, page by page with endless scrolling. Tapping a notification hands it to
 * NotificationActivity, which returns its type.
 */
public class NotificationFragment extends BaseFragment implements FlexibleAdapter.EndlessScrollListener {

    private NotificationViewModel mViewModel;
    private NotificationFlexAdapter adapter;
    /**
     * One progress row, reused as the footer each time endless scrolling is turned on.
     */
    private ProgressItem progressItem = new ProgressItem();
    private RecyclerView rvNotifications;
    private TextView tvEmpty;
    private ProgressBar centerProgressBar;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        initializeView(view);
        return view;
    }

    private void initializeView(View view) {
        view.findViewById(R.id.close_container).setOnClickListener(v -> requireActivity().onBackPressed());
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(R.string.notifications);

        tvEmpty = view.findViewById(R.id.tv_empty);
        centerProgressBar = view.findViewById(R.id.center_progress_bar);
        rvNotifications = view.findViewById(R.id.rv_notifications);
        rvNotifications.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts empty and receives this fragment as its listener.
        adapter = new NotificationFlexAdapter(new ArrayList<>(), this);
        rvNotifications.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Repository repository = new Repository(new ResourceProvider(requireContext()),
                ApiCallService.getInstance(getActivity()).getAPI());
        // The factory is needed because the view model is built with the repository.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(NotificationViewModel.class);
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse response) {
                if (response != null)
                    handleResponse(response);
            }
        });

        // The view model is scoped to this fragment and can outlast its view, so the paging state
        // is reset before the first request asks for page 1.
        mViewModel.notificationPageNumber = 1;
        mViewModel.isLoadMore = false;
        mViewModel.getNotifications();
    }

    private void handleResponse(NotificationResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                centerProgressBar.setVisibility(View.GONE);
                List<AbstractFlexibleItem> items = response.getFlexibleItems();
                // isLoadMore tells an appended page from a first load. A later page goes to
                // onLoadMoreComplete, which adds it after the current rows, while a first load
                // replaces the whole set and sets the empty label.
                if (mViewModel.isLoadMore) {
                    mViewModel.isLoadMore = false;
                    adapter.onLoadMoreComplete(items);
                } else {
                    adapter.updateDataSet(items, false);
                    tvEmpty.setText(R.string.no_notifications);
                    tvEmpty.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                }
                // Endless scrolling runs only while the server reports pages after this one.
                if (mViewModel.isHasLoadMore)
                    adapter.setEndlessScrollListener(this, progressItem);
                else
                    adapter.setEndlessProgressItem(null);
                break;

            case NO_INTERNET:
            case SERVER_ERROR:
                centerProgressBar.setVisibility(View.GONE);
                if (mViewModel.isLoadMore) {
                    // The failed page is asked for again on the next scroll to the end.
                    mViewModel.isLoadMore = false;
                    mViewModel.notificationPageNumber--;
                    // Null ends the load-more with no new rows. For example, a failed page 3 sets
                    // the number back to 2, and the next scroll asks for 3 again.
                    adapter.onLoadMoreComplete(null);
                } else {
                    // On a first load, the error replaces the empty text, chosen by the status:
                    // NO_INTERNET or SERVER_ERROR.
                    tvEmpty.setText(response.getStatus() == Status.NO_INTERNET
                            ? R.string.no_internet_connection : R.string.server_error);
                    tvEmpty.setVisibility(View.VISIBLE);
                }
                break;

            case SELECT:
                ((NotificationActivity) requireActivity()).selectNotification(response.getSelectedNotification());
                break;

            default:
                break;
        }
    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // Offline the view model answers with the whole cache, which is already shown.
        if (mViewModel.isHasLoadMore && NetworkUtil.isConnected(requireContext())) {
            // The page number and the flag are set before the request, so the response is handled
            // as an append of the next page.
            mViewModel.notificationPageNumber++;
            mViewModel.isLoadMore = true;
            mViewModel.getNotifications();
        } else {
            // Without more pages or a connection, the footer is closed with no new rows.
            adapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {
    }
}
