/*
 * Bottom sheet for picking one merchant or category from a paged, three-column grid and handing
 * the choice to a SelectedFilterListener. The type and preselected id travel in arguments.
 * onCreateView builds the FilterAdapter and the button handlers. onActivityCreated then creates
 * FilterViewModel, observes its responses and starts the first request, and handleResponse updates
 * the spinners, error views and adapter for each response. The adapter receives this sheet as its
 * OnLoadMoreListener; onLoadMore asks for another page only while the view model's last page is
 * not below its current page.
 */
package com.fendalor.testahel.child.ui.bottomSheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.FilterResponseModel;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.databinding.FragmentFilterBottomSheetBinding;
import com.fendalor.testahel.child.ui.adapter.FilterAdapter;
import com.fendalor.testahel.child.ui.listener.OnLoadMoreListener;
import com.fendalor.testahel.child.ui.listener.SelectedFilterListener;
import com.fendalor.testahel.child.ui.viewModel.FilterViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.utils.ResourceProvider;

import java.util.ArrayList;

import javax.annotation.Nullable;

public class FilterBottomSheet extends BottomSheetDialogFragment implements OnLoadMoreListener {

    /**
     * Values of type. Any type other than CATEGORY_TYPE keeps the layout's own heading.
     */
    public static final String MERCHANT_TYPE = "merchant";
    public static final String CATEGORY_TYPE = "category";
    /**
     * Set by newInstance. On recreation it is taken from the parent fragment in onCreate, which
     * then has to implement SelectedFilterListener or the cast throws ClassCastException.
     */
    public SelectedFilterListener selectedFilterListener;
    /**
     * Set in onAttach. onCreateView and onActivityCreated run after that and rely on it.
     */
    private Context mContext;
    private FilterViewModel mViewModel;
    private FragmentFilterBottomSheetBinding mFragmentBinding;
    private FilterAdapter mAdapter;

    public String type;
    /**
     * Id preselected in the adapter; filled from arguments in onCreate.
     */
    private int selectedId;

    /**
     * The framework uses this no-argument constructor when it recreates the sheet; the state comes
     * back from arguments.
     */
    public FilterBottomSheet() {

    }


    /**
     * A null type falls back to CATEGORY_TYPE. The type and selection are kept in arguments; an
     * instance the framework recreates gets its listener from the parent fragment.
     */
    public static FilterBottomSheet newInstance(String type,
                                                SelectedFilterListener selectedFilterListener,
                                                int selectedId) {
        FilterBottomSheet filterBottomSheet = new FilterBottomSheet();
        filterBottomSheet.type = type;
        if (type == null) {
            filterBottomSheet.type = CATEGORY_TYPE;
        }
        filterBottomSheet.selectedFilterListener = selectedFilterListener;
        filterBottomSheet.selectedId = selectedId;
        Bundle args = new Bundle();
        args.putString("type", filterBottomSheet.type);
        args.putInt("selected_id", selectedId);
        filterBottomSheet.setArguments(args);
        return filterBottomSheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields newInstance set, so fresh and recreated instances get the same
        // values from arguments.
        type = requireArguments().getString("type");
        selectedId = requireArguments().getInt("selected_id");
        if (selectedFilterListener == null)
            selectedFilterListener = (SelectedFilterListener) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_bottom_sheet, container,
                false);

        // The adapter gets the type, the id to preselect, and this sheet to call for more pages.
        mAdapter = new FilterAdapter(mContext, FilterBottomSheet.this, type, selectedId);

        mFragmentBinding.recyclerView.setLayoutManager(new GridLayoutManager(
                mContext, 3));
        mFragmentBinding.recyclerView.setAdapter(mAdapter);

        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.neo_sans_arabic_bold);
        mFragmentBinding.merchant.setTypeface(typeface);

        // type comes from arguments written by newInstance, which never stores null there.
        if (type.equals(CATEGORY_TYPE)) {
            mFragmentBinding.merchant.setText(R.string.category_filter);
        }

        mFragmentBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the adapter's selectedId and selectedName as they are at this moment,
                // together with the type.
                selectedFilterListener.onFilterSelected(mAdapter.selectedId, mAdapter.selectedName, type);

                dismiss();

            }
        });

        mFragmentBinding.clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the adapter's id to -1 and redraws every cell; Done would then report -1.
                mAdapter.setSelectedId(-1);
                mAdapter.notifyDataSetChanged();

            }
        });

        mFragmentBinding.tryAgainText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts paging: page 1, last page null, adapter emptied, so the next
                // response starts a new list and is not added after the old items.
                mViewModel.setCurrentPage(1);
                mViewModel.setLastPage(null);
                mAdapter.clear();
                // The centre spinner covers the full reload. The error text and retry link stay
                // hidden until the next response.
                mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);
                mFragmentBinding.noInternetText.setVisibility(View.GONE);
                mFragmentBinding.tryAgainText.setVisibility(View.GONE);
                mViewModel.callApi(type);
            }
        });

        return mFragmentBinding.getRoot();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);

                // Keep the sheet expanded whatever state it is dragged to
                d.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });
            }
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Builds a new repository and factory on every call. For this fragment ViewModelProviders
        // returns the same FilterViewModel while it lives, so the factory only takes effect when
        // the model is first created.
        Repository repository = new Repository(new ResourceProvider(mContext),
                ApiCallService.getInstance(getActivity()).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(repository);

        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel.class);
        // Observed with the view's lifecycle, so updates stop once the sheet's view is destroyed.
        // Null values are ignored.
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<FilterResponseModel>() {
            @Override
            public void onChanged(@Nullable FilterResponseModel filterResponseModel) {

                if (filterResponseModel != null)

                    handleResponse(filterResponseModel);

            }
        });

        // The centre spinner stays until the first SUCCESS or error response hides it.
        mFragmentBinding.centerProgressBar.setVisibility(View.VISIBLE);

        mViewModel.callApi(type);

        // Same as the other sheets: the container behind the view is cleared so the window colour
        // shows around it.
        View v = (View) getView().getParent();
        v.setBackgroundColor(Color.TRANSPARENT);

    }

    private void handleResponse(FilterResponseModel filterResponseModel) {

        // LOADING shows only the bottom spinner. SUCCESS hides both spinners and adds the data.
        // Both error statuses show a generic message with retry, and NO_INTERNET shows the
        // connection message with retry. Any status not listed leaves the views as they are.
        switch (filterResponseModel.getStatus()) {

            case LOADING:

                mFragmentBinding.bottomProgressBar.setVisibility(View.VISIBLE);

                break;

            case SUCCESS:

                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);

                // Raw cast: getData has to return an ArrayList at run time, otherwise a
                // ClassCastException is thrown.
                mAdapter.addMerchants((ArrayList) filterResponseModel.getData());

                break;

            case SERVER_ERROR:
            case ERROR:

                mFragmentBinding.noInternetText.setText(R.string.error_happened_try_again);
                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);

                break;

            case NO_INTERNET:

                mFragmentBinding.centerProgressBar.setVisibility(View.GONE);
                mFragmentBinding.bottomProgressBar.setVisibility(View.GONE);
                mFragmentBinding.noInternetText.setText(R.string.no_internet_connection);
                mFragmentBinding.noInternetText.setVisibility(View.VISIBLE);
                mFragmentBinding.tryAgainText.setVisibility(View.VISIBLE);

                break;

        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        mContext = context;

    }

    @Override
    public void onLoadMore() {

        // With last page 3, a current page of 3 still requests and a current page of 4 does not.
        if (mViewModel.getLastPage() >= mViewModel.getCurrentPage()) {

            mViewModel.callApi(type);

        }

    }

}
