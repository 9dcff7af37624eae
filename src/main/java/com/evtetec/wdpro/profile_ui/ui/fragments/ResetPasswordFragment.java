/*
 * Runs the final step of a forgotten-password flow, where the user picks and confirms a new
 * password. It reads its mode from the fragment arguments: a profile id with a change code, a
 * change code alone, or two security answers with a user name. Both password fields re-check the
 * form on every edit, and the reset button is enabled only while both fields pass. A click sends
 * the reset request through the profile manager, and the result comes back as a bus event. That
 * event either tells the host activity the password was reset or shows the matching error.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.profile_ui.ui.validation.FieldMatchValidator;
import com.evtetec.wdpro.service.model.RedeemResponse;
import com.evtetec.wdpro.service.model.SecurityAnswers;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.widget.Loader;
import com.squareup.otto.Subscribe;

public class ResetPasswordFragment extends ProfileBaseFragment {
    private OnResetPasswordListener mListener;
    /**
     * The two security answers are set only by the three-argument factory, and they drive the
     * fallback reset path used when there is neither a profile id nor a change code.
     */
    private SecurityAnswers.SecurityAnswer securityAnswer1;
    private SecurityAnswers.SecurityAnswer securityAnswer2;
    private String changeCode;
    private String user;
    private String swid;
    /**
     * Holds the redeem response from the last failed attempt, so a retry on the change-code path
     * can pass it back. It is kept across instance-state saves and cleared after a success.
     */
    private RedeemResponse redeemResponse;
    private Button btnResetPassword;
    private FloatLabelTextField editTextPassword;
    private FloatLabelTextField editTextConfirmation;
    private Loader loader;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment ResetPasswordFragment.
     */
    public static ResetPasswordFragment newInstance(String changeCode) {
        Bundle args = new Bundle();
        args.putSerializable("changeCode", changeCode);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores both a profile id and a change code. Because a non-null profile id takes priority on
     * click, this instance always uses the profile-id reset overload.
     */
    public static ResetPasswordFragment newInstanceForSHDR(String profileId, String changeCode) {
        Bundle args = new Bundle();
        args.putSerializable("swid", profileId);
        args.putSerializable("changeCode", changeCode);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The user value passed here fills the description text and is also sent with the
     * security-answer reset request.
     */
    public static ResetPasswordFragment newInstance(String msCode, SecurityAnswers.SecurityAnswer answer, SecurityAnswers.SecurityAnswer answer2) {
        Bundle args = new Bundle();
        args.putSerializable("SECURITY_ANSWER_1", answer);
        args.putSerializable("SECURITY_ANSWER_2", answer2);
        args.putString("user", msCode);
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public ResetPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            changeCode = arguments.getString("changeCode");
            securityAnswer1 = (SecurityAnswers.SecurityAnswer) arguments.getSerializable("SECURITY_ANSWER_1");
            securityAnswer2 = (SecurityAnswers.SecurityAnswer) arguments.getSerializable("SECURITY_ANSWER_2");
            user = arguments.getString("user");
            swid = arguments.getString("swid");
            // The fragment can do nothing without a change code, a security answer or a profile
            // id, so the host activity is finished. The user value is not checked here, and if
            // there are no arguments at all nothing is finished.
            if(null == changeCode && null == securityAnswer1
                            && null == securityAnswer2 && null == swid) {
                getActivity().finish();
            }
        }
        // Restores the redeem response saved in onSaveInstanceState, so a retry after recreation
        // still carries it.
        if (savedInstanceState != null) {
            redeemResponse = (RedeemResponse) savedInstanceState.getSerializable("redeemResponse");
        }
    }

    @Override
    public String getAnalyticsPageName() {
        return "tools/forgotpassword/securityquestions/changepassword";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        TextView screenNameTextView = (TextView) inflatedView.findViewById(R.id.txt_screen_name);
        screenNameTextView.setText(R.string.forgot_change_password_title);

        TextView txtForgotChangePasswordDescription = (TextView) inflatedView.findViewById(R.id.txt_forgot_change_password_description);

        // For the profile-id mode the description is hidden. The text below is still set, but it
        // does not show.
        if(swid != null){
            txtForgotChangePasswordDescription.setVisibility(View.GONE);
        }
        if (user != null) {
            // The description string takes the user as a format argument and is parsed as HTML, so
            // markup in the resource is rendered.
            txtForgotChangePasswordDescription.setText(Html.fromHtml(getString(R.string.forgot_change_password_description, user)));
        } else {
            txtForgotChangePasswordDescription.setText(getString(R.string.forgot_change_password_description_no_email));
        }
        editTextPassword = (FloatLabelTextField) inflatedView.findViewById(R.id.txt_password);
        editTextPassword.addValidator(new RegexValidator(getString(R.string.regex_password)));
        editTextPassword.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        editTextPassword.setErrorMessage(getString(R.string.change_password_invalid_password));

        editTextConfirmation = (FloatLabelTextField) inflatedView.findViewById(R.id.txt_confirm_password);
        editTextConfirmation.addValidator(new FieldMatchValidator(editTextPassword));
        editTextConfirmation.setErrorMessage(getString(R.string.forgot_password_confirmation_mismatch));
        editTextConfirmation.getEditText().setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        // On Enter, the confirmation field shows its mismatch error at once. Returning false lets
        // the key event continue to its default handling.
        editTextConfirmation.getEditText().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (!editTextConfirmation.validate()) {
                        editTextConfirmation.showNotValid(true);
                    }
                }
                return false;
            }
        });
        // Both fields get their own watcher, so editing either one re-runs validatePasswords and
        // keeps the button state current.
        editTextPassword.getEditText().addTextChangedListener(passwordTextWathcher());
        editTextConfirmation.getEditText().addTextChangedListener(passwordTextWathcher());

        btnResetPassword = (Button) inflatedView.findViewById(R.id.btn_reset_password);
        btnResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressLoader(v, loader);
                disableInputFields();
                // Picks the reset path by priority: profile id first, then change code (with any
                // stored redeem response), then the security answers with the user. For example,
                // with swid "p1" and changeCode "c1" set, only the profile-id overload runs.
                if (swid != null){
                    profileManager.resetPassword(changeCode, editTextPassword.getText(), swid);
                }else if (changeCode != null) {
                    profileManager.resetPassword(changeCode, editTextPassword.getText(), redeemResponse);
                } else {
                    profileManager.resetPassword(securityAnswer1, securityAnswer2, user, editTextPassword.getText());
                }
                analyticsHelper.trackAction("SaveNewPassword", AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY);
            }
        });
        // The button starts disabled and is enabled only by validatePasswords once both fields are
        // valid.
        btnResetPassword.setEnabled(false);

        // The loader is looked up after the click listener is built. This works because the
        // listener reads the field only when clicked.
        loader = (Loader) inflatedView.findViewById(R.id.delivery_loader);
        return inflatedView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mListener = (OnResetPasswordListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                                                 + " must implement OnResetPasswordListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Subscribe
    public void onResetPasswordEvent(ProfileManager.ResetPasswordEvent resetPasswordEvent) {
        hideProgressLoader(btnResetPassword, loader);
        boolean enableButton = true;
        // The event's redeem response is stored first, so a failed attempt leaves it ready to be
        // saved and used on the next try.
        redeemResponse = resetPasswordEvent.getRedeemResponse();
        if (resetPasswordEvent.isSuccess()) {
            analyticsHelper.trackStateWithSTEM("tools/forgotpassword/securityquestions/success", getClass().getSimpleName(), analyticsHelper.getDefaultContext());
            redeemResponse = null;
            mListener.passwordReset();
        } else if (resetPasswordEvent.isInvalidPassword()) {
            editTextPassword.showNotValid(true);
            // After an invalid-password result the button stays disabled until the user edits a
            // field and validatePasswords enables it again.
            enableButton = false;
        } else if (resetPasswordEvent.isWrongSecurityQuestionAnswer()) {
            Banner.from(getString(R.string.forgot_answers_do_not_match), "ERROR_RESET_PASSWORD", getActivity())
                    .cancelable()
                    .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                    .show();
        } else if (resetPasswordEvent.isRedeemTokenInvalid()) {
            Banner.from(getString(R.string.password_reset_failed_invalid_token), "ERROR_RESET_PASSWORD", getActivity())
                    .cancelable()
                    .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                    .show();
        } else if(resetPasswordEvent.isPinCodeExpired()){
            Banner.from(getString(R.string.pin_code_expire), "ERROR_PIN_CODE_EXPIRE", getActivity())
                    .cancelable()
                    .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                    .show();
        } else {
            Banner.from(getString(R.string.password_reset_failed), "ERROR_RESET_PASSWORD", getActivity())
                    .cancelable()
                    .withAnalytics(analyticsHelper, Banner.BannerType.ERROR)
                    .show();
        }
        enableInputFields();
        btnResetPassword.setEnabled(enableButton);
    }

    private void validatePasswords() {
        // Both validators run on every call, so the confirmation is checked against the current
        // password text.
        btnResetPassword.setEnabled(editTextPassword.validate() && editTextConfirmation.validate());
    }

    private TextWatcher passwordTextWathcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {

            }
            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i2, final int i3) {

            }
            @Override
            public void afterTextChanged(final Editable editable) {
                validatePasswords();
            }
        };
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the redeem response so onCreate can restore it after the fragment is recreated.
        outState.putSerializable("redeemResponse", redeemResponse);
    }

    public interface OnResetPasswordListener {
        void passwordReset();
    }
}
