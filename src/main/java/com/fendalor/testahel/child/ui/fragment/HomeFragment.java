/*
 * Builds the home tab view in onCreateView, then in onActivityCreated ties it to a fragment-scoped
 * HomeViewModel: the points response fills the total, and the activities list feeds
 * ActivityAdapter and the empty label. onStart refreshes the name, the picture and the
 * notification dot from SharedPrefHelper and registers a local receiver for NOTIFICATION_RECEIVED,
 * and onStop unregisters it, so the receiver only touches the dot while the view exists. Settings
 * and notification taps go to the host activity, which must implement View.OnClickListener.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ChildActivity;
import com.fendalor.testahel.child.data.model.ChildReward;
import com.fendalor.testahel.child.data.model.PointChangeResponse;
import com.fendalor.testahel.child.ui.adapter.ActivityAdapter;
import com.fendalor.testahel.child.ui.viewModel.HomeViewModel;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NotificationUtils;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the child's behaviors, goals and skills newest first, and the points total. The
 * toolbar shows the stored profile and hands its settings and notification clicks to the host
 * activity.
 */
public class HomeFragment extends BaseFragment {

    private HomeViewModel mViewModel;
    private ActivityAdapter activityAdapter;
    private RecyclerView rvActivities;
    private TextView tvNoActivities;
    private TextView tvPoints;
    private TextView tvName;
    private ImageView imgProfile;
    private TextView notificationDot;
    /**
     * One receiver exists per fragment, and it is reused by each onStart and onStop pair.
     */
    private NotificationReceiver notificationReceiver = new NotificationReceiver();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initializeView(view);
        return view;
    }

    private void initializeView(View view) {
        tvName = view.findViewById(R.id.tv_name);
        imgProfile = view.findViewById(R.id.img_profile);
        notificationDot = view.findViewById(R.id.notification_dot);
        tvPoints = view.findViewById(R.id.tv_points);
        tvNoActivities = view.findViewById(R.id.tv_no_activities);

        // MainActivity.onClick opens settings or notifications by the clicked view's id.
        View.OnClickListener hostListener = (View.OnClickListener) requireActivity();
        view.findViewById(R.id.setting_container).setOnClickListener(hostListener);
        view.findViewById(R.id.notification_container).setOnClickListener(hostListener);

        rvActivities = view.findViewById(R.id.rv_activities);
        rvActivities.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts empty, and the activities observer replaces its data once the view
        // model delivers.
        activityAdapter = new ActivityAdapter(requireContext(), new ArrayList<>());
        rvActivities.setAdapter(activityAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders.of(this) scopes the view model to this fragment. The observers use
        // the view lifecycle owner, so they are removed when the view is destroyed.
        mViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        mViewModel.pointsChangeResponse().observe(getViewLifecycleOwner(), new Observer<PointChangeResponse>() {
            @Override
            public void onChanged(PointChangeResponse response) {
                // A null response leaves the last shown total in place.
                if (response != null)
                    tvPoints.setText(String.valueOf(response.getPoint()));
            }
        });
        mViewModel.getActivities().observe(getViewLifecycleOwner(), new Observer<List<ChildActivity>>() {
            @Override
            public void onChanged(List<ChildActivity> activities) {
                // A null list leaves both the rows and the empty label as they were. An empty list
                // shows the label: zero activities gives VISIBLE, and three gives GONE.
                if (activities == null) return;
                activityAdapter.setChildActivities(activities);
                tvNoActivities.setVisibility(activities.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        // Observed only so that a change in the rewards recomputes the points total.
        mViewModel.getRewards().observe(getViewLifecycleOwner(), new Observer<List<ChildReward>>() {
            @Override
            public void onChanged(List<ChildReward> rewards) {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(notificationReceiver, new IntentFilter(NotificationUtils.NOTIFICATION_RECEIVED));
        // The profile is read again on every start, so a name or picture changed elsewhere shows
        // when the tab returns.
        showProfile();
        // The dot follows the stored flag on each start, and the receiver can only turn it on
        // while the fragment is started.
        boolean showDot = SharedPrefHelper.getSharedBoolean(requireContext(), SharedPrefHelper.SHOW_NOTIFICATION_DOT);
        notificationDot.setVisibility(showDot ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here matches the onStart registration, so the receiver is never left
        // registered after the fragment stops.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver);
    }

    private void showProfile() {
        tvName.setText(SharedPrefHelper.getSharedString(requireContext(), SharedPrefHelper.NAME_KEY));
        Utils.loadImage(requireContext(), imgProfile,
                SharedPrefHelper.getSharedString(requireContext(), SharedPrefHelper.IMAGE_URL_KEY));
    }

    /**
     * Shows the dot as soon as a push message arrives while the screen is shown.
     */
    public class NotificationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The intent is not read, so any broadcast matching the filter shows the dot without
            // changing the stored flag.
            notificationDot.setVisibility(View.VISIBLE);
        }
    }
}
