/*
 * Lets a signed-in user replace their password, using the login requisites and old password passed
 * in the arguments. Both password fields are kept in a list that checkEnableButton walks to decide
 * whether saving is allowed. Only edits to the confirmation field re-run that check. Save sends
 * the profile id, old password and new password to the profile manager. The result comes back as a
 * bus event that either notifies the host activity or shows an error.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.validation.FieldMatchValidator;
import com.evtetec.wdpro.profile_ui.utils.LoginRequisites;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.AbstractFloatLabelTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class UpdatePasswordFragment extends ProfileBaseFragment {

    private Button saveButton;
    private TextView screenNameTextView;
    private FloatLabelTextField passwordTextField;
    private FloatLabelTextField confirmPasswordTextField;
    private LoginRequisites requisites;
    private ScrollView incrementalScrollView;
    private OnUpdatePasswordListener updatePasswordListener;
    /**
     * Holds the fields that checkEnableButton checks. The list is filled in onCreateView, in
     * order: password, then confirmation.
     */
    private List<AbstractFloatLabelTextField> fieldsToValidate = new ArrayList<>();
    private String oldPassword;
    private Loader loader;


    public static UpdatePasswordFragment newInstance(LoginRequisites requisites, String oldPassword) {
        UpdatePasswordFragment fragment = new UpdatePasswordFragment();
        Bundle args = new Bundle();
        args.putSerializable(LoginRequisites.class.getName(), requisites);
        args.putString("oldPassword", oldPassword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            requisites = (LoginRequisites) getArguments().getSerializable(LoginRequisites.class.getName());
            oldPassword = getArguments().getString("oldPassword");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_update_password, container, false);
        incrementalScrollView = (ScrollView) mView.findViewById(R.id.incremental_scroll);
        screenNameTextView = (TextView) mView.findViewById(R.id.txt_screen_name);
        screenNameTextView.setText(R.string.password_update_screen_name);
        //These are the fields to validate;
        passwordTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_password);
        passwordTextField.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        passwordTextField.addValidator(new RegexValidator(getString(R.string.regex_password)));
        passwordTextField.setErrorMessage(getString(R.string.reg_password_invalid));
        // The list is cleared before it is filled because onCreateView can run again on the same
        // fragment instance, and the fields would otherwise be added twice.
        fieldsToValidate.clear();
        fieldsToValidate.add(passwordTextField);

        confirmPasswordTextField = (FloatLabelTextField) mView.findViewById(R.id.txt_confirm_password);
        confirmPasswordTextField.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        confirmPasswordTextField.addValidator(new FieldMatchValidator(passwordTextField));
        confirmPasswordTextField.setErrorMessage(getString(R.string.reg_confirm_password_mismatch));
        // On Enter, the confirmation field shows its mismatch error. Returning false leaves the
        // key for default handling.
        confirmPasswordTextField.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!confirmPasswordTextField.validate()) {
                        confirmPasswordTextField.showNotValid(true);
                    }
                }
                return false;
            }
        });
        confirmPasswordTextField.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The validation status is shown only when the confirmation has text, so clearing
                // the field does not flash an error. The button check still runs either way.
                if (!confirmPasswordTextField.getEditText().getText().toString().isEmpty()) {
                    confirmPasswordTextField.displayValidationStatus();
                }
                checkEnableButton();
            }
        });
        fieldsToValidate.add(confirmPasswordTextField);

        saveButton = (Button) mView.findViewById(R.id.btn_save);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form is checked again on click. If it is invalid, the check only updates the
                // button state and nothing is sent, but the analytics action is still tracked.
                if (checkEnableButton()) {
                    saveButton.setEnabled(false);
                    showProgressLoader(v, loader);
                    disableInputFields();
                    // Empty strings become null before the request, so an old password of "" is
                    // sent as null.
                    String oldPass = Strings.emptyToNull(oldPassword);
                    String newPass = Strings.emptyToNull(passwordTextField.getText());
                    profileManager.updatePassword(requisites.getSwid(), oldPass, newPass);
                }
                analyticsHelper.trackAction("UpdateMyPassword", AnalyticsConstants.PROFILE_LINK_CATEGORY_CONTEXT_ENTRY);
            }
        });
        loader = (Loader) mView.findViewById(R.id.delivery_loader);
        return mView;
    }

    /**
     * A field counts as invalid if it is empty when emptiness is not allowed, or if its validator
     * fails. The loop does not stop early, so every field is checked. For example, with a valid
     * password and an empty confirmation, the result is false and the save button is disabled.
     */
    private boolean checkEnableButton() {
        boolean isFormValid = true;
        // This also updates the button's enabled state as a side effect, so callers don't need to
        // set it.
        if (fieldsToValidate != null) {
            for (AbstractFloatLabelTextField f : fieldsToValidate) {
                boolean isInvalid = (!f.isEmptyAllowed() && TextUtils.isEmpty(f.getText())) ||
                        !f.validate();
                if (isInvalid) {
                    isFormValid = false;
                }
            }
        }
        saveButton.setEnabled(isFormValid);
        return isFormValid;
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/signin/updatepassword";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            updatePasswordListener = (OnUpdatePasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                                                 + " must implement OnIncrementalRegistrationListener");
        }
    }

    @Subscribe
    public void onUpdatePassword(ProfileManager.UpdatePasswordEvent event) {
        hideProgressLoader(saveButton, loader);
        enableInputFields();
        if (event.isSuccess()) {
            analyticsHelper.trackStateWithSTEM("tools/signin/updatepassword/success", getClass().getSimpleName(), analyticsHelper.getDefaultContext());
            // On success, the original requisites and old password are passed to the host
            // activity.
            updatePasswordListener.onPasswordUpdateSuccessful(requisites, oldPassword);
        } else if (event.isInvalidPassword()) {
            passwordTextField.showNotValid(true);
            // The scroll is posted, so it runs after the error state is laid out and the password
            // field can be seen at the top.
            incrementalScrollView.post(new Runnable() {
                @Override
                public void run() {
                    incrementalScrollView.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        } else {
            Banner.from(getString(R.string.banner_service_fail_incremental_registration), "ERROR_UPDATE_PASSWORD", getActivity())
                    .cancelable()
                    .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                    .show();
        }
        // The save button is made clickable again after every result, because the click handler
        // disabled it before sending.
        saveButton.setClickable(true);
    }

    public interface OnUpdatePasswordListener {
        void onPasswordUpdateSuccessful(LoginRequisites requisites, String oldPassword);

    }
}
