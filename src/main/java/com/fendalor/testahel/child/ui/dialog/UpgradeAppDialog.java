/*
 * Asks the user whether to upgrade the app, with the cancel button changing meaning by mode. In
 * mandatory mode it reads "close" and calls exit; otherwise it reads "cancel" and calls
 * continueWithoutUpgrade. The upgrade button calls onUpgrade, and every click ends by dismissing.
 * onStart makes the dialog non-cancelable, so back presses and outside taps don't close it.
 */
package com.fendalor.testahel.child.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.ui.listener.OnUpgradeSelectListener;

import javax.annotation.Nullable;

public class UpgradeAppDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set only by newInstance. It decides both the cancel button's label and which listener method
     * that button calls.
     */
    private boolean isMandatory;
    private OnUpgradeSelectListener onUpgradeSelectListener;

    public static UpgradeAppDialog newInstance(boolean mandatory, OnUpgradeSelectListener onUpgradeSelectListener) {
        UpgradeAppDialog fragment = new UpgradeAppDialog();
        fragment.isMandatory = mandatory;
        fragment.onUpgradeSelectListener = onUpgradeSelectListener;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
        // An instance the framework recreates has no listener; the recreated splash asks again.
        if (onUpgradeSelectListener == null)
            dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_white_bg);
            // With cancelable false, back presses and outside taps can no longer dismiss the
            // dialog. Closing then happens through a button click, which also reaches the
            // listener.
            dialog.setCancelable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upgrade_app_layout, container, false);

        final Button upgradeBtn = view.findViewById(R.id.btn_upgrade);
        final Button cancelBtn = view.findViewById(R.id.btn_cancel);

        if (isMandatory)
            cancelBtn.setText(R.string.close);
        else
            cancelBtn.setText(R.string.cancel);

        upgradeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        return view;
    }

    /**
     * For example, with isMandatory true a cancel tap calls exit() and then dismiss(). Any other
     * view id calls no listener method but still dismisses.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_upgrade:
                onUpgradeSelectListener.onUpgrade();
                break;
            case R.id.btn_cancel:
                if (isMandatory)
                    onUpgradeSelectListener.exit();
                else
                    onUpgradeSelectListener.continueWithoutUpgrade();
                break;
        }

        dismiss();
    }
}
