/*
 * Shows a contact screen with a close button and address, email and website cards, and watches
 * connectivity to toggle a warning bar. Clicks from the close container and the cards all go to
 * the single onClick, which switches on the view id. Network events arrive over the NYBus channel
 * only between onStart and onStop, and the handler uses the root view saved in onCreateView.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.NetworkUtil;

public class ContactUsFragment extends BaseFragment implements View.OnClickListener {

    private View view;

    public ContactUsFragment() {
    }

    /**
     * Stores the title under the base class's EXTRA_TOOLBAR_TITLE key in the arguments bundle, so
     * it survives fragment recreation.
     */
    public static ContactUsFragment newInstance(String title) {
        ContactUsFragment fragment = new ContactUsFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TOOLBAR_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because the network event handler looks up the warning bar on this view
        // after creation.
        view = inflater.inflate(R.layout.contact_us_fragment, container, false);
        this.initializeView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop so events only reach a started
        // fragment.
        NYBus.get().register(this, TestahelChangeEvent.NETWORK_CHANGE_EVENT);
    }

    @Override
    public void onStop() {
        super.onStop();
        NYBus.get().unregister(this, TestahelChangeEvent.NETWORK_CHANGE_EVENT);
    }

    @Subscribe(channelId = TestahelChangeEvent.NETWORK_CHANGE_EVENT)
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        // Each event rechecks the current connection rather than reading the event, so the warning
        // always matches the state at delivery time.
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view){
        Toolbar tb = view.findViewById(R.id.toolbar);
        // The close container sits inside the toolbar and is hidden by default in the layout's own
        // state, so it is made visible here.
        LinearLayout containerView = tb.findViewById(R.id.close_container);
        containerView.setOnClickListener(this);
        containerView.setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.contact_us));

        CardView address = view.findViewById(R.id.cv_address);
        CardView email = view.findViewById(R.id.cv_email);
        CardView site = view.findViewById(R.id.cv_website);

        address.setOnClickListener(this);
        email.setOnClickListener(this);
        site.setOnClickListener(this);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.close_container:
                // Closing goes through the activity's back handling, so it behaves like the system
                // back button.
                getActivity().onBackPressed();
                break;

            case R.id.cv_email:
                // A mailto URI built from parts with ACTION_SENDTO limits the chooser to apps that
                // handle email.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",getString(R.string.testahel_email), null));
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
                break;

            case R.id.cv_website:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.testahel_site)));
                startActivity(browserIntent);
                break;

            default:
                break;
        }
    }
}
