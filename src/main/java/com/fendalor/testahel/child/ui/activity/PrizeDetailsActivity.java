/*
 * Shows one prize's details for a product id passed in the intent and lets the child ask a parent
 * to add the chosen variant to a wish list. onCreate sets up the views first, then builds
 * PrizeDetailsViewModel, observes its two LiveData feeds and requests the prize. Prize results
 * fill in the name, description, image pager, price and variant text. Wish-list results are
 * reported as toasts. The view model holds the current prize and the selected variant, and the
 * variant sheet, the price text and the wish-list request all read that shared selection.
 */
package com.fendalor.testahel.child.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.ApiResponse;
import com.fendalor.testahel.child.data.model.PrizeImageModel;
import com.fendalor.testahel.child.data.model.PrizeModel;
import com.fendalor.testahel.child.data.model.PrizeResponseModel;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.databinding.ActivityPrizeDetailsBinding;
import com.fendalor.testahel.child.ui.bottomSheet.AskParentFragment;
import com.fendalor.testahel.child.ui.bottomSheet.VariantsBottomSheet;
import com.fendalor.testahel.child.ui.fragment.PrizeImageFragment;
import com.fendalor.testahel.child.ui.listener.SelectedVariantListener;
import com.fendalor.testahel.child.ui.viewModel.PrizeDetailsViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.fendalor.testahel.child.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the toolbar close listener and as the variant sheet's callback, so both
 * onClick and onVariantSelected come back here.
 */
public class PrizeDetailsActivity extends BaseActivity implements View.OnClickListener, SelectedVariantListener {

    private ActivityPrizeDetailsBinding activityPrizeDetailsBinding;
    private PrizeDetailsViewModel mViewModel;
    private String productId;
    private String variantId;

    /**
     * Index into the prize's variants list used as the initial selection: index 0 shows the first
     * variant until another selection replaces it.
     */
    public static final int DEFAULT_SELECTED_VARIANT = 0;

    private ProgressDialog progressDialog;
    private AlertDialog alertDialog;
    private boolean firstAlert = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityPrizeDetailsBinding = DataBindingUtil.setContentView(this, R.layout.activity_prize_details);
        // Read before adjustViewModel, which passes it straight to callPrizeApi; a missing extra
        // leaves it null.
        productId = getIntent().getStringExtra("product_id");
        // Set when the prize is opened from a wish: that variant is selected instead of the first.
        variantId = getIntent().getStringExtra("variant_id");
        // Views and click listeners are set up before the view model, so the binding is ready
        // before any observer can touch it.
        adjustView();
        adjustViewModel();
    }

    private void adjustViewModel() {
        Repository repository = new Repository(new ResourceProvider(this), ApiCallService.getInstance(this).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(repository);
        // ViewModelProviders returns the existing instance for this activity across configuration
        // changes; the factory is used only to create the first one.
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(PrizeDetailsViewModel.class);

        // LiveData may carry null, so only non-null values are handled; overload resolution picks
        // the handleResponse that matches this feed's element type.
        mViewModel.response().observe(this, response -> {
            if (response != null)
                handleResponse(response);
        });

        mViewModel.getWishListResponseLiveData().observe(this, apiResponse -> {
            if (apiResponse != null)
                handleResponse(apiResponse);
        });

        // First fetch; tryAgainText repeats this same call after an error.
        mViewModel.callPrizeApi(productId);
    }

    /**
     * Reports a request as toasts rather than inline text: SUCCESS shows the server message and
     * finishes the activity, while each listed failure state hides the spinner and keeps the
     * screen open for another try.
     */
    private void handleResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case LOADING:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                Utils.showSuccessToast(this, response.getMessage());
                finish();
                break;
            case ERROR:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                // ERROR is reported as the item being unavailable rather than as a generic
                // failure.
                Utils.showFailedToast(this, getString(R.string.item_not_available));
                break;
            case SERVER_ERROR:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                Utils.showFailedToast(this, getString(R.string.error_happened_try_again));
                break;
            case NO_INTERNET:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                Utils.showFailedToast(this, getString(R.string.no_internet_connection));
                break;
        }
    }

    /**
     * This method to handle the response of all type that the code could be and when the data is ok
     * will set the data
     *
     * @param response Response of the type {@link PrizeResponseModel}
     */

    private void handleResponse(PrizeResponseModel response) {

        // Failures replace the content with the inline noInternetText message plus tryAgainText;
        // the three failure cases differ only in the message string.
        switch (response.getStatus()) {
            case LOADING:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                // Only SUCCESS renders data; addToCartParent is made visible only inside
                // showProductData.
                showProductData(response.getPrize());
                break;
            case ERROR:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityPrizeDetailsBinding.noInternetText.setText(R.string.item_not_available);
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case SERVER_ERROR:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityPrizeDetailsBinding.noInternetText.setText(R.string.error_happened_try_again);
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            case NO_INTERNET:
                activityPrizeDetailsBinding.centerProgressBar.setVisibility(View.GONE);
                activityPrizeDetailsBinding.noInternetText.setText(R.string.no_internet_connection);
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.VISIBLE);
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Any exception while applying the prize, such as an empty variants list at index 0 or a
     * non-numeric variant_id, is caught and closes the screen.
     */
    private void showProductData(PrizeModel prizeModel) {
        try {
            // The first variant becomes the selection before any override, so a prize opened
            // without a variant_id still has a price to show.
            mViewModel.setCurrentSelectedVariant(prizeModel.getVariants().get(DEFAULT_SELECTED_VARIANT));
            mViewModel.setCurrentPrizeModel(prizeModel);
            // setCurrentVariant takes a numeric id, so the string extra is parsed: "12" selects id
            // 12, while "abc" throws NumberFormatException into the catch below.
            if (variantId != null)
                mViewModel.setCurrentVariant(Integer.parseInt(variantId));
            activityPrizeDetailsBinding.name.setText(mViewModel.getCurrentPrizeModel().getName(this));

            /* To Display the Html tags we used fromHtml() */
            if (prizeModel.getDescription(this) != null) {
                activityPrizeDetailsBinding.description.setText(Html.fromHtml(mViewModel.getCurrentPrizeModel().getDescription(this)));
                // LinkMovementMethod makes links inside the HTML description clickable.
                activityPrizeDetailsBinding.description.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // A new adapter is built on every successful load, with one PrizeImageFragment per
            // image destination in list order; when there are no images, a single fallback page
            // keeps the pager from being empty.
            FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
            for (PrizeImageModel prizeImageModel : mViewModel.getCurrentPrizeModel().getImage())
                adapter.addFragment(PrizeImageFragment.newInstance(prizeImageModel.getDestination()));
            if (mViewModel.getCurrentPrizeModel().getImage().isEmpty())
                adapter.addFragment(PrizeImageFragment.newInstance("https://image.com"));

            activityPrizeDetailsBinding.imagesViewPager.setAdapter(adapter);
            activityPrizeDetailsBinding.addToCartParent.setVisibility(View.VISIBLE);
            // Price text is rebuilt from the selected variant's price, e.g. an int price of 25 is
            // passed as "25" to getPriceTextForString; onVariantSelected repeats this step.
            activityPrizeDetailsBinding.totalPriceText.setText(mViewModel.getCurrentPrizeModel().getPriceTextForString(this, String.valueOf(mViewModel.getCurrentSelectedVariant().getPrice())));
            activityPrizeDetailsBinding.variantsSelection.setText(prizeModel.getVariantText(this, mViewModel.getCurrentSelectedVariant()));
            // With zero or one variant there is nothing to choose, so the selector is hidden.
            if (prizeModel.getVariants().size() <= 1)
                activityPrizeDetailsBinding.variantsSelection.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Setup that does not depend on prize data; the click listeners read the view model only when
     * tapped, so they work once a prize has loaded.
     */
    private void adjustView() {
        activityPrizeDetailsBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        activityPrizeDetailsBinding.toolbar.closeContainer.setOnClickListener(this);
        activityPrizeDetailsBinding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        activityPrizeDetailsBinding.toolbar.tvTitle.setText(R.string.prize_details);
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        activityPrizeDetailsBinding.toolbar.tvTitle.setTextSize(20);
        Typeface font = ResourcesCompat.getFont(this, R.font.neo_sans_arabic_bold);
        activityPrizeDetailsBinding.name.setTypeface(font);
        activityPrizeDetailsBinding.addToCartText.setTypeface(font);
        activityPrizeDetailsBinding.totalPriceText.setTypeface(font);
        activityPrizeDetailsBinding.variantsSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current variant id so the sheet can mark it. Picks come back through
                // onVariantSelected.
                VariantsBottomSheet.newInstance(mViewModel.getCurrentPrizeModel(), PrizeDetailsActivity.this, mViewModel.getCurrentSelectedVariant().getId()).show(getSupportFragmentManager(), "VariantBottomSheet");
            }
        });
        // Retry hides the inline error first, so the next LOADING state shows only the spinner.
        activityPrizeDetailsBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityPrizeDetailsBinding.noInternetText.setVisibility(View.GONE);
                activityPrizeDetailsBinding.tryAgainText.setVisibility(View.GONE);
                mViewModel.callPrizeApi(productId);
            }
        });
        activityPrizeDetailsBinding.addToCartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // On send, the selected variant's id goes to addToWishList as a string (id 7
                // becomes "7"), so the request uses whichever variant is selected when Send is
                // tapped.
                AskParentFragment askParentFragment = AskParentFragment.newInstance(new AskParentFragment.SendCallback() {
                    @Override
                    public void onSendClicked(String description) {
                        mViewModel.addToWishList(String.valueOf(mViewModel.getCurrentSelectedVariant().getId()), description);
                    }
                });
                askParentFragment.show(getSupportFragmentManager(), "MessageDialogFragment");
            }
        });
    }

    /**
     * Requests to add fragments are ignored on this screen.
     */
    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {

    }

    @Override
    public boolean initStickerDialog() {
        // Answers true for this screen, where SplashActivity and StatisticsActivity answer false.
        return true;
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar close container closes the screen; adjustView gives this listener to no
        // other view.
        if (v.getId() == R.id.close_container)
            finish();
    }

    @Override
    public void onVariantSelected(int id) {
        // This activity is passed to VariantsBottomSheet as the listener; the price and variant
        // text are refreshed from the new selection in the same way as in showProductData.
        mViewModel.setCurrentVariant(id);
        activityPrizeDetailsBinding.totalPriceText.setText(mViewModel.getCurrentPrizeModel().getPriceTextForString(this, String.valueOf(mViewModel.getCurrentSelectedVariant().getPrice())));
        activityPrizeDetailsBinding.variantsSelection.setText(mViewModel.getCurrentPrizeModel().getVariantText(this, mViewModel.getCurrentSelectedVariant()));

    }


    /**
     * Pager adapter over a list of fragments that is filled before setAdapter; each position maps
     * directly to a list index.
     */
    public static class FragmentAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments = new ArrayList<>();

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        void addFragment(Fragment fragment) {
            fragments.add(fragment);
        }

        public List<Fragment> getFragments() {
            return fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that every page is gone after a data change, so
            // notifyDataSetChanged recreates all pages instead of keeping the old ones.
            return POSITION_NONE;
        }
    }


}
