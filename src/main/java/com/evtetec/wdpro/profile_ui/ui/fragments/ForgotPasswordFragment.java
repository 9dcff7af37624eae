/*
 * Lets a guest start a password reset from a username field that is prefilled from the arguments
 * and made read-only when the account is locked. Two buttons drive the flow: one asks
 * ProfileManager to send a reset (with an optional birthdate), the other fetches the guest's
 * chosen security questions. Their results come back as bus events to the @Subscribe handlers,
 * which hide progress, show error banners, or hand off to the host activity through
 * OnForgotPasswordListener. The host must implement that interface, since mListener is set in
 * onAttach and cleared in onDetach. A birthday picker appears only in layouts that carry its tag;
 * when present it hides the questions button and can be required before the reset button enables.
 */
package com.evtetec.wdpro.profile_ui.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.evtetec.wdpro.profile_ui.AnalyticsConstants;
import com.evtetec.wdpro.profile_ui.R;
import com.evtetec.wdpro.profile_ui.manager.ProfileManager;
import com.evtetec.wdpro.service.model.SecurityQuestion;
import com.evtetec.wdpro.support.dialog.Banner;
import com.evtetec.wdpro.support.input.DatePickerTextField;
import com.evtetec.wdpro.support.input.FloatLabelTextField;
import com.evtetec.wdpro.support.input.validation.RegexValidator;
import com.evtetec.wdpro.support.util.CallDialogUtil;
import com.google.common.base.Strings;
import com.squareup.otto.Subscribe;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Prompts the guest for a uid and then sends a request to reset the password.
 */
public class ForgotPasswordFragment extends ProfileBaseFragment {
  /**
   * Host callback, non-null only between onAttach and onDetach; the event handlers call it without
   * a null check, so they rely on the fragment being attached.
   */
  private OnForgotPasswordListener mListener;

  private Button resetViaEmailButton;
  private Button resetViaQuestionsButton;

  private FloatLabelTextField emailTextField;
  private DatePickerTextField datePickerTextField;
  /**
   * Stays null until a date is picked, and is passed on as is to the reset request and to the
   * phone-reset callback.
   */
  private Date birthdate;
  /**
   * Read from the arguments in onCreateView; it switches the titles, the analytics page name and
   * context, and whether the username can be edited.
   */
  private boolean isAccountLocked;

  /**
   * Leaves out the locked flag, so onCreateView treats the account as not locked.
   */
  public static ForgotPasswordFragment newInstance(String username) {
    ForgotPasswordFragment fragment = new ForgotPasswordFragment();
    Bundle args = new Bundle();
    args.putCharSequence("user", username);
    fragment.setArguments(args);
    return fragment;
  }

  public static ForgotPasswordFragment newInstance(String username, boolean isAccountLock) {
    ForgotPasswordFragment fragment = new ForgotPasswordFragment();
    Bundle args = new Bundle();
    args.putCharSequence("user", username);
    args.putBoolean("account_locked", isAccountLock);
    fragment.setArguments(args);
    return fragment;
  }

  public ForgotPasswordFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public String getAnalyticsPageName() {
    String pageName = "tools/forgotpassword";

    if (isAccountLocked) {
      pageName = "tools/signin/passwordlockout";
    }

    return pageName;

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    String userId = "";
    // Reset on every view creation so that a recreated view without the flag does not keep an
    // earlier true value.
    isAccountLocked = false;
    if (getArguments() != null && getArguments().containsKey("user")) {
      userId = getArguments().getCharSequence("user").toString();
      // The locked flag is only read when a "user" key exists; without a username it stays false.
      if (getArguments().containsKey("account_locked")) {
        isAccountLocked = getArguments().getBoolean("account_locked");
      }
    }
    View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

    TextView title = (TextView) view.findViewById(R.id.txt_title);

    if (isAccountLocked) {
      title.setText(getString(R.string.tried_login_many_times));
    }

    TextView tv = (TextView) view.findViewById(R.id.txt_screen_name);
    tv.setText(R.string.heading_forgot_password);

    if (isAccountLocked) {
      tv.setText(getString(R.string.need_help_signing_in));
    }

    TextView passwordAssistance = (TextView) view.findViewById(R.id.txt_assistance_msg);
    passwordAssistance.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        String phoneNumber = getText(R.string.account_id_assistance_phone_number).toString();
        String prompt = getString(R.string.profile_call) + " " + phoneNumber;

        CallDialogUtil.showCallDialog(getActivity(), null, phoneNumber, prompt);
      }
    });

    resetViaEmailButton = (Button) view.findViewById(R.id.btn_reset_email);
    // Both buttons start disabled. The text watcher enables them once the username changes and
    // passes validation.
    resetViaEmailButton.setEnabled(false);
    resetViaEmailButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (emailTextField.validate()) {
          showProgress();
          // The other action is disabled while this request is pending; onResetViaPasswordEvent
          // re-enables the questions button.
          resetViaQuestionsButton.setEnabled(false);
          profileManager.resetPasswordViaEmail(emailTextField.getText(), birthdate);

          Map.Entry<String, String> mContext;

          if (isAccountLocked) {
            mContext = AnalyticsConstants.PASSWORD_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY;
          } else {
            mContext = AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY;
          }
          // The action name depends only on whether the layout contains the birthday field, not on
          // whether a date was picked.
          String trackActionName =
              datePickerTextField != null ? "ResetPasswordSubmit" :
                  "ResetThroughEmail";
          analyticsHelper.trackAction(trackActionName, mContext);
        }
      }
    });

    resetViaQuestionsButton = (Button) view.findViewById(R.id.btn_reset_questions);
    resetViaQuestionsButton.setEnabled(false);
    resetViaQuestionsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (emailTextField.validate()) {
          showProgress();
          resetViaEmailButton.setEnabled(false);
          // The answer arrives in onFectchSelectedSecurityQuestionsEvent.
          profileManager.fetchSelectedSecurityQuestions(emailTextField.getText());
          Map.Entry<String, String> context = isAccountLocked ?
              AnalyticsConstants.PASSWORD_LOCKOUT_LINK_CATEGORY_CONTEXT_ENTRY :
              AnalyticsConstants.ACCOUNT_LINK_CATEGORY_CONTEXT_ENTRY;
          analyticsHelper.trackAction("ResetWithSecurityQuestions", context);
        }
      }
    });

    emailTextField = (FloatLabelTextField)view.findViewById(R.id.txt_username);
    emailTextField.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
    // The watcher is attached before the prefill below, so setting the prefilled username runs it
    // and sets both buttons for that value.
    emailTextField.getEditText().addTextChangedListener(validatorWatcher());
    if (!Strings.isNullOrEmpty(userId)) {
      emailTextField.getEditText().setText(userId);
      if (isAccountLocked) {
        // TYPE_NULL stops keyboard input, and together with the focus and click settings below it
        // makes the prefilled username read-only.
        emailTextField.getEditText().setInputType(InputType.TYPE_NULL);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          emailTextField.getEditText().setTextAppearance(R.style.Text_Body_Gray);
        } else {
          emailTextField.getEditText().setTextAppearance(getActivity(), R.style.Text_Body_Gray);
        }
        emailTextField.setFocusable(false);
        emailTextField.getEditText().setFocusable(false);
        emailTextField.setClickable(false);
      }
    }

    // Looked up by tag, so this is null in layouts without the birthday field, and every later use
    // checks for null.
    datePickerTextField = (DatePickerTextField) view.findViewWithTag("forgetpasswordbirthday");
    if (datePickerTextField != null) {
      datePickerTextField.setFormat(getString(R.string.preferred_service_date_format));
      datePickerTextField.addOnSetListener(createBirthdaySetListener());
      resetViaQuestionsButton.setVisibility(View.GONE);
    }
    return view;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // A host that does not implement the listener fails here with a descriptive message instead
      // of failing later at a callback.
      mListener = (OnForgotPasswordListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnForgotPasswordListener");
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * Builds the watcher that gates the buttons on the username regex and, when required, on the
   * birthday text.
   */
  private TextWatcher validatorWatcher() {
    return new TextWatcher() {
      RegexValidator emailValidator;

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The regex validator is added lazily, on the first text change only, so the field gets a
        // single validator and has none before any edit.
        if (emailValidator == null) {
          emailValidator = new RegexValidator(ForgotPasswordFragment.this.getString(R.string.regex_username));
          emailTextField.addValidator(emailValidator);
        }
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The reset button needs a valid username and, when the birthday field exists and may not
        // be empty, non-empty birthday text. The questions button needs only a valid username.
        boolean valid = emailTextField.validate();
        if (datePickerTextField != null && !datePickerTextField.isEmptyAllowed()) {
          if (TextUtils.isEmpty(datePickerTextField.getText())) {
            valid = false;
          }
        }
        resetViaEmailButton.setEnabled(valid);
        resetViaQuestionsButton.setEnabled(emailTextField.validate());
      }
    };
  }

  /**
   * Extends the signature calls to communicate with the outside.
   */
  public interface OnForgotPasswordListener {
    /**
     * Called once the guest dismisses the confirmation dialog for an emailed reset.
     */
    public void onResetViaEmail();

    /**
     * Called after a successful reset when the username has no '@', with the entered value and the
     * picked birthdate, or null if none was picked.
     */
    public void onResetViaMobilePhone(String emailPhneNumber, Date birthdate);

    /**
     * Called only with at least two questions, as checked in
     * onFectchSelectedSecurityQuestionsEvent.
     */
    public void onResetViaQuestions(String username, List<SecurityQuestion> questions);
  }

  @Subscribe
  public void onResetViaPasswordEvent(ProfileManager.ResetPasswordEvent event) {
    hideProgress();
    if (event.isSuccess()) {
      // The username decides the follow-up: a value containing '@' such as name@host shows the
      // email dialog, while anything else, such as a number of digits, goes to the phone flow.
      if (emailTextField.getText().contains("@")) {
        resetViaEmailSucceed();
      } else {
        resetViaMobilePhoneSucceed();
      }
    } else {
      String errorMessage = getString(R.string.password_recovery_email_failed);
      // The format string gets the entered username in place of its placeholder.
      errorMessage = String.format(errorMessage, emailTextField.getText());

      Banner.from(errorMessage, "ERROR_FORGOT_PASSWORD_EMAIL", getActivity())
          .cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).modal().show();
    }
    // Runs on success and failure alike, undoing the disable done by the reset click.
    resetViaQuestionsButton.setEnabled(true);
  }

  private void resetViaMobilePhoneSucceed() {
    mListener.onResetViaMobilePhone(emailTextField.getText(), birthdate);
  }

  private void resetViaEmailSucceed() {
    String hasBeenSent = getString(R.string.password_recovery_email_sent);
    hasBeenSent = String.format(hasBeenSent, emailTextField.getText());

    // show() returns the dialog, and its message view is looked up only to center the text. The
    // dialog cannot be cancelled, so only OK leaves it and notifies the host.
    TextView message =
        (TextView) new AlertDialog.Builder(getActivity()).setMessage(hasBeenSent)//
            .setTitle(getString(R.string.password_recovery_email_sent_title))//
            .setNeutralButton(R.string.dialog_ok_button, new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                mListener.onResetViaEmail();
              }
            })//
            .setCancelable(false)//
            .show()//
            .findViewById(android.R.id.message);
    message.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
    analyticsHelper.trackStateWithSTEM("tools/forgotpassword/email/success",
        this.getClass().getSimpleName(), analyticsHelper.getDefaultContext());
  }

  @Subscribe
  public void onFectchSelectedSecurityQuestionsEvent(ProfileManager.FetchSecurityQuestionsEvent securityQuestionEvent) {
    hideProgress();
    // Fewer than two questions counts as failure; for example, a payload of one question shows the
    // no-challenge banner and never reaches the host.
    if (!securityQuestionEvent.isSuccess() || securityQuestionEvent.getPayload().size() < 2) {

      Banner.from(getString(R.string.forgot_no_challenge_found), "ERROR_NO_CHALLENGE_FOUND", getActivity())
          .cancelable().withAnalytics(analyticsHelper, Banner.BannerType.ERROR).modal().show();

      resetViaQuestionsButton.setEnabled(true);
    } else {
      mListener.onResetViaQuestions(emailTextField.getText(), securityQuestionEvent.getPayload());
    }
    // Undoes the disable done by the questions click, whatever the outcome.
    resetViaEmailButton.setEnabled(true);
  }

  private DatePickerDialog.OnDateSetListener createBirthdaySetListener() {
    return new DatePickerDialog.OnDateSetListener() {

      @Override
      public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // DatePicker months are zero-based, as Calendar expects, so they are passed through
        // unchanged; hour and minute are set to zero.
        c.set(year, monthOfYear, dayOfMonth, 0, 0);
        birthdate = c.getTime();
        // Only the username is checked here, because picking a date has just filled the birthday
        // field.
        resetViaEmailButton.setEnabled(emailTextField.validate());
      }
    };
  }
}
