/*
 * Bottom sheet where the user types a message and sends it through the callback given to
 * newInstance. The dialog window gets a fixed colour, the sheet opens fully expanded and is set
 * back to expanded on every state change, and the container behind the layout is made transparent
 * once the view exists. Sending only whitespace shows a failure toast and keeps the sheet open.
 * Otherwise the callback gets the text and the sheet is dismissed.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.utils.Utils;

public class AskParentFragment extends BottomSheetDialogFragment {

    /**
     * Set only through newInstance and not kept in arguments. An instance the framework recreates
     * has no callback and closes.
     */
    private SendCallback sendCallback;

    public static AskParentFragment newInstance(SendCallback sendCallback) {
        AskParentFragment fragment = new AskParentFragment();
        fragment.sendCallback = sendCallback;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#DE6559AC")));
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;

                // The Material dialog wraps the content in the design_bottom_sheet container. It
                // is looked up on show, once the layout exists.
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                // Opens at full height instead of the peek height.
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

        // The fragment's view sits inside the sheet container. Clearing that parent's background
        // lets the window colour show around the layout.
        View v = (View) getView().getParent();
        v.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ask_parent, container, false);

        Button sendBtn = view.findViewById(R.id.btn_send);
        final EditText message = view.findViewById(R.id.message);

        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Emptiness is checked on the trimmed text, but the untrimmed text is sent, so "
                // hi " goes out with its spaces.
                if (!message.getText().toString().trim().isEmpty()) {
                    sendCallback.onSendClicked(message.getText().toString());
                    dismiss();
                } else {
                    Utils.showFailedToast(requireContext(), getString(R.string.write_your_message));
                }

            }
        });

        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog from it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        if (sendCallback == null)
            dismiss();
    }

    /**
     * Receives the message text when send is tapped with non-blank input.
     */
    public interface SendCallback {

        void onSendClicked(String question);

    }
}
