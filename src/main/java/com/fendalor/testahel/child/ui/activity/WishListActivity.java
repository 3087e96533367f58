/*
 * Shows the wish list as a paged RecyclerView fed by WishListViewModel. onCreate builds the
 * adapter with two item-click callbacks, wires retry and swipe-to-refresh to refreshData, and
 * starts the first load. Every response goes to handleResponse, which switches between the list,
 * the spinners and an error or empty message. refreshData resets paging and clears the adapter
 * before calling the API again, while onLoadMore calls it only while the current page does not
 * pass the last page. Tapping an item opens PrizeDetailsActivity, and the second callback shows
 * the item's message in a bottom sheet.
 */
package com.fendalor.testahel.child.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.WishListItemModel;
import com.fendalor.testahel.child.data.model.WishListResponseModel;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.databinding.ActivityWishListBinding;
import com.fendalor.testahel.child.ui.adapter.WishListAdapter;
import com.fendalor.testahel.child.ui.bottomSheet.MessageBottomSheet;
import com.fendalor.testahel.child.ui.listener.OnClickListener;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.viewModel.WishListViewModel;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.ResourceProvider;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class WishListActivity extends BaseActivity implements View.OnClickListener,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private WishListViewModel mViewModel;
    private ActivityWishListBinding binding;
    private WishListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wish_list);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WishListAdapter(new OnClickListener() {
            @Override
            public void onItemClicked(int pos) {
                // A position of -1 cannot index the model list, so that click is dropped.
                if (pos == -1)
                    return;
                // Product and variant ids are sent as strings under the keys product_id and
                // variant_id.
                Intent intent = new Intent(WishListActivity.this, PrizeDetailsActivity.class);
                intent.putExtra("product_id",
                        String.valueOf(mAdapter.getModels().get(pos).getProductId()));
                intent.putExtra("variant_id",
                        String.valueOf(mAdapter.getModels().get(pos).getVariantId()));
                startActivity(intent);
            }
        }, this, this, new OnClickListener() {
            @Override
            public void onItemClicked(int pos) {
                // Builds the sheet from the item's name, resolved with this activity, plus its
                // child name and message; the tag names the sheet in the fragment manager.
                MessageBottomSheet.newInstance(mAdapter.getModels().get(pos)
                        .getName(WishListActivity.this), mAdapter.getModels().get(pos)
                        .getChildName(), mAdapter.getModels().get(pos).getMessage())
                        .show(getSupportFragmentManager(), "MessageBottomSheet");
            }
        });

        // Click listeners
        binding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });
        // Pull-to-refresh and the retry text both run refreshData, so both reset paging in the
        // same way.
        binding.refreshLayout.setOnRefreshListener(this);

        binding.recycler.setAdapter(mAdapter);
        binding.centerProgressBar.setVisibility(View.GONE);
        binding.toolbar.closeContainer.setOnClickListener(this);
        binding.toolbar.tvTitle.setText(R.string.wishlist);

        Repository mRepository = new Repository(new ResourceProvider(this),
                ApiCallService.getInstance(this).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(mRepository);
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(WishListViewModel.class);
        mViewModel.response().observe(this, new Observer<WishListResponseModel>() {
            @Override
            public void onChanged(@Nullable WishListResponseModel wishListResponseModel) {
                if (wishListResponseModel != null)
                    handleResponse(wishListResponseModel);
            }
        });

        // The centered spinner covers the first load; every status handled except LOADING hides it
        // again.
        binding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callWishListApi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                onBackPressed();
                break;
        }
    }

    private void handleResponse(@NonNull WishListResponseModel response) {
        switch (response.getStatus()) {
            // LOADING only shows the bottom spinner; the centered one is shown by refreshData and
            // by the first call in onCreate.
            case LOADING:
                binding.bottomProgressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                binding.recycler.setVisibility(View.VISIBLE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                // The page is handed to the adapter through addModels; the list is emptied only by
                // refreshData's clear.
                mAdapter.addModels((ArrayList<WishListItemModel>) response.getModels());

                // The check runs on the adapter after the page is added, so the empty text appears
                // only when no item is shown at all, as with a first page of zero items.
                if (mAdapter.getModels().isEmpty()) {
                    binding.noInternetText.setVisibility(View.VISIBLE);
                    binding.noInternetText.setText(R.string.empty_wishlist);
                }
                break;
            // Server and general errors share this branch: the list is hidden, and a generic error
            // message is shown with the retry text.
            case SERVER_ERROR:
            case ERROR:
                binding.recycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.noInternetText.setText(R.string.error_happened_try_again);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;
            // Same as the error branch, except the message says there is no internet connection.
            case NO_INTERNET:
                binding.recycler.setVisibility(View.GONE);
                binding.refreshLayout.setRefreshing(false);
                binding.centerProgressBar.setVisibility(View.GONE);
                binding.bottomProgressBar.setVisibility(View.GONE);
                binding.noInternetText.setText(R.string.no_internet_connection);
                binding.noInternetText.setVisibility(View.VISIBLE);
                binding.tryAgainText.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean initStickerDialog() {
        return false;
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
        // do nothing
    }

    @Override
    public void onRefresh() {
        refreshData();
    }

    private void refreshData() {
        // Resets paging to page 1 with no known last page and clears the adapter, so the reload
        // starts from an empty list; the messages are hidden and the centered spinner stays up
        // until handleResponse runs.
        mViewModel.setCurrentPage(1);
        mViewModel.setLastPage(null);
        mAdapter.clear();
        binding.noInternetText.setVisibility(View.GONE);
        binding.tryAgainText.setVisibility(View.GONE);
        binding.centerProgressBar.setVisibility(View.VISIBLE);
        mViewModel.callWishListApi();
    }

    @Override
    public void onLoadMore() {
        // Another call is made only while the last page is not below the current one: with last
        // page 3 and current page 3 it loads, with current page 4 it does nothing.
        if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {
            mViewModel.callWishListApi();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
