/*
 * Logs a user in from a typed login id and password or from a scanned QR code. On success it
 * stores the returned profile in shared preferences and starts SyncActivity as a new task.
 * onCreateView binds the views and wires the click, focus and text listeners, and
 * onActivityCreated then builds the LoginViewModel and observes its response, so the binding
 * exists before any response arrives. Both login paths call the view model's login, and
 * handleResponse drives the host activity's progress and messages from the response status. Server
 * errors on a field stay on that input until the user edits it.
 */
package com.fendalor.testahel.child.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.fendalor.testahel.child.R;
import com.fendalor.testahel.child.data.model.User;
import com.fendalor.testahel.child.data.model.UserResponse;
import com.fendalor.testahel.child.data.model.utils.TestahelError;
import com.fendalor.testahel.child.data.remote.ApiCallService;
import com.fendalor.testahel.child.data.remote.Repository;
import com.fendalor.testahel.child.databinding.LoginFragmentBinding;
import com.fendalor.testahel.child.ui.activity.CaptureActivityPortrait;
import com.fendalor.testahel.child.ui.activity.SyncActivity;
import com.fendalor.testahel.child.ui.viewModel.LoginViewModel;
import com.fendalor.testahel.child.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.child.ui.widget.BaseActivity;
import com.fendalor.testahel.child.ui.widget.BaseFragment;
import com.fendalor.testahel.child.utils.ResourceProvider;
import com.fendalor.testahel.child.utils.SharedPrefHelper;
import com.fendalor.testahel.child.utils.TypefaceSpan;
import com.fendalor.testahel.child.utils.Utils;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the click listener for both buttons and the focus listener for both inputs, and tells
 * them apart by view id.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Set in onCreateView and read by the response, click, focus and text handlers, so it is only
     * usable while the fragment's view exists.
     */
    private LoginFragmentBinding fragmentBinding;
    /**
     * Created in onActivityCreated and scoped to this fragment; onClick and onActivityResult send
     * their login requests through it.
     */
    private LoginViewModel mViewModel;

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.login_fragment, container, false);

        fragmentBinding.btnBarcode.setOnClickListener(this);
        fragmentBinding.btnLogin.setOnClickListener(this);

        fragmentBinding.edEmail.setOnFocusChangeListener(this);
        fragmentBinding.edPassword.setOnFocusChangeListener(this);

        // Each watcher clears its own field's error as soon as the text changes, so a server
        // message disappears once the user starts editing.
        fragmentBinding.edEmail.addTextChangedListener(new GenericTextWatcher(fragmentBinding.edEmail));
        fragmentBinding.edPassword.addTextChangedListener(new GenericTextWatcher(fragmentBinding.edPassword));


        // These flags ask the keyboard not to offer suggestions for the password, and the
        // transformation method set next still masks the characters on screen.
        fragmentBinding.edPassword.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        fragmentBinding.edPassword.setTransformationMethod(new PasswordTransformationMethod());


        return fragmentBinding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new repository is built on each call, but ViewModelProviders returns the view model
        // that already exists for this fragment if there is one, so the factory only matters the
        // first time.
        Repository repositoryMain = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());

        mViewModel = ViewModelProviders
                .of(this, new ViewModelFactory(repositoryMain))
                .get(LoginViewModel.class);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a re-created view does not stack a second observer.
        mViewModel.loginResponse().observe(getViewLifecycleOwner(), this::handleResponse);
    }

    /**
     * Ignores null responses and responses that arrive while the fragment has no activity. The
     * host must be a BaseActivity, because every branch casts getActivity to it for progress and
     * messages.
     */
    private void handleResponse(UserResponse userResponse) {
        if (getActivity() != null && userResponse != null) {
            switch (userResponse.getStatus()) {
                case LOADING:
                    ((BaseActivity) getActivity()).showProgress();
                    break;
                case SUCCESS:
                    // Every handled status except LOADING re-enables the button that onClick
                    // disabled.
                    fragmentBinding.btnLogin.setEnabled(true);
                    ((BaseActivity) getActivity()).hideProgress();
                    openSyncActivity(userResponse.getUser());

                    break;
                case ERROR:
                    ((BaseActivity) getActivity()).hideProgress();

                    // Field errors take priority: when present, each non-empty message is set on
                    // its input and the general error text is not shown. Only when there are none
                    // does the single error string go to the host's failure message, and if both
                    // are null the user gets no message, only the re-enabled button.
                    TestahelError errors = userResponse.getErrors();
                    if (errors != null) {
                        // The font is loaded from the app's assets for each error response, and a
                        // TypefaceSpan from 0 to the message length draws the whole error text in
                        // it.
                        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                                "fonts/NeoSansArabic-Regular.ttf");

                        if (errors.getEmail() != null && !errors.getEmail().isEmpty()) {
                            SpannableString spannableString = new SpannableString(errors.getEmail());
                            spannableString.setSpan(new TypefaceSpan(tf), 0,
                                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            fragmentBinding.edEmail.setError(spannableString);
                            // The hint is put back because onFocusChange blanks it whenever the
                            // field loses focus.
                            fragmentBinding.edEmail.setHint(getString(R.string.insert_your_verification_number));
                        }

                        if (errors.getPassword() != null && !errors.getPassword().isEmpty()) {
                            SpannableString spannableString = new SpannableString(errors.getPassword());
                            spannableString.setSpan(new TypefaceSpan(tf), 0,
                                    spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            fragmentBinding.edPassword.setError(spannableString);
                            fragmentBinding.edPassword.setHint(getString(R.string.password_hint));
                        }

                    } else if (userResponse.getError() != null) {
                        ((BaseActivity) getActivity()).showFailedMessage(userResponse.getError());
                    }
                    fragmentBinding.btnLogin.setEnabled(true);

                    break;
                case NO_INTERNET:
                    ((BaseActivity) getActivity()).hideProgress();
                    ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
                    fragmentBinding.btnLogin.setEnabled(true);

                    break;
                case SERVER_ERROR:
                    ((BaseActivity) getActivity()).hideProgress();
                    ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
                    fragmentBinding.btnLogin.setEnabled(true);

                    break;
            }
        }
    }


    /**
     * Expects a non-null user, since its getters are called directly. All profile values are
     * written before SyncActivity is started.
     */
    private void openSyncActivity(User user) {
        SharedPrefHelper.setSharedBoolean(getActivity(), SharedPrefHelper.IS_SIGNED_IN_KEY, true);
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.ID_KEY, user.getId());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.NAME_KEY, user.getName());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.LOGIN_ID_KEY, user.getLoginId());
        // The password is not kept on the device: null removes one stored before.
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.PASSWORD_KEY, null);
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.GENDER_KEY, user.getSex());
        SharedPrefHelper.setSharedInteger(getActivity(), SharedPrefHelper.BIRTH_DATE_KEY, user.getBirthDate());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.IMAGE_URL_KEY, user.getImageUrl());
        SharedPrefHelper.setSharedInteger(getActivity(), SharedPrefHelper.IS_ACTIVE_KEY, user.getIsActive());
        SharedPrefHelper.setSharedLong(getActivity(), SharedPrefHelper.CREATED_AT_KEY, user.getCreatedAt());
        SharedPrefHelper.setSharedLong(getActivity(), SharedPrefHelper.UPDATED_AT_KEY, user.getUpdatedAt());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.TOKEN_KEY, user.getToken());
        SharedPrefHelper.setSharedString(getActivity(), SharedPrefHelper.PARENT_UID, user.getParentUid());

        Intent intent = new Intent(getActivity(), SyncActivity.class);
        // NEW_TASK with CLEAR_TASK removes the login screen and everything under it, so Back from
        // SyncActivity does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_barcode:
                // Starts a portrait, QR-only scan that beeps and includes the scanned image in its
                // result; onActivityResult below reads the text.
                IntentIntegrator integrator = new IntentIntegrator(getActivity());
                integrator.setPrompt("Scan");
                integrator.setBeepEnabled(true);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                integrator.setCaptureActivity(CaptureActivityPortrait.class);
                integrator.setBarcodeImageEnabled(true);
                integrator.initiateScan();
                break;

            case R.id.btn_login:
                // Stays disabled until handleResponse sees a status other than LOADING, so one tap
                // sends one request. The text is sent exactly as typed, with no trimming or empty
                // check.
                fragmentBinding.btnLogin.setEnabled(false);
                mViewModel.login(fragmentBinding.edEmail.getText().toString(), fragmentBinding.edPassword.getText().toString());
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // parseActivityResult returns null for request codes that are not the scanner's, so other
        // results pass through untouched; a cancelled scan gives null contents.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String contents = result.getContents();
                if (!contents.isEmpty()) {

                    // QR code holds "loginId,password"
                    List<String> list = Arrays.asList(contents.split("\\s*,\\s*"));
                    // Needs at least two parts, and any extra parts are ignored. "child7," splits
                    // to a single part because trailing empty strings are dropped, so no request
                    // is sent for it.
                    if (list.size() > 1) {
                        mViewModel.login(list.get(0), list.get(1));
                    }
                }
            }
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Does nothing while detached, since getString and the keyboard helper need the activity.
        if (this.getActivity() != null) {
            switch (v.getId()) {
                case R.id.ed_email:
                    if (hasFocus) {
                        // Hints show only while a field is focused and are blanked when it loses
                        // focus.
                        fragmentBinding.edEmail.setHint(getString(R.string.insert_your_verification_number));
                        Utils.openKeyboard(getActivity(), fragmentBinding.edEmail);

                    } else {
                        fragmentBinding.edEmail.setHint("");
                    }
                    break;
                case R.id.ed_password:
                    if (hasFocus) {
                        fragmentBinding.edPassword.setHint(getString(R.string.password_hint));
                        // Moving the cursor is posted so it runs after the current focus event has
                        // been handled; with 8 characters typed, the caret ends at index 8.
                        fragmentBinding.edPassword.post(new Runnable() {
                            @Override
                            public void run() {
                                fragmentBinding.edPassword.setSelection(fragmentBinding.edPassword.getText().length());
                            }
                        });
                        Utils.openKeyboard(getActivity(), fragmentBinding.edPassword);

                    } else {
                        fragmentBinding.edPassword.setHint("");
                    }
                    break;
            }
        }
    }


    /**
     * One watcher is created per input, and the view it was built with decides which field's error
     * it clears.
     */
    private class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after every edit, deletions included, and clears the error but leaves the hint as
         * it is.
         */
        public void afterTextChanged(Editable editable) {
            switch (view.getId()) {
                case R.id.ed_email:
                    fragmentBinding.edEmail.setError(null);
                    break;
                case R.id.ed_password:
                    fragmentBinding.edPassword.setError(null);
                    break;
            }
        }
    }


}
