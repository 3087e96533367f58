/*
 * Runs the child's main screen: a three-page pager of statistics, home and rewards fragments
 * driven by a custom tab strip, plus the profile and realtime data syncing behind it. onCreate
 * builds the view model, starts a device update, registers for bus events and the connectivity
 * broadcast, then either signs in to Firebase or, when a user is already signed in, attaches the
 * realtime database listeners directly. A true value from the view model's sign-in publisher
 * attaches those listeners too. Profile replies are written into shared preferences and re-checked
 * for an inactive account, which sends the user to the welcome screen. onDestroy undoes the
 * registrations, subscriptions and listeners.
 */
package com.fendalor.testahel.child.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.TestahelApplication;
import com.fendalor.testahel.child.data.model.Notification;
import com.fendalor.testahel.child.data.model.SyncModel;
import com.fendalor.testahel.child.data.model.User;
import com.fendalor.testahel.child.data.model.UserDataResponse;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.ui.broadcastReceiver.NetworkChangeReceiver;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.ui.fragment.HomeFragment;
import com.fendalor.testahel.child.ui.fragment.NewStatisticsFragment;
import com.fendalor.testahel.child.ui.fragment.RewardsContainerFragment;
import com.fendalor.testahel.child.ui.viewModel.MainViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.ui.widget.NonSwipeableViewPager;
import com.fendalor.testahel.child.utils.FirebaseAuthHelper;
import com.fendalor.testahel.child.utils.NetworkUtil;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnClickListener{
    private static final String TAG = "MainActivity";
    private TextView tvTitle;
    private ImageView imgProfile;
    private TextView tvName;
    private TextView notificationDot;
    private NonSwipeableViewPager pageContainer;
    private TabLayout tabLayout;
    /**
     * Indicator views of the three custom tabs; the tab listener shows the selected one and hides
     * others.
     */
    public View indicator1;
    public View indicator2;
    public View indicator3;
    private ImageView imgTabOne;
    private ImageView imgTabTwo;
    private ImageView imgTabThree;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Set from the launch intent's extra; a reward type makes onCreate open the rewards tab.
     */
    private String notificationType;
    private FirebaseDatabase database;
    /**
     * Every value listener this activity adds, keyed by the reference it was added to, so
     * onDestroy can detach each one.
     */
    private final Map<DatabaseReference, ValueEventListener> databaseListeners = new HashMap<>();
    private MainViewModel mViewModel;
    /**
     * Holds the sign-in and logout subscriptions; disposed in onDestroy.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Bundle bundle = getIntent().getExtras();
        // The extra is read only when the launching intent carries one; otherwise notificationType
        // stays null and the home tab stays selected.
        if(bundle != null && bundle.containsKey(EXTRA_NOTIFICATION_TYPE)) {
            notificationType = getIntent().getStringExtra(EXTRA_NOTIFICATION_TYPE);
        }
        Repository repository = new Repository(new ResourceProvider(this, this),
                ApiCallService.getInstance(this).getAPI());
        // ViewModelProviders keeps the same MainViewModel across configuration changes; the
        // factory supplies the application and repository it is built with.
        mViewModel = ViewModelProviders
                .of(this, new ViewModelFactory(getApplication(),repository))
                .get(MainViewModel.class);
        mViewModel.setContext(this);
        mViewModel.updateDevice();
        // Profile replies arrive as LiveData tied to this activity's lifecycle; null values are
        // skipped.
        mViewModel.profileResponse().observe(this, user -> {
            if (user != null) handleProfileResponse(user);
        });

        // Subscribes this activity's @Subscribe methods on these four channels until onDestroy
        // unregisters it.
        NYBus.get().register(this, TestahelChangeEvent.UPDATE_LANGUAGE_EVENT,
                TestahelChangeEvent.NEW_DEVICE_UPDATED_EVENT,
                TestahelChangeEvent.NEW_FCM_TOPIC_SUBSCRIPTION_EVENT,
                TestahelChangeEvent.NETWORK_CHANGE_EVENT);

        // initializeView must run before the tab selections further down, since it creates the
        // tabs they look up by index.
        initializeView();
        // Checks the stored active flag before any profile reply arrives, so an account already
        // stored as inactive leaves at once.
        updateData();
        // The subscription is set up before the sign-in call so a result published by the sign-in
        // helper reaches initializeFirebaseDatabase.
        observeOnFirebaseSignIn();
        // With a user already signed in there is no sign-in to wait for, so the listeners are
        // attached directly.
        if (FirebaseAuth.getInstance().getCurrentUser() == null){
            FirebaseAuthHelper.signInToFirebase(this, mViewModel.getFirebaseSignInPublisher());
        } else {
            initializeFirebaseDatabase();
        }
        networkChangeReceiver = new NetworkChangeReceiver();
        // CONNECTIVITY_ACTION broadcasts on network changes; the receiver is unregistered in
        // onDestroy.
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Tabs were added before the tab listener, so the first tab was selected without a
        // callback; selecting index 1 here runs the listener and shows the home page.
        tabLayout.getTabAt(1).select();
        // A reward notification then moves on from home to the rewards tab (index 2); any other
        // type keeps home.
        if (notificationType != null && !notificationType.isEmpty()){
            if (notificationType.equals(Notification.NotificationType.REWARD.getValue())) {
                tabLayout.getTabAt(2).select();
            }
        }
        observeOnChildDeletedAction();
    }

    /**
     * Only a true sign-in result attaches the database listeners; false does nothing. Results are
     * delivered on the main thread.
     */
    private void observeOnFirebaseSignIn() {
        compositeDisposable.add(mViewModel.getFirebaseSignInPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signedIn -> {
                    if (signedIn) initializeFirebaseDatabase();
                }));
    }

    /**
     * Reacts to the application-wide logout publisher; a true value sends the user back to the
     * splash screen.
     */
    private void observeOnChildDeletedAction() {
        compositeDisposable.add(((TestahelApplication) getApplicationContext())
                .getLogoutAppPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(shouldLogout -> {
                    if (shouldLogout) openLoginScreen();
                }));
    }

    /**
     * Clears the saved token and signed-in flag before leaving, so the stored session reads as
     * signed out. finishAffinity closes this activity and those below it in the task before the
     * splash screen starts.
     */
    private void openLoginScreen() {
        Toast.makeText(this, getResources().getString(R.string.child_deleted), Toast.LENGTH_SHORT).show();
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.TOKEN_KEY, null);
        SharedPrefHelper.setSharedBoolean(this, SharedPrefHelper.IS_SIGNED_IN_KEY, false);
        finishAffinity();
        startActivity(new Intent(this, SplashActivity.class));
    }

    private void initializeView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        imgProfile = findViewById(R.id.img_profile);
        tvName = findViewById(R.id.tv_name);
        // The middle (home) tab's icon and title are made invisible below; this button selects
        // that tab.
        ImageView homeButton =  findViewById(R.id.home_button);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tabLayout.selectTab(tabLayout.getTabAt(1));
            }
        });
        pageContainer = findViewById(R.id.vp_tabs);
        tabLayout = findViewById(R.id.tab_layout);
        SectionsPagerAdapter pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pageContainer.setAdapter(pagerAdapter);
        // A limit of 3 keeps every page of the three-page adapter alive while switching tabs.
        pageContainer.setOffscreenPageLimit(3);
        // Each tab gets its own inflated copy of the same layout, so each has separate image,
        // title and indicator views.
        ConstraintLayout tab1 = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ConstraintLayout tab2 = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ConstraintLayout tab3 = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        imgTabOne = tab1.findViewById(R.id.img_tab);
        TextView tvTitleOne = tab1.findViewById(R.id.title);
        tvTitleOne.setText(getString(R.string.statistics));
        imgTabTwo  = tab2.findViewById(R.id.img_tab);
        TextView tvTitleTwo = tab2.findViewById(R.id.title);
        tvTitleTwo.setText(getString(R.string.home));
        imgTabTwo.setVisibility(View.INVISIBLE);
        tvTitleTwo.setVisibility(View.INVISIBLE);
        imgTabThree  = tab3.findViewById(R.id.img_tab);
        TextView tvTitleThree = tab3.findViewById(R.id.title);
        tvTitleThree.setText(getString(R.string.rewards));
        indicator1 = tab1.findViewById(R.id.indicator);
        indicator2 = tab2.findViewById(R.id.indicator);
        indicator3 = tab3.findViewById(R.id.indicator);
        // Initial indicator state only; the tab listener changes the indicators on each selection.
        indicator1.setVisibility(View.VISIBLE);
        indicator2.setVisibility(View.INVISIBLE);
        imgTabOne.setImageResource(R.drawable.ic_icon_metro_chart_pie);
        imgTabTwo.setImageResource(R.drawable.ic_icon_material_home);
        imgTabThree.setImageResource(R.drawable.ic_icon_awesome_gift);
        // Explicit positions 0 to 2 match the adapter's page order and the cases in the listener's
        // switch.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab1), 0);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab2), 1);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tab3), 2);
        // Only selection is handled; unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each case shows the chosen tab's indicator, moves the pager without animation,
                // and tints the chosen icon white and the others with the translucent white.
                switch(tab.getPosition()){
                    case 0:
                       indicator1.setVisibility(View.VISIBLE);
                       indicator2.setVisibility(View.GONE);
                       indicator3.setVisibility(View.GONE);
                       pageContainer.setCurrentItem(0, false);
                       imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), PorterDuff.Mode.SRC_IN);
                       imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.whiteWithOpacity), PorterDuff.Mode.SRC_IN);
                       imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.whiteWithOpacity), PorterDuff.Mode.SRC_IN);
                        break;
                    case 1:
                        pageContainer.setCurrentItem(1,false);
                        indicator1.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.whiteWithOpacity), PorterDuff.Mode.SRC_IN);
                        imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.white), PorterDuff.Mode.SRC_IN);
                        imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.whiteWithOpacity), PorterDuff.Mode.SRC_IN);
                        break;
                    case 2:
                      indicator3.setVisibility(View.VISIBLE);
                      indicator1.setVisibility(View.GONE);
                      indicator2.setVisibility(View.GONE);
                      pageContainer.setCurrentItem(3,false);
                      imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.whiteWithOpacity), PorterDuff.Mode.SRC_IN);
                      imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.whiteWithOpacity), PorterDuff.Mode.SRC_IN);
                      imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this,R.color.white), PorterDuff.Mode.SRC_IN);
                      break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Called from onCreate or from the sign-in subscription; each of the three listeners it
     * attaches is recorded in databaseListeners.
     */
    private void initializeFirebaseDatabase() {
        database = FirebaseDatabase.getInstance();
        initializeCategoryFirebase();
        initializeParentRewards();
        initChildrenFirebase();
    }

    private void initChildrenFirebase() {
        Log.d(TAG, "initChildrenFirebase: "+ SharedPrefHelper.getSharedString(this, SharedPrefHelper.ID_KEY));

        // Listens on children/<stored child id>; the id comes from shared preferences, so it is
        // whatever updateProfile or sign-in last stored.
        DatabaseReference ref = database
                .getReference("children")
                .child(SharedPrefHelper
                        .getSharedString(this, SharedPrefHelper.ID_KEY));

        // addValueEventListener returns the listener it was given, so the map holds the exact
        // object onDestroy removes.
        databaseListeners.put(ref, ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SyncModel data = dataSnapshot.getValue(SyncModel.class);
                Log.d(TAG, "onDataChange: "+dataSnapshot.toString());
                // getValue gives null when the node holds no data; such snapshots are ignored, and
                // others go to partialSync.
                if (data != null)
                    mViewModel.partialSync(data);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        }));
    }

    private void initializeParentRewards() {
        // Same pattern on parents/<stored parent uid>, feeding the full rewards sync.
        DatabaseReference ref = database.getReference("parents")
                .child(SharedPrefHelper.getSharedString(this, SharedPrefHelper.PARENT_UID));
        databaseListeners.put(ref, ref.addValueEventListener(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        SyncModel data = dataSnapshot.getValue(SyncModel.class);
                        if (data != null)
                            mViewModel.syncAllRewards(data);
                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                }));
    }

    private void initializeCategoryFirebase() {
        // Shared categories node under parents, independent of any stored id; feeds the suggested
        // behavior categories.
        DatabaseReference ref = database.getReference("parents")
                .child("behaviorsCategories");

        databaseListeners.put(ref, ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SyncModel data = dataSnapshot.getValue(SyncModel.class);
                if (data != null)
                    mViewModel.syncSuggestedBehaviorsCategories(data);
            }

            @Override
            public void onCancelled(DatabaseError error) {

            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; it is caught so the rest of teardown still runs.
        try {
            unregisterReceiver(networkChangeReceiver);
        } catch (IllegalArgumentException ex){

        }
        // Drops this subscriber from the bus so no events reach a destroyed activity.
        NYBus.get().unregister(this, TestahelChangeEvent.UPDATE_LANGUAGE_EVENT,
                TestahelChangeEvent.ADD_DELETE_UPDATE_EVENT,
                TestahelChangeEvent.NEW_DEVICE_UPDATED_EVENT,
                TestahelChangeEvent.NEW_FCM_TOPIC_SUBSCRIPTION_EVENT,
                TestahelChangeEvent.NETWORK_CHANGE_EVENT);
        // Disposing ends the sign-in and logout subscriptions; the disposable cannot take new ones
        // afterwards.
        compositeDisposable.dispose();
        // The realtime database listeners go too; a new instance adds its own.
        for (Map.Entry<DatabaseReference, ValueEventListener> entry : databaseListeners.entrySet())
            entry.getKey().removeEventListener(entry.getValue());
    }

    @Override
    public void onBackPressed(){
        // Back from statistics or rewards returns to home; only on home does it offer to leave.
        if(tabLayout.getSelectedTabPosition() != 1) {
            tabLayout.getTabAt(1).select();
        } else {
            showExitAlert();
        }
    }

    private void handleProfileResponse(UserDataResponse userDataResponse) {
        // Only a SUCCESS status updates the profile; every other status is ignored here.
        switch (userDataResponse.getStatus()) {
            case SUCCESS:
                User user = userDataResponse.getUser();
                updateProfile(user);
                break;
            default:
                break;
        }
    }

    /**
     * Copies each profile field into shared preferences, then re-runs updateData so the freshly
     * stored active flag decides whether the user may stay.
     */
    private void updateProfile(User user) {
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.ID_KEY, user.getId());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.NAME_KEY, user.getName());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.LOGIN_ID_KEY, user.getLoginId());
        // The password is not kept on the device: null removes one stored before.
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.PASSWORD_KEY, null);
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.GENDER_KEY, user.getSex());
        SharedPrefHelper.setSharedInteger(this, SharedPrefHelper.BIRTH_DATE_KEY, user.getBirthDate());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.IMAGE_URL_KEY, user.getImageUrl());
        SharedPrefHelper.setSharedInteger(this, SharedPrefHelper.IS_ACTIVE_KEY, user.getIsActive());
        SharedPrefHelper.setSharedLong(this, SharedPrefHelper.CREATED_AT_KEY, user.getCreatedAt());
        SharedPrefHelper.setSharedLong(this, SharedPrefHelper.UPDATED_AT_KEY, user.getUpdatedAt());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.TOKEN_KEY, user.getToken());
        updateData();
    }

    private void updateData() {
        // Any active flag other than 1 counts as a deleted child: the message is shown, all
        // preferences are cleared and the welcome screen starts with FLAG_ACTIVITY_CLEAR_TASK,
        // which clears the existing task's activities.
        if (SharedPrefHelper.getSharedInteger(this, SharedPrefHelper.IS_ACTIVE_KEY) !=1){
            showFailedMessage(getString(R.string.child_deleted));
            SharedPrefHelper.clearSharedPref(this);
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }


    private void showExitAlert() {
        // The listener passed here finishes the activity when its dialog button is pressed.
        Utils.showAlertDialog(this, getString(R.string.exit),
                getString(R.string.exit_note), getString(R.string.cancel),
                getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Routes taps from the notification and settings containers; other ids are ignored.
        switch (view.getId()) {
            case R.id.notification_container:
                openNotificationActivity();
                break;
            case R.id.setting_container:
                openSettingsActivity();
                break;
        }
    }

    private void openWishListActivity() {
        Intent intent = new Intent(this, WishListActivity.class);
        startActivity(intent);
    }

    private void openSettingsActivity() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    private void openNotificationActivity() {
        Intent intent = new Intent(this, NotificationActivity.class);
        // This request code is the one onActivityResult checks.
        startActivityForResult(intent, EXTRA_SELECT_NOTIFICATION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the notification screen is handled; NotificationActivity
        // sets RESULT_OK with the type extra when a notification is chosen.
        if (requestCode == EXTRA_SELECT_NOTIFICATION && resultCode == RESULT_OK) {
            // This local value shadows the field of the same name; the field keeps its launch
            // value.
            String notificationType = data.getStringExtra(EXTRA_NOTIFICATION_TYPE);
            // setIntent makes later getIntent calls see the returned data; a reward type keeps its
            // extra there, any other type goes home and has the extra removed.
            setIntent(data);
            if (notificationType != null && !notificationType.isEmpty()) {
                if (notificationType.equals(Notification.NotificationType.REWARD.getValue())) {
                    tabLayout.getTabAt(2).select();
                } else {
                    tabLayout.getTabAt(1).select();
                    getIntent().removeExtra(EXTRA_NOTIFICATION_TYPE);
                }
            }
        }
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }

    @Override
    public boolean initStickerDialog() {
        return true;
    }

    /**
     * Restarting with the same intent rebuilds the screen, so its views are created again with the
     * new language's resources.
     */
    @Subscribe(channelId = TestahelChangeEvent.UPDATE_LANGUAGE_EVENT)
    public void onLanguageStatusChangedEvent(TestahelChangeEvent event) {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Maps the three tab positions to new fragment instances; FragmentPagerAdapter calls getItem
     * only when a page's fragment does not already exist.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            switch (position) {
                case 0:
                    return NewStatisticsFragment.newInstance();
                case 1:
                    return HomeFragment.newInstance();
                case 2:
                    return RewardsContainerFragment.newInstance();
                // Out-of-range positions fall back to a home page.
                default:
                    return HomeFragment.newInstance();
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Defers to the base class, which reports every page as unchanged, so existing
            // fragments are kept when the adapter is notified of changes.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }
    }

    /**
     * A new device token triggers the same device update onCreate starts with.
     */
    @Subscribe(channelId = TestahelChangeEvent.NEW_DEVICE_UPDATED_EVENT)
    public void onNewFcmTokenEvent(TestahelChangeEvent event) {
        mViewModel.updateDevice();
    }

    /**
     * Forwards a topic subscription change to the view model.
     */
    @Subscribe(channelId = TestahelChangeEvent.NEW_FCM_TOPIC_SUBSCRIPTION_EVENT)
    public void onSubscriptionChangeEvent(TestahelChangeEvent event) {
        mViewModel.updateSubscription();
    }

    @Subscribe(channelId = TestahelChangeEvent.NETWORK_CHANGE_EVENT)
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        // Only a change that leaves the device connected resends the device update; a disconnect
        // does nothing.
        if (NetworkUtil.isConnected(this))
        mViewModel.updateDevice();
    }
}
