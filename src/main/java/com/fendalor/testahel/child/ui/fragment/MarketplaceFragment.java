/*
 * Shows a two-column grid of prizes that is paged from the server and can be filtered by merchant
 * and category, with a list of featured products loaded into the same adapter. onActivityCreated
 * builds the MarketplaceViewModel, observes its prizes and featured-products responses and
 * requests the first prizes page. A prizes success on the first page replaces the list. While the
 * view model reports the featured products as not loaded, it requests them, and on that path the
 * grid is shown only when the featured call succeeds. Filter picks, pull-to-refresh and the
 * try-again text all go through refreshData, which resets paging and the featured flag and starts
 * over.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.MostSoldProductModel;
import com.fendalor.testahel.child.data.model.MostSoldProductsResponseModel;
import com.fendalor.testahel.child.data.model.PrizesResponseModel;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.databinding.FragmentMarketplaceBinding;
import com.fendalor.testahel.child.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.child.ui.adapter.PrizesAdapter;
import com.fendalor.testahel.child.ui.bottomSheet.FilterBottomSheet;
import com.fendalor.testahel.child.ui.listener.OnClickListener;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.ui.listener.SelectedFilterListener;
import com.fendalor.testahel.child.ui.viewModel.MarketplaceViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.ResourceProvider;

import java.util.ArrayList;

import javax.annotation.Nullable;

/**
 * The fragment itself is the adapter's listener, the refresh listener and the filter sheet's
 * callback.
 */
public class MarketplaceFragment extends BaseFragment implements OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, SelectedFilterListener, OnClickListener, PrizesAdapter.OnProductClicked {
    private static final String TAG = "MarketplaceFragment";

    private MarketplaceViewModel mViewModel;
    private PrizesAdapter mPrizesAdapter;
    private FragmentMarketplaceBinding mFragmentBinding;
    /**
     * Captured in onAttach and used for the adapter, the grid layout and the resource provider,
     * all of which are built after attachment.
     */
    private Context mContext;
    /**
     * -1 means no merchant filter. The value is passed both to the prizes API and to the filter
     * sheet as the current choice.
     */
    private int selectedMerchantId = -1;
    /**
     * -1 means no category filter, handled the same way as the merchant id.
     */
    private int selectedCategoryId = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static MarketplaceFragment newInstance() {
        return new MarketplaceFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_marketplace, container, false);
        // The fragment is passed for each listener the adapter takes, so the adapter's callbacks
        // come back to this fragment's listener methods.
        mPrizesAdapter = new PrizesAdapter(mContext, this, this, this);

        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        // The first two rows span the full width
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // From position 2 on, items pair up: 2 and 3 share the third row, and 4 and 5
                // share the fourth.
                switch(position) {
                    case 0: return 2;
                    case 1: return 2;
                    default: return 1;
                }
            }
        });
        mFragmentBinding.prizesRecycler.setLayoutManager(layoutManager);
        mFragmentBinding.prizesRecycler.setAdapter(mPrizesAdapter);
        mFragmentBinding.refreshLayout.setOnRefreshListener(this);
        mFragmentBinding.supportImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a mail app addressed to a fixed support address.
                composeEmail(new String[]{"info@shop.example"});
            }
        });

        mFragmentBinding.merchantFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current id and this fragment as listener are handed to the sheet, and a pick
                // comes back through onFilterSelected.
                FilterBottomSheet bottomSheet = FilterBottomSheet.newInstance(FilterBottomSheet.MERCHANT_TYPE,
                        MarketplaceFragment.this, selectedMerchantId);
                // Shown with the child fragment manager, so the sheet belongs to this fragment.
                bottomSheet.show(getChildFragmentManager(), "filterSheet");
            }
        });

        mFragmentBinding.categoryFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FilterBottomSheet bottomSheet = FilterBottomSheet.newInstance(FilterBottomSheet.CATEGORY_TYPE,
                        MarketplaceFragment.this, selectedCategoryId);
                bottomSheet.show(getChildFragmentManager(), "filterSheet");
            }
        });

        mFragmentBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry goes through refreshData, so it starts again from page 1 with the current
                // filters.
                refreshData();
            }
        });
        return mFragmentBinding.getRoot();
    }

    @Override
    public void onProductClicked(MostSoldProductModel prize) {
        // The id is sent as a string under "product_id", the same extra onItemClicked sets.
        startActivity(new Intent(requireContext(), PrizeDetailsActivity.class)
                .putExtra("product_id", String.valueOf(prize.getProductId())));
    }

    public void composeEmail(String[] addresses) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        // Starts only when some activity can handle the intent, so a device without a mail app
        // does nothing instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // ViewModelProviders returns the existing view model for this fragment if there is one, so
        // the new repository only matters the first time.
        Repository repositoryMain = new Repository(new ResourceProvider(mContext),
                ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders
                .of(this, new ViewModelFactory(repositoryMain))
                .get(MarketplaceViewModel.class);

        // Null values are filtered here, so both handleResponse overloads read the status without
        // a check.
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<PrizesResponseModel>() {
            @Override
            public void onChanged(@Nullable PrizesResponseModel prizesResponseModel) {
                if (prizesResponseModel != null) {
                    handleResponse(prizesResponseModel);
                }
            }
        });

        mViewModel.getFeaturedProductsResponseModelMutableLiveData().observe(getViewLifecycleOwner(), new Observer<MostSoldProductsResponseModel>() {
            @Override
            public void onChanged(MostSoldProductsResponseModel mostSoldProductsResponseModel) {
                if (mostSoldProductsResponseModel != null) {
                    handleResponse(mostSoldProductsResponseModel);
                }
            }
        });

        // The first request uses the filter fields, which start at -1, and shows the centre
        // spinner while it runs.
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callPrizesApi(selectedMerchantId, selectedCategoryId);
    }

    private void handleResponse(MostSoldProductsResponseModel mostSoldProductsResponseModel) {
        switch (mostSoldProductsResponseModel.getStatus()) {
            case LOADING:
                mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
                break;

            case SUCCESS:
                mFragmentBinding.prizesRecycler.setVisibility(View.VISIBLE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                // Clearing first means each success replaces the featured products instead of
                // appending to them.
                mPrizesAdapter.clearProducts();
                mFragmentBinding.refreshLayout.setRefreshing(false);
                mPrizesAdapter.setLoaded(false);
                // The cast expects getData to return an ArrayList; any other list type throws
                // ClassCastException here.
                mPrizesAdapter.addProducts((ArrayList<MostSoldProductModel>) mostSoldProductsResponseModel.getData());
                break;

            // Both error kinds share one message and the try-again text, which calls refreshData.
            case SERVER_ERROR:
            case ERROR:
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;

            // Same layout as the error case, but with the no-connection message.
            case NO_INTERNET:
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Handles one page of prizes. The bottom progress bar marks paging. The centre spinner is
     * hidden here only on errors, or on success when the featured products are already loaded.
     */
    private void handleResponse(PrizesResponseModel prizesResponse) {
        switch (prizesResponse.getStatus()) {
            case LOADING: {
                // LOADING only shows the bottom bar, so a next-page load leaves the current items
                // in place.
                mFragmentBinding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            }
            case ERROR:
            case SERVER_ERROR: {
                mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                mFragmentBinding.refreshLayout.setRefreshing(false);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            }
            case NO_INTERNET: {
                    mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
                    mFragmentBinding.refreshLayout.setRefreshing(false);
                    mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                    mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                    mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                    mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                    mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);
                    break;
                }
            case SUCCESS: {
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                // Page 1 clears the old prizes so a refresh or a new filter replaces the list;
                // later pages append.
                if (mViewModel.getCurrentPage() == 1) {
                    mPrizesAdapter.clear();
                }
                // This is a raw cast, so getPrizes must return an ArrayList at runtime.
                mPrizesAdapter.addPrizes((ArrayList) prizesResponse.getPrizes());
                // Checked for every page, so an empty later page also shows the empty text.
                if (prizesResponse.getPrizes().isEmpty()) {
                    mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                    mFragmentBinding.noInternetText.setText(R.string.empty_products);
                }
                mFragmentBinding.refreshLayout.setRefreshing(false);
                // Featured products are fetched once per refresh because refreshData resets the
                // flag. While the flag is still false, the centre spinner stays until the
                // featured-products success handler shows the grid.
                if (!mViewModel.isProductsIsLoaded()) {
                    mViewModel.callFeaturedProductsApi();
                } else {
                    mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                    mFragmentBinding.prizesRecycler.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }

    @Override
    public void onLoadMore() {
        try {
            // Requests another page while the last page is not below the current one: with a last
            // page of 3, a current page of 3 still fetches and 4 does not. Any exception is
            // printed and the request is skipped.
            if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {
                mViewModel.callPrizesApi(selectedMerchantId, selectedCategoryId);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    @Override
    public void onFilterSelected(int id, String name, String whichFilter) {
        // Any value other than MERCHANT_TYPE is treated as a category pick.
        if (whichFilter.equals(FilterBottomSheet.MERCHANT_TYPE)) {
            selectedMerchantId = id;
            // An id of -1 clears the filter and restores the default label; otherwise the chosen
            // name becomes the label.
            if (id == -1) {
                mFragmentBinding.merchantFilter.setText(R.string.merchant);
            } else {
                mFragmentBinding.merchantFilter.setText(name);
            }
        } else {
            selectedCategoryId = id;
            if (id == -1) {
                mFragmentBinding.categoryFilter.setText(R.string.category_filter);
            } else {
                mFragmentBinding.categoryFilter.setText(name);
            }
        }

        // Every pick reloads from page 1, even when the id did not change.
        refreshData();
    }

    /**
     * Resets the featured flag and the page before calling the API, so the success handler clears
     * the list and fetches featured products again. The grid and error texts are hidden and the
     * centre spinner is shown until the responses come back.
     */
    private void refreshData() {
        mViewModel.setProductsIsLoaded(false);
        mViewModel.setCurrentPage(1);
        mFragmentBinding.prizesRecycler.setVisibility(View.GONE);
        mViewModel.callPrizesApi(selectedMerchantId, selectedCategoryId);
        mFragmentBinding.noInternetText.setVisibility(View.GONE);
        mFragmentBinding.tryAgainText.setVisibility(View.GONE);
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClicked(int productId) {
        // Opens the same screen as onProductClicked, but from a bare id and with the context
        // captured in onAttach.
        startActivity(new Intent(mContext, PrizeDetailsActivity.class)
                .putExtra("product_id", String.valueOf(productId)));
    }

}
