/*
 * Shows a prize's variants as a list in a bottom sheet that stays fully expanded, and reports the
 * chosen variant id to a listener when the done button is tapped. newInstance puts the prize model
 * and the preselected id into the arguments. onCreate reads them back and falls back to the host
 * activity when no listener was set. onCreateView builds the adapter from those values, so it
 * depends on onCreate having run first. The done button takes the adapter's current selection,
 * passes it on and closes the sheet.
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
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.PrizeModel;
import com.fendalor.testahel.child.databinding.FragmentVariantsBottomSheetBinding;
import com.fendalor.testahel.child.ui.adapter.VariantsAdapter;
import com.fendalor.testahel.child.ui.listener.SelectedVariantListener;

import java.util.ArrayList;

public class VariantsBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_PRIZE_MODEL_KEY = "prize_model_key";
    private static final String ARG_SELECTED_VARIANT_ID_KEY = "selected_variant_id_key";
    private FragmentVariantsBottomSheetBinding mFragmentBinding;
    private PrizeModel prizeModel;
    private VariantsAdapter mAdapter;
    /**
     * Set in onAttach, before onCreateView uses it for the adapter, the layout manager and the
     * font lookup.
     */
    private Context mContext;
    /**
     * The selected id is kept in the arguments bundle with the prize model. The listener is set by
     * newInstance; an instance the framework recreates takes the activity.
     */
    private int selectedVariantId;
    private SelectedVariantListener selectedVariantListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void setSelectedVariantListener(SelectedVariantListener selectedVariantListener) {
        this.selectedVariantListener = selectedVariantListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment builds a BottomSheetDialog, which is why this cast holds and
        // why getBehavior is available below.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));

        //make bottom sheet expand full when loading, preventing from dragging down
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // design_bottom_sheet is the Material frame that wraps the fragment's content.
                // BottomSheetBehavior.from needs that frame, and it is looked up here because the
                // sheet is in place once the dialog is showing.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The first setState covers the sheet's initial display. This callback covers
                // every later change: any new state, such as dragging or settling, is answered by
                // setting expanded again on the view it receives.
                dialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        // Do nothing
                    }
                });

            }
        });


        return dialog;
    }

    /**
     * The prize model goes into the arguments bundle, so it must be Serializable. The listener is
     * set directly on the new instance.
     */
    public static VariantsBottomSheet newInstance(PrizeModel prizeModel, SelectedVariantListener selectedVariantListener, int selectedVariantId) {
        // The selected id goes both into the field and into the arguments. onCreate overwrites the
        // field from the arguments, so both hold the same value.
        VariantsBottomSheet variantsBottomSheet = new VariantsBottomSheet();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PRIZE_MODEL_KEY, prizeModel);
        args.putInt(ARG_SELECTED_VARIANT_ID_KEY, selectedVariantId);
        variantsBottomSheet.selectedVariantId = selectedVariantId;
        variantsBottomSheet.setSelectedVariantListener(selectedVariantListener);
        variantsBottomSheet.setArguments(args);
        return variantsBottomSheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments outlive recreation of the fragment, so the prize and the selected id are
        // read back from them on every create.
        if (getArguments() != null) {
            prizeModel = (PrizeModel) getArguments().getSerializable(ARG_PRIZE_MODEL_KEY);
            selectedVariantId = getArguments().getInt(ARG_SELECTED_VARIANT_ID_KEY);
        }
        // This fallback requires the host activity to implement SelectedVariantListener; otherwise
        // the cast throws ClassCastException.
        if (selectedVariantListener == null)
            selectedVariantListener = (SelectedVariantListener) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //inflater used to inflate layout for this fragment
        mFragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_variants_bottom_sheet, container, false);
        // The raw cast requires getVariants to return an ArrayList instance at runtime. The
        // adapter starts with selectedVariantId as its selection.
        mAdapter = new VariantsAdapter((ArrayList) prizeModel.getVariants(), mContext, selectedVariantId);
        mFragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentBinding.recyclerView.setAdapter(mAdapter);
        Typeface typeface = ResourcesCompat.getFont(mContext, R.font.neo_sans_arabic_bold);
        mFragmentBinding.variants.setTypeface(typeface);
        mFragmentBinding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id sent is whatever the adapter holds at the moment of the tap. If the user
                // changed nothing, that is the preselected id.
                selectedVariantListener.onVariantSelected(mAdapter.getSelectedVariantId());
                dismiss();
            }
        });

        return mFragmentBinding.getRoot();
    }

    /**
     * Runs after onCreateView, so getView() is already attached to its container in the sheet.
     * Clearing that container's background lets the window background set in onCreateDialog show
     * through.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((View) getView().getParent()).setBackgroundColor(Color.TRANSPARENT);
    }
}
