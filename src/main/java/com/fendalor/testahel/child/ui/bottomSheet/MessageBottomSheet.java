/*
 * Bottom sheet that shows a product name, a child name and a message, with a close button. Like
 * the other sheets it gives the dialog window a fixed colour, opens fully expanded and goes back
 * to expanded on every state change, and makes the container behind its view transparent.
 * newInstance sets the fields and also writes them to arguments. onCreate reads them back, so the
 * values shown come from arguments whether the sheet is new or recreated.
 */
package com.fendalor.testahel.child.ui.bottomSheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.databinding.FragmentMessageBottomSheetBinding;

public class MessageBottomSheet extends BottomSheetDialogFragment {

    /**
     * Set by newInstance through arguments, so an instance the framework recreates shows them
     * again.
     */
    String childName;
    String productName;
    String message;

    /**
     * The framework needs this public no-argument constructor to recreate the sheet.
     */
    public MessageBottomSheet() {

    }


    /**
     * The parameters come as product name, child name, message, which is not the order of the
     * fields. Each value is stored under its own key.
     */
    public static MessageBottomSheet newInstance(String productName, String childName,
                                                 String message) {
        MessageBottomSheet messageBottomSheet = new MessageBottomSheet();
        messageBottomSheet.childName = childName;
        messageBottomSheet.productName = productName;
        messageBottomSheet.message = message;
        Bundle args = new Bundle();
        args.putString("child_name", childName);
        args.putString("product_name", productName);
        args.putString("message", message);
        messageBottomSheet.setArguments(args);
        return messageBottomSheet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key yields null, and a TextView shows null as empty text.
        childName = requireArguments().getString("child_name");
        productName = requireArguments().getString("product_name");
        message = requireArguments().getString("message");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        FragmentMessageBottomSheetBinding messageBottomSheetBinding =
                FragmentMessageBottomSheetBinding.inflate(inflater, container, false);

        // The fields are read in onCreate, which runs before onCreateView, so they hold the
        // argument values here.
        messageBottomSheetBinding.productName.setText(productName);
        messageBottomSheetBinding.childName.setText(childName);
        messageBottomSheetBinding.message.setText(message);

        messageBottomSheetBinding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing only dismisses the sheet; nothing is reported back to the caller.
                MessageBottomSheet.this.dismiss();

            }
        });


        return messageBottomSheetBinding.getRoot();

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog; the window
        // gets the same fixed colour as the other sheets.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Opens at full height instead of the peek height, once the container exists after
                // show.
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
        // getView is set here because onCreateView returned a view. Its parent is the sheet
        // container, whose background is cleared.
        View v = (View) getView().getParent();
        v.setBackgroundColor(Color.TRANSPARENT);

    }

}
